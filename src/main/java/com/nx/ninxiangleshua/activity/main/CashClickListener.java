/*
 * Handles a tap on the cash button. It posts a new_click LogBean whose referer depends on whether
 * the appInstallTime value from d.R equals d.d0(), then plays a rewarded video for the CashPage
 * scene. The activity's dialogShown flag links the two ad callbacks: it is reset before the ad,
 * set true by onRewarded, and read by onRewardClose to either post the newcomer_red_packet action
 * or show a retry toast.
 */
package com.nx.ninxiangleshua.activity.main;

import android.view.View;

import com.google.android.gms.common.util.d;
import com.nx.ninxiangleshua.entry.LogBean;
import com.nx.ninxiangleshua.mvp.presenter.MainActivityPresenter;
import com.nx.ninxiangleshua.mvp.presenter.MainTaskStimulateCallback;
import com.nx.ninxiangleshua.util.AdManager;
import com.nx.ninxiangleshua.util.ApiParams;
import com.nx.ninxiangleshua.util.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 现金按钮的 OnClickListener：播放激励视频，奖励到账后上报领取。*/
public class CashClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CashClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogBean event = new LogBean("new_click");
        String date = d.R("appInstallTime","");
        if(date.equals(d.d0())){
            event.setReferer("当天");
        }else{
            event.setReferer("非当天");
        }
        EventBus.getDefault().post(event);
        // Resetting before each ad stops a reward from an earlier ad counting for this one.
        activity.dialogShown=false;
        // 获取 AdManager 单例
        AdManager adManager = AdManager.SingletonHolder.INSTANCE;
        String sceneEnglishName = "CashPage";
        String sceneDesc = "赚钱页面";
        adManager.showRewardVideo(activity, sceneDesc, sceneEnglishName, new AdManager.RewardCallback() {
            @Override
            public void onRewardClose(String s, String adPosition) {
                // True only if onRewarded ran for this ad; closing before the reward shows the
                // retry toast.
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
                    // Cancelled either way, so the activity's timer does not start another ad
                    // after this one closes.
                    activity.countDownTimer.cancel();
                }
            }

            @Override
            public void onRewarded() {
                activity.dialogShown=true;
            }


            @Override
            public void onFailure() {

            }
        }, false);

    }
}
