/*
 * Base fragment that inflates its layout once, binds views and then calls initPresenter, initView
 * and initData in that order, so subclasses can use bound views and context inside initView. It
 * also offers startActivity helpers. These build an explicit intent, attach an optional bundle and
 * launch only when the package manager resolves the target class.
 */
package com.nx.ninxiangleshua.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.nx.ninxiangleshua.mvp.base.BasePresenter;
import com.nx.ninxiangleshua.util.LogUtil;

import io.reactivex.annotations.Nullable;

/**
 * 底页面基类
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    public Context context;
    public Bundle bundle;
    public abstract int getLayoutId();

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflation, binding and the init hooks run only on the first call; later onCreateView
        // calls return the cached rootView and skip all of them.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), getLayoutId(), null);
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            //绑定控件
            ButterKnife.bind(this, rootView);
            //绑定conext,presenter
            context = getActivity();
            // context is assigned before these hooks because the start helpers and subclass setup
            // code read it.
            initPresenter();

            initView();
            initData();
        }
        return rootView;
    }


    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The target is resolved first, so a class the package manager does not know is not
        // launched; instead only a log line is written.
        if (context.getPackageManager().resolveActivity(intent, 0x10000) != null) {
            startActivity(intent);
        } else {
            LogUtil.log("activity not found for " + cls.getSimpleName());
        }
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context.getPackageManager().resolveActivity(intent, 0x10000) != null) {
            startActivityForResult(intent, requestCode);
        } else {
            LogUtil.log("activity not found for " + cls.getSimpleName());
        }
    }
}
