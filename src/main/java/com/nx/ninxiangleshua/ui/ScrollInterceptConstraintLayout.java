/*
 * Turns horizontal gestures on a layout into image navigation for a VipActivity, and a tap into a
 * full-screen membership guide dialog. onInterceptTouchEvent tracks the x movement since the
 * press; on release it steps the activity's image forward or back, or builds the dialog from the
 * activity's vipPageGuide data. Every branch reaches the activity through the listener's this$0
 * field, so setScrollListener must be given a VipActivityScrollListener. Every release is
 * intercepted, so children inside never receive the up event.
 */
package com.nx.ninxiangleshua.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nx.ninxiangleshua.activity.VipActivity;
import com.nx.ninxiangleshua.activity.VipActivityScrollListener;
import com.nx.ninxiangleshua.activity.VipAgreementToggleClickListener;
import com.nx.ninxiangleshua.activity.VipDialogDismissClickListener;
import com.nx.ninxiangleshua.activity.VipFeaturePayClickListener;
import com.nx.ninxiangleshua.activity.MembershipAgreementSpan;
import com.nx.ninxiangleshua.activity.VipCountDownTimer;
import com.nx.ninxiangleshua.activity.VipTimerCancelClickListener;
import com.nx.ninxiangleshua.entry.FeatureListBean;
import com.nx.ninxiangleshua.util.FullScreenDialog;
import com.nx.ninxiangleshua.util.LogUtil;
import com.alralin.empay.R;

public class ScrollInterceptConstraintLayout extends ConstraintLayout {
    public ScrollListener scrollListener;
    public float downX;
    public float deltaX;

    public ScrollInterceptConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only x is tracked, so vertical movement plays no part in which action the
                // release triggers.
                deltaX = 0;
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = ev.getX() - downX;
                break;
            case MotionEvent.ACTION_UP:
                // A finger that moved more than 100 pixels to the left is a swipe to the next
                // image; a move of exactly 100 either way counts as a tap.
                if(deltaX < -100) {//右往左
                    //实现拦截
                    if(scrollListener != null){
                        //下一副图片
                        LogUtil.e("VipActivity", "mClSelected nextImage", null, 'd');
                        // The cast throws if the listener is any other ScrollListener type.
                        VipActivity activity = ((VipActivityScrollListener) scrollListener).this$0;
                        // imageIndex only grows on forward swipes and is wrapped by the modulo
                        // when shown: with imageCount 3, index 2 becomes 3 and image 0 is shown.
                        activity.imageIndex++;
                        activity.onImageChanged();
                        activity.showImage(activity.imageIndex % activity.imageCount);
                    }
                    return true;
                }else if(deltaX > 100) {//左往右
                    //实现拦截
                    if(scrollListener != null){
                        //上一副图片
                        VipActivity activity = ((VipActivityScrollListener) scrollListener).this$0;
                        activity.imageIndex--;
                        // Adding imageCount keeps the index non-negative, because Java's % would
                        // return a negative result: index 0 becomes -1, then 2, the last image.
                        if (activity.imageIndex < 0) {
                            activity.imageIndex += activity.imageCount;
                        }
                        activity.onImageChanged();
                        activity.showImage(activity.imageIndex % activity.imageCount);
                        LogUtil.e("VipActivity", "mClSelected previousImage", null, 'd');
                    }
                    return true;
                }else {
                    // Anything between -100 and 100 pixels, including a plain tap, builds and
                    // shows a new guide dialog; each tap makes another dialog and timer and
                    // replaces activity.vipDialog.
                    if(scrollListener != null){
                        //弹出会员引导弹窗
                        VipActivity activity = ((VipActivityScrollListener) scrollListener).this$0;
                        FeatureListBean.VipPageGuide.Data guideData = activity.vipPageGuide;
                        // Inflated with no parent, so each tap gets its own fresh view tree.
                        View view = LayoutInflater.from(activity.context).inflate(R.layout.dialog_exit_pop_material, null);
                        ImageView popPageImage = (ImageView) view.findViewById(R.id.pop_image);
                        ImageView closeImage = (ImageView) view.findViewById(R.id.iv_close);
                        ImageView popButtonImage = (ImageView) view.findViewById(R.id.pop_button);
                        TextView countdownTextFirst = (TextView) view.findViewById(R.id.tv_day);
                        TextView countdownTextSecond = (TextView) view.findViewById(R.id.tv_time);
                        TextView countdownTextThird = (TextView) view.findViewById(R.id.tv_mill);
                        TextView agreementText = (TextView) view.findViewById(R.id.tv_agreement);
                        TextView renewalText = (TextView) view.findViewById(R.id.auto_renew);
                        ImageView agreementCheckImage = (ImageView) view.findViewById(R.id.iv_select);
                        ViewGroup refundLayout = (ConstraintLayout) view.findViewById(R.id.dialog_container);
                        TextView refundText = (TextView) view.findViewById(R.id.tv_rule);
                        // An agreement switch of 1 starts the checkbox checked and records that in
                        // activity.agreementChecked; any other value starts it unchecked.
                        if (guideData.getAgreementSwitch() == 1) {
                            activity.agreementChecked = true;
                            agreementCheckImage.setImageResource(R.mipmap.ic_vip_guide_checked);
                        } else {
                            activity.agreementChecked = false;
                            agreementCheckImage.setImageResource(R.mipmap.ic_vip_guide_unchecked);
                        }
                        // The toggle listener receives the checkbox image together with the
                        // activity whose agreementChecked was just seeded.
                        agreementCheckImage.setOnClickListener(new VipAgreementToggleClickListener(activity, agreementCheckImage));
                        String agreementHint;
                        // A non-empty period type shows the renewal line, built from the option's
                        // single amount and period name, and picks the longer agreement hint.
                        if (!TextUtils.isEmpty(guideData.getVipOption().getPeriodType())) {
                            renewalText.setVisibility(View.VISIBLE);
                            renewalText.setText("\u670d\u52a1\u5230\u671f\u540e\uff0c\u5c06\u4ee5"
                                    + guideData.getVipOption().getSingleAmount() + "\u5143\u81ea\u52a8\u7eed\u8d39"
                                    + guideData.getVipOption().getPeriodNam() + ",\u53ef\u4ee5\u968f\u65f6\u53d6\u6d88");
                            agreementHint = "\u5f00\u901a\u524d\u8bf7\u9605\u8bfb\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b(\u542b\u81ea\u52a8\u7eed\u8d39\u6761\u6b3e)";
                        } else {
                            renewalText.setVisibility(View.GONE);
                            // With the renewal line gone, the refund container is re-anchored
                            // below R.id.select_icon so it moves up into the freed space.
                            ConstraintLayout.LayoutParams refundParams = (ConstraintLayout.LayoutParams) refundLayout.getLayoutParams();
                            refundParams.topToBottom = R.id.select_icon;
                            refundLayout.setLayoutParams(refundParams);
                            agreementHint = "\u5f00\u901a\u524d\u8bf7\u9605\u8bfb\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b";
                        }
                        if (guideData.getVipOption().isReFund()) {
                            refundLayout.setVisibility(View.VISIBLE);
                            // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, OR-ed into the existing flags
                            // so the refund text is underlined.
                            refundText.setPaintFlags(refundText.getPaintFlags() | 8);
                            // The whole refund container takes the click, so a tap anywhere in it
                            // reaches VipDialogDismissClickListener.
                            refundLayout.setOnClickListener(new VipDialogDismissClickListener(activity));
                        } else {
                            refundLayout.setVisibility(View.GONE);
                        }
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.context).asDrawable().load(guideData.getPopPage())
                                .override(com.google.android.gms.common.util.d.L(activity.context, guideData.getPopPageWidth()),
                                        com.google.android.gms.common.util.d.L(activity.context, guideData.getPopPageHeight()))).into(popPageImage);
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.context).asDrawable().load(guideData.getPopButton())
                                .override(com.google.android.gms.common.util.d.L(activity.context, guideData.getButtonWidth()),
                                        com.google.android.gms.common.util.d.L(activity.context, guideData.getButtonHeight()))).into(popButtonImage);
                        // Offsets for the image, button and close icon also come from the guide
                        // data through d.L, and take effect once the params are set back on each
                        // view.
                        ViewGroup.MarginLayoutParams popPageParams = (ConstraintLayout.LayoutParams) popPageImage.getLayoutParams();
                        popPageParams.topMargin = com.google.android.gms.common.util.d.L(activity.context, guideData.getPopPageTop());
                        popPageImage.setLayoutParams(popPageParams);
                        ViewGroup.MarginLayoutParams popButtonParams = (ConstraintLayout.LayoutParams) popButtonImage.getLayoutParams();
                        popButtonParams.bottomMargin = com.google.android.gms.common.util.d.L(activity.context,
                                guideData.getButtonBottom());
                        popButtonImage.setLayoutParams(popButtonParams);
                        ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
                        closeParams.topMargin = com.google.android.gms.common.util.d.L(activity.context, guideData.getCloseTop());
                        closeParams.rightMargin = com.google.android.gms.common.util.d.L(activity.context, guideData.getCloseRight());
                        closeImage.setLayoutParams(closeParams);
                        // The pay button's listener gets the same guide data the dialog was built
                        // from.
                        popButtonImage.setOnClickListener(new VipFeaturePayClickListener(activity, guideData));
                        // Both hint strings contain this 8-character marker, so indexOf finds it
                        // and agreementEnd = indexOf + 8 ends the spans right after it.
                        int indexOf = agreementHint.indexOf("\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b");
                        SpannableString agreementSpan = new SpannableString(agreementHint);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(com.google.android.gms.common.util.d.X(R.color.vip_guide_agreement_link));
                        int agreementEnd = indexOf + 8;
                        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the colour span and
                        // MembershipAgreementSpan cover the same range, so both apply to the
                        // marker text alone.
                        agreementSpan.setSpan(colorSpan, indexOf, agreementEnd, 17);
                        agreementSpan.setSpan(new MembershipAgreementSpan(activity), indexOf, agreementEnd, 17);
                        // LinkMovementMethod routes taps on the text to clickable spans, and
                        // highlight colour 0 is transparent, so a tapped link gets no background.
                        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                        agreementText.setHighlightColor(0);
                        agreementText.setText(agreementSpan);
                        // Limited time is scaled by 1000L into the timer's milliseconds in long
                        // arithmetic, and the timer ticks every 100 ms, so 60 becomes 60000 ms and
                        // about 600 ticks.
                        CountDownTimer countDownTimer = new VipCountDownTimer(activity, guideData.getLimitedTime() * 1000L, 100L,
                                countdownTextFirst, countdownTextSecond, countdownTextThird);
                        countDownTimer.start();
                        activity.vipDialog = new FullScreenDialog(activity.context);
                        Window window = activity.vipDialog.getWindow();
                        window.setBackgroundDrawableResource(R.color.transparent);
                        // -1 is MATCH_PARENT, so the transparent window fills the screen both
                        // ways; setCancelable(false) means back presses and outside touches do not
                        // close it.
                        window.setLayout(-1, -1);
                        activity.vipDialog.setCancelable(false);
                        activity.vipDialog.show();
                        window.setContentView(view);
                        closeImage.setOnClickListener(new VipTimerCancelClickListener(activity, countDownTimer));
                        LogUtil.e("VipActivity", "mClSelected onClick", null, 'd');
                    }
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrollUp();

        void onScrollDown();
    }
}
