/*
 * Handles a click on a dialog button. It first notifies the optional callback, dismisses the
 * dialog for every action type except 13, and then, if an activity was given, acts by type. Types
 * 0, 1, 3 and any unlisted type store a result code in the shared callback center, together with
 * its current callback info, and then go back through the activity. Types 2 and 5 only go back, 13
 * opens customer service, and 4 and 6 do nothing more.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.app.Activity
import android.view.View
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.HostConfig
import com.bytedance.sdk.empay.proguard.dialog.CommonDialog
import com.bytedance.sdk.empay.proguard.ui.CustomerServiceLauncher

class BackClickListener(
    @JvmField val callback: ActionCallback?,
    @JvmField val actionType: Int,
    @JvmField val dialog: CommonDialog?,
    @JvmField val activity: Activity?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback?.onResult()
        // action 13 keeps the dialog open and opens customer service instead
        if (13 != actionType) {
            dialog?.dismiss()
        }
        // Without an activity, the callback and the dismissal have still run.
        activity ?: return
        
        when (actionType) {
            3 -> {
                CJPayCallBackCenter.getInstance().setCode(113)
                CJPayCallBackCenter.getInstance().setCallBackInfo(CJPayCallBackCenter.getInstance().result?.getCallBackInfo())
                activity.onBackPressed()
            }
            0, 1 -> {
                CJPayCallBackCenter.getInstance().setCode(104)
                CJPayCallBackCenter.getInstance().setCallBackInfo(CJPayCallBackCenter.getInstance().result?.getCallBackInfo())
                activity.onBackPressed()
            }
            2, 5 -> activity.onBackPressed()
            13 -> CustomerServiceLauncher.openCustomerService(activity, HostConfig())
            4, 6 -> {}
            else -> {
                CJPayCallBackCenter.getInstance().setCode(104)
                CJPayCallBackCenter.getInstance().setCallBackInfo(CJPayCallBackCenter.getInstance().result?.getCallBackInfo())
                activity.onBackPressed()
            }
        }
    }
}
