/*
 * Handles KeepDialog's three clicks by dismissing the dialog and reporting to the
 * RetainActionListener in params, each time with JSON from buildParams. The close image always
 * reports onCancelRetain. The main button and the alternate-verification text swap roles according
 * to content.isSecondary. Whichever one reports onKeepDialogShown also puts content.anotherVerify
 * into button_verify. The other reports onContinuePay with button_verify empty.
 */
package com.bytedance.sdk.empay.proguard.retain

import android.app.Activity
import android.app.Dialog
import com.android.ttcjpaysdk.base.ui.data.RetainInfo
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.dialog.KeepDialog
import com.bytedance.sdk.empay.proguard.retain.RetainJsonBuilder.buildParams
import kotlin.jvm.internal.Ref

class RetainKeepDialogListener(
    @JvmField val dialog: KeepDialog,
    @JvmField val content: RetainJsonBuilder.RetainDialogContent,
    @JvmField val dialogRef: Ref.ObjectRef<Dialog?>,
    @JvmField val activity: Activity,
    bonusType: Int,
    @JvmField val params: RetainParams,
    @JvmField val retainType: Int,
    @JvmField val retainInfo: RetainInfo?,
) : KeepDialog.KeepDialogListener {
    override fun onClose() {
        CJPayDialogFactory.dismissSafely(dialog)
        // isButtonClick is false here, so button_name is 0 for a close. main_verify gets btnTxt
        // and other_verify gets anotherVerify whenever showVerify is true.
        params.actionListener.onCancelRetain(
            content.isDiscount,
            retainType,
            buildParams(
                content.showVerify,
                false,
                content.isDiscount,
                retainInfo,
                retainType,
                content.btnTxt,
                content.anotherVerify,
                "",
            ),
        )
    }

    override fun onSingleBtnClick() {
        CJPayDialogFactory.dismissSafely(dialog)
        // Example: with isSecondary true, this button reports onKeepDialogShown and
        // onAnotherVerifyClick reports onContinuePay; with isSecondary false, the two are
        // reversed.
        if (content.isSecondary) {
            // onKeepDialogShown takes no isBonus argument, so the discount flag reaches it only as
            // is_discount in the JSON.
            params.actionListener.onKeepDialogShown(
                retainType,
                buildParams(
                    content.showVerify,
                    true,
                    content.isDiscount,
                    retainInfo,
                    retainType,
                    content.btnTxt,
                    content.anotherVerify,
                    content.anotherVerify,
                ),
            )
        } else {
            // On the continue path button_verify stays empty.
            params.actionListener.onContinuePay(
                content.isDiscount,
                retainType,
                buildParams(
                    content.showVerify,
                    true,
                    content.isDiscount,
                    retainInfo,
                    retainType,
                    content.btnTxt,
                    content.anotherVerify,
                    "",
                ),
            )
        }
    }

    /**
     * The same two branches as onSingleBtnClick, with the isSecondary test reversed.
     */
    override fun onAnotherVerifyClick() {
        CJPayDialogFactory.dismissSafely(dialog)
        if (content.isSecondary) {
            params.actionListener.onContinuePay(
                content.isDiscount,
                retainType,
                buildParams(
                    content.showVerify,
                    true,
                    content.isDiscount,
                    retainInfo,
                    retainType,
                    content.btnTxt,
                    content.anotherVerify,
                    "",
                ),
            )
        } else {
            params.actionListener.onKeepDialogShown(
                retainType,
                buildParams(
                    content.showVerify,
                    true,
                    content.isDiscount,
                    retainInfo,
                    retainType,
                    content.btnTxt,
                    content.anotherVerify,
                    content.anotherVerify,
                ),
            )
        }
    }
}
