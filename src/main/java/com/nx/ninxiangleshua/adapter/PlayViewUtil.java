package com.nx.ninxiangleshua.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.activity.DramaIntroductionActivity;
import com.nx.ninxiangleshua.activity.WebActivity;
import com.nx.ninxiangleshua.app.MvpApplication;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.util.DeepLinkRouter;

/**
 * Opens what a banner of the featured page points at: a drama by its id, or a web page.
 */
public class PlayViewUtil {

    /**
     * Where the tap came from; its name goes with the play as "position".
     */
    public enum CommonPosition {
        TYPE_HOME_TOP_BANNER_LEFT,
        TYPE_HOME_TOP_BANNER_RIGHT
    }

    /**
     * Opens the drama with the bundle the detail screens read: the introduction screen when
     * introduction is true, else the detail screen, with the episode chooser shown when showChoice
     * is true. extras, when not null, are added to the bundle.
     */
    public static void goToPlay(int playletId, String tagCode, boolean introduction, boolean showChoice, Bundle extras, CommonPosition position) {
        SelectedDramaBean dramaBean = new SelectedDramaBean();
        dramaBean.setPlayletId(String.valueOf(playletId));
        Bundle bundle = new Bundle();
        bundle.putSerializable("dramaData", dramaBean);
        bundle.putString("scene", tagCode);
        bundle.putString("position", position.name());
        bundle.putBoolean("showChoiceView", showChoice);
        if (extras != null) {
            bundle.putAll(extras);
        }
        Context context = MvpApplication.getContext();
        Intent intent = new Intent(context, introduction ? DramaIntroductionActivity.class : DramaDetailActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A web page in WebActivity; an app:// link goes to its screen through DeepLinkRouter.
     */
    public static void openNormalWeb(Activity activity, String url) {
        if (url.startsWith("app")) {
            DeepLinkRouter.startActivity(activity, url, null);
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
