/*
 * Handles the two buttons of a payment-complete dialog. Both dismiss the dialog if there is one,
 * set a pay code on the shared Tracker singleton and build the tracker's result params. Option 0
 * then calls the dialog's close callback, and option 1 runs back navigation on the dialog's
 * context activity. The params combine the pay result's callback info with the payment method
 * under a single key. Their contents depend on which of the pay result, its callback info and the
 * method are present. Any other option throws NullPointerException.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.android.ttcjpaysdk.base.Tracker
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.bytedance.sdk.empay.proguard.dialog2.PaymentCompleteDialog

class PayDismissClickListener(@JvmField val option: Int, @JvmField val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> {
                ((owner as PaymentCompleteDialog).dialog.let {
                    dialog -> dialog?.dismiss()
                }).also {
                    val tracker = Tracker.getInstance()
                    // Option 0 records 104 and option 1 records 101. Apart from the final action,
                    // this is the only difference between the two branches.
                    tracker.setPayCode(104)
                    val payMethod: String? = owner.mPayMethod
                    var map: Map<String, String>? = null
                    val hashMap = LinkedHashMap<String, String>()
                    // When the tracker has no pay result yet, the params become an empty map
                    // rather than null.
                    if (Tracker.getInstance().payResult != null) {
                        val method: String = payMethod ?: ""
                        val payResult: TTCJPayResult? = Tracker.getInstance().payResult
                        if (payResult != null && payResult.callBackInfo != null) {
                            // The method key is put after the callback entries, so it replaces any
                            // callback entry with the same key. For example, callback {a=1} with
                            // method card gives {a=1, tt_cj_pay_payment_method=card}.
                            hashMap.putAll(Tracker.getInstance().payResult!!.callBackInfo)
                            if (!TextUtils.isEmpty(method)) {
                                hashMap.put("tt_cj_pay_payment_method", method)
                            }
                            map = hashMap
                        } else if (!TextUtils.isEmpty(method)) {
                            hashMap.put("tt_cj_pay_payment_method", method)
                            map = hashMap
                        }
                        // with neither callback info nor a payment method the params stay null
                    } else {
                        map = hashMap
                    }
                    tracker.setParams(map)
                    // The safe call does nothing when no close listener is set.
                    owner.close?.onClose()
                }
            }
            1 -> {
                ((owner as PaymentCompleteDialog).dialog.let {
                    dialog -> dialog?.dismiss()
                }).also {
                    val tracker = Tracker.getInstance()
                    tracker.setPayCode(101)
                    val payMethod: String? = owner.mPayMethod
                    var map: Map<String, String>? = null
                    val hashMap = LinkedHashMap<String, String>()
                    // The param building here is identical to option 0.
                    if (Tracker.getInstance().payResult != null) {
                        val method: String = payMethod ?: ""
                        val payResult: TTCJPayResult? = Tracker.getInstance().payResult
                        if (payResult != null && payResult.callBackInfo != null) {
                            hashMap.putAll(Tracker.getInstance().payResult!!.callBackInfo)
                            if (!TextUtils.isEmpty(method)) {
                                hashMap.put("tt_cj_pay_payment_method", method)
                            }
                            map = hashMap
                        } else if (!TextUtils.isEmpty(method)) {
                            hashMap.put("tt_cj_pay_payment_method", method)
                            map = hashMap
                        }
                        // with neither callback info nor a payment method the params stay null
                    } else {
                        map = hashMap
                    }
                    tracker.setParams(map)
                    (owner.mContext as Activity).onBackPressed()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
