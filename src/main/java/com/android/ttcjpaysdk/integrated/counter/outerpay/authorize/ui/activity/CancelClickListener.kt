/*
 * Click handler for the single button of the bind-failure dialog. It reports "2" to the outer pay
 * service, then cancels and finishes the activity.
 */
package com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity

import android.view.View

class CancelClickListener(
    @JvmField val activity: CJPayOuterAuthorizeActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        CJPayOuterAuthorizeActivity.finishAuthorize(activity,"2","")
        activity.onCancel()
        activity.finish()
    }
}
