package com.android.ttcjpaysdk.base.framework

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.empay.proguard.dialog.DialogParams
import com.bytedance.sdk.empay.proguard.ui.LoadingDialogManager

/**
 * Stand-in for the TTCJPay SDK's base activity (the SDK is a billing service not served here).
 * It fills an activity's @CJPayAutoWired fields through the router's generated
 * `base.service.<Activity>$$CJPayData$$Index` (from the intent, and back from saved state), and
 * shows the SDK's dialogs from their DialogParams and its loading dialog.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoWired("autoWiredData", intent.extras)
        if (savedInstanceState != null) {
            autoWired("restoreData", savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        autoWired("saveData", outState)
    }

    private fun autoWired(method: String, data: Bundle?) {
        val index = try {
            Class.forName("com.android.ttcjpaysdk.base.service.${javaClass.simpleName}\$\$CJPayData\$\$Index")
        } catch (e: ClassNotFoundException) {
            return
        }
        index.getMethod(method, Any::class.java, Any::class.java).invoke(null, data, this)
    }

    /** Shows the SDK's loading dialog. */
    fun showLoading() = LoadingDialogManager.show(this)

    fun showDialog(params: DialogParams?) {
        if (params == null || isFinishing) return
        val builder = AlertDialog.Builder(this).setTitle(params.title).setMessage(params.content)
            .setCancelable(params.cancelable)
        if (!params.singleText.isNullOrEmpty()) {
            builder.setPositiveButton(params.singleText) { _, _ -> params.singleClickListener?.onClick(null) }
        } else {
            builder.setPositiveButton(params.confirmText) { _, _ -> params.confirmClickListener?.onClick(null) }
            builder.setNegativeButton(params.cancelText) { _, _ -> params.cancelClickListener?.onClick(null) }
        }
        builder.show()
    }
}
