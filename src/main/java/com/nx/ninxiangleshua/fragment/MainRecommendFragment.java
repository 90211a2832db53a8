/*
 * Runs the recommend tab: it embeds the drama SDK's vertical feed widget in fl_drama, overlays a
 * title, a description and a pause panel, and opens the current drama in a detail or introduction
 * activity, sometimes after a full-screen ad. initView wires the taps and reads ad settings from
 * stored JSON. Both initView and setUserVisibleHint may start loadDrawAd; drawRequested stops a
 * second creation after a success and is cleared after a failure. openDrama and updateDescEllipsis
 * read the drama fields, and visibility changes log page_view or page_out events through shared
 * tags on MvpApplication.
 */
package com.nx.ninxiangleshua.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.android.tools.r8.a;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.common.util.d;
import com.google.gson.Gson;
import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.activity.DramaIntroductionActivity;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.ui.ClickInterceptFrameLayout;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.DramaAdUnlockListener;
import com.nx.ninxiangleshua.util.DramaDetailListenerDelegate;
import com.nx.ninxiangleshua.util.DramaDrawListener;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.ToastUtil;
import com.alralin.empay.R;

import org.greenrobot.eventbus.EventBus;

public class MainRecommendFragment extends BaseFragment {

    /**
     * Host container for the SDK feed fragment; its click listener, set in initView, turns a tap
     * on the feed into the pause state.
     */
    @BindView(R.id.fl_drama)
    public ClickInterceptFrameLayout mClLayout;
    @BindView(R.id.tv_next)
    public TextView mTvNext;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.tv_drama_info)
    public TextView mTvDramaInfo;
    @BindView(R.id.cl_pause)
    public ConstraintLayout mClPause;
    @BindView(R.id.tv_continue)
    public TextView mTvContinue;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.cl_detail)
    public ConstraintLayout mClDetail;
    @BindView(R.id.fl_ad_contain)
    public FrameLayout mFlAdContain;
    @BindView(R.id.iv_pause)
    public ImageView mIvPause;
    @BindView(R.id.viewBg)
    public View viewBg;

    /**
     * Parsed from the stored ad config in initView; while it is null or has no ad id, the next and
     * detail taps open the drama with no ad.
     */
    public FeatureListBean.AdConfig.CommonFullScreenAd fullScreenAd;
    /**
     * When non-null, each tap that pauses the feed requests a feed ad with this id.
     */
    public FeatureListBean.AdConfig.PauseAd pauseAd;

    /**
     * Null until loadDrawAd builds a widget; every use in this class checks for null first.
     */
    public IDJXWidget drawWidget;

    /**
     * The drama fields below are copied into SelectedDramaBean by openDrama; while title is empty,
     * openDrama only shows a toast.
     */
    public long playletId;
    public String title;
    public int total;
    public String coverImage;
    public String desc;
    public int status;
    /**
     * updateDescEllipsis shows the full text with a collapse link when this is true, and a
     * two-line cut with an expand link when it is false.
     */
    public boolean descExpanded; // 简介是否已展开
    public boolean userVisible; // 当前Tab是否可见
    /**
     * Set when the page becomes visible; page_out reports now minus this, and a value of 0 means
     * the page was never shown, so no page_out is posted.
     */
    public long startTime;
    public final String TAG = "MainRecommendFragment";
    /**
     * Set before loadDrawAd is called and cleared again when no widget could be created, so a
     * later visible hint retries; after a success it stays true and no second widget is built.
     */
    public boolean drawRequested; // 防止重复请求Draw

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_recommond;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        //设置statusbar高度
        int statusHeight = d.c0(context);
        mTvTitle.setPadding(0, statusHeight, 0, 0);
        // 下一个
        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The failure and close callbacks both go on to openDrama, so the user reaches the
                // drama whether or not the ad plays; the probability value is passed through to
                // AdManager.
                if (fullScreenAd != null && !TextUtils.isEmpty(fullScreenAd.getAdid())) {
                    AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(getActivity(), fullScreenAd.getAdid(), fullScreenAd.getAdname(), "首页", "HomePage",
                            fullScreenAd.getProbability(), new AdManager.FullScreenCallback() {
                        @Override
                        public void onFailure() {
                            openDrama(MainRecommendFragment.this);
                        }

                        @Override
                        public void onAdClose() {
                            openDrama(MainRecommendFragment.this);
                        }
                    });
                } else {
                    openDrama(MainRecommendFragment.this);
                }

            }
        });
        // Tapping the detail area follows the same ad-then-open flow as the next button.
        mClDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fullScreenAd != null && !TextUtils.isEmpty(fullScreenAd.getAdid())) {
                    AdManager.SingletonHolder.INSTANCE.requestFullScreenAd(getActivity(), fullScreenAd.getAdid(), fullScreenAd.getAdname(), "首页", "HomePage",
                            fullScreenAd.getProbability(), new AdManager.FullScreenCallback() {
                        @Override
                        public void onFailure() {
                            openDrama(MainRecommendFragment.this);
                        }

                        @Override
                        public void onAdClose() {
                            openDrama(MainRecommendFragment.this);
                        }
                    });
                } else {
                    openDrama(MainRecommendFragment.this);
                }
            }
        });

        // Covers the case where the tab was already visible before the views were built; if
        // setUserVisibleHint already started a request, the flag prevents a second one.
        if (userVisible && !drawRequested) {
            drawRequested = true;
            loadDrawAd();
        }


        mTvNext.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        // A tap on the feed shows the pause panel, sets paused and hides the embedded widget;
        // paused then stops setUserVisibleHint from showing the widget again.
        mClLayout.setClickListener(new ClickInterceptFrameLayout.ClickListener() {
            @Override
            public void onClick() {
                mClPause.setVisibility(View.VISIBLE);
                paused = true;
                if (drawWidget != null) {
                    drawWidget.getFragment().setUserVisibleHint(false);
                }
                // The continue and close handlers are attached anew on every pause tap.
                mTvContinue.setOnClickListener(new RecommendPauseDismissListener(MainRecommendFragment.this));
                mIvClose.setOnClickListener(new RecommendPauseContinueListener(MainRecommendFragment.this));
                if (pauseAd != null) {
                    // A feed ad is requested on every pause tap, and AdPauseListener handles its
                    // result.
                    AdManager.SingletonHolder.INSTANCE.loadFeedAd(getActivity(), pauseAd.getAdid(), pauseAd.getAdname(), "", "", "DramaDetailPause", 125, 230, new AdPauseListener(MainRecommendFragment.this));
                }

            }
        });

        // The ad config is a JSON string stored inside the feature JSON, so it is parsed a second
        // time below.
        String value = d.R("FeatureBean", "");
        Gson gson = d.F();
        FeatureListBean featureListBean = gson.fromJson(value, FeatureListBean.class);
        // If the feature object is null or any nested part is missing, the exception is logged and
        // both ad fields stay null, so taps open dramas without ads.
        try {
            // 读取全局配置
            FeatureListBean.AdConfig.Data data = d.F().fromJson(featureListBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
            pauseAd = data.getPauseAd();
            fullScreenAd = data.getVideoShow();

        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * Creates the SDK feed widget and adds its fragment under fl_drama. When the fragment is not
     * attached it clears drawRequested and returns, because the child fragment manager needs a
     * host; a later visible hint will retry.
     */
    public final void loadDrawAd() {
        if (!isAdded()) {
            drawRequested = false;
            return;
        }
        AdManager adManager = AdManager.SingletonHolder.INSTANCE;
        IDJXWidget widget = null;
        // The widget is built only when the ad SDK reports ready and the drama factory exists. The
        // params hide the SDK's own info, like, favour and close controls, and route draw, unlock
        // and detail events to listeners that share the AdManager instance.
        if (TTAdSdk.isSdkReady() && DJXSdk.factory() != null) {
            widget = DJXSdk.factory().createDraw(
                    DJXWidgetDrawParams.obtain()
                            .adOffset(0)
                            .drawContentType(1)
                            .drawChannelType(1)
                            .hideChannelName(true)
                            .hideDramaInfo(true)
                            .hideDramaEnter(true)
                            .dramaFree(1)
                            .hideClose(true, null)
                            .listener(new DramaDrawListener(adManager))
                            .adListener(null)
                            .hideLikeButton(true)
                            .hideFavorButton(true)
                            .bottomOffset(0)
                            .detailConfig(
                                    DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, 1, new DramaAdUnlockListener(adManager))
                                            .hideRewardDialog(true)

                                            .listener(new DramaDetailListenerDelegate(adManager))

                                            .hideBottomInfo(true)
                                            .hideFavorButton(true)
                                            .hideLikeButton(true)
                                            .hideMore(true)
                                            .setBottomOffset(2))
            );
        }

        // Assigned even when null, so a failed attempt leaves drawWidget null and the visibility
        // calls skip it.
        drawWidget = widget;
        if (widget != null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_drama, drawWidget.getFragment())
                    .commit();
            // 注册详情页宿主: DramaDrawListener fills this fragment's drama fields through it
            AdManager.SingletonHolder.INSTANCE.detailHost = new RecommendDetailHost(this) {
            };
        } else {
            // 未创建成功，允许下次重新请求
            drawRequested = false;
        }
    }

    /**
     * Opens DramaIntroductionActivity when the app-wide sleepEnabled flag is on, and
     * DramaDetailActivity otherwise. The drama is passed as a serializable dramaData bean with
     * showChoiceView set true. The bundle is rebuilt on each call and kept in the fragment's
     * bundle field.
     */
    public static void openDrama(MainRecommendFragment fragment) {
        if (TextUtils.isEmpty(fragment.title)) {
            ToastUtil.showToast("短剧加载中，请稍后");
        } else {
            SelectedDramaBean dramaBean = new SelectedDramaBean();
            dramaBean.setCoverImage(fragment.coverImage);
            dramaBean.setTitle(fragment.title);
            dramaBean.setDesc(fragment.desc);
            dramaBean.setTotal(fragment.total);
            // playletId is a long here, but the bean takes it as a string.
            dramaBean.setPlayletId(String.valueOf(fragment.playletId));
            dramaBean.setStatus(fragment.status);
            fragment.bundle = new Bundle();
            fragment.bundle.putSerializable("dramaData", dramaBean);
            fragment.bundle.putBoolean("showChoiceView", true);
            if (MvpApplication.instance.sleepEnabled) {
                fragment.startActivity(DramaIntroductionActivity.class, fragment.bundle);
            } else {
                fragment.startActivity(DramaDetailActivity.class, fragment.bundle);
            }

        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * While this is true, visibility changes are not forwarded to the feed widget, so showing the
     * tab does not undo the hidden state set by a pause tap.
     */
    public boolean paused = false;

    @Override
    public void onResume() {
        super.onResume();
        // Logs page_view on resume only when this tab is visible and the app's sourceTag is not
        // already PreviewPage. That avoids a second page_view when setUserVisibleHint has just
        // logged one. It then records this page as the source for the next page's event.
        if (userVisible) {
            startTime = System.currentTimeMillis();
            if (!MvpApplication.instance.sourceTag.equals("PreviewPage")) {
                LogBean logBean = new LogBean("page_view");
                logBean.setPage_id("PreviewPage");
                logBean.setPage_title("短剧推荐页面");
                logBean.setReferer(MvpApplication.instance.extraInfo);
                logBean.setResult(MvpApplication.instance.sourceTag);
                a.x0(logBean, d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天", logBean);
                MvpApplication application = MvpApplication.instance;
                application.sourceTag = "PreviewPage";
                application.extraInfo = "短剧推荐页面";
            }
        }
    }

    /**
     * Drives logging, widget visibility and lazy widget creation from tab changes. Becoming
     * visible restarts the timer and always logs page_view. Becoming hidden builds a page_out
     * whose element_name is the visible time in ms: for example, startTime 10000 and now 16500
     * give "6500".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Reset on every show, so each page_out measures only the latest visible span.
            startTime = System.currentTimeMillis();
            LogBean logBean = new LogBean("page_view");
            logBean.setPage_id("PreviewPage");
            logBean.setPage_title("短剧推荐页面");
            logBean.setReferer(MvpApplication.instance.extraInfo);
            logBean.setResult(MvpApplication.instance.sourceTag);

            a.x0(logBean, d.R("appInstallTime", "").equals(d.d0()) ? "当天" : "非当天", logBean);
            MvpApplication application = MvpApplication.instance;
            // These shared tags become the referer and result of the next page's page_view.
            application.sourceTag = "PreviewPage";
            application.extraInfo = "短剧推荐页面";
        } else {
            LogBean logBean = new LogBean("page_out");
            logBean.setPage_id("PreviewPage");
            logBean.setPage_title("短剧推荐页面");
            logBean.setReferer(MvpApplication.instance.channelId);
            logBean.setResult(MvpApplication.instance.pageTag);
            logBean.setElement_name(String.valueOf(System.currentTimeMillis() - startTime));
            // Posted only when the page has been shown at least once; otherwise the duration would
            // be measured from zero.
            if (startTime != 0) {
                EventBus.getDefault().post(logBean);
            }
            MvpApplication application = MvpApplication.instance;
            // pageTag and channelId are updated only while at least one activity is counted as
            // started.
            if (application.startedActivityCount != 0) {
                application.pageTag = "PreviewPage";
                application.channelId = "短剧推荐页面";
            }
        }
        if (drawWidget != null && !paused) {
            drawWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
        // A tab shown before any widget exists triggers creation here; a failed attempt leaves the
        // flag false, so the next hint retries.
        if (userVisible && !drawRequested) {
            drawRequested = true;
            loadDrawAd();
        }
    }

    /**
     * The detail host DramaDrawListener writes the playing drama's title, description and ids into.
     */
    public static class RecommendDetailHost implements AdManager.DetailHost {
        /**
         * A strong reference, held for as long as AdManager keeps this host in its detailHost
         * field.
         */
        public final MainRecommendFragment fragment;

        public RecommendDetailHost(MainRecommendFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Rewrites mTvDesc into an expand or collapse form when desc is too long for two lines.
     * Capacity is estimated from the width of one sample character: a 600 px view with a 40 px
     * sample gives 15 characters per line and 30 in all. A 25-character desc is left as set, while
     * a 40-character one becomes its first 27 characters plus "..展开" when collapsed.
     */
    public static void updateDescEllipsis(MainRecommendFragment fragment) {
        TextView tv = fragment.mTvDesc;
        Paint paint = tv.getPaint();
        float widthPx = tv.getWidth(); // TextView实际可用宽度
        int maxLinesForEllipsis = 2;   // 收起时要显示的行数
        // 计算单行可以容纳的字符数（保守计算）
        String sampleText = "一";
        int charsPerLine = widthPx > 0 ? (int) (widthPx / paint.measureText(sampleText)) : 0;
        int maxChars = charsPerLine * maxLinesForEllipsis;

        if (fragment.desc.length() < maxChars) {
            return;
        }
        SpannableString spannable;
        // Expanded mode allows up to 10 lines and appends "收起" after the full text.
        if (fragment.descExpanded) {
            fragment.mTvDesc.setMaxLines(10);
            String endText = fragment.desc + "收起";
            spannable = new SpannableString(endText);
        } else {
            // Collapsed mode keeps maxChars minus 3 characters of desc and then adds the suffix.
            fragment.mTvDesc.setMaxLines(2);
            String endText = fragment.desc.substring(0, maxChars - 3) + "..展开";
            spannable = new SpannableString(endText);
        }

            // 末尾的"展开"/"收起"两字可点击
            spannable.setSpan(new ExpandToggleSpan(fragment), spannable.length() - 2, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod delivers taps to the span on the last two characters, which
            // either suffix fills exactly; the transparent highlight hides the tap highlight.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
            tv.setText(spannable);

    }

}
