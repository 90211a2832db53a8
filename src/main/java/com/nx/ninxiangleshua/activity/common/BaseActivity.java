/*
 * Common base for the app's screens. onCreate applies window flags and a transparent status bar,
 * records the activity in ActivityStack, fixes portrait orientation, inflates the subclass layout,
 * binds views with ButterKnife, runs initView, initData and initListener, and finally registers
 * with EventBus. While the activity is resumed, an ExitReceiver listens for exitAction and shows a
 * dialog whose only button logs out through ActivityStack. An ExitAppEvent finishes every
 * registered activity. onDestroy unregisters from EventBus and removes the activity from the
 * shared stack.
 */
package com.nx.ninxiangleshua.activity.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.event.ExitAppEvent;
import com.nx.ninxiangleshua.mvp.base.BasePresenter;
import com.nx.ninxiangleshua.util.AppState;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.ToastUtil;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * V is the view type and T a presenter bound to it through BasePresenter<V>; this class declares
 * no field of either type.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends FragmentActivity {
    /**
     * Set to this after setContentView and before ButterKnife binding, so subclasses can use it
     * from initView onward.
     */
    public Context activity;
    public Bundle savedBundle;
    /**
     * Non-null only between onResume and onPause; the null check in onPause means a receiver is
     * never unregistered twice.
     */
    public ExitReceiver exitReceiver;
    /**
     * Computed once when the class loads, from the application's package name plus a fixed suffix,
     * so MvpApplication must already have its context by then.
     */
    public static final String exitAction=MvpApplication.getContext().getPackageName()+".OFF";
    @Override
    public void attachBaseContext(Context newBase) {
        d.m(newBase);
        super.attachBaseContext(newBase);
    }
    /**
     * Runs on the main thread; the isDestroyed check skips activities already torn down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventExitApp(ExitAppEvent event){
        if(!isDestroyed()){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        boolean addFlagSecure=d.R("addFlagSecure",true);
        // 设置屏幕安全标志
        if(addFlagSecure){
            // FLAG_SECURE blocks screenshots and screen recording of this window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // 添加Activity到堆栈
        ActivityStack.getInstance();
        // The stack is created lazily here rather than in ActivityStack, so every ActivityStack
        // method depends on some activity having passed this point.
        if (ActivityStack.activityStack == null) {
            ActivityStack.activityStack = new Stack<>();
        }
        // Pushed before setContentView and the init hooks, so getTopActivity already returns this
        // activity while the subclass initializes.
        ActivityStack.activityStack.add(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        boolean mIsMIUI=false;
        // MIUI：通过反射设置状态栏深色模式，成功即为MIUI系统
        Window miuiWindow = getWindow();
        if (miuiWindow != null) {
            Class<?> windowClass = miuiWindow.getClass();
            try {
                // The MIUI LayoutParams class and its field are found by reflection; on other
                // systems a lookup throws, the outer catch swallows it and mIsMIUI stays false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                windowClass.getMethod("setExtraFlags", int.class, int.class).invoke(miuiWindow, 0, darkModeFlag);
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                } catch (Exception e) {
                }
                // Set only after every reflective call succeeded, so a partial match still counts
                // as non-MIUI.
                mIsMIUI=true;
            } catch (Exception e) {
                // 非MIUI系统
            }
        }
        if (mIsMIUI) {
            // The two branches split on API 23 and cover every level: below 23 translucent status
            // and navigation flags are used, from 23 the window draws its own bar background.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                //设置状态栏颜色为透明色，Window类下新增状态栏颜色设置方法
                getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // This visibility is overwritten by the general block below, which also adds
                // LAYOUT_STABLE.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏颜色为透明色，Window类下新增状态栏颜色设置方法
                getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            }
        }

        // Both branches run the same steps, so every API level ends with a transparent background,
        // layout extending under the status bar and a transparent status bar color.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            Window window = getWindow();
            //设置窗口背景
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //设置状态栏透明并且为全屏显示状态，类似于IOS的UI显示方式
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏颜色为透明色，Window类下新增状态栏颜色设置方法
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            // 调整布局，避免内容与状态栏重叠
            View contentView = ((ViewGroup) getWindow().findViewById(android.R.id.content)).getChildAt(0);
            // The content frame can have no child here, since setContentView runs later in
            // onCreate; the null check covers that case.
            if (contentView != null) {
                ViewCompat.setFitsSystemWindows(contentView, true);
                ViewCompat.requestApplyInsets(contentView);
            }
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            Window window = getWindow();
            //设置窗口背景
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //设置状态栏透明并且为全屏显示状态，类似于IOS的UI显示方式
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏颜色为透明色，Window类下新增状态栏颜色设置方法
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            // 调整布局，避免内容与状态栏重叠
            View contentView = ((ViewGroup) getWindow().findViewById(android.R.id.content)).getChildAt(0);
            if (contentView != null) {
                ViewCompat.setFitsSystemWindows(contentView, true);
                ViewCompat.requestApplyInsets(contentView);
            }

        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏
        setContentView(getLayoutId());
        activity = this;
        ButterKnife.bind(this);
        // The hooks run in this fixed order after binding, so views injected by ButterKnife are
        // ready in initView.
        initView();
        initData();
        initListener();
        // Registering last means an ExitAppEvent cannot reach an activity whose init hooks have
        // not finished.
        EventBus.getDefault().register(this);
    }

    public abstract void initListener();

    public abstract void initView();

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppState.getInstance();
        // 从Activity堆栈中移除
        ActivityStack.getInstance();
        // Removing the activity here keeps getTopActivity from returning a destroyed activity.
        ActivityStack.activityStack.remove(this);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
            exitReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is registered on every resume and dropped in onPause, so only resumed
        // activities show the exit dialog.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(exitAction);
        exitReceiver=new ExitReceiver();
        registerReceiver(exitReceiver,intentFilter);
    }
    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }
    /**
     * A String is shown as is and an Integer is treated as a string resource id; any other type,
     * or null, passes null text to ToastUtil.
     */
    public void showMessage(Object content){
        String  text=null;
        if(content instanceof  String){

            text=content.toString();

        }if( content instanceof  Integer){
            text=getResources().getString((Integer)content);
        }
        ToastUtil.showToast(text);
    }
    public void startActivity(Class<?> clazz, Bundle bundle) {

        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            this.startActivity(intent);
        } else {
            LogUtil.log("activity not found for " + clazz.getSimpleName());
        }
    }
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // The result returns to this activity's onActivityResult with requestCode.
            this.startActivityForResult(intent, requestCode);
        } else {
            LogUtil.log("activity not found for " + clazz.getSimpleName());
        }
    }
    /**
     * Non-static inner class, so each instance belongs to the activity that registered it in
     * onResume.
     */
    public class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //显示对话框
            AlertDialog.Builder builder=new AlertDialog.Builder(context);
            builder.setTitle(R.string.default_notification_title);
            builder.setMessage(R.string.default_notification_title_desc);
            // Back and outside touches cannot dismiss the dialog; OK is the only way out, and it
            // runs logout.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // logout passes appToken and an empty string to d.x0, starts MainActivity from
                    // the top activity, then finishes every tracked activity.
                    ActivityStack.getInstance().logout();

                }
            });
            builder.show();
        }
    }

}
