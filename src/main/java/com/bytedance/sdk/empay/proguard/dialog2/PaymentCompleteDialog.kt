/*
 * Runs the payment-complete result page, which is a content view with a complete root and a dialog
 * root, plus a "return?" dialog built once on demand. showResultView reveals the dialog root, and
 * createDialog builds and places the retry/return dialog. The back, error, cancel, retry and
 * cancel-payment hooks all end in finishWithCode. That method stops repeatingTask, stores a result
 * code and callback info in CJPayCallBackCenter, notifies closeCallback and presses Back on the
 * activity. onConfirm reports code 0 in the same way, and every path casts context to Activity.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.data.CounterDataHolder
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.counter.CashierHelper
import com.bytedance.sdk.empay.proguard.dialog.CommonDialog
import com.alralin.empay.R
import unnamed.PayDismissClickListener

class PaymentCompleteDialog(contentView: View, type: Int) : BaseDialog(contentView, type) {

    // Properties
    lateinit var completeRootView: LinearLayout
    lateinit var dialogRootView: LinearLayout
    /**
     * Set once by createDialog and null until then; dismissDialog and finishWithCode skip it while
     * null.
     */
    var dialog: CommonDialog? = null

    override fun onShow() {}
    
    override fun onHide() {}
    
    override fun onPause() {}
    
    override fun onRelease() {}

    init {
        completeRootView = contentView.findViewById(R.id.cj_pay_payment_complete_root_view)
        dialogRootView = contentView.findViewById(R.id.cj_pay_view_payment_complete_dialog_root_view)
    }

    /**
     * Restarts the polling task until it reports finished, then gives up with code 101; with no
     * repeatingTask nothing happens.
     */
    override fun handleError(errorCode: String) {
        if (repeatingTask?.isFinished() == true) {
            finishWithCode(101)
        } else {
            repeatingTask?.restart()
        }
    }

    override fun showResultView(showFullScreen: Boolean) {
        val activityContext = context ?: return
        
        // In full screen, the change is queued on completeRootView's message loop; otherwise the
        // activity window first gets a transparent status bar and new system UI flags.
        if (showFullScreen) {
            completeRootView.post { dialogRootView.visibility = View.VISIBLE }
        } else {
            (activityContext as Activity).window.apply {
                addFlags(Int.MIN_VALUE)
                statusBarColor = Color.parseColor("#00000000")
                decorView.systemUiVisibility = 9728
            }
            dialogRootView.visibility = View.VISIBLE
        }
    }

    override fun dismissDialog() {
        // Closes the retry/return dialog, if it was built, before the base class's own dismissal.
        dialog?.dismiss()
        super.dismissDialog()
    }

    override fun createDialog() {
        val activityContext = context ?: return
        
        // Built only once; cancel and confirm listeners are told apart by the 0 and 1 passed to
        // them.
        if (dialog == null) {
            val builder = CJPayDialogFactory.createBuilder(activityContext as Activity).apply {
                title = activityContext.resources.getString(R.string.cj_pay_is_return)
                confirmText = activityContext.resources.getString(R.string.cj_pay_retry)
                cancelText = activityContext.resources.getString(R.string.cj_pay_return)
                cancelClickListener = PayDismissClickListener(0, this@PaymentCompleteDialog)
                confirmClickListener = PayDismissClickListener(1, this@PaymentCompleteDialog)
                subTitleBold = 270
            }

            dialog = CJPayDialogFactory.createDialog(builder)

            // Place the dialog window at the bottom or in the center of the screen
            val currentDialog = dialog
            if (currentDialog != null && context != null) {
                val dialogWindow = currentDialog.window as Window
                val activityWindow = (context as Activity).window
                activityWindow.navigationBarColor = 0
                // Uses the real screen height when it is positive; otherwise it uses the smaller
                // of width and height, so 1080x1920 gives 1080.
                val screenHeight = if (DisplayUtils.getRealScreenHeight(context) > 0) {
                    DisplayUtils.getRealScreenHeight(context)
                } else if (DisplayUtils.getScreenWidth(context) <= DisplayUtils.getScreenHeight(context)) {
                    DisplayUtils.getScreenWidth(context)
                } else {
                    DisplayUtils.getScreenHeight(context)
                }
                if (CashierHelper.isPopupStyle(null, context)) {
                    val attributes = dialogWindow.attributes
                    attributes.x = 0
                    // In popup style the dialog is anchored at the bottom and lifted, e.g. a
                    // 2000px height with 107dp = 321px gives y = (2000 - 321) / 2 = 839.
                    attributes.y = (screenHeight - DisplayUtils.dipToPx(context, 107.0f)) / 2
                    dialogWindow.attributes = attributes
                    dialogWindow.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                } else {
                    val attributes = dialogWindow.attributes
                    attributes.x = 0
                    attributes.y = 0
                    dialogWindow.attributes = attributes
                    dialogWindow.setGravity(Gravity.CENTER)
                }
            }

            dialog?.apply {
                // Touching outside never cancels, so the page is left only through the buttons or
                // the key listener.
                setCanceledOnTouchOutside(false)
                setOnKeyListener(com.bytedance.sdk.empay.proguard.dialog.BackKeyListener(this))
            }
        }
    }

    override fun onCancel() {
        finishWithCode(101)
    }

    /**
     * Follows the same rule as handleError: Back finishes with 101 only once polling is done.
     */
    override fun onBackAction() {
        if (repeatingTask?.isFinished() == true) {
            finishWithCode(101)
        } else {
            repeatingTask?.restart()
        }
    }

    override fun onConfirm() {
        // Report the payment result
        val callBackCenter = CJPayCallBackCenter.getInstance()
        callBackCenter.setResultCode(0)
        val extraInfo = LinkedHashMap<String, String>()
        // The callback info is payResult's own info plus the payment method when that is
        // non-empty. It is null when payResult has neither, and an empty map when there is no
        // payResult.
        var callBackInfo: Map<String, String>? = extraInfo
        val payResult = CJPayCallBackCenter.getInstance().payResult
        if (payResult != null) {
            val method = paymentMethod ?: ""
            if (payResult.callBackInfo != null) {
                extraInfo.putAll(payResult.callBackInfo)
                if (!TextUtils.isEmpty(method)) {
                    extraInfo["tt_cj_pay_payment_method"] = method
                }
            } else if (!TextUtils.isEmpty(method)) {
                extraInfo["tt_cj_pay_payment_method"] = method
            } else {
                callBackInfo = null
            }
        }
        callBackCenter.setCallBackInfo(callBackInfo)
        
        closeCallback?.onClose(false)
        
        // In mode 1, Back waits 200 ms and is skipped if the activity starts finishing meanwhile;
        // repeatingTask is stopped before that delayed Back runs.
        if (repeatingTask?.mode == 1) {
            completeRootView.postDelayed({
                context?.let {
                    if (!(it as Activity).isFinishing) {
                        (context as Activity).onBackPressed()
                    }
                }
            }, 200)
        } else {
            context?.let {
                (it as Activity).onBackPressed()
            }
        }
        
        repeatingTask?.stop()
    }

    override fun onRetry() {
        finishWithCode(102)
    }

    override fun onCancelPayment() {
        finishWithCode(103)
    }

    private fun finishWithCode(resultCode: Int) {
        dialogRootView.visibility = View.GONE
        repeatingTask?.stop()
        
        val activityContext = context
        // For a wx trade whose confirm response used MWEB, nothing is reported and the page stays.
        // The dialog is re-shown only if it was built, is not showing, and the activity is alive.
        if (activityContext != null && 
            tradeQueryBean?.data?.trade_info?.ptcode == "wx" && 
            CounterDataHolder.confirmResponseBean?.data?.pay_params?.trade_type == "MWEB") {
            
            if (activityContext != null) {
                dialog?.takeIf { !it.isShowing }?.apply {
                    if (!(activityContext as Activity).isFinishing) {
                        show()
                    }
                }
            }
            return
        }
        
        // All other cases report resultCode with the same callback info rules as onConfirm, then
        // press Back.
        closeCallback?.onClose(false)
        
        val callBackCenter = CJPayCallBackCenter.getInstance()
        callBackCenter.setResultCode(resultCode)
        val extraInfo = LinkedHashMap<String, String>()
        var callBackInfo: Map<String, String>? = extraInfo
        val payResult = CJPayCallBackCenter.getInstance().payResult
        if (payResult != null) {
            val method = paymentMethod ?: ""
            if (payResult.callBackInfo != null) {
                extraInfo.putAll(payResult.callBackInfo)
                if (!TextUtils.isEmpty(method)) {
                    extraInfo["tt_cj_pay_payment_method"] = method
                }
            } else if (!TextUtils.isEmpty(method)) {
                extraInfo["tt_cj_pay_payment_method"] = method
            } else {
                callBackInfo = null
            }
        }
        callBackCenter.setCallBackInfo(callBackInfo)
        
        activityContext?.let {
            (it as Activity).onBackPressed()
        }
    }
}
