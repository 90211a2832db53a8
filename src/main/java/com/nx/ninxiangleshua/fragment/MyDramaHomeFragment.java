/*
 * Hosts the drama SDK's home widget as a tab. initView builds the widget only when the SDK started
 * successfully, copies this fragment's visibility to it and swaps its fragment into fl_drama.
 * setUserVisibleHint keeps forwarding visibility afterwards. The class implements
 * EmptyContract.IV, but GetDataSuccess is empty.
 */
package com.nx.ninxiangleshua.fragment;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.nx.ninxiangleshua.entry.EmptyDataBean;
import com.nx.ninxiangleshua.mvp.Contrant.EmptyContract;
import com.nx.ninxiangleshua.mvp.model.HttpModel;
import com.nx.ninxiangleshua.util.DramaHomeClickDelegate;
import com.nx.ninxiangleshua.util.DramaUnlockDelegate;
import com.alralin.empay.R;

public class MyDramaHomeFragment extends BaseFragment implements EmptyContract.IV {
    @BindView(R.id.fl_drama)
    public FrameLayout flDrama;
    public IDJXWidget dramaWidget = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initPresenter() {
        // The model is created and discarded; no presenter is kept.
        new HttpModel();
    }

    @Override
    public void initView() {
        // When the SDK did not start, no widget is made and dramaWidget stays null, leaving
        // fl_drama empty.
        if (DJXSdk.isStartSuccess()) {
            final DJXWidgetDramaHomeParams djxWidgetDramaHomeParams = DJXWidgetDramaHomeParams.obtain(
                            DJXDramaDetailConfig.obtain(
                                    DJXDramaUnlockAdMode.MODE_COMMON,
                                    5,
                                    new DramaUnlockDelegate(2, null)
                            )
                    )
                    .showBackBtn(false)
                    .listener(new DramaHomeClickDelegate(null));
            dramaWidget = DJXSdk.factory().createDramaHome(djxWidgetDramaHomeParams);
            if (dramaWidget != null) {
                // 同步当前可见状态
                dramaWidget.getFragment().setUserVisibleHint(getUserVisibleHint());
                // replace swaps out any earlier widget fragment in fl_drama; committing now
                // attaches it at once, and allowing state loss avoids an exception if state was
                // already saved.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_drama, dramaWidget.getFragment()).commitNowAllowingStateLoss();
            }

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initView creates the widget, only the base fragment's hint is updated; initView
        // then copies it across.
        if (dramaWidget != null)
            dramaWidget.getFragment().setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void GetDataSuccess(EmptyDataBean dataBean) {
    }
}
