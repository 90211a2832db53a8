/*
 * Logs the drama SDK's start result, its success flag and message, under the "DJXHolder" tag.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.djx.DJXSdk;

public class DjxStartListener implements DJXSdk.StartListener {
    @Override
    public void onStartComplete(boolean b, String s) {
        LogUtil.print("DJXHolder", "start success:" + b + " message:" + s);
    }
}
