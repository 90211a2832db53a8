/*
 * Builds a paged drama feed on a three-column grid, optionally topped by a banner item made from
 * the stored feature configuration. initData assembles the banner, the adapter, the cover-click
 * routing and the span rules. loadData requests the page numbered pageIndex, and GetDataSuccess
 * turns each reply into typed list items, appends them and advances pageIndex. onRefresh sets
 * pageIndex back to 1 so the next reply replaces everything after the header. The shared items
 * list, headerCount and pageIndex tie these steps together.
 */
package com.nx.ninxiangleshua.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.tools.r8.a;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.activity.DramaIntroductionActivity;
import com.nx.ninxiangleshua.adapter.NewSelectedDramaAdapter;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.MainPlayletBean;
import com.nx.ninxiangleshua.entry.SelectedBannerBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.entry.SelectedDramaListBean;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.SelectedContract;
import com.nx.ninxiangleshua.mvp.presenter.SelectedDataCallback;
import com.nx.ninxiangleshua.mvp.presenter.SelectedPresenter;
import com.nx.ninxiangleshua.ui.RefreshHeaderView;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.LogUtil;
import com.alralin.empay.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewSelectedDramaFragment extends BaseFragment implements SelectedContract.IV {
    public final String tag = "SelectedDramaFragment";
    @BindView(R.id.refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_drama)
    public RecyclerView mRvDrama;
    public NewSelectedDramaAdapter adapter;
    public SelectedDramaListBean bannerItem;
    public SelectedPresenter presenter;
    /**
     * One-based number of the next page to request; GetDataSuccess increments it after each
     * append, and onRefresh resets it to 1.
     */
    public int pageIndex = 1;
    /**
     * Overwritten with the total passed to each GetDataSuccess call.
     */
    public int total = 20;
    /**
     * Items per request; the fixed-type block in GetDataSuccess covers the first 14 items of page
     * one, so 18 leaves four patterned items after it.
     */
    public int pageSize = 18;
    /**
     * Handed to the adapter as its data, so a banner added here before the adapter is built sits
     * at position 0.
     */
    public List<SelectedDramaListBean> items = new ArrayList();
    /**
     * Subtracted in the later-page type formula; nothing in this class changes it from 0.
     */
    public int offset = 0;
    /**
     * 1 when the banner item occupies position 0, otherwise 0; page-one clearing and the
     * later-page type formula skip this many leading items.
     */
    public int headerCount = 0;
    @BindView(R.id.cl_root)
    public LinearLayout mClRoot;
    public String tagLinks;

    @Override // com.nx.ninxiangleshua.fragment.BaseFragment
    public int getLayoutId() {
        return R.layout.fragment_new_selected_drama;
    }

    @Override // com.nx.ninxiangleshua.fragment.BaseFragment
    public void initData() {
        int status_height = d.c0(this.context);
        this.mClRoot.setPadding(0, status_height, 0, 0);
        loadData();
        // The stored feature configuration is JSON whose home-page and ad-config values are
        // themselves JSON strings, so each needs a second fromJson pass.
        String featureJson = d.R("FeatureBean", "");
        FeatureListBean featureListBean = d.F().fromJson(featureJson, FeatureListBean.class);
        List<FeatureListBean.HomePage.ShowWindow> showWindows = new ArrayList<>();
        if (!TextUtils.isEmpty(featureJson) && featureListBean != null) {
            try {
                FeatureListBean.HomePage.Data homePageData = d.F().fromJson(featureListBean.getHomePage().getValue(), FeatureListBean.HomePage.Data.class);
                showWindows = homePageData.getShowWindow();
                homePageData.getTagNumber();
                this.tagLinks = homePageData.getTagLinks();
                FeatureListBean.AdConfig.Data adConfig = d.F().fromJson(featureListBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
            } catch (Exception e) {
                // A parse failure is only logged; showWindows keeps its last value, so a failure
                // after the windows were read still lets the banner through.
                LogUtil.logError(this.tag, e.getMessage());
            }
        }
        // At least two windows are needed because url1 and url2 read the first two jump links; any
        // further windows stay only in the image and jump lists.
        if (!d.k0(showWindows) && showWindows.size() >= 2) {
            List<String> imageList = new ArrayList<>();
            List<String> jumpList = new ArrayList<>();
            for (FeatureListBean.HomePage.ShowWindow showWindow : showWindows) {
                imageList.add(showWindow.getShowPage());
                jumpList.add(showWindow.getShowLinks());
            }
            SelectedBannerBean bannerBean = new SelectedBannerBean();
            bannerBean.setImageList(imageList);
            bannerBean.setJumpList(jumpList);
            bannerBean.url1 = jumpList.get(0);
            bannerBean.url2 = jumpList.get(1);
            this.bannerItem = new SelectedDramaListBean(bannerBean);
            // NewSelectedDramaAdapter binds the banner pair as type 0.
            this.bannerItem.itemType = 0;
            this.headerCount = 1;
            this.items.add(this.bannerItem);
        }
        this.adapter = new NewSelectedDramaAdapter(this.items);
        this.adapter.selectedTag = this.tagLinks;
        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NewSelectedDramaFragment.this.adapter.getData().get(position).getSelectedDramaBean() != null && NewSelectedDramaFragment.this.adapter.getData().get(position).getItemType() == 2) {
                    NewSelectedDramaFragment.this.bundle = new Bundle();
                    NewSelectedDramaFragment.this.bundle.putSerializable("dramaData", NewSelectedDramaFragment.this.adapter.getData().get(position).getSelectedDramaBean());
                    NewSelectedDramaFragment.this.bundle.putString("scene", "\u9996\u9875");
                    if (MvpApplication.instance.sleepEnabled) {
                        NewSelectedDramaFragment.this.startActivity(DramaIntroductionActivity.class, NewSelectedDramaFragment.this.bundle);
                    } else {
                        NewSelectedDramaFragment.this.startActivity(DramaDetailActivity.class, NewSelectedDramaFragment.this.bundle);
                    }
                    LogUtil.log(NewSelectedDramaFragment.this.tag, "onItemChildClick", null, 'd');
                }
            }
        });
        this.adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Clicks on either cover view open the drama at that position, passing its
                // SelectedDramaBean under "dramaData" together with a scene string.
                if (view.getId() == R.id.iv_cover_one || view.getId() == R.id.iv_cover) {
                    NewSelectedDramaFragment.this.bundle = new Bundle();
                    NewSelectedDramaFragment.this.bundle.putSerializable("dramaData", NewSelectedDramaFragment.this.adapter.getData().get(position).getSelectedDramaBean());
                    NewSelectedDramaFragment.this.bundle.putString("scene", "\u9996\u9875");
                    // sleepEnabled decides whether the introduction screen or the detail screen
                    // opens.
                    if (MvpApplication.instance.sleepEnabled) {
                        NewSelectedDramaFragment.this.startActivity(DramaIntroductionActivity.class, NewSelectedDramaFragment.this.bundle);
                    } else {
                        NewSelectedDramaFragment.this.startActivity(DramaDetailActivity.class, NewSelectedDramaFragment.this.bundle);
                    }
                    LogUtil.log(NewSelectedDramaFragment.this.tag, "onItemChildClick", null, 'd');
                }
            }
        });
        this.mRvDrama.setAdapter(this.adapter);
        // A pool limit of zero for view types 0 through 6 means no holder of these types is kept
        // for reuse, so an item scrolled back into view gets a newly created holder.
        this.mRvDrama.getRecycledViewPool().setMaxRecycledViews(0, 0);
        this.mRvDrama.getRecycledViewPool().setMaxRecycledViews(1, 0);
        this.mRvDrama.getRecycledViewPool().setMaxRecycledViews(2, 0);
        this.mRvDrama.getRecycledViewPool().setMaxRecycledViews(3, 0);
        this.mRvDrama.getRecycledViewPool().setMaxRecycledViews(4, 0);
        this.mRvDrama.getRecycledViewPool().setMaxRecycledViews(5, 0);
        this.mRvDrama.getRecycledViewPool().setMaxRecycledViews(6, 0);
        this.adapter.hostActivity = getActivity();
        // Type-2 items take one of the three spans, and the other listed types take the full row;
        // on page one, indices 1–6 and 8–13 fill four rows of three around the full-width type-3
        // item at index 7.
        GridLayoutManager manager = new GridLayoutManager(this.context, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
            public int getSpanSize(int position) {
                if (position < NewSelectedDramaFragment.this.adapter.getData().size()) {
                    switch (NewSelectedDramaFragment.this.adapter.getData().get(position).getItemType()) {
                        case 0:
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            break;
                        case 2:
                        default:
                            return 1;
                    }
                    return 3;
                }
                // Positions past the data, such as a load-more footer, get the full row.
                return 3;
            }
        });
        this.mRvDrama.setLayoutManager(manager);
    }

    @Override // com.nx.ninxiangleshua.fragment.BaseFragment
    public void initPresenter() {
        this.presenter = new SelectedPresenter(this);
    }

    @Override // com.nx.ninxiangleshua.fragment.BaseFragment
    public void initView() {
        this.mRefresh.w(new RefreshHeaderView(this.context));
        this.mRefresh.v(new c(this.context));
        this.mRefresh.V = this::onRefresh;
        this.mRefresh.u(new NewSelectedDramaLoadMoreListener(this));
    }

    public final void loadData() {
        // The callback is bound to whatever presenter holds at this moment, so initPresenter must
        // already have run for the reply to reach a presenter.
        SelectedPresenter presenter = this.presenter;
        String url = a.I("https://api.service.example", "/iap/app/playlet/queryPlaylet");
        // Asks for page pageIndex with pageSize items and an empty category argument.
        Map<String, String> params = ApiParams.buildCategoryParams(this.pageIndex, "", this.pageSize);
        SelectedDataCallback callback = new SelectedDataCallback(presenter);
        HttpManager.instance.request(url, params, callback);
    }

    public void onRefresh(com.scwang.smartrefresh.layout.api.i refreshLayout) {
        this.mRefresh.k(2000);
        this.mRefresh.s(true);
        // Back to page one so GetDataSuccess clears the old items; the cached feed ads are dropped
        // as well.
        this.pageIndex = 1;
        AdManager.getInstance().feedAds.clear();
        loadData();
    }

    @Override // com.nx.ninxiangleshua.mvp.Contrant.SelectedContract.IV
    public void GetDataSuccess(List<MainPlayletBean> dataList, int total) {
        this.total = total;
        this.mRefresh.j();
        this.mRefresh.h();
        // On page one the old feed is removed, but the first headerCount items (the banner, if
        // any) are kept.
        if (this.pageIndex == 1 && this.adapter.getData().size() > 0) {
            NewSelectedDramaAdapter newSelectedDramaAdapter = this.adapter;
            newSelectedDramaAdapter.notifyItemRangeRemoved(this.headerCount, newSelectedDramaAdapter.getData().size() - this.headerCount);
            List<SelectedDramaListBean> list = this.adapter.getData();
            list.subList(this.headerCount, list.size()).clear();
        }
        List<SelectedDramaBean> dramaList = new ArrayList<>();
        // Copies the reply's fields into SelectedDramaBean objects, with playletDesc stored as
        // desc.
        for (int i = 0; i < dataList.size(); i++) {
            SelectedDramaBean dramaBean = new SelectedDramaBean();
            dramaBean.setCoverImage(dataList.get(i).getCoverImage());
            dramaBean.setTitle(dataList.get(i).getTitle());
            dramaBean.setCategoryName(dataList.get(i).getCategoryName());
            dramaBean.setTotal(dataList.get(i).getTotal());
            dramaBean.setPlayletId(dataList.get(i).getPlayletId());
            dramaBean.setStatus(dataList.get(i).getStatus());
            dramaBean.setTagimgUrl(dataList.get(i).getTagimgUrl());
            dramaBean.setTagUrl(dataList.get(i).getTagUrl());
            dramaBean.setDesc(dataList.get(i).getPlayletDesc());
            dramaList.add(dramaBean);
        }
        // Item view type depends on the position within the whole list
        List<SelectedDramaListBean> newList = new ArrayList<>();
        // Page-one types: index 0 is type 1, index 7 is type 3, and indices 1–6 and 8–13 are type
        // 2. From 14 on, the type follows i2 % 3 (2 gives type 1, 0 gives type 4, 1 gives type 5),
        // so indices 14, 15, 16 and 17 become types 1, 4, 5 and 1.
        for (int i2 = 0; i2 < dramaList.size(); i2++) {
            if (this.pageIndex == 1) {
                if (i2 == 0) {
                    newList.add(new SelectedDramaListBean(dramaList.get(i2), 1));
                } else if (i2 == 7) {
                    newList.add(new SelectedDramaListBean(dramaList.get(i2), 3));
                } else if (i2 <= 13) {
                    newList.add(new SelectedDramaListBean(dramaList.get(i2), 2));
                } else if (i2 % 3 == 2) {
                    newList.add(new SelectedDramaListBean(dramaList.get(i2), 1));
                } else if (i2 % 3 == 0) {
                    newList.add(new SelectedDramaListBean(dramaList.get(i2), 4));
                } else {
                    newList.add(new SelectedDramaListBean(dramaList.get(i2), 5));
                }
            } else if ((this.adapter.getData().size() - this.offset - 14 - this.headerCount + i2) % 3 == 1) {
                newList.add(new SelectedDramaListBean(dramaList.get(i2), 4));
            } else if ((this.adapter.getData().size() - this.offset - 14 - this.headerCount + i2) % 3 == 2) {
                newList.add(new SelectedDramaListBean(dramaList.get(i2), 5));
            } else {
                newList.add(new SelectedDramaListBean(dramaList.get(i2), 1));
            }
        }
        this.adapter.getLoadMoreModule().loadMoreComplete();
        this.adapter.addData(newList);
        // pageIndex advances only here, after the new items are appended.
        this.pageIndex++;
        LogUtil.log(this.tag, "GetDataSuccess", null, 'd');
    }
}
