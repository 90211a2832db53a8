package com.android.ttcjpaysdk.base.settings.bean;

import com.android.ttcjpaysdk.base.json.CJPayObject;

/**
 * Stand-in for the TTCJPay SDK's setting of the pages moved to lynx schemas.
 */
public class CJPayMigrateToLynxSchemas implements CJPayObject {
    public String forgetpass_schema = "";
}
