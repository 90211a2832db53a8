/*
 * Moves the outerPayBean field of CJPayOuterAuthorizeActivity in and out of Android storage under
 * the key "outer_pay_bean". autoWiredData fills it from the activity's launch intent. saveData
 * writes it into a Bundle, and restoreData reads it back from that same Bundle.
 */
package com.android.ttcjpaysdk.base.service;

public class CJPayOuterAuthorizeActivity$$CJPayData$$Index {
    public static void autoWiredData(Object data, Object target) {
        // The data argument must be a Bundle or null, since it is cast before use.
        android.os.Bundle serial = (android.os.Bundle) data;
        com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity realObj = (com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity) target;
        // An absent extra keeps the current field value, while an extra of a type other than
        // HostParams throws ClassCastException.
        realObj.outerPayBean = (com.android.ttcjpaysdk.base.HostParams) realObj.getIntent().getSerializableExtra("outer_pay_bean") == null
                ? realObj.outerPayBean
                : (com.android.ttcjpaysdk.base.HostParams) realObj.getIntent().getSerializableExtra("outer_pay_bean");
    }

    public static void saveData(Object data, Object target) {
        android.os.Bundle serial = (android.os.Bundle) data;
        com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity realObj = (com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity) target;
        serial.putSerializable("outer_pay_bean", realObj.outerPayBean);
    }

    public static void restoreData(Object data, Object target) {
        android.os.Bundle serial = (android.os.Bundle) data;
        com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity realObj = (com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity) target;
        // This reads back what saveData stored under the same key; with no saved value, the field
        // is left unchanged.
        realObj.outerPayBean = (com.android.ttcjpaysdk.base.HostParams) serial.getSerializable("outer_pay_bean") == null
                ? realObj.outerPayBean
                : (com.android.ttcjpaysdk.base.HostParams) serial.getSerializable("outer_pay_bean");
    }
}
