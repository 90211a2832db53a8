/*
 * Shows the home page's featured drama grid. initData parses the FeatureBean config string for the
 * banner row, hot-tag count, tag link, video price value and ad settings, then builds the adapter
 * and a three-column grid and fires the first page request. Each response reaches GetDataSuccess,
 * which on page 1 trims the list back to the banner row, appends the new dramas, inserts
 * self-rendered feed ads at their slots and advances page. Row taps open a drama, optionally
 * behind a full-screen ad, while idle scrolls and a delayed handler message record which dramas
 * have been shown.
 */
package com.nx.ninxiangleshua.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.activity.DramaIntroductionActivity;
import com.nx.ninxiangleshua.adapter.SelectedDramaAdapter;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.ListFeedAdBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.entry.SelectedBannerBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.entry.SelectedDramaListBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.SelectedContract;
import com.nx.ninxiangleshua.mvp.presenter.SelectedDataCallback;
import com.nx.ninxiangleshua.mvp.presenter.SelectedPresenter;
import com.nx.ninxiangleshua.util.AdFeedListener;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.DeepLinkRouter;
import com.nx.ninxiangleshua.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectedDramaFragment extends BaseFragment implements SelectedContract.IV {
    public final String TAG = "SelectedDramaFragment";
    @BindView(R.id.m_rv_drama)
    public RecyclerView mRvDrama;
    public GridLayoutManager layoutManager;
    public SelectedDramaAdapter adapter;
    @BindView(R.id.m_refresh)
    public SmartRefreshLayout mRefresh;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each applied
     * response, so during a request it names the page being fetched.
     */
    public int page = 1;
    /**
     * Total count from the last response; it stays 20 until the first response arrives.
     */
    public int total = 20;
    /**
     * Leading rows kept across page-1 reloads. It holds only the banner row when banners are
     * configured and stays empty otherwise.
     */
    public List<SelectedDramaListBean> itemList = new ArrayList<>();
    /**
     * List passed to the adapter's constructor, seeded with the rows of itemList.
     */
    public List<SelectedDramaListBean> showList = new ArrayList<>();
    /**
     * Queue of feed-ad slots. Each successful ad load inserts the entry at the head of the queue
     * at its position and then removes it.
     */
    public List<ListFeedAdBean> one2OneAdList = new ArrayList<>();
    /**
     * playletIds already recorded as shown, each mapped to a marker value; a non-null lookup skips
     * the row.
     */
    public Map<String, String> playLogMap = new HashMap<>();
    /**
     * Full-screen ad shown after even-numbered page loads. It is null when the ad config is absent
     * or fails to parse.
     */
    public FeatureListBean.AdConfig.HomePageBrowse refreshAdBean;
    /**
     * Number of leading first-page dramas flagged hot, taken from the config's tag number.
     */
    public int pvHet;
    /**
     * Tag link from the config, handed to the adapter as tagUrl.
     */
    public String pvTwo;
    public FeatureListBean.AdConfig.CommonFullScreenAd commonFullScreenAd;
    /**
     * Video price value from the config; it is applied to the adapter's multiplier only when
     * positive.
     */
    public int featureVideoMultiple;
    public SelectedPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.m_fragment_selected_drama;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void handleMessage(@NonNull Message msg) {
            playLogMap.clear();
            //调用界面上可见item的position
            int m = layoutManager.findLastCompletelyVisibleItemPosition();
            for (int i = 0; i <= m; i++) {
                if (i < adapter.getData().size() && adapter.getData().get(i).getSelectedDramaBean() != null) {
                    if (playLogMap.get(adapter.getData().get(i).getSelectedDramaBean().getPlayletId()) == null) {
                        LogBean bean = new LogBean("play_show");
                        bean.setScene("首页");
                        bean.setChannel_name(adapter.getData().get(i).getSelectedDramaBean().getTitle());
                        bean.setElement_name(adapter.getData().get(i).getSelectedDramaBean().getCategoryName());
                        bean.setPage_id(adapter.getData().get(i).getSelectedDramaBean().getPlayletId());

                        playLogMap.put(adapter.getData().get(i).getSelectedDramaBean().getPlayletId(), "success");
                    }
                }
            }

        }
    };

    @Override
    public void initPresenter() {
        mPresenter = new SelectedPresenter(this);
    }

    @Override
    public void initView() {
        mRefresh.w(new com.scwang.smartrefresh.layout.header.b(context));
        mRefresh.v(new c(context));
        // Refresh goes to onRefresh; load-more goes through SelectedDramaLoadMoreListener.
        mRefresh.V = this::onRefresh;
        mRefresh.u(new SelectedDramaLoadMoreListener(this));
    }


    @Override
    public void initData() {
        requestDrama();
        List<String> imgList = new ArrayList<>();
        List<String> jumpList = new ArrayList<>();
        // The config string is parsed with fromJson. When it is empty or parses to null, banners
        // stay empty and the config-driven fields keep their defaults (0 or null).
        String featureData = d.R("FeatureBean", "");
        FeatureListBean featureBean = d.F().fromJson(featureData, FeatureListBean.class);
        List<FeatureListBean.HomePage.ShowWindow> banners = new ArrayList<>();
        if (!TextUtils.isEmpty(featureData) && featureBean != null) {
            try {
                FeatureListBean.HomePage.Data banner = d.F()
                        .fromJson(featureBean.getHomePage().getValue(), FeatureListBean.HomePage.Data.class);
                banners = banner.getShowWindow();
                pvHet = banner.getTagNumber();
                pvTwo = banner.getTagLinks();
                featureVideoMultiple = banner.getVideoPrice();
            } catch (Exception e) {
                LogUtil.print(TAG, e.getMessage());
            }
            // The ad config is parsed in its own try block, so a failure in the home-page block
            // above does not skip it; its own errors are swallowed without a log.
            try {
                FeatureListBean.AdConfig.Data adConfig = d.F()
                        .fromJson(featureBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
                if (adConfig != null) {
                    refreshAdBean = adConfig.getHomePageBrowse();
                    commonFullScreenAd = adConfig.getVideoShow();
                }
            } catch (Exception e) {

            }
        }
        // The image and link lists stay parallel, one pair per show window, and become a single
        // banner row at the top of itemList.
        if (!d.k0(banners)) {
            for (FeatureListBean.HomePage.ShowWindow showWindow : banners) {
                imgList.add(showWindow.getShowPage());
                jumpList.add(showWindow.getShowLinks());
            }
            SelectedBannerBean selectedBannerBean = new SelectedBannerBean();
            selectedBannerBean.setImageList(imgList);
            selectedBannerBean.setJumpList(jumpList);
            itemList.add(new SelectedDramaListBean(selectedBannerBean));
        }
        // itemList's size marks how many leading rows GetDataSuccess keeps when page 1 is
        // reloaded.
        showList.addAll(itemList);
        adapter = new SelectedDramaAdapter(showList);
        // A banner tap is routed through DeepLinkRouter with the tapped URL.
        adapter.listener = new SelectedDramaAdapter.BannerJumpListener() {
            @Override
            public void openBannerJump(String url) {
                DeepLinkRouter.startActivity(getActivity(), url, null);
            }
        };
        adapter.tagUrl = pvTwo;
        // A zero or negative price leaves the adapter's own multiplier untouched.
        if (featureVideoMultiple > 0) {
            adapter.multiplier = featureVideoMultiple;
        }
        // Child clicks act only on rows that carry a drama bean; other rows are ignored.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (adapter.getData().get(position).getSelectedDramaBean() != null) {
                    // With a configured full-screen ad id, the drama opens when the ad closes or
                    // fails. Without one, the drama opens at once.
                    if (commonFullScreenAd != null && !TextUtils.isEmpty(commonFullScreenAd.getAdid())) {
                        AdManager.getInstance().requestFullScreenAd(getActivity(), commonFullScreenAd.getAdid(), commonFullScreenAd.getAdname(), "首页", "HomePage", commonFullScreenAd.getProbability(), new AdManager.FullScreenCallback() {
                            @Override
                            public void onAdClose() {
                                openDrama(SelectedDramaFragment.this, adapter.getData().get(position).getSelectedDramaBean());
                            }

                            @Override
                            public void onFailure() {
                                openDrama(SelectedDramaFragment.this, adapter.getData().get(position).getSelectedDramaBean());
                            }
                        });
                    } else {
                        openDrama(SelectedDramaFragment.this, adapter.getData().get(position).getSelectedDramaBean());
                    }
                }
            }
        });

        mRvDrama.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is SCROLL_STATE_IDLE. Once scrolling stops, rows from the first visible
                // one through the last completely visible one are checked, and each drama not yet
                // in playLogMap is recorded there.
                if (newState == 0) {
                    //调用界面上可见item的position
                    int m = layoutManager.findFirstVisibleItemPosition();
                    int m1 = layoutManager.findLastCompletelyVisibleItemPosition();
                    for (int i = m; i <= m1; i++) {
                        if (i < adapter.getData().size() && adapter.getData().get(i).getSelectedDramaBean() != null) {
                            if (playLogMap.get(adapter.getData().get(i).getSelectedDramaBean().getPlayletId()) == null) {
                                LogBean bean = new LogBean("play_show");
                                bean.setScene("首页");
                                bean.setChannel_name(adapter.getData().get(i).getSelectedDramaBean().getTitle());
                                bean.setElement_name(adapter.getData().get(i).getSelectedDramaBean().getCategoryName());
                                bean.setPage_id(adapter.getData().get(i).getSelectedDramaBean().getPlayletId());

                                playLogMap.put(adapter.getData().get(i).getSelectedDramaBean().getPlayletId(), "success");
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRvDrama.setAdapter(adapter);
        adapter.activity = getActivity();
        layoutManager = new GridLayoutManager(context, 3);

        // Type 0 rows take one of the three columns, types 1 to 3 take the full row, and any other
        // type takes one column. Positions past the data list, such as rows the adapter adds after
        // its data, take the full row. For example, six type 0 rows fill two grid lines of three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= adapter.getData().size())
                    return 3;
                int type = adapter.getData().get(position).getItemType();
                if (type == 0) {
                    return 1;
                } else if (type == 1 ||
                        type == 2 ||
                        type == 3) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        mRvDrama.setLayoutManager(layoutManager);
    }

    /**
     * Puts the drama, the home-page scene and the featured category into a new bundle that
     * replaces the fragment's earlier one. It then opens the introduction screen when the
     * application's sleepEnabled flag is set, and the detail screen otherwise.
     */
    public static void openDrama(SelectedDramaFragment fragment, SelectedDramaBean data) {
        fragment.bundle = new Bundle();
        fragment.bundle.putSerializable("dramaData", data);
        fragment.bundle.putString("scene","首页");
        fragment.bundle.putString("categoryName","精选");
        if (MvpApplication.getInstance().sleepEnabled) {
            fragment.startActivity(DramaIntroductionActivity.class, fragment.bundle);
        } else {
            fragment.startActivity(DramaDetailActivity.class, fragment.bundle);
        }
        LogUtil.log(fragment.TAG, "onItemChildClick", null, 'd');
    }

    /**
     * Queries one page of dramas for the current value of page, passing an empty string as the
     * second argument and a fixed 18. The response goes to SelectedDataCallback together with the
     * presenter.
     */
    public final void requestDrama() {
        String url = "https://api.app.example" + "/iap/app/playlet/queryPlaylet";
        Map<String, String> params = ApiParams.buildCategoryParams(page, "", 18);
        HttpManager.INSTANCE.request(url, params, new SelectedDataCallback(mPresenter));
    }

    @Override
    public void GetDataSuccess(List<MainPlayletBean> data, int total) {
        this.total = total;
        mRefresh.j();
        mRefresh.h();
        // A page-1 response replaces the list: everything after the leading itemList rows is
        // removed. For example, 1 banner plus 18 dramas gives removeCount 18, which clears indices
        // 1 to 18 and notifies that range.
        if (page == 1) {
            if (adapter.getData().size() > 0) {
                int removeCount = adapter.getData().size() - itemList.size();
                adapter.getData().subList(itemList.size(), adapter.getData().size()).clear();
                adapter.notifyItemRangeRemoved(itemList.size(), removeCount);
            }
        }
        List<SelectedDramaBean> dataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SelectedDramaBean dramaBean = new SelectedDramaBean();
            dramaBean.setCoverImage(data.get(i).getCoverImage());
            dramaBean.setTitle(data.get(i).getTitle());
            dramaBean.setCategoryName(data.get(i).getCategoryName());
            dramaBean.setTotal(data.get(i).getTotal());
            dramaBean.setPlayletId(data.get(i).getPlayletId());
            dramaBean.setStatus(data.get(i).getStatus());
            dramaBean.setDesc(data.get(i).getPlayletDesc());
            dataList.add(dramaBean);
        }

        if (page == 1) {
            // Only the first page gets hot flags. With pvHet 3 and 18 dramas, indices 0 to 2 are
            // flagged; a pvHet of 0 flags none.
            for (int i = 0; i < pvHet && i < dataList.size(); i++) {
                dataList.get(i).setHot(true);
            }
        }

        List<SelectedDramaListBean> contentList = new ArrayList<>();
        for (SelectedDramaBean data1 : dataList) {
            contentList.add(new SelectedDramaListBean(data1));
        }

        // The load-more state is marked complete before the new rows are appended.
        adapter.getLoadMoreModule().loadMoreComplete();
        adapter.addData(contentList);
        //自渲染信息流广告
        for (int i = 0; i < one2OneAdList.size(); i++) {
            AdManager adManager = AdManager.getInstance();
            Activity activity = getActivity();
            String adId = one2OneAdList.get(i).adId;
            // The key joins the ad id and the slot position, so the same id at two positions gets
            // two keys; for example, id X at position 6 gives key X6.
            String adKey = one2OneAdList.get(i).adId + one2OneAdList.get(i).getPosition();
            AdManager.FeedLoadCallback callback = new AdManager.FeedLoadCallback() {
                @Override
                public void onSuccess() {
                    // A success inserts whichever slot is at the head of one2OneAdList at that
                    // moment and then drops it. If the list holds fewer rows than that slot's
                    // position, the entry stays queued; a position equal to the size appends the
                    // row.
                    if (one2OneAdList.size() > 0) {
                        int pos = one2OneAdList.get(0).getPosition();
                        if (adapter.getData().size() >= pos) {
                            adapter.addData(pos, new SelectedDramaListBean(one2OneAdList.get(0)));
                            one2OneAdList.remove(0);
                        }
                    }
                }

                @Override
                public void onFailure() {

                }
            };
            // No ad is requested when the fragment has no activity or the activity is finishing.
            if (activity != null && !activity.isFinishing()) {
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                float width = d.Z(activity) - d.y0(activity, 0.0F);
                adNative.loadFeedAd(new AdSlot.Builder().setCodeId(adId).setImageAcceptedSize(d.L(activity, width), 0)
                        .setExpressViewAcceptedSize(width, 0.0F).setAdCount(1).build(), new AdFeedListener(adManager, adKey, callback));
            }
        }
        //统计加载结束 开始统计可见条目日志
        if (page == 1) {
            // This runs only after a first-page load. Pending messages are cleared so that a
            // single visibility pass runs 500 ms later, after the grid has had time to lay out the
            // new rows.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 500);
        }
        // Checked before page++. After a refresh, the first response (page 1) shows no ad, the
        // second (page 2) does, and after that every other page does.
        if (page % 2 == 0 && refreshAdBean != null) {
            AdManager.getInstance().requestFullScreenAd(getActivity(), refreshAdBean.getAdid(), refreshAdBean.getAdname(), "", "", refreshAdBean.getProbability(), null);
        }
        // Advanced after the response is applied, so page already names the next page to fetch.
        page++;
        LogUtil.log(TAG, "GetDataSuccess", null, 'd');
    }

    /**
     * Pull-to-refresh handler. It resets page to 1 and empties AdManager's feedAds before
     * requesting, so the first page is fetched again and GetDataSuccess takes its page-1 replace
     * path.
     */
    public void onRefresh(com.scwang.smartrefresh.layout.api.i refreshLayout) {
        mRefresh.k(2000);
        mRefresh.s(true);
        page = 1;
        AdManager.getInstance().feedAds.clear();
        requestDrama();
    }

}
