package com.nx.ninxiangleshua.util;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class EditorCompat {
    public static final Method applyMethod;

    static {
        Method method = null;
        try {
            method = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            // Ignore this exception, as it only means "apply" is not supported
        }
        applyMethod = method;
    }

    public static void applyOrCommit(SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                applyMethod.invoke(editor);
                return;
            }
        } catch (Exception e) {
            // Fallback to commit if there's any exception
        }
        editor.commit();
    }
}
