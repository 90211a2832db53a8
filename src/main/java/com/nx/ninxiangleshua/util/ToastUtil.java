package com.nx.ninxiangleshua.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.nx.ninxiangleshua.app.MvpApplication;

public class ToastUtil {

    public static Toast toast;
    public static Context appContext = MvpApplication.getContext();

    /**
     * 显示toast
     *
     * @param var 消息
     */
    public static void showToast(CharSequence var) {
        try {
            if (toast != null)
                toast.setText(var);
            else
                toast = Toast.makeText(appContext, var, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            // A thread without a looper can't make a toast, so the main thread makes it.
            new Handler(Looper.getMainLooper()).post(() -> {
                toast = Toast.makeText(appContext, var, Toast.LENGTH_SHORT);
                toast.show();
            });
        }
    }

}
