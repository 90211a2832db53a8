/*
 * Shows the membership purchase page: a looping carousel of demo videos with cover images, a
 * horizontal list of plans, an agreement checkbox and a pulsing pay button, all configured from a
 * feature JSON read in initData. Tapping pay sends a log and asks the presenter for an order
 * string. It then runs the payment SDK on a worker thread and hands the result to payHandler on
 * the main thread. Plans whose purchase count has reached their limit are hidden, and each plan
 * gets a persisted countdown. Pressing back first asks the server for a leave popup, and the flags
 * paySucceeded, leaveHandled and popupShown decide whether back exits to MainActivity or shows
 * that popup once.
 */
package com.nx.ninxiangleshua.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.activity.common.BaseActivity;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.adapter.GalleryItemDecoration;
import com.nx.ninxiangleshua.adapter.PayVipAdapter;
import com.nx.ninxiangleshua.adapter.VipDramaAdapter;
import com.nx.ninxiangleshua.entry.ActVarBean;
import com.nx.ninxiangleshua.entry.AuthResult;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.LogExpandBean;
import com.nx.ninxiangleshua.entry.OrderInfo;
import com.nx.ninxiangleshua.entry.PayResult;
import com.nx.ninxiangleshua.entry.PayVipBean;
import com.nx.ninxiangleshua.entry.UserInfoBean;
import com.nx.ninxiangleshua.entry.event.VipLogBean;
import com.nx.ninxiangleshua.mvp.Contrant.VipContract;
import com.nx.ninxiangleshua.mvp.presenter.VipPresenter;
import com.nx.ninxiangleshua.ui.AlertDialogUtil.ActionCallback;
import com.nx.ninxiangleshua.ui.AlertDialogUtil;
import com.nx.ninxiangleshua.ui.ScrollInterceptConstraintLayout;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.FullScreenDialog;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Vip界面
 */
public class VipActivity extends BaseActivity implements VipContract.IV, SurfaceHolder.Callback, CustomAdapt {

    /**
     * Views below are bound by ButterKnife from activity_vip_pay; mClPay is the pulsing area that
     * starts checkout and mClCountDow holds the offer countdown digits.
     */
    @BindView(R.id.iv_pay_top)
    public ImageView mIvPayTop;
    @BindView(R.id.tv_button_pay)
    public TextView mTvButtonPay;
    @BindView(R.id.rv_vip_content)
    public RecyclerView mRvVipContent;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.sv_video)
    public SurfaceView mSvVideo;
    @BindView(R.id.iv_left)
    public ImageView mIvLeft;
    @BindView(R.id.iv_mid)
    public ImageView mIvMid;
    @BindView(R.id.iv_right)
    public ImageView mIvRight;
    @BindView(R.id.cl_pay)
    public ConstraintLayout mClPay;
    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;
    @BindView(R.id.rv_drama)
    public RecyclerView mRvDrama;
    @BindView(R.id.iv_bg_top)
    public ImageView mIvBgTop;
    @BindView(R.id.iv_select)
    public ImageView mIvSelect;
    @BindView(R.id.tv_pay_privacy)
    public TextView mTvPayPrivacy;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.cl_rule)
    public ConstraintLayout mClRule;
    @BindView(R.id.cl_selected)
    public ScrollInterceptConstraintLayout mClSelected;
    @BindView(R.id.cl_count_dow)
    public ConstraintLayout mClCountDow;
    @BindView(R.id.tv_count_down_min)
    public TextView mTvCountDownMin;
    @BindView(R.id.tv_count_down_sec)
    public TextView mTvCountDownSec;
    @BindView(R.id.tv_count_down_mill)
    public TextView mTvCountDownMill;

    public final String TAG = "VipActivity";
    public VipPresenter presenter;
    /**
     * Holder of mSvVideo's surface; every new MediaPlayer in showImage renders into it, and
     * surfaceCreated and surfaceDestroyed reattach or detach the current player.
     */
    public SurfaceHolder surfaceHolder;
    /**
     * Current player; showImage releases and replaces it on every switch, so at most one is alive
     * at a time, and onDestroy releases the last one.
     */
    public MediaPlayer mediaPlayer;
    //影片展示数量
    public int imageCount = 0;
    /**
     * Carousel position that is only used modulo imageCount, so arrow taps and video completions
     * just add or subtract 1. initData starts it at imageCount * 100 so about 100 full rounds of
     * left taps keep it non-negative.
     */
    public int imageIndex;
    // 是否已经支付成功
    public boolean paySucceeded = false;
    // 是否已经处理过离开弹窗
    public boolean leaveHandled = false;
    // 是否已经显示过离开弹窗
    public boolean popupShown = false;

    /**
     * Adapter of the plan list; the select flags of its items decide which plan the pay button
     * buys.
     */
    public PayVipAdapter payVipAdapter;
    public SnapHelper snapHelper;
    public VipDramaAdapter dramaAdapter;
    public List<FeatureListBean.VipPopup.VideoDemo> videoDemos;
    /**
     * Main-page agreement checkbox state, initialised from the config's agreementSwitch; pay
     * proceeds to an order request only while it is true.
     */
    public boolean agreementSelected;
    /**
     * Raw plan options from the config; initData filters them by purchase limits into PayVipBean
     * items.
     */
    public List<FeatureListBean.VipPopup.VipOption> vipOptions;
    public FullScreenDialog agreementDialog;
    /**
     * Leave popup built in getLeavePopActVarSuccess; it is dismissed on payment success and shown
     * again when the rule dialog's title is tapped.
     */
    public FullScreenDialog popDialog;
    public FullScreenDialog vipDialog;
    public Context context;
    public boolean tempFlag;
    /**
     * Position passed to seekTo when the next player is prepared, then reset to 0 so later videos
     * start from the beginning.
     */
    public int seekPosition = 0;
    public String titleImageUrl;
    /**
     * Title image placement and size from the config, converted through d.L before being used as
     * margins and Glide override sizes.
     */
    public int titleLeft;
    public int titleTop;
    public int titleWidth;
    public int titleHeight;
    public List<String> rules;
    /**
     * Target of the agreement link, opened in WebActivity under the bundle key url.
     */
    public String agreementLink;
    /**
     * Timer for the selected plan's offer; replaced on each startCountDown call and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;
    // 离开弹窗倒计时
    private CountDownTimer exitCountDownTimer;
    /**
     * Holds the endless pulse of the pay button so onDestroy can cancel it.
     */
    public AnimatorSet animatorSet;
    // 协议是否选中
    public boolean agreementChecked;
    public com.nx.ninxiangleshua.entry.FeatureListBean.VipPageGuide.Data vipPageGuide;

    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int index = (int) msg.obj;
            // With no demo videos there is nothing to show, and returning here also avoids a
            // modulo by zero below.
            if (imageCount == 0) {
                return;
            }
            onImageChanged();
            showImage(imageIndex % imageCount);
        }
    };

    public VipDramaAdapter.Listener dramaListener = new VipDramaAdapter.Listener() {};

    /**
     * 播放指定下标的视频
     * @param index
     */
    public void showImage(int index) {
        // The middle cover image stays visible until the new video is prepared.
        mIvMid.setVisibility(View.VISIBLE);
        // The previous player is released before a new one is built, so only one player is bound
        // to the surface.
        if (mediaPlayer != null) {
            mediaPlayer.release(); // 释放MediaPlayer资源
            mediaPlayer = null;
        }
        if (!d.k0(videoDemos)) {
            String videoUrl = videoDemos.get(index).getVideo();
            try {
                mediaPlayer = new MediaPlayer(); // 创建MediaPlayer实例
                mediaPlayer.setDisplay(surfaceHolder); // 将视频渲染到SurfaceView上
                mediaPlayer.setDataSource(activity, Uri.parse(videoUrl)); // 设置视频文件的URI
                // prepareAsync returns at once; the prepared listener set below is delivered later
                // on the main looper, so registering it after this call still catches the event.
                mediaPlayer.prepareAsync(); // 准备播放
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置音频流的类型
            } catch (Exception e) {
                // A failure here is only logged; the listeners below are still attached to the
                // player.
                LogUtil.print("VipActivity", "playVideo Exception", null, 'd');
            }
            // Once the player is ready, it seeks to the pending position (normally 0), clears that
            // position, starts playback and hides the cover.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.seekTo(seekPosition);
                seekPosition = 0;
                mediaPlayer.start(); // 开始播放视频
                mIvMid.setVisibility(View.GONE);
            });
            // When a video ends, onVideoCompleted advances to the next one, which makes the
            // carousel loop.
            mediaPlayer.setOnCompletionListener(this::onVideoCompleted);
        }
    }


    /**
     * 更新中、右、左三张图片
     */
    public final void onImageChanged() {
        // Needs more than two videos to fill the three slots. The middle shows imageIndex, the
        // right shows the next one and the left the one after that, all wrapped by imageCount; for
        // example 4 videos and imageIndex 401 give middle 1, right 2, left 3.
        if (!d.k0(videoDemos) && videoDemos.size() > 2) {
            d.r0(activity, mIvMid, videoDemos.get(imageIndex % imageCount).getCover(), 22);
            d.r0(activity, mIvRight, videoDemos.get((imageIndex+ 1) % imageCount).getCover(), 22);
            d.r0(activity, mIvLeft, videoDemos.get((imageIndex + 2) % imageCount).getCover(), 22);
        }
    }

    /**
     * 规则说明弹窗
     */
    public void showAgreementDialog() {
        // The content view is inflated fresh on every call, while the dialog object is created
        // once and reused.
        View view = LayoutInflater.from(activity).
                inflate(R.layout.dialog_how_watch_material, null);
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);

        if (agreementDialog == null) {
            agreementDialog = new FullScreenDialog(activity);
            agreementDialog.setCancelable(false); // 设置点击空白处不关闭
        }
        // Rules are joined with a blank line after each one; the trailing \n\n is cut off below.
        StringBuilder rulesStringBuilder = new StringBuilder();
        if (!d.k0(rules)) {
            for (String rule : rules) {
                rulesStringBuilder.append(rule).append("\n\n");
            }
        }
        // The text is set only when at least one rule produced output. For example, rules a and b
        // build a\n\nb\n\n of length 6, and the text shown is a\n\nb. With no rules the layout's
        // own content stays.
        if (rulesStringBuilder.length() > 2) {
            // The scrolling movement method lets long rule lists scroll inside the TextView.
            tvContent.setMovementMethod(new ScrollingMovementMethod());
            tvContent.setText(rulesStringBuilder.substring(0, rulesStringBuilder.length() - 2));
        }

        // The dialog is shown first, then its window content is replaced by the freshly inflated
        // view.
        Window window = agreementDialog.getWindow();
        agreementDialog.show();
        window.setContentView(view);

        // Tapping the title closes this dialog and brings the leave popup back if one has been
        // created.
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agreementDialog != null) {
                    agreementDialog.dismiss();
                }
                if (popDialog != null) {
                    popDialog.show();
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_pay;
    }

    @Override
    public void initView() {
        context = this;
        // The presenter is used by initData and by every handler that logs, orders or fetches
        // data.
        presenter = new VipPresenter(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        int top = d.c0(activity);
        mClRoot.setPadding(0, top, 0, 0);

        // The feature JSON is parsed before the empty check. The vip popup block is parsed inside
        // try, so a missing or malformed part is only logged and leaves the fields at their
        // defaults.
        String featureData = d.R("FeatureBean", "");
        FeatureListBean featureListBean = d.F().fromJson(featureData, FeatureListBean.class);
        if (!TextUtils.isEmpty(featureData) && featureListBean != null) {
            try {
                FeatureListBean.VipPopup.Data data = d.F().fromJson(featureListBean.getVipPopup().getValue(), FeatureListBean.VipPopup.Data.class);
                videoDemos = data.getVideoDemo();
                if (!d.k0(videoDemos)) {
                    // imageCount stays 0 when there are no demo videos, which the carousel handler
                    // checks.
                    imageCount = videoDemos.size();
                }
                agreementSelected = data.getAgreementSwitch() == 1;
                vipOptions = data.getVipOption();
                data.getLeaveOption();
                titleImageUrl = data.getTitlePage();

                titleLeft = data.getTitleLeft();
                titleTop = data.getTitleTop();
                titleWidth = data.getTitleWidth();
                titleHeight = data.getTitleHeight();
                rules = data.getRule();
                agreementLink = data.getAgreementLink();
                vipPageGuide = d.F().fromJson(featureListBean.getVipPageGuide().getValue(), FeatureListBean.VipPageGuide.Data.class);

            } catch (Exception e) {
                LogUtil.debug(TAG, e.getMessage());
            }
        }
        // Without a title image the top banner is hidden. Otherwise, URLs ending in gif load as
        // animated GIFs and all others as drawables, each with override sizes taken from the
        // config.
        if (!TextUtils.isEmpty(titleImageUrl)) {
            mIvPayTop.setVisibility(View.VISIBLE);
            if (titleImageUrl.endsWith("gif")) {
                ((RequestBuilder) Glide.with(activity).asGif().load(titleImageUrl).override(d.a0(activity),
                        d.L(activity, titleHeight))).into(mIvPayTop);
            } else {
                ((RequestBuilder) Glide.with(activity).asDrawable().load(titleImageUrl).override(d.L(activity, titleWidth),
                        d.L(activity, titleHeight))).into(mIvPayTop);
            }
            // The banner is positioned with margins derived from titleTop and titleLeft.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvPayTop.getLayoutParams();
            layoutParams.topMargin = d.L(activity, titleTop);
            layoutParams.leftMargin = d.L(activity, titleLeft);
            mIvPayTop.setLayoutParams(layoutParams);
        } else {
            mIvPayTop.setVisibility(View.GONE);
        }

        // The checkbox icon mirrors agreementSelected, and the click listener below flips both.
        if (agreementSelected) {
            mIvSelect.setImageResource(R.mipmap.v2_agree_icon);
        } else {
            mIvSelect.setImageResource(R.mipmap.v2_no_agree_icon);
        }
        mIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementSelected = !agreementSelected;
                if (agreementSelected) {
                    mIvSelect.setImageResource(R.mipmap.v2_agree_icon);
                } else {
                    mIvSelect.setImageResource(R.mipmap.v2_no_agree_icon);
                }
            }
        });

        // The demo list shares videoDemos with the carousel.
        dramaAdapter = new VipDramaAdapter(R.layout.item_vip_video, videoDemos);

        mRvDrama.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        GalleryItemDecoration clearDrawable = new GalleryItemDecoration();
        mRvDrama.addItemDecoration(clearDrawable);
        // PagerSnapHelper makes the horizontal list settle on one item per fling.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvDrama);
        mRvDrama.setAdapter(dramaAdapter);
        mRvDrama.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.debug(TAG, "onScrollStateChanged:" + newState);
                // When scrolling stops, the covers are refreshed and the video at imageIndex is
                // replayed; scrolling itself does not change imageIndex.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onImageChanged();
                    showImage(imageIndex % imageCount);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.print("VipActivity", "onScrolled", null, 'd');
            }
        });
        // Starts far from zero so the modulo stays non-negative while the left arrow decrements;
        // for example, 5 videos give 500, and 500 % 5 = 0 selects the first video.
        imageIndex = imageCount * 100;

        // The first playback is delayed 500 ms through progressHandler.
        Message msg = new Message();
        msg.obj = 0; // 通信传递参数
        progressHandler.sendMessageDelayed(msg, 500);

        mClPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop keeps the last item whose select flag is set; the first item is
                // preselected and item clicks leave exactly one selected.
                PayVipBean myReportData = null;
                if (payVipAdapter != null && !d.k0(payVipAdapter.getData())) {
                    for (PayVipBean payVip : payVipAdapter.getData()) {
                        if (payVip.isSelect()) {
                            myReportData = payVip;
                        }
                    }
                    if (myReportData != null) {
                        // The click is logged whether or not the agreement box is ticked.
                        LogBean logBean = new LogBean("payButtonClick");
                        LogExpandBean logExpandBean = new LogExpandBean();
                        logExpandBean.setPage_id(myReportData.getData().getId()); // 动态id
                        logExpandBean.setElement_name(myReportData.getData().getTitle());
                        logExpandBean.setPay_amount(myReportData.getData().getPayPrice());
                        logExpandBean.setScene("1"); // 1会员弹窗
                        // result is 0 when the stored appInstallTime equals d.d0() and 1
                        // otherwise.
                        String appInstall = d.R("appInstallTime", "");
                        if (appInstall.equals(d.d0())) {
                            logExpandBean.setResult("0"); // 0新  1老
                        } else {
                            logExpandBean.setResult("1");
                        }
                        logBean.setExpand(logExpandBean);
                        presenter.UpdateLog("https://api.log.sample.example/log/app", ApiParams.buildLogJson(logBean));
                    }
                }
                // An order is requested only when the agreement is accepted and a plan is
                // selected. The plan id is stored first so that payHandler can count the purchase
                // under that product.
                if (agreementSelected) {
                    if (myReportData != null) {
                        selectedProductId = myReportData.getData().getId();
                        presenter.GetOrderInfo("https://api.app.sample.example" + "/iap/app/pay/getOrderStr",
                                ApiParams.buildOrderParams(myReportData.getData().getPayPrice(),
                                        myReportData.getData().getTitle(), myReportData.getData().getVipTime(),
                                        myReportData.getData().getPeriodType(), myReportData.getData().getPeriodNum(),
                                        myReportData.getData().getSingleAmount(), myReportData.getData().isReFund(),
                                        myReportData.getData().getId(), myReportData.getData().getLimit(),
                                        myReportData.getData().getAlipayName()));
                    }
                } else {
                    ToastUtil.showToast("请阅读并同意《会员服务协议》后继续开通会员");
                }
            }
        });
        // Items are built only for plans that can still be bought. A limit of 0 means no limit;
        // otherwise the count under vipPay plus id must be below the limit, so limit 1 with count
        // 1 drops the plan. payHandler raises that count after a successful main-page payment.
        if (!d.k0(vipOptions)) {
            List<PayVipBean> beanList = new ArrayList<>();
            for (int i = 0; i < vipOptions.size(); i++) {
                if (vipOptions.get(i).getLimit() == 0 ||
                        d.R("vipPay" + vipOptions.get(i).getId(), 0) < vipOptions.get(i).getLimit()) {
                    beanList.add(new PayVipBean(vipOptions.get(i).getType(), vipOptions.get(i)));
                }
            }
            // The first remaining plan is preselected. It sets the button text, agreement wording,
            // renewal tip, refund rule row and countdown, the same updates an item click makes.
            if (beanList.size() > 0) {
                mTvButtonPay.setText(beanList.get(0).getData().getButtonTxt());
                beanList.get(0).setSelect(true);
                // An empty periodType means no auto-renewal, so the shorter agreement text is used
                // and the renewal tip is hidden.
                if (TextUtils.isEmpty(beanList.get(0).getData().getPeriodType())) {
                    applyPrivacyLink("开通前请阅读《会员服务协议》");
                    mTvTips.setVisibility(View.GONE);
                } else {
                    applyPrivacyLink("开通前请阅读《会员服务协议》(含自动续费条款)");
                    mTvTips.setVisibility(View.VISIBLE);
                    // The tip joins the renewal amount and period name; for example, singleAmount
                    // 30 and periodNam 每月 read 服务到期后，将以30元自动续费每月,可以随时取消.
                    mTvTips.setText(new StringBuilder("服务到期后，将以").append(beanList.get(0).getData().getSingleAmount()).append("元自动续费").append(beanList.get(0).getData().getPeriodNam()).append(",可以随时取消").toString());
                }
                // The refund rule row is shown only for refundable plans; tapping it opens
                // showAgreementDialog.
                if (beanList.get(0).getData().isReFund()) {
                    mClRule.setVisibility(View.VISIBLE);
                } else {
                    mClRule.setVisibility(View.GONE);
                }
                startCountDown(beanList.get(0).getData().getId(), beanList.get(0).getData().getLimitedTime());
            }
            payVipAdapter = new PayVipAdapter(beanList);
            payVipAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Makes the clicked item the only selected one and refreshes the list.
                    for (int i = 0; i < payVipAdapter.getData().size(); i++) {
                        payVipAdapter.getData().get(i).setSelect(i == position);
                        payVipAdapter.notifyDataSetChanged();
                    }
                    mTvButtonPay.setText(payVipAdapter.getData().get(position).getData().getButtonTxt());
                    if (!TextUtils.isEmpty(payVipAdapter.getData().get(position).getData().getPeriodType())) {
                        applyPrivacyLink("开通前请阅读《会员服务协议》(含自动续费条款)");
                        mTvTips.setVisibility(View.VISIBLE);
                        mTvTips.setText(new StringBuilder("服务到期后，将以").append(payVipAdapter.getData().get(position).getData().getSingleAmount()).append("元自动续费").append(payVipAdapter.getData().get(position).getData().getPeriodNam()).append(",可以随时取消").toString());
                    } else {
                        applyPrivacyLink("开通前请阅读《会员服务协议》");
                        mTvTips.setVisibility(View.GONE);
                    }

                    if (beanList.get(position).getData().isReFund()) {
                        mClRule.setVisibility(View.VISIBLE);
                    } else {
                        mClRule.setVisibility(View.GONE);
                    }

                    // Each click restarts the countdown for the chosen plan. That plan's stored
                    // start time is reused, so switching back to a plan resumes its remaining
                    // time.
                    startCountDown(payVipAdapter.getData().get(position).getData().getId(),
                            payVipAdapter.getData().get(position).getData().getLimitedTime());

                    // Moves the clicked item's center to half of d.a0(activity). For example, left
                    // 400, width 200 and d.a0 1080 give 400 - 540 + 100 = -40, which shifts the
                    // item 40 px to the right.
                    mRvVipContent.smoothScrollBy(view.getLeft() - d.a0(activity) / 2 + view.getWidth() / 2, 0);
                }
            });
            mRvVipContent.setAdapter(payVipAdapter);
            // A one-row horizontal staggered grid lays out the plans.
            StaggeredGridLayoutManager staggeredGridLayoutManagers = new
                    StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            mRvVipContent.setLayoutManager(staggeredGridLayoutManagers);
        }

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close acts like back, so it also goes through the leave popup logic.
                onBackPressed();
            }
        });
        // The outline is a rounded rectangle the size of the view's visible area, with radius
        // d.L(activity, 22); setClipToOutline below makes it clip the video.
        mSvVideo.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                int leftMargin = 0;
                int topMargin = 0;
                Rect selfRect = new Rect(leftMargin, topMargin,
                        rect.right - rect.left - leftMargin, rect.bottom - rect.top - topMargin);
                // 关键是通过setRoundRect来实现的
                outline.setRoundRect(selfRect,
                        d.L(activity, 22.0F));
            }
        });
        mSvVideo.setClipToOutline(true);

        surfaceHolder = mSvVideo.getHolder(); // 获取SurfaceHolder对象
        surfaceHolder.addCallback(this); // 添加Surface生命周期回调
        animatorSet = new AnimatorSet();

        // The scale goes 0.9 to 1.0 and back to 0.9 over 1500 ms. The later INFINITE repeat count
        // replaces the 2 set just before it, so the pay area pulses until onDestroy cancels the
        // set.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.9f, 1.0f, 0.9f); // 设置尺寸变化范围
        scaleAnimator.setDuration(1500); // 设置动画时长
        scaleAnimator.setRepeatCount(2); // 设置动画重复次数
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE); // 设置无限循环
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaleValue = (float) animation.getAnimatedValue(); // 获取当前值
                mClPay.setScaleX(scaleValue); // 设置水平方向上的缩放比例
                mClPay.setScaleY(scaleValue); // 设置垂直方向上的缩放比例
            }
        });
        animatorSet.play(scaleAnimator); // 将动画加入动画集合
        animatorSet.start(); // 开启动画

        mClSelected.setScrollListener(new VipActivityScrollListener(this));
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow steps back one video and the right arrow steps forward one; both
                // refresh the covers and play the new middle video.
                imageIndex = imageIndex - 1;
                onImageChanged();
                showImage(imageIndex % imageCount);
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageIndex = imageIndex + 1;
                onImageChanged();
                showImage(imageIndex % imageCount);
            }
        });

        mClRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreementDialog();
            }
        });
        // scene comes from the launching intent and may be null; it is logged as-is with the
        // page-show event.
        String scene = getIntent().getStringExtra("scene");
        // 记录用户行为
        LogBean logBean = new LogBean();
        logBean.setXwhat("vippopShow");
        LogExpandBean expand = new LogExpandBean();
        expand.setScene(scene);
        String appInstall = d.R("appInstallTime", ""); // 获取用户首次安装时间
        if (appInstall.equals(d.d0())) {
            expand.setResult("0"); // 0新  1老
        } else {
            expand.setResult("1");
        }
        logBean.setExpand(expand);
        presenter.UpdateLog("https://api.log.sample.example/log/app", ApiParams.buildLogJson(logBean));
    }

    /**
     * 支付倒计时
     * @param id      产品Id
     * @param seconds 限制的秒数
     */
    public final void startCountDown(String id, int seconds) {
        // Each plan's start time is stored under payCountDown plus id on the first call and reused
        // afterwards, so the offer keeps running down across visits.
        long countDownTime = d.R("payCountDown" + id, 0L);
        if (countDownTime == 0) {
            countDownTime = System.currentTimeMillis();
            d.x0("payCountDown" + id, countDownTime);
        }

        // Remaining time is the limit minus the elapsed time; for example, 600 seconds with a
        // start 100 s ago leaves 500000 ms. When nothing is left, the countdown area is hidden and
        // no timer starts.
        long totalTime = seconds * 1000L;
        long mss = totalTime - (System.currentTimeMillis() - countDownTime);

        if (mss > 0) {
            mClCountDow.setVisibility(View.VISIBLE);
        } else {
            mClCountDow.setVisibility(View.GONE);
            return;
        }
        // The previous plan's timer is cancelled so only one timer updates the shared text views.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // The timer ticks every 100 ms.
        countDownTimer = new CountDownTimer(mss, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first field shows whole minutes within the hour and the second shows whole
                // seconds within the minute; for example, 125430 ms shows 2: and 5:.
                long hours = millisUntilFinished % (1000 * 60 * 60) / (1000 * 60);
                long minutes = millisUntilFinished % (1000 * 60) / (1000);
                mTvCountDownMin.setText(hours + ":");
                mTvCountDownSec.setText(minutes + ":");
                String mss = String.valueOf(millisUntilFinished);
                LogUtil.debug(TAG, "mss==>" + millisUntilFinished);
                // Above one second, the third field shows the hundreds and tens digits of the
                // remaining milliseconds, so 125430 gives 43; at one second or below it shows the
                // raw count.
                if (millisUntilFinished > 1000) {
                    mTvCountDownMill.setText(mss.substring(mss.length() - 3, mss.length() - 1));
                } else {
                    mTvCountDownMill.setText(mss);
                }
            }

            @Override
            public void onFinish() {
                if (mClCountDow != null) {
                    mClCountDow.setVisibility(View.GONE);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Plan id of the last order request; payHandler uses it to build the purchase counter key.
     */
    public String selectedProductId;
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtil.debug(TAG, "resultInfo:" + resultInfo + " resultStatus:" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A plan bought from the leave popup counts against that popup's limit.
                        String payKey = (leaveHandled ? "vipExitPop" : "vipPay") + selectedProductId;
                        // Increments the purchase counter under the chosen key; initData and
                        // getLeavePopActVarSuccess compare these counters with plan limits.
                        int payCount = d.R(payKey, 0);
                        payCount = payCount + 1;
                        d.x0(payKey, payCount);
                        // paySucceeded makes the next onBackPressed go straight to MainActivity,
                        // and the exit dialog's action triggers that call.
                        paySucceeded = true;
                        if (popDialog != null) {
                            popDialog.dismiss();
                        }
                        AlertDialogUtil.SingletonHolder.INSTANCE.showExitDialog(VipActivity.this, new ActionCallback() {
                            @Override
                            public void onAction() {
                                onBackPressed();
                            }
                        });
                        // Refreshes the user info; GetUserInfoSuccess stores the result under the
                        // UserInfo key.
                        presenter.GetUserInfo("https://api.app.sample.example" + "/iap/app/iaa/welfare/userInfo", ApiParams.buildSignedParams());
                        LogBean logBean = new LogBean("app_pay_success");
                        LogExpandBean expand = new LogExpandBean();
                        // Scene 2 marks a purchase made through the leave popup, and scene 0 one
                        // made on the main page.
                        expand.setScene(leaveHandled ? "2" : "0");
                        String appInstall = d.R("appInstallTime", ""); // 获取用户首次安装时间
                        if (appInstall.equals(d.d0())) {
                            expand.setResult("0"); // 0新  1老
                        } else {
                            expand.setResult("1");
                        }
                        logBean.setExpand(expand);
                        presenter.UpdateLog("https://api.log.sample.example/log/app", ApiParams.buildLogJson(logBean));
                        d.x0("UserInfo", d.v0(d.f0()));
                    } else {
                        ToastUtil.showToast("支付失败，请重试");
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功，不做处理
                    }
                    break;
                }
            }
        }
    };

    /**
     * 为文字添加链接,并且自定义点击效果
     * @param privacyText
     */
    public final void applyPrivacyLink(String privacyText) {
        // Both texts passed in contain the marker, so privacyIndex is found, and the color and
        // click spans cover exactly the marker.
        int privacyIndex = privacyText.indexOf("《会员服务协议》");

        SpannableString spannableString = new SpannableString(privacyText);
        // 设置协议文字颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(d.X(R.color.tab_selected_color));
        spannableString.setSpan(colorSpan, privacyIndex, privacyIndex + "《会员服务协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置点击事件
        ClickableSpan privacyClSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 跳转到会员服务协议页面
                String mUrlString = agreementLink;
                // The link target is read when the span is tapped, so it uses the agreementLink
                // set in initData.
                Bundle bundle = new Bundle();
                bundle.putString("url", mUrlString);
                startActivity(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        spannableString.setSpan(privacyClSpan, privacyIndex, privacyIndex + "《会员服务协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpan; without it the span would not
        // react.
        mTvPayPrivacy.setMovementMethod(LinkMovementMethod.getInstance()); // 使文本可点击
        mTvPayPrivacy.setHighlightColor(Color.TRANSPARENT); // 去除高亮背景色
        mTvPayPrivacy.setText(spannableString);
    }

    @Override
    public void UpdateLogSuccess(String pswBean) {

    }

    /**
     * 保存用户信息
     * @param userInfoBean
     */
    @Override
    public void GetUserInfoSuccess(UserInfoBean userInfoBean) {
        d.x0("UserInfo", d.v0(userInfoBean));
    }

    @Override
    public void GetOrderInfoFailure(String code, String message) {
        // Shows the server's message in a centered custom toast built from activity_toast.
        LayoutInflater inflaters = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastRootView = inflaters.inflate(R.layout.activity_toast, null);
        TextView tv = (TextView) toastRootView.findViewById(R.id.tv_content);
        tv.setText(message);
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastRootView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 获取订单信息成功
     * @param orderInfo
     */
    @Override
    public void GetOrderInfoSuccess(OrderInfo orderInfo) {
        String orderStr = orderInfo.getOrderStr();
        // payV2 blocks until the user finishes paying, so it runs on a new thread. The result map
        // goes back through payHandler as what 1 and is handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 播放完成
     */
    public void onVideoCompleted(MediaPlayer mediaPlayer) {
        // Auto-advance: the cover shows while the next video prepares.
        mIvMid.setVisibility(View.VISIBLE);
        imageIndex = imageIndex + 1;
        onImageChanged();
        showImage(imageIndex % imageCount);
        LogUtil.print("VipActivity", "playMedia setOnCompletionListener", null, 'd');
    }

    @Override
    public void onDestroy() {
        // Releases the player, both timers, the pulse animation and pending carousel messages, so
        // no callback touches views after the page is destroyed.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (exitCountDownTimer != null) {
            exitCountDownTimer.cancel();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Drops the pending 500 ms start message if the page closes before it fires.
        progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // A player that was created before the surface existed, or paused in surfaceDestroyed,
        // gets the new surface and resumes.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder); // 将视频渲染到SurfaceView上
            mediaPlayer.start(); // 开始播放视频
        }
        LogUtil.print("VipActivity", "surfaceCreated", null, 'd');
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width,
                               int height) {
        LogUtil.print("VipActivity", "surfaceChanged", null, 'd');
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Only a player that is currently playing is detached and paused.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.setDisplay(null); // 将视频从SurfaceView上移除
            mediaPlayer.pause(); // 暂停播放视频
        }
        LogUtil.print("VipActivity", "surfaceDestroyed", null, 'd');
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, AutoSize scales this page so that its height equals 680 dp.
        return 680;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void HttpRequestFailure(String code, String message) {
        // Request errors are sent to the analytics SDK as Error_Event with the code and message.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("code", code);
        eventMap.put("message", message);
        MobclickAgent.onEventObject(this, "Error_Event", eventMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLog(VipLogBean vipBean) {
        // Runs on the main thread when the event arrives; the event's content is not read, and a
        // launch log with scene and referer 0 is sent.
        LogBean logBean = new LogBean("launch");
        LogExpandBean logExpandBean = new LogExpandBean();
        logExpandBean.setScene(String.valueOf(0));
        logExpandBean.setReferer(String.valueOf(0));
        logBean.setExpand(logExpandBean);
        presenter.UpdateLog("https://api.log.sample.example/log/app", ApiParams.buildLogJson(logBean));
    }

    /**
     * 用户退出页面逻辑
     */
    @Override
    public void onBackPressed() {
        // After a payment, or once the leave flow has run, back opens MainActivity and closes this
        // page.
        if (paySucceeded || leaveHandled) {
            startActivity(MainActivity.class);
            finish();
            return;
        }
        // 请求ActVar(场景:page, sceneValue:vipPage, occasion:page_exit)
        HashMap<String, String> params = (HashMap<String, String>) ApiParams.createBaseParams();
        params.put("scene", "page");
        params.put("sceneValue", "vipPage");
        params.put("occasion", "page_exit");
        params.put("attributesStr", ApiParams.buildAttributesJson());
        ApiParams.signParams(params);
        presenter.getLeavePopActVar("https://api.app.sample.example" + "/ab/app/act/v2/actVar", params);
    }


    @Override
    public void getLeavePopActVarSuccess(String dataBean) {
        // Once popupShown is set, any further response is ignored.
        if (popupShown) {  // 本次生命周期中只处理一次
            return;
        } else {
            popupShown = true;
        }
        // Every branch below sets leaveHandled, so the recursive onBackPressed calls exit
        // directly, and after the popup is shown the next back press exits too.
        if (TextUtils.isEmpty(dataBean)) {
            // 返回data为空，直接退出
            leaveHandled = true;
            onBackPressed();
        } else {
            // The response is parsed in two steps: first into ActVarBean, then its feature value
            // into the popup data. A parse failure leaves data null, and the page just exits.
            String featureData = d.H(dataBean);
            ActVarBean actVarBean = d.F().fromJson(featureData, ActVarBean.class);
            ActVarBean.Feature.Data data = null;
            if (!TextUtils.isEmpty(featureData) && actVarBean != null) {
                try {
                    data = d.F().fromJson(actVarBean.getFeature().getValue(), ActVarBean.Feature.Data.class);
                } catch (Exception e) {
                    LogUtil.debug(TAG, e.getMessage());
                }
            }
            if (data == null || data.getVipOption() == null) {
                // 返回为空，直接退出activity即可
                leaveHandled = true;
                onBackPressed();
            } else {
                // The counter uses the vipExitPop prefix that payHandler increments for popup
                // purchases. Here a limit of 0 means the popup is never shown, since 0 >= 0.
                int payCount = d.R("vipExitPop" + data.getVipOption().getId(), 0);
                if (payCount >= data.getVipOption().getLimit()) {
                    leaveHandled = true;
                    onBackPressed();
                } else {
                    View view = LayoutInflater.from(activity).
                            inflate(R.layout.dialog_exit_pop_material, null);

                    ImageView pop_image = view.findViewById(R.id.pop_image);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    ImageView pop_button = view.findViewById(R.id.pop_button);
                    TextView tvDay = view.findViewById(R.id.tv_day);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    TextView tv_mill = view.findViewById(R.id.tv_mill);
                    TextView tv_agreement = view.findViewById(R.id.tv_agreement);
                    TextView autoRenew = view.findViewById(R.id.auto_renew);
                    ImageView ivSelect = view.findViewById(R.id.iv_select);
                    ConstraintLayout dialog_container = view.findViewById(R.id.dialog_container);
                    TextView tvRule = view.findViewById(R.id.tv_rule);
                    // The popup's checkbox state is kept in agreementChecked, separate from the
                    // page's agreementSelected.
                    if (data.getAgreementSwitch() == 1) {
                        agreementChecked = true;
                        ivSelect.setImageResource(R.mipmap.v2_agree_icon);
                    } else {
                        agreementChecked = false;
                        ivSelect.setImageResource(R.mipmap.v2_no_agree_icon);
                    }
                    // 协议选择监听
                    ivSelect.setOnClickListener(new VipSecondToggleClickListener(this, ivSelect));
                    String rule = "";
                    // Auto-renew plans show the renewal line and the longer agreement text. Other
                    // plans hide that line and anchor dialog_container below R.id.select_icon
                    // instead.
                    if (!TextUtils.isEmpty(data.getVipOption().getPeriodType())) {
                        autoRenew.setVisibility(View.VISIBLE);
                        autoRenew.setText("服务到期后，将以"+ data.getVipOption().getSingleAmount()+ "元自动续费" + data.getVipOption().getPeriodNam() +",可以随时取消");
                        rule = "开通前请阅读《会员服务协议》(含自动续费条款)";
                    } else {
                        autoRenew.setVisibility(View.GONE);
                        rule = "开通前请阅读《会员服务协议》";
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dialog_container.getLayoutParams();
                        params.topToBottom = R.id.select_icon;
                        dialog_container.setLayoutParams(params);
                    }
                    // The refund rule row is visible and underlined only for refundable plans.
                    if (data.getVipOption().isReFund()) {
                        dialog_container.setVisibility(View.VISIBLE);
                        tvRule.setPaintFlags(tvRule.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        dialog_container.setOnClickListener(new VipPopupDismissClickListener(this));
                    } else {
                        dialog_container.setVisibility(View.GONE);
                    }

                    // Images load only while the activity is not finishing, with override sizes
                    // taken from the config.
                    if (!isFinishing()) {
                        ((RequestBuilder) Glide.with(activity).asDrawable().load(data.getPopPage()).override(d.L(activity, data.getPopPageWidth())
                                , d.L(activity, data.getPopPageHeight()))).into(pop_image);
                        ((RequestBuilder) Glide.with(activity).asDrawable().load(data.getPopButton()).override(d.L(activity, data.getButtonWidth())
                                , d.L(activity, data.getButtonHeight()))).into(pop_button);
                    }

                    // The popup image, button and close icon get their margins and sizes from the
                    // config, converted through d.L.
                    ConstraintLayout.LayoutParams popImageparams = (ConstraintLayout.LayoutParams) pop_image.getLayoutParams();
                    popImageparams.topMargin = d.L(activity, data.getPopPageTop());
                    popImageparams.width = d.L(activity, data.getPopPageWidth());
                    popImageparams.height = d.L(activity, data.getPopPageHeight());
                    pop_image.setLayoutParams(popImageparams);

                    ConstraintLayout.LayoutParams popButtoneparams = (ConstraintLayout.LayoutParams) pop_button.getLayoutParams();
                    popButtoneparams.bottomMargin = d.L(activity, data.getButtonBottom());
                    popButtoneparams.width = d.L(activity, data.getButtonWidth());
                    popButtoneparams.height = d.L(activity, data.getButtonHeight());
                    pop_button.setLayoutParams(popButtoneparams);

                    ConstraintLayout.LayoutParams popCloseleparams = (ConstraintLayout.LayoutParams) ivClose.getLayoutParams();
                    popCloseleparams.topMargin = d.L(activity, data.getCloseTop());
                    popCloseleparams.rightMargin = d.L(activity, data.getCloseRight());
                    ivClose.setLayoutParams(popCloseleparams);

                    pop_button.setOnClickListener(new VipActVarPayClickListener(this, data));

                    // Same span setup as applyPrivacyLink, but with pay_button_two as the color
                    // and VipMembershipSpan handling the tap.
                    int privacyIndex = rule.indexOf("《会员服务协议》");

                    SpannableString spannableString = new SpannableString(rule);
                    // 设置协议文字颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(d.X(R.color.pay_button_two));
                    spannableString.setSpan(colorSpan, privacyIndex, privacyIndex + "《会员服务协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                    ClickableSpan privacyClSpan = new VipMembershipSpan(this);
                    spannableString.setSpan(privacyClSpan, privacyIndex, privacyIndex + "《会员服务协议》".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_agreement.setMovementMethod(LinkMovementMethod.getInstance()); // 使文本可点击
                    tv_agreement.setHighlightColor(Color.TRANSPARENT); // 去除高亮背景色
                    tv_agreement.setText(spannableString);

                    // Countdown for the popup offer: limitedTime seconds in 100 ms ticks, stored
                    // in exitCountDownTimer so onDestroy can cancel it.
                    CountDownTimer countDownTimer = new VipCountDownTimer(this, data.getLimitedTime() * 1000L, 100, tvDay
                            , tv_time, tv_mill);
                    countDownTimer.start(); // 开启倒计时
                    exitCountDownTimer = countDownTimer;

                    // A new full-screen dialog with a transparent background is built on each
                    // call. It is not cancelable, and its content is set after show().
                    popDialog = new FullScreenDialog(activity);
                    Window window = popDialog.getWindow();
                    window.setBackgroundDrawableResource(R.color.transparent);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    popDialog.setCancelable(false);
                    popDialog.show();
                    window.setContentView(view);
                    ivClose.setOnClickListener(new VipExitClickListener(this, countDownTimer));
                    // Marks the leave flow as done: the next back press exits, and a payment now
                    // counts under vipExitPop with scene 2.
                    leaveHandled = true;
                }
            }
            LogUtil.debug(TAG, "data:" + featureData);
        }
    }
}
