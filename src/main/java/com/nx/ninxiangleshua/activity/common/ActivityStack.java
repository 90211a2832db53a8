/*
 * Keeps one shared stack of live activities so code without an Activity reference can reach the
 * newest screen, start screens from it, finish every screen or relaunch the app. BaseActivity
 * creates activityStack, pushes each activity in onCreate and removes it in onDestroy, so these
 * methods need at least one BaseActivity created first.
 */
package com.nx.ninxiangleshua.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.util.LogUtil;

import java.util.Stack;

public class ActivityStack {
    public static Stack<Activity> activityStack;
    public static ActivityStack instance;

    // 单例模式
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Finishes every tracked activity, starts the package's launch intent in a fresh task, then
     * ends the process; an exception along the way is only printed.
     */
    public void restartApp(Context context) {
        try {
            finishAllActivities();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launch);
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*获取栈顶元素*/
    public Activity getTopActivity() {
        if (!activityStack.isEmpty() && activityStack.lastElement() != null) {
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivities() {
        for (int i = 0, len = activityStack.size(); i < len; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public void logout() {
        /* 重新登录*/
        d.x0("appToken", "");
        // MainActivity is started from the current top activity before the stack is cleared; its
        // own onCreate runs later and pushes it onto the emptied stack.
        Intent intent = new Intent(getTopActivity(), MainActivity.class);
        getTopActivity().startActivity(intent);
        finishAllActivities();


    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {

        Intent intent = new Intent();
        intent.setClass(getTopActivity(), clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // Checking resolveActivity first means a class not declared in the manifest only logs its
        // simple name instead of throwing.
        if (getTopActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            getTopActivity().startActivity(intent);
        } else {
            LogUtil.log("activity not found for " + clazz.getSimpleName());
        }
    }

}
