/*
 * initData reads the stored feature config and asks the backend for the watch info. Either the
 * answer or a failure leads to initPlayer, which registers a DramaDetailBridge on AdManager and
 * puts the widget's fragment on screen. For a locked episode, refreshPage shows the unlock popup,
 * and onUnlockPopClosed then shows the lock screen. A reward from rewardCallback runs
 * unlockEpisodes, which stores the new count and puts the player back. Separately, the handler's
 * tick fills the reward circle up to showRewardDialog, and resumePlay restarts the tick after each
 * pause or dialog.
 */
package com.nx.ninxiangleshua.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.adapter.ChoiceDramaContentAdapter;
import com.nx.ninxiangleshua.adapter.ChoiceDramaTitleAdapter;
import com.nx.ninxiangleshua.entry.ChoiceDramaContentBean;
import com.nx.ninxiangleshua.entry.ChoiceDramaTitleBean;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.ModifyUnlockBean;
import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.entry.WatchInfoBean;
import com.nx.ninxiangleshua.entry.event.RefreshUserInfoBean;
import com.nx.ninxiangleshua.mvp.Contrant.DramaDetailContract;
import com.nx.ninxiangleshua.mvp.presenter.DramaDetailPresenter;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.ui.ClickInterceptFrameLayout;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.FullScreenDialog;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The drama player. Started with the extras "dramaData" (SelectedDramaBean, playletId required),
 * "scene", "categoryName" and "showChoiceView" (opens the episode chooser at once). The drama
 * SDK's detail widget plays the episodes in R.id.video_view; AdManager's detail config reports
 * each play here through DramaDetailBridge. Episodes past videoPlayConfig.freeNumber and the
 * unlocked ones are locked: the unlock popup (popup config) and then the lock screen (standby
 * config) unlock unlockNumber more episodes by a rewarded ad. While launchConfig.circleShow is on,
 * every circleTime seconds of playing offers a reward ("全收下"), reported as watch_video_ad.
 * Backend: GET /iap/app/playlet/queryWatchInfo (playletId) gives the last episode watched, the
 * unlocked count and the favourite flag; updateUnlockNum / updateLastWatch store them;
 * addAttention / delAttention toggle the favourite.
 */
public class DramaDetailActivity extends BaseActivity implements DramaDetailContract.IV {
    /**
     * Base address of every playlet request this screen sends.
     */
    public static final String HOST = "https://api.app.example";

    /**
     * What AdManager's detail config holds: the screen its SDK callbacks drive.
     */
    public static class DramaDetailBridge implements AdManager.DetailCallback {
        /**
         * onDestroy compares this field with itself, so it clears AdManager's callback only when
         * it still points to this screen.
         */
        public DramaDetailActivity activity;

        public DramaDetailBridge(DramaDetailActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Views of the episode chooser popup, popup_drama_choice.
     */
    public static class ChoiceViewHolder {
        public TextView mTvTitle;
        public RecyclerView mRvTitle;
        public NestedScrollView mNsContent;
        public RecyclerView mRvContent;

        public ChoiceViewHolder(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mRvTitle = view.findViewById(R.id.rv_title);
            mNsContent = view.findViewById(R.id.ns_content);
            mRvContent = view.findViewById(R.id.rv_content);
        }
    }

    /**
     * Views of the pause overlay, popup_drama_pause.
     */
    public static class PauseAdHolder {
        public FrameLayout mFlAdContain;
        public ImageView mIvPause;
        public View viewBg;
        public TextView mTvContinue;
        public ImageView mIvClose;

        public PauseAdHolder(View view) {
            mFlAdContain = view.findViewById(R.id.fl_ad_contain);
            mIvPause = view.findViewById(R.id.iv_pause);
            viewBg = view.findViewById(R.id.view_bg);
            mTvContinue = view.findViewById(R.id.tv_continue);
            mIvClose = view.findViewById(R.id.iv_close);
        }
    }

    /**
     * Views of the unlock popup, popup_drama_unlock.
     */
    public static class AdLockHolder {
        public TextView mTvAdLock;
        public TextView mTvAdFree;
        public ImageView mIvClose;

        public AdLockHolder(View view) {
            mTvAdLock = view.findViewById(R.id.tv_ad_lock);
            mTvAdFree = view.findViewById(R.id.tv_ad_free);
            mIvClose = view.findViewById(R.id.iv_close);
        }
    }

    public Context mContext;
    public DramaDetailPresenter presenter;
    public SelectedDramaBean selectedDrama;
    public IDJXWidget dramaWidget;
    /**
     * The widget whose fragment stands in R.id.video_view (the same as dramaWidget); a locked
     * episode takes it out, an unlock puts it back.
     */
    public IDJXWidget episodeListHolder;
    /**
     * When set, unlockEpisodes answers it once with a rewarded result instead of jumping to an
     * episode itself.
     */
    public IDJXDramaUnlockListener.CustomAdCallback customAdCallback;
    public DJXDramaUnlockInfo unlockInfo;

    public ClickInterceptFrameLayout flContainer;
    public ImageView mIvCover;
    public View clLock;
    public TextView mTvLockPrompt;
    public TextView mTvUnlock;
    public TextView mTvAdFree;
    public TextView mTvTitle;
    public TextView mTvEpisode;
    public TextView mTvStatus;
    public TextView mTvDramaInfo;
    public TextView mTvCollect;
    public TextView countdownText;

    public ChoiceViewHolder choiceViewHolder;
    public PauseAdHolder pauseAdHolder;
    public AdLockHolder adLockHolder;
    public ChoiceDramaTitleAdapter titleAdapter;
    public ChoiceDramaContentAdapter contentAdapter;
    public PopupWindow popupWindow;
    public PopupWindow unlockPopupWindow;
    public PopupWindow choicePopupWindow;
    public Dialog rewardDialog;

    /**
     * The unlock popup's countdown (popCountDownTimer = adLockTimer) and the lock screen's
     * (countDownTimer = unlockTimer = lockTimer); each plays the unlock ad when it runs out.
     * rewardTimer collects the circle reward by itself.
     */
    public CountDownTimer countDownTimer;
    /**
     * unlockTimer, lockTimer and adLockTimer are only ever assigned together with countDownTimer
     * or popCountDownTimer, so they hold the same objects.
     */
    public CountDownTimer unlockTimer;
    public CountDownTimer lockTimer;
    public CountDownTimer popCountDownTimer;
    public CountDownTimer adLockTimer;
    public CountDownTimer rewardTimer;

    public FeatureListBean.VideoPlayConfig.Data playConfig;
    public FeatureListBean.AdConfig.PauseAd pauseAdConfig;
    public FeatureListBean.AdConfig.UnlockPopClose unlockPopClose;
    /**
     * Defaults kept when the feature config cannot be read.
     */
    public int freeNumber = 5;
    public int unlockNumber = 1;
    public String adLockText = "看广告解锁";
    public String unlockText = "看广告解锁";

    /**
     * Episodes 1 through unlockedCount play without the unlock flow. It starts at freeNumber and
     * only grows.
     */
    public int unlockedCount;
    /**
     * The episode last reported as playing; 0 until one is reported. onPause saves it and
     * showChoicePopup prefers it.
     */
    public int playIndex;
    public int lastPlayIndex;
    /**
     * The episode the player started at or the chooser marks, counted from 1.
     */
    public int currentIndex = 1;
    /**
     * Seconds played toward circleTime; resumePlay sets it back to 0.
     */
    public int elapsedSeconds;
    public int circleTime = 30;
    /**
     * Length in seconds of the reward dialog's countdown.
     */
    public int circleAdAuto = 5;
    public long playStartTime;
    public boolean hasSeeked;
    public boolean isLastEpisode;
    public boolean timerEnabled;
    public boolean fromEpisodeDialog;
    public boolean detailShowReported;
    public boolean adRewarded;
    public boolean rewardReceived;
    public boolean attention;
    public String enterScene;
    public String elementName;

    /**
     * Message 1 is the one-second tick of the reward circle while an episode plays.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other messages are ignored, and the tick stops once the screen is finishing.
            if (msg.what != 1 || isFinishing()) return;
            elapsedSeconds++;
            // With circleTime 30, the 30th tick opens the dialog and does not reschedule itself,
            // so counting stays stopped until resumePlay.
            if (elapsedSeconds >= circleTime) {
                showRewardDialog();
            } else {
                handler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
    };

    /**
     * The unlock ad: a reward unlocks the next unlockNumber episodes.
     */
    public AdManager.RewardCallback rewardCallback = new AdManager.RewardCallback() {
        @Override
        public void onRewarded() {
            // Only marks the reward; the unlock waits until the ad closes.
            adRewarded = true;
        }

        @Override
        public void onRewardClose(String ecpm, String adHashId) {
            // Closing the ad before the reward was granted unlocks nothing.
            if (adRewarded) {
                unlockEpisodes();
            } else {
                ToastUtil.showToast("解锁失败，请看完广告");
            }
        }

        @Override
        public void onFailure() {
            ToastUtil.showToast("广告加载失败，请稍后重试");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_drama_detail;
    }

    @Override
    public void initView() {
        // The fields are bound here because initData and the listeners use them, and they run
        // after initView.
        mContext = this;
        presenter = new DramaDetailPresenter(this);
        flContainer = findViewById(R.id.fl_container);
        mIvCover = findViewById(R.id.iv_cover);
        clLock = findViewById(R.id.cl_lock);
        mTvLockPrompt = findViewById(R.id.tv_lock_prompt);
        mTvUnlock = findViewById(R.id.tv_unlock);
        mTvAdFree = findViewById(R.id.tv_ad_free);
        mTvTitle = findViewById(R.id.tv_title);
        mTvEpisode = findViewById(R.id.tv_episode);
        mTvStatus = findViewById(R.id.tv_status);
        mTvDramaInfo = findViewById(R.id.tv_drama_info);
        mTvCollect = findViewById(R.id.tv_collect);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // A missing bundle, a missing drama or an empty playletId closes the screen before any
        // request.
        selectedDrama = extras == null ? null : (SelectedDramaBean) extras.getSerializable("dramaData");
        if (selectedDrama == null || TextUtils.isEmpty(selectedDrama.getPlayletId())) {
            ToastUtil.showToast("短剧不存在");
            finish();
            return;
        }
        enterScene = getIntent().getStringExtra("scene");
        elementName = getIntent().getStringExtra("categoryName");
        mTvTitle.setText(selectedDrama.getTitle());
        mTvDramaInfo.setText("选集·全" + selectedDrama.getTotal() + "集");
        if (!TextUtils.isEmpty(selectedDrama.getCoverImage())) {
            d.p0(mContext, mIvCover, selectedDrama.getCoverImage());
        }
        // 播放、广告和奖励圈配置
        try {
            // The stored config holds JSON strings whose values are themselves JSON, so each part
            // is parsed twice.
            FeatureListBean featureBean = d.F().fromJson(d.R("FeatureBean", ""), FeatureListBean.class);
            playConfig = d.F().fromJson(featureBean.getVideoPlayConfig().getValue(), FeatureListBean.VideoPlayConfig.Data.class);
            freeNumber = playConfig.getFreeNumber();
            // At least 1, so each successful unlock opens at least one episode.
            unlockNumber = Math.max(1, playConfig.getUnlockNumber());
            // The steps run in order. If a later part is missing, the exception keeps the values
            // already read and the defaults for the rest: a missing launch config leaves
            // timerEnabled false.
            FeatureListBean.AdConfig.Data adConfig = d.F().fromJson(featureBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
            pauseAdConfig = adConfig.getPauseAd();
            unlockPopClose = adConfig.getUnlockPopClose();
            FeatureListBean.LaunchConfig.CircleShow circleShow = d.F().fromJson(featureBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class).getCircleShow();
            timerEnabled = circleShow.isCircleSwitch();
            circleTime = circleShow.getCircleTime();
            circleAdAuto = circleShow.getCircleAdAuto();
        } catch (Exception e) {
            LogUtil.error("DramaDetailActivity", e.getMessage());
        }
        // Playable range until the watch info answers.
        unlockedCount = freeNumber;
        presenter.GetWatchInfo(HOST + "/iap/app/playlet/queryWatchInfo", dramaParams("playletId", selectedDrama.getPlayletId()));
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTvDramaInfo.setOnClickListener(v -> showChoicePopup());
        mTvUnlock.setOnClickListener(new DramaUnlockClickListener(this));
        mTvAdFree.setOnClickListener(v -> openVip());
        // attention picks the endpoint; the flag itself flips only in AddOrDelFavoriteSuccess.
        mTvCollect.setOnClickListener(v -> presenter.AddOrDelFavorite(
                HOST + (attention ? "/iap/app/playlet/delAttention" : "/iap/app/playlet/addAttention"),
                ApiParams.buildPlayletParams(selectedDrama.getPlayletId())));
        // A tap on the player area opens the pause overlay.
        flContainer.setClickListener(this::showPausePopup);
    }

    /**
     * Base params plus playletId and key, signed after all puts so the signature covers them.
     * Passing "playletId" as key simply sets it again.
     */
    public Map<String, String> dramaParams(String key, String value) {
        Map<String, String> params = ApiParams.createBaseParams();
        params.put("playletId", selectedDrama.getPlayletId());
        params.put(key, value);
        return ApiParams.signParams(params);
    }

    @Override
    public void GetWatchInfoSuccess(WatchInfoBean watchInfoBean) {
        // The stored count never lowers the free range: with freeNumber 5, a stored 3 gives 5.
        unlockedCount = Math.max(freeNumber, watchInfoBean.getUnlockNum());
        attention = watchInfoBean.isAttention();
        mTvCollect.setText(attention ? "已收藏" : "收藏");
        // A stored last episode of 0 starts at episode 1.
        initPlayer(Math.max(1, watchInfoBean.getLastWatchNum()));
    }

    /**
     * Puts the SDK's player for the drama into R.id.video_view, starting at startIndex; episodes
     * up to unlockedCount play without the unlock flow.
     */
    public void initPlayer(int startIndex) {
        // Guard against a second widget, for example after both a failure and a later answer.
        if (dramaWidget != null) return;
        currentIndex = startIndex;
        // Registered before the widget is created, so its callbacks already reach this screen.
        AdManager.getInstance().detailCallback = new DramaDetailBridge(this);
        dramaWidget = AdManager.getInstance().createDramaDetailWidget(Long.parseLong(selectedDrama.getPlayletId()), startIndex,
                AdManager.getInstance().buildDetailConfig(unlockedCount, unlockNumber));
        episodeListHolder = dramaWidget;
        // When the widget cannot be created, only a toast shows and nothing is placed in
        // R.id.video_view.
        if (dramaWidget == null) {
            ToastUtil.showToast("加载失败，请退出页面后重试");
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.video_view, dramaWidget.getFragment()).commitAllowingStateLoss();
        if (getIntent().getBooleanExtra("showChoiceView", false)) {
            // Posted so the popup opens after flContainer is laid out and attached to the window.
            flContainer.post(this::showChoicePopup);
        }
    }

    /**
     * Shows the lock over a locked episode: the unlock popup with its countdown to the ad.
     */
    public void refreshPage() {
        // Returns while the popup or the lock screen is already up, so repeated calls make no
        // second popup or timer.
        if (isFinishing() || unlockPopupWindow != null && unlockPopupWindow.isShowing() || clLock.getVisibility() == View.VISIBLE) {
            return;
        }
        int autoSeconds = 0;
        if (playConfig != null && playConfig.getPopup() != null) {
            // An empty button text in the config keeps the previous text.
            adLockText = TextUtils.isEmpty(playConfig.getPopup().getAdButton()) ? adLockText : playConfig.getPopup().getAdButton();
            autoSeconds = playConfig.getPopup().getUnlockAdAuto();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_drama_unlock, null);
        adLockHolder = new AdLockHolder(view);
        adLockHolder.mTvAdLock.setText(adLockText);
        adLockHolder.mTvAdLock.setOnClickListener(new DramaUnlockClickListener(this));
        adLockHolder.mTvAdFree.setOnClickListener(v -> openVip());
        adLockHolder.mIvClose.setOnClickListener(new DramaDetailCloseListener(this));
        // Not focusable, so the popup does not take the back key or focus from the screen.
        unlockPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        unlockPopupWindow.showAtLocation(flContainer, Gravity.BOTTOM, 0, 0);
        if (autoSeconds > 0) {
            // Runs only for a positive delay: 5 counts down 5000 ms in 1 s steps, then plays the
            // ad.
            popCountDownTimer = adLockTimer = new DramaAdLockCountDownTimer(this, autoSeconds * 1000L, 1000L).start();
        }
        LogBean logBean = new LogBean("unlock_pop_show");
        logBean.setPage_id(selectedDrama.getPlayletId());
        // Reports the first episode that this unlock would open.
        logBean.setLaunch_params(String.valueOf(unlockedCount + 1));
        EventBus.getDefault().post(logBean);
    }

    /**
     * After the unlock popup closes, the lock screen stays over the locked episode with its own
     * countdown to the ad.
     */
    public static void onUnlockPopClosed(DramaDetailActivity activity) {
        // Static and taking the activity, so listeners and timers can call it with the screen they
        // hold.
        if (activity.isFinishing()) return;
        int autoSeconds = 0;
        if (activity.playConfig != null && activity.playConfig.getStandby() != null) {
            FeatureListBean.VideoPlayConfig.Standby standby = activity.playConfig.getStandby();
            activity.mTvLockPrompt.setText(standby.getPrompt());
            activity.mTvAdFree.setText(standby.getAdFreeButton());
            autoSeconds = standby.getUnlockAdAuto();
        }
        // The lock screen's button takes the popup's text, configured or default.
        activity.unlockText = activity.adLockText;
        activity.mTvUnlock.setText(activity.unlockText);
        activity.mIvCover.setVisibility(View.VISIBLE);
        activity.clLock.setVisibility(View.VISIBLE);
        if (autoSeconds > 0) {
            // All three fields point to the one timer, so cancelling countDownTimer stops it.
            activity.countDownTimer = activity.unlockTimer = activity.lockTimer =
                    new DramaUnlockCountDownTimer(activity, autoSeconds * 1000L, 1000L).start();
        }
    }

    /**
     * The unlock ad was watched: the next unlockNumber episodes open, the player comes back and
     * the SDK is told the ad was rewarded.
     */
    public void unlockEpisodes() {
        // Cleared first, so a later ad closed without a reward cannot unlock again.
        adRewarded = false;
        // With 5 unlocked and unlockNumber 1 this gives 6; with unlockNumber 3 it gives 8.
        unlockedCount += unlockNumber;
        if (unlockPopupWindow != null) unlockPopupWindow.dismiss();
        if (countDownTimer != null) countDownTimer.cancel();
        if (popCountDownTimer != null) popCountDownTimer.cancel();
        clLock.setVisibility(View.GONE);
        mIvCover.setVisibility(View.GONE);
        // Keeps an open chooser's lock marks in step with the new count.
        if (contentAdapter != null) contentAdapter.unlockedEpisodeCount = unlockedCount;
        // Stores the new total, not the increment.
        presenter.ModifyUnlockNum(HOST + "/iap/app/playlet/updateUnlockNum", dramaParams("unlockNum", String.valueOf(unlockedCount)));
        if (dramaWidget == null) return;
        // Puts the player back into R.id.video_view after a lock took it out.
        getSupportFragmentManager().beginTransaction().replace(R.id.video_view, dramaWidget.getFragment()).commitAllowingStateLoss();
        if (customAdCallback != null) {
            // Cleared before the call so the same callback is never answered twice.
            IDJXDramaUnlockListener.CustomAdCallback callback = customAdCallback;
            customAdCallback = null;
            callback.onRewardVerify(new DJXRewardAdResult(true, null));
        } else {
            // Jumps to the first newly opened episode: 8 - 3 + 1 = 6 in the example above.
            dramaWidget.setCurrentDramaIndex(unlockedCount - unlockNumber + 1);
        }
        LogBean logBean = new LogBean("unlock_success");
        logBean.setPage_id(selectedDrama.getPlayletId());
        logBean.setLaunch_params(String.valueOf(unlockedCount));
        EventBus.getDefault().post(logBean);
    }

    public void openVip() {
        Bundle bundle = new Bundle();
        // The VIP page is told it was opened from scene "3".
        bundle.putString("scene", "3");
        startActivity(VipActivity.class, bundle);
    }

    /**
     * The episode chooser: ranges of 30 on top, the episodes of the chosen range below, the one
     * playing marked.
     */
    public void showChoicePopup() {
        // A reported episode wins over the start index.
        if (playIndex > 0) currentIndex = playIndex;
        // The total is at least the current episode and at least 1, so there is always one range
        // that holds currentIndex.
        int total = Math.max(selectedDrama.getTotal(), Math.max(currentIndex, 1));
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_drama_choice, null);
        choiceViewHolder = new ChoiceViewHolder(view);
        choiceViewHolder.mTvTitle.setText(selectedDrama.getTitle() + " · 全" + total + "集");
        List<ChoiceDramaTitleBean> ranges = new ArrayList<>();
        int selected = 0;
        // With 65 episodes the ranges are 1-30, 31-60 and 61-65; currentIndex 42 selects the
        // second range.
        for (int min = 1; min <= total; min += 30) {
            int max = Math.min(total, min + 29);
            if (currentIndex >= min && currentIndex <= max) selected = ranges.size();
            ranges.add(new ChoiceDramaTitleBean(min, max, false));
        }
        ranges.get(selected).setSelect(true);
        titleAdapter = new ChoiceDramaTitleAdapter(R.layout.item_choice_drama_title, ranges);
        titleAdapter.setOnItemClickListener(new DramaDetailEpisodeClickListener(this));
        choiceViewHolder.mRvTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        choiceViewHolder.mRvTitle.setAdapter(titleAdapter);
        List<ChoiceDramaContentBean> episodes = new ArrayList<>();
        // Only the selected range's episodes are listed, with the current one marked.
        for (int i = ranges.get(selected).getMin(); i <= ranges.get(selected).getMax(); i++) {
            episodes.add(new ChoiceDramaContentBean(i, i == currentIndex));
        }
        contentAdapter = new ChoiceDramaContentAdapter(R.layout.item_choice_drama_content, episodes);
        // The adapter marks episodes from these two counts; unlockEpisodes updates the second one
        // later.
        contentAdapter.freeEpisodeCount = freeNumber;
        contentAdapter.unlockedEpisodeCount = unlockedCount;
        contentAdapter.setOnItemClickListener(new DramaDetailPopupItemClickListener(this));
        choiceViewHolder.mRvContent.setLayoutManager(new GridLayoutManager(mContext, 6));
        choiceViewHolder.mRvContent.setAdapter(contentAdapter);
        // Focusable, unlike the unlock popup, so it takes key input such as back.
        choicePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        choicePopupWindow.showAtLocation(flContainer, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A tap on the playing video pauses it and shows the pause overlay with its feed ad.
     */
    public void showPausePopup() {
        if (dramaWidget == null) return;
        // Hiding the fragment's user-visible hint is how the screen pauses the player.
        dramaWidget.getFragment().setUserVisibleHint(false);
        // Stops the circle tick, so paused time does not fill the reward circle.
        handler.removeCallbacksAndMessages(null);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_drama_pause, null);
        pauseAdHolder = new PauseAdHolder(view);
        pauseAdHolder.mIvPause.setOnClickListener(new DramaPopupReplayClickListener(this));
        pauseAdHolder.mTvContinue.setOnClickListener(new DramaPopupResumeClickListener(this));
        pauseAdHolder.mIvClose.setOnClickListener(new DramaPopupRetryClickListener(this));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.showAtLocation(flContainer, Gravity.CENTER, 0, 0);
        // Without a pause ad config the overlay shows with no ad.
        if (pauseAdConfig != null) {
            AdManager.getInstance().loadFeedAd(this, pauseAdConfig.getAdid(), pauseAdConfig.getAdname(), "播放详情页", "VideoPage",
                    "DramaDetailPause", 125, 230, new DramaDetailAdListener(this));
        }
    }

    /**
     * The reward circle is full: the player pauses and the "全收下" dialog counts down to
     * collecting by itself.
     */
    public void showRewardDialog() {
        // Pauses the player the same way as the pause overlay.
        if (dramaWidget != null) dramaWidget.getFragment().setUserVisibleHint(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dp_video_dialog, null);
        view.findViewById(R.id.iv_ad).setOnClickListener(new DramaDetailCollectAllClickListener(this));
        view.findViewById(R.id.iv_close).setOnClickListener(new DramaDetailCloseClickListener(this));
        countdownText = view.findViewById(R.id.tv_ad_timer);
        countdownText.setVisibility(View.VISIBLE);
        rewardDialog = new FullScreenDialog(mContext);
        Window window = rewardDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Cannot be cancelled with back; only its buttons or its countdown end it.
        rewardDialog.setCancelable(false);
        rewardDialog.show();
        // The content is set after show, once the window exists.
        window.setContentView(view);
        // Cancels any earlier countdown, so only one timer collects the reward.
        if (rewardTimer != null) rewardTimer.cancel();
        // circleAdAuto 5 gives a 5 s countdown in 1 s steps.
        rewardTimer = new DramaDetailCountdownTimer(this, circleAdAuto * 1000L, 1000L).start();
        LogBean logBean = new LogBean("circle_show");
        logBean.setPage_id(selectedDrama.getPlayletId());
        logBean.setChannel_name(selectedDrama.getTitle());
        logBean.setScene("短剧");
        EventBus.getDefault().post(logBean);
    }

    /**
     * "全收下": plays the rewarded ad; RewardAdCallback reports watch_video_ad when it paid out.
     */
    public static void receiveReward(DramaDetailActivity activity) {
        // Reset before the ad, so a reward from an earlier ad is not counted.
        activity.rewardReceived = false;
        AdManager.getInstance().showRewardVideo(activity, "播放详情页", "VideoPage", new RewardAdCallback(activity), false);
    }

    public void resumePlay() {
        if (dramaWidget != null) dramaWidget.getFragment().setUserVisibleHint(true);
        // Each circle starts again from 0 after a pause or a dialog.
        elapsedSeconds = 0;
        // Removes a pending tick first, so only one chain of ticks runs.
        handler.removeCallbacksAndMessages(null);
        // The circle runs only when the config enabled it.
        if (timerEnabled) handler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public void ReportActionSuccess(ReportBean bean) {
        // The user info is refreshed before the reward dialog; closing that dialog resumes play.
        EventBus.getDefault().post(new RefreshUserInfoBean());
        AlertDialogUtil.SingletonHolder.INSTANCE.showRewardDialog(this, bean, () -> {
        }, () -> {
        }, this::resumePlay);
    }

    @Override
    public void AddOrDelFavoriteSuccess() {
        // The flag flips only on a successful answer, so a failure keeps the shown state.
        attention = !attention;
        mTvCollect.setText(attention ? "已收藏" : "收藏");
        ToastUtil.showToast(attention ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void ModifyUnlockNumSuccess(ModifyUnlockBean bean) {
    }

    @Override
    public void ModifyLastWatchSuccess() {
    }

    @Override
    public void GetOrderInfoSuccess(OrderInfo orderInfo) {
    }

    @Override
    public void HttpRequestFailure(String url, String msg) {
        // Every failed request ends here; once a widget exists, failures are only logged.
        LogUtil.error("DramaDetailActivity", url + " " + msg);
        // Without the watch info the drama starts at its first episode.
        if (dramaWidget == null && selectedDrama != null) initPlayer(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 保存观看进度
        if (playIndex > 0) {
            // Runs on each pause; nothing is saved until an episode has been reported.
            presenter.ModifyLastWatch(HOST + "/iap/app/playlet/updateLastWatch", dramaParams("lastWatchNum", String.valueOf(playIndex)));
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending tick so it cannot fire after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Because the other timer fields hold the same objects, these three cancels stop every
        // countdown.
        for (CountDownTimer timer : new CountDownTimer[]{countDownTimer, popCountDownTimer, rewardTimer}) {
            if (timer != null) timer.cancel();
        }
        for (PopupWindow window : new PopupWindow[]{popupWindow, unlockPopupWindow, choicePopupWindow}) {
            if (window != null) window.dismiss();
        }
        if (rewardDialog != null) rewardDialog.dismiss();
        // AdManager outlives this screen, so the callback is cleared only when it still points to
        // this activity.
        if (AdManager.getInstance().detailCallback instanceof DramaDetailBridge
                && ((DramaDetailBridge) AdManager.getInstance().detailCallback).activity == this) {
            AdManager.getInstance().detailCallback = null;
        }
        super.onDestroy();
    }
}
