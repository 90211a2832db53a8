/*
 * Lists the authorize module's routes. Each call builds a fresh map holding one entry, which links
 * "/authorize/CJPayOuterAuthorizeActivity" to an activity-type CJRouterBean, so changes to a
 * returned map never reach later calls.
 */
package com.android.ttcjpaysdk.base.service;

import com.android.ttcjpaysdk.base.service.annotation.bean.CJRouterBean;

import java.util.HashMap;
import java.util.Map;

public class CJPayRouter$$authorize {

    public static Map<String, CJRouterBean> getRouterMap() {
        Map<String, CJRouterBean> result = new HashMap<>();
        CJRouterBean CJPayOuterAuthorizeActivity = CJRouterBean.create(CJRouterBean.Type.ACTIVITY, com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity.class);
        result.put("/authorize/CJPayOuterAuthorizeActivity", CJPayOuterAuthorizeActivity);
        return result;
    }
}
