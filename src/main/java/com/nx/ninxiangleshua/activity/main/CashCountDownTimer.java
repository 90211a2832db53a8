/*
 * Counts down on the cash button. Each tick writes the remaining whole seconds into the activity's
 * countdownText. When time runs out it plays the same CashPage rewarded video as CashClickListener
 * and hides the text. The activity's dialogShown flag carries the reward from onRewarded to
 * onRewardClose, which then posts newcomer_red_packet or shows a retry toast.
 */
package com.nx.ninxiangleshua.activity.main;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.nx.ninxiangleshua.mvp.presenter.MainActivityPresenter;
import com.nx.ninxiangleshua.mvp.presenter.MainTaskStimulateCallback;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;

import java.util.Map;

/**
 * 实现按钮倒计时
 */
public class CashCountDownTimer extends CountDownTimer {
    public final MainActivity activity;
    /**
     * 构造函数用于初始化计时器
     *
     * @param activity MainActivity 实例，用于与活动交互
     * @param millisInFuture 计时总时长（毫秒）
     * @param countDownInterval 倒计时间隔（毫秒）
     */
    public CashCountDownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    /**
     * 当倒计时结束时调用
     */
    @Override
    public void onFinish() {
        // 获取 AdManager 单例
        AdManager adManager = AdManager.SingletonHolder.INSTANCE;
        String sceneEnglishName = "CashPage";
        String sceneDesc = "赚钱页面";
        // countdownText is hidden right after showRewardVideo returns, not when the ad closes.
        adManager.showRewardVideo(activity, sceneDesc, sceneEnglishName, new AdManager.RewardCallback() {
            @Override
            public void onRewardClose(String s, String adPosition) {
                // If true, the newcomer_red_packet action goes through the presenter's HTTP
                // manager, with MainTaskStimulateCallback receiving the reply; if false, the retry
                // toast is shown.
                if(activity.dialogShown){
                    MainActivityPresenter presenter = activity.presenter;
                    String url= "https://api.app.example" + "/iap/app/iaa/welfare/reportAction";
                    Map<String, String> param= ApiParams.buildActionParams("newcomer_red_packet");
                    presenter.model.httpManager.post(url, param, new MainTaskStimulateCallback(presenter));
                }else{
                    ToastUtil.showToast("奖励领取失败，请重试");
                }
                //关闭计时器
                if(activity.countDownTimer!=null){
                    activity.countDownTimer.cancel();
                }
            }

            @Override
            public void onRewarded() {
                activity.dialogShown=true;
            }


            @Override
            public void onFailure() {}
        }, false);
        //更改现金按钮倒计时UI
        TextView countdownText = activity.countdownText;
        if(countdownText!=null){
            countdownText.setVisibility(View.GONE);
        }
    }
    /**
     * 在每次倒计时间隔内调用
     *
     * @param l 剩余时间（毫秒）
     */
    @Override
    public void onTick(long l) {
        // 更新 UI 以显示剩余时间
        // 这里来更新现金按钮的倒计时界面
        TextView countdownText = activity.countdownText;
        if(countdownText!=null){
            // Integer division truncates, so 4999 ms left shows 4 and anything under 1000 ms shows
            // 0.
            countdownText.setText((l/1000)+"秒后自动领取");
        }

    }
}
