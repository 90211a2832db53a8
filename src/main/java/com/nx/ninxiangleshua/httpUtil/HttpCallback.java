/*
 * Base callback that turns a raw JSON reply into typed results for the screens. The transport
 * hands the body to handleSuccess or an error text to handleError, and both first close the
 * optional loading dialog. handleSuccess then reads the code field, routes a "200" reply to
 * onDataReceived or onEmptyData, and sends every other code to onRequestFailed. The Result type is
 * read from the subclass's declared generic superclass, so a typed result needs a class that
 * extends HttpCallback<X> directly, usually an anonymous class.
 */
package com.nx.ninxiangleshua.httpUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.gson.JsonSyntaxException;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.common.ActivityStack;
import com.nx.ninxiangleshua.entry.BaseBean;
import com.nx.ninxiangleshua.httpUtil.okhttp.ParameterizedTypeImpl;
import com.nx.ninxiangleshua.ui.LayoutDialog;
import com.nx.ninxiangleshua.util.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallback<Result> {
    
    
    /**
     * Shown only by the boolean constructor and released by dismissDialog.
     */
    public LayoutDialog loadingDialog;
    
    /**
     * The top activity of ActivityStack when the callback was built; it may be null.
     */
    public Activity activity;
    
    public HttpCallback() {
        activity = ActivityStack.getInstance().getTopActivity();
    }
    /**
     * With isShowDialog true, a loading dialog is shown right away on the top activity, unless
     * there is none or it is already destroyed.
     */
    public HttpCallback(boolean isShowDialog) {
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (isShowDialog && loadingDialog == null && activity != null && !activity.isDestroyed()) {
                loadingDialog = new LayoutDialog(activity, R.style.pay_loading_dialog_theme);
                loadingDialog.show();
            }
            
        }
    }
    
    @SuppressLint("NewApi")
    public void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // 如果页面已被销毁则不需要关闭
                Context dialogContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if (dialogContext instanceof Activity) {
                    Activity activity = (Activity) dialogContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }
            // Cleared in every case, so a second call does nothing.
            loadingDialog = null;
        }
    }

    /**
     * Receives the data of a "200" reply with data. Callbacks that override onSuccess instead
     * receive it there.
     */
    public void onDataReceived(Result dataBean,int total) {
        onSuccess(dataBean, total);
    }

    public void onSuccess(Result dataBean, int total) {
    }

    /**
     * Transport and parse failures arrive here; the null code passed on tells them apart from
     * failures the server reported with its own code.
     */
    public void handleError(String errorMessage) {
        dismissDialog();
        LogUtil.e("####### onError："+errorMessage);
        onRequestFailed(null,errorMessage);
    }
    public abstract void onEmptyData(String message);

    public abstract void onRequestFailed(String code,String errorMessage);
    
    public void handleSuccess(String result) {
        dismissDialog();
        LogUtil.d("####### onSuccess："+result);
        
        
        BaseBean responseBean = null;
        try {
            // The first pass reads only the envelope (code, msg, data, total); on malformed JSON
            // handleError runs and responseBean stays null, so nothing further is called.
            responseBean = com.google.android.gms.common.util.d.F().fromJson(result, BaseBean.class);

        } catch (JsonSyntaxException e) {
            handleError("json异常==");
        }
      if (responseBean==null){
            return;
      }

        switch (responseBean.getCode()) {
            case "200":
                //请求成功
                Type superclass = getClass().getGenericSuperclass();
                if (superclass instanceof ParameterizedType) {
                    BaseBean homeRecommendBean = null;
                    homeRecommendBean = com.google.android.gms.common.util.d.F().fromJson(result, new ParameterizedTypeImpl(BaseBean.class,
                            new Type[]{((ParameterizedType) superclass).getActualTypeArguments()[0]}));

                        // The emptiness test uses the first, untyped parse; a "200" reply with no
                        // data goes to onEmptyData with the server's msg.
                        if (responseBean.getData()==null){
                            onEmptyData(homeRecommendBean.getMsg());
                        }else {
                            onDataReceived((Result) homeRecommendBean.getData(), homeRecommendBean.getTotal());
                        }



                } else {
                    // A callback without a type argument, such as a raw subclass, receives the msg
                    // field as its Result instead of data.
                    BaseBean homeRecommendBean = com.google.android.gms.common.util.d.F().fromJson(result, BaseBean.class);
                    onDataReceived((Result) homeRecommendBean.getMsg(),homeRecommendBean.getTotal());
                }
                
                
                break;
            case "0003":
                onRequestFailed(responseBean.getCode(), responseBean.getMsg());
                break;
            case "0002":
                // Code "0002" is reported with a null code, the same way as a local error, while
                // "0003" and other codes keep theirs.
                onRequestFailed(null, responseBean.getMsg());
                break;
            default:
                onRequestFailed(responseBean.getCode(), responseBean.getMsg());
                break;
        }
    }

}
