/*
 * Click handler that plays the reward_open sound through the shared SoundPlayer instance, runs the
 * ActionCallback, and then dismisses the dialog held in AlertDialogUtil's dialog field.
 */
package com.nx.ninxiangleshua.ui;

import android.app.Activity;
import android.view.View;

import com.nx.ninxiangleshua.util.SoundPlayer;
import com.nx.ninxiangleshua.R;

public class ToastConfirmClickListener implements View.OnClickListener {

    public final AlertDialogUtil host;
    public final Activity activity;
    public final AlertDialogUtil.ActionCallback confirmCallback;

    public ToastConfirmClickListener(AlertDialogUtil util, Activity activity, AlertDialogUtil.ActionCallback confirm) {
        this.host = util;
        this.activity = activity;
        this.confirmCallback = confirm;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.InstanceHolder.INSTANCE.play(this.activity, R.raw.reward_open);
        confirmCallback.onAction();
        // The dialog is closed last and read from host at click time; if the callback throws, it
        // stays open.
        host.dialog.dismiss();
    }
}
