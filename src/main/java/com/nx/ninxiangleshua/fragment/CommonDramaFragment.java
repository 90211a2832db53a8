/*
 * Shows one category's dramas in a three-column grid with pull-to-refresh and paged load-more.
 * initView reads a video price and a full-screen ad config from the stored feature JSON, builds
 * the adapter and starts the first load. loadData requests the current page. GetDataSuccess maps
 * the returned items, replaces or appends them and advances page. Tapping an item may first show a
 * full-screen ad, then opens the introduction or the detail screen depending on an application
 * flag.
 */
package com.nx.ninxiangleshua.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.activity.DramaIntroductionActivity;
import com.nx.ninxiangleshua.adapter.CommonDramaAdapter;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.CommonDramaContract;
import com.nx.ninxiangleshua.mvp.presenter.CommonDramaCallback;
import com.nx.ninxiangleshua.mvp.presenter.CommonDramaPresenter;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 常用短剧页面
 */
public class CommonDramaFragment extends BaseFragment implements CommonDramaContract.IV {
    public final String TAG = "CommonDramaFragment";
    /**
     * Passed to buildCategoryParams on every request, and categoryName goes to the opened screen;
     * both stay empty when the no-argument constructor is used.
     */
    public String categoryId = "";
    public String categoryName = "";
    @BindView(R.id.mRvDrama)
    public RecyclerView mRvDrama;
    @BindView(R.id.mRefresh)
    public SmartRefreshLayout mRefresh;
    public CommonDramaAdapter adapter;
    public CommonDramaPresenter presenter;
    /**
     * Page number for the next request; it starts at 1, is reset to 1 on refresh and is
     * incremented only after a successful load.
     */
    public int page = 1;
    /**
     * Overwritten by the total count reported with each successful load.
     */
    public int total = 20;
    /**
     * Stays null when the feature JSON has no ad config or fails to parse; in that case taps open
     * the screen directly.
     */
    public FeatureListBean.AdConfig.CommonFullScreenAd commonFullScreenAd;
    /**
     * Stays 1 unless the home page config supplies a price; it is passed to the adapter as
     * rewardMultiplier.
     */
    public int videoPrice = 1;

    public CommonDramaFragment(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public CommonDramaFragment() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_drama;
    }

    @Override
    public void GetDataSuccess(List<MainPlayletBean> data, int total) {
        this.total = total;
        mRefresh.j();
        List<SelectedDramaBean> selectedDramaBeanList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SelectedDramaBean selectedDramaBean = new SelectedDramaBean();
            selectedDramaBean.setCoverImage(data.get(i).getCoverImage());
            selectedDramaBean.setTitle(data.get(i).getTitle());
            selectedDramaBean.setCategoryName(data.get(i).getCategoryName());
            selectedDramaBean.setTotal(data.get(i).getTotal());
            selectedDramaBean.setPlayletId(data.get(i).getPlayletId());
            selectedDramaBean.setStatus(data.get(i).getStatus());
            selectedDramaBean.setDesc(data.get(i).getPlayletDesc());
            selectedDramaBeanList.add(selectedDramaBean);
        }
        // Page 1 means a first load or a refresh, so the new list replaces the adapter data; any
        // later page is appended. For example, with 20 items per request, the third successful
        // load sees page 3 and grows the list from 40 to 60 items.
        if (page == 1) {
            adapter.setNewInstance(selectedDramaBeanList);
        } else {
            adapter.addData(selectedDramaBeanList);
        }
        // Load-more is marked complete on each success so the adapter can ask for the next page;
        // page advances only here, after the data is applied.
        adapter.getLoadMoreModule().loadMoreComplete();
        page++;
        LogUtil.logWithLevel(TAG, "GetDataSuccess", null, 'd');
    }

    @Override
    public void initPresenter() {
        presenter = new CommonDramaPresenter(this);
    }

    @Override
    public void initView() {
        // Each config is parsed in its own try, so a bad home page entry does not stop the ad
        // config from loading, and the reverse; an empty stored string skips both and keeps the
        // defaults.
        String featureJson = d.R("FeatureBean", "");
        if (!TextUtils.isEmpty(featureJson)) {
            try {
                FeatureListBean featureListBean = d.F().fromJson(featureJson, FeatureListBean.class);
                FeatureListBean.HomePage.Data data = d.F().fromJson(featureListBean.getHomePage().getValue(), FeatureListBean.HomePage.Data.class);
                videoPrice = data.getVideoPrice();
            } catch (Exception e) {
                LogUtil.logError(TAG, e.getMessage());
            }
            try {
                FeatureListBean featureListBean = d.F().fromJson(featureJson, FeatureListBean.class);
                FeatureListBean.AdConfig.Data data = d.F().fromJson(featureListBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
                if (data != null) {
                    commonFullScreenAd = data.getVideoShow();
                }
            } catch (Exception e) {
            }
        }

        adapter = new CommonDramaAdapter(R.layout.item_common_drama, new ArrayList<>());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.logWithLevel(TAG, "onLoadMoreRequested", null, 'd');
                // Another page is loaded only while the adapter holds fewer items than the total.
                if (adapter.getData().size() < total) {
                    // For example, with total 45 and 40 items loaded, one more page is requested;
                    // with 60 of 60 loaded, loadMoreEnd stops further requests.
                    loadData();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonDramaFragment.this.adapter.getData().get(position) != null) {
                    // The ad is requested only when an ad id is configured; both its close and
                    // failure callbacks continue to openDetail, so an ad problem does not block
                    // the tap.
                    if (commonFullScreenAd != null && !TextUtils.isEmpty(commonFullScreenAd.getAdid())) {
                        AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(getActivity(), commonFullScreenAd.getAdid(), commonFullScreenAd.getAdname(), "首页", "HomePage", commonFullScreenAd.getProbability(), new AdManager.FullScreenCallback() {
                            @Override
                            public void onAdClose() {
                                openDetail(CommonDramaFragment.this.adapter.getData().get(position));
                            }

                            @Override
                            public void onFailure() {
                                openDetail(CommonDramaFragment.this.adapter.getData().get(position));
                            }
                        });
                    } else {
                        openDetail(CommonDramaFragment.this.adapter.getData().get(position));
                    }
                }
            }
        });
        // Set after the config is read above, so the adapter gets either the configured price or
        // the default 1.
        adapter.rewardMultiplier = videoPrice;
        mRvDrama.setLayoutManager(new GridLayoutManager(context, 3));
        mRvDrama.setAdapter(adapter);
        mRefresh.w(new com.scwang.smartrefresh.layout.header.b(context));
        mRefresh.v(new c(context));
        mRefresh.s(false);
        //刷新监听
        mRefresh.V = refresh -> {
            mRefresh.k(2000);
            page = 1;
            loadData();
        };
        loadData();
    }

    /**
     * Passes the item, a fixed scene label and the category name;
     * MvpApplication.instance.showIntroduction chooses between the introduction screen and the
     * detail screen.
     */
    public void openDetail(SelectedDramaBean selectedDramaBean) {
        bundle = new Bundle();
        bundle.putSerializable("dramaData", selectedDramaBean);
        bundle.putString("scene", "首页");
        bundle.putString("categoryName", categoryName);
        if (MvpApplication.instance.showIntroduction) {
            startActivity(DramaIntroductionActivity.class, bundle);
        } else {
            startActivity(DramaDetailActivity.class, bundle);
        }
        LogUtil.logWithLevel(TAG, "onItemChildClick", null, 'd');
    }

    public final void loadData() {
        CommonDramaPresenter presenter = this.presenter;
        String url = "https://api.playlet.example" + "/iap/app/playlet/queryPlaylet";
        // Asks for 20 items of this category at the current page; the response goes to a
        // CommonDramaCallback built around the presenter.
        Map<String, String> params = ApiParams.buildCategoryParams(page, categoryId, 20);
        CommonDramaCallback callback = new CommonDramaCallback(presenter);
        HttpManager.instance.request(url, params, callback);
    }

    @Override
    public void initData() {
    }
}
