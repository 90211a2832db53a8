/*
 * Shows the user's favorite dramas in a three-column grid and recently watched dramas in a
 * horizontal row, both fetched from the backend through presenter callbacks whenever the page is
 * visible. Favorites are paged 20 at a time. loadFavoriteData asks for pageIndex,
 * GetFavoriteDataSuccess replaces the list on page 1 or appends to it and then advances pageIndex,
 * and the load-more listener stops once the list holds totalCount items. An edit mode toggled by
 * llEdit turns taps into selection toggles counted by selectedCount, which drives the select-all
 * and delete labels. A successful delete reloads page 1 and leaves edit mode.
 */
package com.nx.ninxiangleshua.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.R;
import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.activity.DramaHistoryActivity;
import com.nx.ninxiangleshua.adapter.DramaHistoryAdapter;
import com.nx.ninxiangleshua.adapter.MyFavoriteAdapter;
import com.nx.ninxiangleshua.entry.HistoryDramaBean;
import com.nx.ninxiangleshua.entry.MyFavoriteBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.entry.event.ChangeMainPage;
import com.nx.ninxiangleshua.entry.event.HideBottomEvent;
import com.nx.ninxiangleshua.httpUtil.HttpManager;
import com.nx.ninxiangleshua.mvp.Contrant.MyFavoriteContract;
import com.nx.ninxiangleshua.mvp.presenter.DeleteFavoriteDataCallback;
import com.nx.ninxiangleshua.mvp.presenter.GetFavoriteDataCallback;
import com.nx.ninxiangleshua.mvp.presenter.GetHistoryDataCallback;
import com.nx.ninxiangleshua.mvp.presenter.MyFavoritePresenter;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏fragment
 */
public class MyFavoriteFragment extends BaseFragment implements MyFavoriteContract.IV {
    public final String tag = "MyFavoriteFragment";

    @BindView(R.id.rv_history)
    public RecyclerView mRvHistory;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.rv_favorite)
    public RecyclerView mRvFavorite;
    @BindView(R.id.cl_empty)
    public ConstraintLayout mClEmpty;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.cl_edit)
    public ConstraintLayout mClEdit;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    @BindView(R.id.tv_select_all)
    public TextView mTvSelectAll;
    @BindView(R.id.tv_favorite_edit)
    public TextView mTvFavoriteEdit;
    @BindView(R.id.iv_favorite_edit)
    public ImageView mIvFavoriteEdit;
    @BindView(R.id.tv_more)
    public TextView mTvMore;
    @BindView(R.id.tv_add_favorite)
    public TextView mTvAddFavorite;
    @BindView(R.id.cl_history)
    public ConstraintLayout mClHistory;
    @BindView(R.id.cl_favorite)
    public ConstraintLayout mClFavorite;

    /**
     * Both adapters start empty in initView and are filled only by the GetFavoriteDataSuccess and
     * GetHistoryDataSuccess callbacks.
     */
    public DramaHistoryAdapter historyAdapter;
    public MyFavoriteAdapter favoriteAdapter;

    //编辑状态
    public boolean editMode;

    /**
     * Every request callback in this class is built from this presenter, so initPresenter must
     * have created it before any load runs.
     */
    public MyFavoritePresenter presenter;

    //选中数量
    public int selectedCount = 0;

    //设置true时，当前页面显示
    public boolean userVisible;

    //收藏列表是否为空
    public boolean favoriteEmpty;

    //播放历史列表是否为空
    public boolean historyEmpty;


    //总数
    public int totalCount = 0;

    //当前加载页数
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_favorite;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new MyFavoritePresenter(this);
    }

    @Override
    public void initView() {
        //适配全面屏
        int statusBarHeight = d.c0(context);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);


        // History rows are replaced whole by GetHistoryDataSuccess; this row has no paging.
        historyAdapter = new DramaHistoryAdapter(R.layout.item_my_history, new ArrayList<>());
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped history row into a SelectedDramaBean and opens the detail
                // screen with scene "3"; a favorite tap instead sends scene "4" with only the
                // playlet id filled.
                HistoryDramaBean data = historyAdapter.getData().get(position);
                SelectedDramaBean dramaBean = new SelectedDramaBean();
                dramaBean.setTotal(data.getTotal());
                dramaBean.setTitle(data.getTitle());
                dramaBean.setPlayletId(data.getPlayletId());
                dramaBean.setDesc(data.getPlayletDesc());
                dramaBean.setCategoryName(data.getCategoryName());
                dramaBean.setCoverImage(data.getCoverImage());
                // A new Bundle is made for each tap, so one launch's extras never carry into the
                // next.
                bundle = new Bundle();
                bundle.putSerializable("dramaData", dramaBean);
                bundle.putString("scene", "3");
                startActivity(DramaDetailActivity.class, bundle);
                LogUtil.log("MyFavoriteFragment", "onItemChildClick", null, 'd');
            }
        });
        mRvHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvHistory.setAdapter(historyAdapter);


        favoriteAdapter = new MyFavoriteAdapter(R.layout.item_favorite_drama, new ArrayList<>());
        favoriteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap toggles the item's select flag and keeps selectedCount equal
                // to the number of flagged items; outside edit mode the tap opens the drama.
                if (editMode) {
                    //当前是编辑状态
                    if (favoriteAdapter.getData().get(position).isSelect()) {
                        //当前为选中状态--->未选中
                        selectedCount--;
                        favoriteAdapter.getData().get(position).setSelect(false);
                    } else {
                        //当前为未选中状态--->选中
                        selectedCount++;
                        favoriteAdapter.getData().get(position).setSelect(true);
                    }
                    // notifyItemChanged redraws only the tapped cell, which is enough because only
                    // its flag changed.
                    favoriteAdapter.notifyItemChanged(position);
                    //按钮状态更新
                    if (selectedCount == favoriteAdapter.getData().size()) {
                        // Reached when every item is selected, e.g. 3 of 3; tapping one off drops
                        // the count to 2 and the else branch restores 全选.
                        mTvSelectAll.setText("取消全选");
                    } else {
                        mTvSelectAll.setText("全选");
                    }
                    // With nothing selected the delete label is plain 删除 in color_already;
                    // otherwise it shows the count, e.g. 删除(2), in white.
                    if (selectedCount == 0) {
                        mTvDelete.setText("删除");
                        mTvDelete.setTextColor(d.X(R.color.color_already));
                    } else {
                        mTvDelete.setText(new StringBuilder().append("删除(").append(selectedCount).append(")").toString());
                        mTvDelete.setTextColor(d.X(R.color.white));
                    }
                } else {
                    // Only the playlet id is filled here, unlike the history tap, which copies the
                    // whole row.
                    SelectedDramaBean dramaBean = new SelectedDramaBean();
                    MyFavoriteBean data = favoriteAdapter.getData().get(position);
                    dramaBean.setPlayletId(data.getPlayletId());
                    bundle = new Bundle();
                    bundle.putSerializable("dramaData", dramaBean);
                    bundle.putString("scene", "4");
                    startActivity(DramaDetailActivity.class, bundle);
                    LogUtil.log("MyFavoriteFragment", "onItemChildClick", null, 'd');
                }
            }
        });
        //看看更多滑动到底部
        favoriteAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.log("MyFavoriteFragment", "onLoadMoreRequested", null, 'd');
                // Example with the page size of 20: after two successful pages 40 items are shown
                // and pageIndex is 3. If totalCount is 45 this asks for page 3, and once 45 of 45
                // are shown loadMoreEnd stops further load-more calls.
                if (favoriteAdapter.getData().size() < totalCount) {
                    loadFavoriteData();
                } else {
                    //最后一页
                    favoriteAdapter.getLoadMoreModule().loadMoreEnd();
                }

            }
        });

        //插入空视图
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        // The empty-state button posts ChangeMainPage(0), the same event that mTvAddFavorite
        // posts.
        emptyView.findViewById(R.id.tv_add_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeMainPage(0));
            }
        });

        //插入空视图，如果emptyView的父容器已经存在，则移除
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        // The adapter shows emptyView in place of cells whenever its favorite data is empty,
        // independent of mClEmpty, which covers both lists.
        favoriteAdapter.setEmptyView(emptyView);

        mRvFavorite.setLayoutManager(new GridLayoutManager(context, 3));
        mRvFavorite.setAdapter(favoriteAdapter);


        //编辑
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode sends HideBottomEvent(true) and shows the edit bar; leaving
                // sends false, hides the bar and clears the selection with its count and labels.
                // favoriteAdapter.editMode must change together with notifyDataSetChanged, since
                // every cell's look depends on it.
                if (editMode) {
                    //当前是编辑状态
                    EventBus.getDefault().post(new HideBottomEvent(false));
                    favoriteAdapter.editMode = false;
                    for (int i = 0; i < favoriteAdapter.getData().size(); i++) {
                        favoriteAdapter.getData().get(i).setSelect(false);
                    }
                    favoriteAdapter.notifyDataSetChanged();
                    mClEdit.setVisibility(View.GONE);
                    selectedCount = 0;
                    mTvSelectAll.setText("全选");
                    mTvDelete.setText("删除");
                    mTvDelete.setTextColor(d.X(R.color.color_already));
                    mTvFavoriteEdit.setText("编辑");
                    mIvFavoriteEdit.setImageResource(R.drawable.ic_url_icon_drama_edit);
                } else {
                    //当前不是编辑状态
                    EventBus.getDefault().post(new HideBottomEvent(true));
                    favoriteAdapter.editMode = true;
                    favoriteAdapter.notifyDataSetChanged();
                    mClEdit.setVisibility(View.VISIBLE);
                    mTvFavoriteEdit.setText("取消");
                    mIvFavoriteEdit.setImageResource(R.drawable.ic_url_icon_favorite_edit_cancel);
                }
                // The flag flips only after the branch, so each branch tests the state from before
                // the tap.
                editMode = !editMode;
            }
        });

        //删除
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected no request is sent and the user only gets a toast.
                if (selectedCount == 0) {
                    ToastUtil.showToast("请选择要删除的短剧");
                } else {
                    // Joins the ids of flagged items with commas, e.g. ids 7 and 9 give "7,9,"
                    // before the trailing comma is cut.
                    StringBuilder playletIds = new StringBuilder();
                    for (int i = 0; i < favoriteAdapter.getData().size(); i++) {
                        if (favoriteAdapter.getData().get(i).isSelect()) {
                            playletIds.append(favoriteAdapter.getData().get(i).getPlayletId()).append(",");
                        }
                    }
                    // The length check keeps substring from getting -1 as its end index when no
                    // item was flagged, which would throw StringIndexOutOfBoundsException.
                    if (playletIds.length() > 0) {
                        playletIds = new StringBuilder(playletIds.substring(0, playletIds.length() - 1));
                    }

                    // The delete result goes to the presenter through DeleteFavoriteDataCallback;
                    // the view method for a successful delete is DeleteFavoriteDataSuccess, which
                    // reloads page 1.
                    HttpManager.instance.post("https://backend.example/iap/app/playlet/delAttention",
                            ApiParams.buildPlayletParams(playletIds.toString()),
                            new DeleteFavoriteDataCallback(presenter));
                }
            }
        });

        //全选/取消全选
        mTvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any count below the list size selects all, and only a full selection is cleared
                // by the tap. Example: 5 items with 5 selected take the else branch and end with
                // selectedCount 0.
                if (selectedCount < favoriteAdapter.getData().size()) {
                    //当前选中数量小于总数量
                    for (int i = 0; i < favoriteAdapter.getData().size(); i++) {
                        favoriteAdapter.getData().get(i).setSelect(true);
                    }
                    favoriteAdapter.notifyDataSetChanged();
                    // Setting the count to the list size matches the flags just set, which keeps
                    // selectedCount equal to the number of selected items.
                    selectedCount = (favoriteAdapter.getData().size());
                    mTvDelete.setText(new StringBuilder().append("删除(").append(selectedCount).append(")").toString());
                    mTvDelete.setTextColor(d.X(R.color.white));
                    mTvSelectAll.setText("取消全选");
                } else {
                    //当前为全选状态，点击取消全选
                    for (int i = 0; i < favoriteAdapter.getData().size(); i++) {
                        favoriteAdapter.getData().get(i).setSelect(false);
                    }
                    selectedCount = 0;
                    mTvDelete.setText("删除");
                    mTvDelete.setTextColor(d.X(R.color.color_already));
                    favoriteAdapter.notifyDataSetChanged();
                    mTvSelectAll.setText("全选");
                }
            }
        });

        mTvAddFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回到首页
                EventBus.getDefault().post(new ChangeMainPage(0));
            }
        });

        //更多历史记录
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full history screen, since this page asks for only the first 20
                // history entries.
                startActivity(DramaHistoryActivity.class);
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Requests run only when the page becomes visible. onResume repeats them only while
        // userVisible is true, so coming back from another screen refreshes both lists. A page
        // that is not resumed yet leaves them to onResume, so page 1 is asked for once.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser && isResumed()) {
            //只有用户可见时再加载数据
            pageIndex = 1;
            // pageIndex was just reset, so this asks for page 1, and GetFavoriteDataSuccess then
            // replaces the list instead of appending to it.
            loadFavoriteData();
            // History always asks for page 1 with 20 items, independent of pageIndex.
            HttpManager.instance.get("https://backend.example/iap/app/playlet/queryLatelyWatch",
                    ApiParams.buildPageParams(1, 20), new GetHistoryDataCallback(presenter));
        }
        LogUtil.log(tag, "setUserVisibleHint", null, 'd');
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userVisible) {
            pageIndex = 1;
            loadFavoriteData();
            HttpManager.instance.get("https://backend.example/iap/app/playlet/queryLatelyWatch",
                    ApiParams.buildPageParams(1, 20), new GetHistoryDataCallback(presenter));
        }
    }

    /**
     * favoriteEmpty is read by GetHistoryDataSuccess, and both requests are sent together, so that
     * method uses whatever value this one last stored.
     */
    @Override
    public void GetFavoriteDataSuccess(List<MyFavoriteBean> t, int totalCount) {
        //不为空
        if (!d.k0(t)) {
            // Only hides the shared empty state here; showing it is left to GetHistoryDataSuccess,
            // which also knows whether history is empty.
            mClEmpty.setVisibility(View.GONE);
            favoriteEmpty = false;
        } else {
            favoriteEmpty = true;
        }


        // Page 1 (a refresh) replaces the list, a later page (load more) adds to it.
        if (pageIndex == 1) {
            favoriteAdapter.setNewInstance(t);
        } else {
            favoriteAdapter.addData(t);
        }
        // totalCount is the bound that onLoadMore compares the shown item count against.
        this.totalCount = totalCount;
        // Ends the loading state so the next scroll to the bottom can call onLoadMore again.
        favoriteAdapter.getLoadMoreModule().loadMoreComplete();
        // Advances only after a successful response, so the next load asks for the following page.
        // After the first success pageIndex is 2; a refresh sets it back to 1.
        pageIndex++;
        LogUtil.log(tag, "GetFavoriteDataSuccess", null, 'd');
    }

    @Override
    public void DeleteFavoriteDataSuccess() {
        // Resets the same state as leaving edit mode through llEdit, so the next edit session
        // starts clean.
        pageIndex = 1;
        // pageIndex is set to 1 first, so the reload replaces the list with the server's current
        // one and the deleted items drop out.
        loadFavoriteData();
        EventBus.getDefault().post(new HideBottomEvent(false));
        favoriteAdapter.editMode = false;
        favoriteAdapter.notifyDataSetChanged();
        mClEdit.setVisibility(View.GONE);
        editMode = false;
        selectedCount = 0;
        mTvSelectAll.setText("全选");
        mTvDelete.setText("删除");
        mTvDelete.setTextColor(d.X(R.color.color_already));
        mTvFavoriteEdit.setText("编辑");
        mIvFavoriteEdit.setImageResource(R.drawable.ic_url_icon_drama_edit);
        ToastUtil.showToast("删除成功");

        LogUtil.log(tag, "DeleteFavoriteDataSuccess", null, 'd');
    }

    /**
     * Shows the history section for a non-empty list and hides it for an empty one. mClEmpty
     * appears only when favoriteEmpty is also true.
     */
    @Override
    public void GetHistoryDataSuccess(List<HistoryDramaBean> t, int totalCount) {
        if (!d.k0(t)) {
            mClHistory.setVisibility(View.VISIBLE);
            mClEmpty.setVisibility(View.GONE);
            historyEmpty = false;
        } else {
            historyEmpty = true;
            mClHistory.setVisibility(View.GONE);
        }
        if (favoriteEmpty && historyEmpty) {
            //历史和收藏都为空显示空视图
            mClEmpty.setVisibility(View.VISIBLE);
        } else {
            mClEmpty.setVisibility(View.GONE);
        }

        // The row is replaced each time, since the request asked only for page 1.
        historyAdapter.setNewInstance(t);
    }


    /**
     * Reads pageIndex at call time and never changes it. Callers set it to 1 for a refresh, and
     * GetFavoriteDataSuccess advances it after each success.
     */
    public final void loadFavoriteData() {
        HttpManager.instance.get("https://backend.example/iap/app/playlet/queryAttention",
                ApiParams.buildPageParams(pageIndex, 20), new GetFavoriteDataCallback(presenter));
    }


}
