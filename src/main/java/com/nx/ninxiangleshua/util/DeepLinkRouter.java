/*
 * Routes a link to a screen. Links that start with "app" have their query parameters parsed and
 * are matched by substring, in a fixed order, to an in-app activity or a main-page event. Any
 * other link opens WebActivity with the link as its "url" extra. Only the drama-detail and VIP
 * branches attach the bundle.
 */
package com.nx.ninxiangleshua.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nx.ninxiangleshua.activity.AboutActivity;
import com.nx.ninxiangleshua.activity.DramaDetailActivity;
import com.nx.ninxiangleshua.activity.ReturnRuleActivity;
import com.nx.ninxiangleshua.activity.SettingActivity;
import com.nx.ninxiangleshua.activity.SuggestionActivity;
import com.nx.ninxiangleshua.activity.VipActivity;
import com.nx.ninxiangleshua.activity.WebActivity;
import com.nx.ninxiangleshua.activity.main.MainActivity;
import com.nx.ninxiangleshua.entry.SelectedDramaBean;
import com.nx.ninxiangleshua.entry.event.ChangeMainPage;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkRouter {
    /**
     * 统一的跳转逻辑处理
     *
     * @param context 上下文
     * @param url     跳转链接
     * @param bundle  携带参数
     */
    public static void startActivity(Context context, String url, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // url must not be null, because startsWith is called on it before anything else.
        if (url.startsWith("app")) {
            Map<String, String> paramsMap = new HashMap<>();
            if (url.contains("?")) {
                try {
                    String[] strings = url.substring(url.indexOf("?") + 1).split("&");
                    for (String item :
                            strings) {
                        String[] kv = item.split("=", 2);
                        paramsMap.put(kv[0], kv.length > 1 ? kv[1] : "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each test is a substring match, tried top to bottom, and the first match wins; a
            // link that matches none of them does nothing. The "my" branch only posts
            // ChangeMainPage(true) and starts no activity.
            if (url.contains("my")) {
                EventBus.getDefault().post(new ChangeMainPage(true));
            } else if (url.contains("dramaDetail")) {
                SelectedDramaBean bean = new SelectedDramaBean();
                // If playId is missing, the bean's playlet id is left null.
                bean.setPlayletId(paramsMap.get("playId"));
                bundle.putSerializable("dramaData", bean);
                bundle.putString("scene", "5");
                intent.putExtras(bundle);
                intent.setClass(context, DramaDetailActivity.class);
                context.startActivity(intent);
            } else if (url.contains("vipPage")) {
                intent.setClass(context, VipActivity.class);
                bundle.putString("scene", "4");
                intent.putExtras(bundle);
                context.startActivity(intent);

            } else if (url.contains("main")) {
                intent.setClass(context, MainActivity.class);
                int selectPos = 0;
                try {
                    // With selectNum=2, the new activity gets selectNum 1 and ChangeMainPage(1) is
                    // posted. A missing or non-numeric value throws inside the try and leaves
                    // selectPos at 0, so both get -1.
                    selectPos = Integer.parseInt(paramsMap.get("selectNum"));
                } catch (Exception e) {
                }
                // the new main screen opens on that tab too
                intent.putExtra("selectNum", selectPos - 1);
                context.startActivity(intent);
                EventBus.getDefault().post(new ChangeMainPage(selectPos - 1));
            } else if (url.contains("feedback")) {
                intent.setClass(context, SuggestionActivity.class);
                context.startActivity(intent);
            } else if (url.contains("about")) {
                intent.setClass(context, AboutActivity.class);
                context.startActivity(intent);
            } else if (url.contains("setting")) {
                intent.setClass(context, SettingActivity.class);
                context.startActivity(intent);
            } else if (url.contains("refund")) {
                intent.setClass(context, ReturnRuleActivity.class);
                context.startActivity(intent);
            }
        } else {
            intent.setClass(context, WebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }
}
