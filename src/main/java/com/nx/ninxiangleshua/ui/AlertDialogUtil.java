/*
 * Builds and shows the app's dialogs: a one-button confirm dialog, a two-choice tip dialog, and a
 * full-screen reward dialog whose opening tap plays a sound and a short fly-out animation of
 * red-packet and coin icons. showStimulateDialog and showExitDialog only turn their arguments into
 * calls to showRewardDialog and showConfirmDialog. The reward dialog, its icon lists, the
 * animation flags and frameIndex live on the instance: showRewardDialog must fill them before
 * animHandler runs, and the dismiss listener and cleanup step reset them, so the shared
 * SingletonHolder instance tracks one reward dialog at a time. Everything touches views and runs
 * on the main thread.
 */
package com.nx.ninxiangleshua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nx.ninxiangleshua.activity.WebActivity;
import com.nx.ninxiangleshua.entry.ReportBean;
import com.nx.ninxiangleshua.util.LogUtil;
import com.nx.ninxiangleshua.util.SoundPlayer;
import com.alralin.empay.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlertDialogUtil implements Serializable {

    public final String tag="AlertDialogUtil";
    /**
     * Set by showRewardDialog to half of what the helper on that line returns for the activity;
     * gold icons fly to this x position in their parent.
     */
    public int screenHalfWidth;
    //上次执行index
    public int frameIndex = 0;
    /**
     * The reward dialog currently tracked; showRewardDialog closes a showing one before replacing
     * it, and the animation cleanup closes it at the end. The other dialogs here are kept only in
     * local variables.
     */
    public AlertDialog dialog;
    /**
     * The six red-packet and six coin icons of the current reward dialog, in order 01–06;
     * frameIndex indexes both lists in step, and cleanup empties them.
     */
    public List<ImageView> redIcons = new ArrayList<>();
    public List<ImageView> goldIcons = new ArrayList<>();
    // 逐帧播放红包和金币飞出动画, 结束后关闭弹窗
    @SuppressLint("HandlerLeak")
    public Handler animHandler =new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // Each message with frameIndex 0–5 launches the flight of icon frameIndex from each
            // enabled list, then reschedules itself: 150 ms between frames, and 1000 ms after the
            // last so its 1000 ms animation can finish. With the tap at t=0, frames start at 0,
            // 150, …, 750 ms and cleanup runs at 1750 ms, as the last flight ends.
            if (frameIndex<=5) {
                // The size bound skips the frame rather than indexing past a list shorter than
                // six.
                if (redAnimationEnabled&&!com.google.android.gms.common.util.d.k0(redIcons)&&redIcons.size()>frameIndex){
                    ImageView imageView = redIcons.get(frameIndex);
                    // Shrinks the icon to 20% around its centre while the translation runs; with a
                    // repeat count of 0 the set plays once, so the repeat mode never comes into
                    // play.
                    ScaleAnimation scaleAnimation=new ScaleAnimation(1, 0.2f, 1, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    scaleAnimation.setRepeatMode(Animation.REVERSE);
                    scaleAnimation.setRepeatCount(0);
                    // Moves the icon by minus its position in its parent, ending at the parent's
                    // top-left corner; an icon at x=120, y=300 moves by (-120, -300).
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, - imageView.getX(), 0, - imageView.getY());
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setDuration(1000);
                    translateAnimation.setRepeatCount(0);
                    // true makes both animations share the set's interpolator so scaling and
                    // movement stay in step.
                    AnimationSet animationSet=new AnimationSet(true);
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.addAnimation(translateAnimation);
                    imageView.setVisibility(View.VISIBLE);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            imageView.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    imageView.startAnimation(animationSet);
                }

                if (goldAnimationEnabled&&!com.google.android.gms.common.util.d.k0(goldIcons)&&goldIcons.size()>frameIndex){
                    ImageView imageView = goldIcons.get(frameIndex);
                    ScaleAnimation scaleAnimation=new ScaleAnimation(1, 0.2f, 1, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    scaleAnimation.setRepeatMode(Animation.REVERSE);
                    scaleAnimation.setRepeatCount(0);
                    // Gold icons end at x = screenHalfWidth instead of 0: with screenHalfWidth
                    // 540, an icon at x=120 moves right by 420 while rising to the top.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0,screenHalfWidth - imageView.getX(),0, - imageView.getY());
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setDuration(1000);
                    translateAnimation.setRepeatCount(0);
                    AnimationSet animationSet=new AnimationSet(true);
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.addAnimation(translateAnimation);
                    imageView.setVisibility(View.VISIBLE);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            imageView.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    imageView.startAnimation(animationSet);
                }
                frameIndex++;
                // Incrementing before scheduling makes the delay depend on the frame just started:
                // after frame 5 frameIndex is 6, giving the 1000 ms wait that leads to cleanup.
                animHandler.sendEmptyMessageDelayed(0,frameIndex == 6 ?   1000 :   150);
            }else {
                // Cleanup: stop any running animations, drop the references to the finished
                // dialog's icons, close the dialog if it is still showing, and rewind frameIndex
                // for the next reward.
                if (!com.google.android.gms.common.util.d.k0(redIcons)){
                    for (ImageView imageView : redIcons) {
                        imageView.clearAnimation();
                    }
                    redIcons.clear();
                }
                if (!com.google.android.gms.common.util.d.k0(goldIcons)){
                    for (ImageView imageView : goldIcons) {
                        imageView.clearAnimation();
                    }
                    goldIcons.clear();
                }
                if (null != dialog && dialog.isShowing()){
                    dialog.dismiss();
                }
                frameIndex = 0;
            }
        }
    };

    /**
     * Holds a shared instance created when SingletonHolder is first loaded; the public constructor
     * still allows other instances, each with its own dialog and animation state.
     */
    public static class SingletonHolder {
        public static final AlertDialogUtil INSTANCE = new AlertDialogUtil();
    }

    /**
     * Shows a single-button dialog: the divider and cancel text are hidden, and the confirm text
     * runs callback and then closes the dialog, so callback must not be null. A null or empty
     * title hides the title view and sets the content text to 14 sp.
     */
    public void showConfirmDialog(Context context, String title, String content, final ActionCallback callback,boolean cancelable) {
        View contextView = LayoutInflater.from(context).inflate(R.layout.dialog_onebutton, null);
        TextView titleText = contextView.findViewById(R.id.alert_title);
        TextView contentText = contextView.findViewById(R.id.alert_content);
        View jiange = contextView.findViewById(R.id.alert_line);
        TextView queding = contextView.findViewById(R.id.tv_quding);
        TextView quxiao = contextView.findViewById(R.id.tv_quxiao);
        jiange.setVisibility(View.GONE);
        quxiao.setVisibility(View.GONE);

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        if (null == title || "".equals(title)) {
            titleText.setVisibility(View.GONE);
            contentText.setTextSize(14);
        } else {
            titleText.setText(title);
        }
        contentText.setText(content);
        dialog.setCancelable(cancelable);
        dialog.show();

        // Set after show(), so it replaces the content AlertDialog installs when it is first
        // shown.
        window.setContentView(contextView);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAction();
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the reward tip dialog centred at 95% of the display width, e.g. 1080 px gives 1026 px.
     * Its confirm text only runs callback and leaves the dialog open, while the cancel text and
     * the close icon get listeners holding this dialog.
     */
    public void showCloseDialog(final Activity ac, final ActionCallback callback,boolean cancelable) {
        View contentView = LayoutInflater.from(ac).inflate(R.layout.dialog_reward_tip, null);
        TextView yesTxtView = contentView.findViewById(R.id.tv_quding);
        TextView noTxtView = contentView.findViewById(R.id.tv_quxiao);
        ImageView closeImgView = contentView.findViewById(R.id.iv_close);

        AlertDialog dialog = new AlertDialog.Builder(ac).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCancelable(cancelable);
        dialog.show();
        window.setContentView(contentView);
        Display d = ac.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);

        yesTxtView.setOnClickListener(new ActionClickListener(this,callback));
        noTxtView.setOnClickListener(new DialogDismissClickListener(this,dialog));
        closeImgView.setOnClickListener(new AlertDismissClickListener(this,dialog));
    }
    public AlertDialogUtil(){}

    /**
     * Chosen on each call by showRewardDialog from the bean's counts and read by animHandler, so
     * only icon kinds with a positive count fly out.
     */
    public boolean redAnimationEnabled = false;
    public boolean goldAnimationEnabled = false;

    /**
     * Inflates the reward layout, refills the icon lists, sets the layout and animation flags from
     * bean's red-packet and gold counts, then shows a non-cancelable full-screen dialog with an
     * opening sound. If neither count is positive it returns before creating a dialog, although
     * the lists were already refilled. bean, actionCallback and confirmCallback must be non-null;
     * dismissCallback may be null.
     */
    public void showRewardDialog(final Activity ac, final ReportBean bean, final ActionCallback actionCallback, final ConfirmCallback confirmCallback, final DismissCallback dismissCallback) {
        // Only one reward dialog is tracked, so a showing one is closed before the field is
        // overwritten.
        if (null != dialog && dialog.isShowing()){
            dialog.dismiss();
        }
        screenHalfWidth =  com.google.android.gms.common.util.d.a0(ac)/2;
        View contentView = LayoutInflater.from(ac).inflate(R.layout.dialog_reward, null);
        TextView topImgView = contentView.findViewById(R.id.tv_top_tips);

        ImageView closeImgView = contentView.findViewById(R.id.iv_close);

        ImageView ic_red_01 = contentView.findViewById(R.id.iv_red_01);
        ImageView ic_red_02 = contentView.findViewById(R.id.iv_red_02);
        ImageView ic_red_03 = contentView.findViewById(R.id.iv_red_03);
        ImageView ic_red_04 = contentView.findViewById(R.id.iv_red_04);
        ImageView ic_red_05 = contentView.findViewById(R.id.iv_red_05);
        ImageView ic_red_06 = contentView.findViewById(R.id.iv_red_06);
        ImageView ic_gold_01 = contentView.findViewById(R.id.iv_gold_01);
        ImageView ic_gold_02 = contentView.findViewById(R.id.iv_gold_02);
        ImageView ic_gold_03 = contentView.findViewById(R.id.iv_gold_03);
        ImageView ic_gold_04 = contentView.findViewById(R.id.iv_gold_04);
        ImageView ic_gold_05 = contentView.findViewById(R.id.iv_gold_05);
        ImageView ic_gold_06 = contentView.findViewById(R.id.iv_gold_06);
        ConstraintLayout rewardView = contentView.findViewById(R.id.rewardView);
        // A null list is recreated, otherwise emptied, before the six new icons are added in order
        // 01–06, matching frameIndex 0–5.
        if (redIcons == null) {
            redIcons = new ArrayList<>();
        } else {
            redIcons.clear();
        }
        redIcons.add(ic_red_01);
        redIcons.add(ic_red_02);
        redIcons.add(ic_red_03);
        redIcons.add(ic_red_04);
        redIcons.add(ic_red_05);
        redIcons.add(ic_red_06);

        if (goldIcons == null) {
            goldIcons = new ArrayList<>();
        } else {
            goldIcons.clear();
        }
        goldIcons.add(ic_gold_01);
        goldIcons.add(ic_gold_02);
        goldIcons.add(ic_gold_03);
        goldIcons.add(ic_gold_04);
        goldIcons.add(ic_gold_05);
        goldIcons.add(ic_gold_06);

        ConstraintLayout goldGroup = contentView.findViewById(R.id.cl_group_gold);
        ConstraintLayout redGroup = contentView.findViewById(R.id.cl_group_red);

        TextView tv_red_button = contentView.findViewById(R.id.tv_expire);
        TextView tv_gold_button = contentView.findViewById(R.id.tv_gold_button);
        if (bean.getRedPacketNum() > 0 || bean.getGoldNum()>0) {
            // Both counts positive: both icon kinds animate and each button shows its count, e.g.
            // gold 30 and red 2 give "+30" and "+2".
            if (bean.getGoldNum()>0&&bean.getRedPacketNum() >0){
                goldAnimationEnabled = true;
                redAnimationEnabled = true;
                tv_gold_button.setText(new StringBuilder("+").append(bean.getGoldNum()).toString());
                tv_red_button.setText("+" + bean.getRedPacketNum());

            }else if (bean.getGoldNum()>0){
                goldAnimationEnabled = true;
                redAnimationEnabled = false;
                for (ImageView goldIcon : goldIcons) {
                    ConstraintLayout.LayoutParams imgLayoutParam = (ConstraintLayout.LayoutParams) goldIcon.getLayoutParams();
                    imgLayoutParam.leftMargin = 0;
                    imgLayoutParam.startToStart = R.id.rewardView;
                    goldIcon.setLayoutParams(imgLayoutParam);
                }
                goldGroup.setVisibility(View.GONE);
                tv_gold_button.setText("+" + bean.getGoldNum());
            }else if (bean.getRedPacketNum() >0) {
                goldAnimationEnabled = false;
                redAnimationEnabled = true;
                for (ImageView redIcon : redIcons) {
                    ConstraintLayout.LayoutParams imgLayoutParam = (ConstraintLayout.LayoutParams) redIcon.getLayoutParams();
                    imgLayoutParam.rightMargin = 0;
                    imgLayoutParam.endToEnd = R.id.rewardView;
                    redIcon.setLayoutParams(imgLayoutParam);
                }
                redGroup.setVisibility(View.GONE);
                tv_red_button.setText("+" + bean.getRedPacketNum());

                LinearLayout.LayoutParams redGroupParams = (LinearLayout.LayoutParams) redGroup.getLayoutParams();
                redGroupParams.leftMargin=0;
                redGroup.setLayoutParams(redGroupParams);
            }
        }else {
            // Neither count positive: nothing is shown and both flags keep the values from the
            // previous call.
            return;
        }
        // 开始创建弹窗
        dialog = new AlertDialog.Builder(ac).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The back key cannot close it; the close icon, the animation cleanup or a later
        // showRewardDialog call does.
        dialog.setCancelable(false);
        dialog.show();
        window.setContentView(contentView);

        //红包弹窗打开音效
        SoundPlayer soundPlayer = SoundPlayer.InstanceHolder.INSTANCE;
        soundPlayer.release();
        (soundPlayer.mediaPlayer = MediaPlayer.create(ac, R.raw.dialog_red)).start();


        Display d = ac.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        // The final attributes use -1 (MATCH_PARENT) for width and height with zero decor padding,
        // so the window and its translucent black background cover the whole screen, superseding
        // the 95% width set just above.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = -1;
        layoutParams.height = -1;
        dialog.getWindow().getDecorView().setPadding(0,0,0,0);
        dialog.getWindow().setAttributes(layoutParams);
        //全屏背景
        dialog.getWindow().setBackgroundDrawableResource(R.color.alpha_black);
        dialog.getWindow().setLayout(-1, -1);
        // Runs on every dismissal, from the close icon, cleanup or a later showRewardDialog:
        // pending frames are dropped and frameIndex rewound, so closing mid-animation stops the
        // sequence and the next dialog starts at frame 0.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                animHandler.removeCallbacksAndMessages(null);
                frameIndex = 0;
                if (null != dismissCallback){
                    dismissCallback.onDismiss();
                }
            }
        });
        topImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Removing its own listener makes the tap one-shot, so actionCallback and the
                // animation cannot run twice.
                v.setOnClickListener(null);
                    //红包打开音效
                SoundPlayer.InstanceHolder.INSTANCE.play(ac,R.raw.reward_open);
                actionCallback.onAction();
                // When the check is false, the reward view fades to transparent over 500 ms and
                // stays so (fillAfter) while the handler starts the frame sequence; handleMessage
                // does not look at the message's contents. When it is true, the dialog stays open
                // until the close icon is tapped.
                if (!com.google.android.gms.common.util.d.l0()) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(500);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setRepeatCount(0);
                    animHandler.sendEmptyMessage(1);
                    rewardView.startAnimation(alphaAnimation);
                }
            }
        });
        closeImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls confirmCallback; the dismiss listener separately
                // runs dismissCallback when one was given.
                dialog.dismiss();
                confirmCallback.onConfirm();
            }
        });

    }

    // 任务奖励弹窗: a "gold" reward shows as coins, any other as red packets
    public void showStimulateDialog(final Activity ac, String rewardMethod, String rewardValue, final ActionCallback actionCallback, final ConfirmCallback confirmCallback) {
        ReportBean bean = new ReportBean();
        // The value is parsed as a double and truncated toward zero, so "12.9" gives 12; a
        // non-numeric string throws NumberFormatException and null throws NullPointerException.
        int value = (int) Double.parseDouble(rewardValue);
        // Comparing from the literal makes a null rewardMethod count as red packets.
        if ("gold".equals(rewardMethod)) {
            bean.goldNum = value;
        } else {
            bean.redPacketNum = value;
        }
        // No dismiss callback is passed, so nothing extra runs when this dialog closes.
        showRewardDialog(ac, bean, actionCallback, confirmCallback, null);
    }

    // 支付成功弹窗: its button runs the callback
    public void showExitDialog(final Activity ac, final ActionCallback callback) {
        // The empty title hides the title view and shrinks the content to 14 sp; the back key
        // cannot close the dialog.
        showConfirmDialog(ac, "", "支付成功", callback, false);
    }

    // 通过 WebActivity 打开页面
    public void startActivity(Bundle bd, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtras(bd);
        // The intent is resolved before starting, so when no activity matches it is logged instead
        // of throwing ActivityNotFoundException.
        if (context.getPackageManager().resolveActivity((intent),PackageManager.MATCH_DEFAULT_ONLY)!=null) {
            context.startActivity(intent);
        }else {
            LogUtil.log(new StringBuilder("activity not found for ").append(WebActivity.class.getSimpleName()).toString());
        }
    }

    /**
     * Run by the main action: a confirm button, or the tap that opens a reward.
     */
    public interface ActionCallback {
        void onAction();
    }

    /**
     * Run by the reward dialog's close icon right after it dismisses the dialog.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }
    /**
     * Optional; called from the reward dialog's dismiss listener whenever that dialog closes.
     */
    public interface DismissCallback {
        void onDismiss();
    }

}
