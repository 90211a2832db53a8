/*
 * Reads optional debug switches from a separate debug tools class by reflection. They decide API
 * payload encryption, a host override, an on-screen debug label and log printing. The file also
 * encrypts request payloads with a key derived from the signing salt. When the class or a field is
 * absent, each flag falls back to its production default.
 */
package com.bytedance.sdk.dp.proguard.debug;

import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.utils.DisplayUtils;
import com.bytedance.sdk.dp.utils.EncryptUtils;
import com.bytedance.sdk.dp.utils.Reflector;
import com.bytedance.sdk.dp.utils.SignUtils;

public class DebugUtils {

    public static String encryptPayload(String source) {
        // The key is derived fresh from the current salt on each call. Base64.DEFAULT wraps lines
        // at 76 characters and ends with a newline, so the returned string can contain line breaks
        // after the key prefix.
        String key = SignUtils.deriveKey(SignUtils.getSalt());
        byte[] encrypted = EncryptUtils.encrypt(source, key);
        // the key is sent in front of the encrypted payload
        return new StringBuilder().append(key).append(Base64.encodeToString(encrypted, Base64.DEFAULT)).toString();
    }

    public static boolean isDebugOverlayEnabled(ViewGroup parent) {
        return parent != null && DebugFlags.isDrawDebugInfo();
    }

    public static TextView addDebugTextView(ViewGroup parent) {
        // Uses the same condition as isDebugOverlayEnabled. When it fails, nothing is added and
        // null is returned, so callers need a null check.
        if (parent != null && DebugFlags.isDrawDebugInfo()) {
            TextView debugView = new TextView(parent.getContext());
            debugView.setTextSize(20);
            debugView.setGravity(Gravity.CENTER);
            debugView.setTextColor(Color.YELLOW);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // The layout params are FrameLayout ones, centred horizontally, with a top margin of
            // 50dp converted to pixels.
            layoutParams.topMargin = DisplayUtils.dpToPx((float) 50);
            parent.addView(debugView, layoutParams);
            return debugView;
        }
        return null;
    }

    public static class DebugFlags {

        public static boolean isApiEncrypt() {
            try {
                Boolean result = Reflector.on("com.bytedance.sdk.dp.DPDebugTools").field("sApiEncrypt").get();
                // A null field counts as enabled, and any reflection failure also returns true.
                // Encryption therefore stays on unless the field is explicitly false.
                return result == null || result;
            } catch (Throwable ignored) {
                return true;
            }
        }

        public static String getDebugHost() {
            try {
                String result = Reflector.on("com.bytedance.sdk.dp.DPDebugTools").field("sHost").get();
                return result;
            } catch (Throwable ignored) {
                return null;
            }
        }

        public static boolean isDrawDebugInfo() {
            try {
                Boolean result = Reflector.on("com.bytedance.sdk.dp.DPDebugTools").field("sDrawDebugInfo").get();
                // The overlay and log flags default the other way: only an explicit true enables
                // them, and a null field or a failure gives false.
                return result != null && result;
            } catch (Throwable ignored) {
                return false;
            }
        }

        public static boolean isApplogPrint() {
            try {
                Boolean result = Reflector.on("com.bytedance.sdk.dp.DPDebugTools").field("sApplogPrint").get();
                return result != null && result;
            } catch (Throwable ignored) {
                return false;
            }
        }
    }
}
