/*
 * Loads the watch history in one request and lists it behind a count row. initData and
 * initListener use the presenter and adapter that initView builds, so initView has to run first.
 * The presenter answers through GetHistoryDataSuccess, which replaces the adapter's rows. A tap
 * copies the tapped row's drama into a SelectedDramaBean and hands it to DramaDetailActivity.
 */
package com.nx.ninxiangleshua.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.adapter.HistoryDramaListAdapter;
import com.nx.ninxiangleshua.entry.HistoryDramaBean;
import com.nx.ninxiangleshua.entry.HistoryDramaListBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.mvp.Contrant.DramaHistoryContract;
import com.nx.ninxiangleshua.mvp.presenter.DramaHistoryPresenter;
import com.nx.ninxiangleshua.util.ApiParams;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole watch history (from /iap/app/playlet/queryLatelyWatch) under a heading row; a drama
 * opens the player at the episode last watched (scene "3", as from the history strip).
 */
public class DramaHistoryActivity extends BaseActivity implements DramaHistoryContract.IV {
    public DramaHistoryPresenter presenter;
    public RecyclerView mRvHistory;
    public HistoryDramaListAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drama_history;
    }

    @Override
    public void initView() {
        presenter = new DramaHistoryPresenter(this);
        mRvHistory = findViewById(R.id.rv_history);
        // Starts with an empty list so the screen can draw before the response arrives;
        // GetHistoryDataSuccess later swaps in the real rows.
        historyAdapter = new HistoryDramaListAdapter(new ArrayList<>());
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.setAdapter(historyAdapter);
    }

    @Override
    public void initData() {
        // One request, made with the arguments 1 and 100; this screen asks for no further page, so
        // only what that single response holds is listed.
        presenter.GetHistoryData("https://backend.example" + "/iap/app/playlet/queryLatelyWatch", ApiParams.buildPageParams(1, 100));
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position counts the heading row as well, and that row is built from a string
            // rather than a drama, so the null check below skips any row without a
            // HistoryDramaBean.
            HistoryDramaBean data = historyAdapter.getData().get(position).getHistoryDramaBean();
            if (data == null) return;
            // Only these six fields are carried over; status and episode numbers are not copied
            // from the history bean.
            SelectedDramaBean dramaBean = new SelectedDramaBean();
            dramaBean.setTotal(data.getTotal());
            dramaBean.setTitle(data.getTitle());
            dramaBean.setPlayletId(data.getPlayletId());
            dramaBean.setDesc(data.getPlayletDesc());
            dramaBean.setCategoryName(data.getCategoryName());
            dramaBean.setCoverImage(data.getCoverImage());
            Bundle bundle = new Bundle();
            bundle.putSerializable("dramaData", dramaBean);
            bundle.putString("scene", "3");
            startActivity(DramaDetailActivity.class, bundle);
        });
    }

    @Override
    public void GetHistoryDataSuccess(List<HistoryDramaBean> list, int total) {
        List<HistoryDramaListBean> rows = new ArrayList<>();
        // The heading goes first, so drama rows start at position 1. For example, 4 dramas give a
        // heading counting 4 and five rows in all, while an empty list gives the no-records
        // heading as the only row.
        rows.add(new HistoryDramaListBean(list.isEmpty() ? "暂无观看记录" : "共观看" + list.size() + "部短剧"));
        for (HistoryDramaBean bean : list) {
            rows.add(new HistoryDramaListBean(bean));
        }
        // Replaces the rows rather than appending, so a repeated response does not duplicate
        // entries.
        historyAdapter.setNewInstance(rows);
    }
}
