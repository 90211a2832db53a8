/*
 * Privacy controller for the drama SDK whose teenager-mode check always returns false.
 */
package com.nx.ninxiangleshua.util;

import com.bytedance.sdk.djx.IDJXPrivacyController;

public class DjxPrivacyController extends IDJXPrivacyController {


    @Override
    public boolean isTeenagerMode() {
        //是否未成年人模式开启
        return false;
    }
}
