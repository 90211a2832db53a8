/*
 * Fills its views from the SelectedDramaBean it is given, then asks the presenter for the user's
 * watch state. That answer sets the favourite label and the play button text. The stored attention
 * flag decides which of two endpoints a favourite tap calls, and a success flips the flag locally
 * instead of fetching the state again. The play button forwards the incoming extras unchanged and
 * closes this screen.
 */
package com.nx.ninxiangleshua.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.entry.WatchInfoBean;
import com.nx.ninxiangleshua.mvp.Contrant.IntroductionContract;
import com.nx.ninxiangleshua.mvp.presenter.IntroductionPresenter;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

import java.util.Map;

/**
 * The drama's introduction (shown instead of the player while launchConfig.videoIntroduction is
 * on): cover, title, description, episodes, the favourite toggle and the way into the player,
 * which gets the same extras ("dramaData", "scene", "categoryName", "showChoiceView").
 */
public class DramaIntroductionActivity extends BaseActivity implements IntroductionContract.IV {
    public IntroductionPresenter presenter;
    public SelectedDramaBean selectedDrama;
    public ImageView mIvCover;
    public TextView mTvTitle;
    public TextView mTvDesc;
    public TextView mTvTag;
    public TextView mTvTotal;
    public TextView mTvWatch;
    public TextView mTvCollect;
    public boolean attention;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drama_introduction;
    }

    @Override
    public void initView() {
        presenter = new IntroductionPresenter(this);
        mIvCover = findViewById(R.id.iv_cover);
        mTvTitle = findViewById(R.id.tv_title);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvTag = findViewById(R.id.tv_tag);
        mTvTotal = findViewById(R.id.tv_total);
        mTvWatch = findViewById(R.id.tv_play);
        mTvCollect = findViewById(R.id.tv_collect);
    }

    @Override
    public void initData() {
        // Without extras or a drama there is nothing to show, so the screen closes before any view
        // or request touches the bean.
        selectedDrama = getIntent().getExtras() == null ? null : (SelectedDramaBean) getIntent().getExtras().getSerializable("dramaData");
        if (selectedDrama == null) {
            finish();
            return;
        }
        d.p0(this, mIvCover, selectedDrama.getCoverImage());
        mTvTitle.setText(selectedDrama.getTitle());
        mTvDesc.setText(selectedDrama.getDesc());
        // Status 0 shows the finished tag; any other value shows the unfinished one.
        mTvTag.setText(selectedDrama.getStatus() == 0 ? "已完结" : "未完结");
        // For example, a total of 80 shows 全80集.
        mTvTotal.setText("全" + selectedDrama.getTotal() + "集");
        Map<String, String> params = ApiParams.createBaseParams();
        params.put("playletId", selectedDrama.getPlayletId());
        // playletId is put into the map before signParams receives it, so the signed set includes
        // it.
        presenter.GetWatchInfo(DramaDetailActivity.HOST + "/iap/app/playlet/queryWatchInfo", ApiParams.signParams(params));
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvWatch.setOnClickListener(v -> {
            // Passes the same Bundle, so the player gets the caller's scene and other extras;
            // finish keeps this screen out of the back stack.
            startActivity(DramaDetailActivity.class, getIntent().getExtras());
            finish();
        });
        // The endpoint is chosen at tap time: delete when attention is true, add otherwise. Until
        // GetWatchInfoSuccess arrives, attention is false, so an early tap adds.
        mTvCollect.setOnClickListener(v -> presenter.AddOrDelFavorite(
                DramaDetailActivity.HOST + (attention ? "/iap/app/playlet/delAttention" : "/iap/app/playlet/addAttention"),
                ApiParams.buildPlayletParams(selectedDrama.getPlayletId())));
    }

    @Override
    public void GetWatchInfoSuccess(WatchInfoBean watchInfoBean) {
        attention = watchInfoBean.isAttention();
        mTvCollect.setText(attention ? "已收藏" : "收藏");
        // Zero or less keeps the layout's default label; for example, 12 shows a
        // continue-at-episode-12 label.
        if (watchInfoBean.getLastWatchNum() > 0) {
            mTvWatch.setText("继续观看第" + watchInfoBean.getLastWatchNum() + "集");
        }
    }

    @Override
    public void AddOrDelFavoriteSuccess() {
        // The flag flips only here, on success, so a request that does not succeed leaves the flag
        // and label unchanged.
        attention = !attention;
        mTvCollect.setText(attention ? "已收藏" : "收藏");
        ToastUtil.showToast(attention ? "收藏成功" : "已取消收藏");
    }
}
