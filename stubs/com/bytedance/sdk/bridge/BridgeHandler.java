package com.bytedance.sdk.bridge;

import android.app.Activity;

import com.bytedance.sdk.bridge.js.spec.JsBridgeSpec;
import com.bytedance.sdk.empay.proguard.annotation.BridgeArgument;
import com.bytedance.sdk.empay.proguard.annotation.BridgeParamName;
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext;
import com.bytedance.sdk.empay.proguard.subscription.BridgeResult;
import com.bytedance.sdk.empay.proguard.subscription.BridgeSubscriber;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Stand-in for ByteDance's JS-bridge call handler: it checks a call's required parameters and
 * calls the module method, filling each parameter from the call's params by its BridgeParamName
 * ("__all_params__" = all of them) or with the call's BridgeContext.
 */
public final class BridgeHandler {

    public static BridgeResult checkParams(JSONObject params, String[] paramInfos) {
        if (paramInfos != null) {
            for (String name : paramInfos) {
                if (!params.has(name)) {
                    return BridgeResult.createErrorResult("params error: " + name + " is missing");
                }
            }
        }
        return null;
    }

    public static BridgeResult invoke(BridgeSubscriber subscriber, JSONObject params, final JsBridgeSpec spec) {
        Method method = subscriber.birdgeMethodinfo.method;
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[annotations.length];
        for (int i = 0; i < args.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof BridgeArgument) {
                    args[i] = new BridgeContext() {
                        @Override
                        public Activity getActivity() {
                            return spec.getActivity();
                        }

                        @Override
                        public void onResult(BridgeResult result) {
                            spec.sendResult(result);
                        }
                    };
                } else if (a instanceof BridgeParamName) {
                    String name = ((BridgeParamName) a).name();
                    args[i] = "__all_params__".equals(name) ? params : params.opt(name);
                }
            }
        }
        try {
            Object result = method.invoke(subscriber.subscriber, args);
            return result instanceof BridgeResult ? (BridgeResult) result : null;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return BridgeResult.createErrorResult("js call error: " + e);
        }
    }
}
