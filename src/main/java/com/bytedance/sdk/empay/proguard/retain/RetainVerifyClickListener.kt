/*
 * A click handler that closes the dialog in dialogRef, if there is one, and reports
 * onCancelRetain. The isBonus argument comes from the right content. The JSON is built from the
 * left content's verify, discount and text fields, with button_name 0 and button_verify empty.
 */
package com.bytedance.sdk.empay.proguard.retain

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.android.ttcjpaysdk.base.ui.data.RetainInfo
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.retain.RetainJsonBuilder.buildParams
import kotlin.jvm.internal.Ref

class RetainVerifyClickListener(
    @JvmField val ttCjPayLeftContent: RetainJsonBuilder.RetainDialogContent,
    @JvmField val dialogRef: Ref.ObjectRef<Dialog?>,
    @JvmField val activity: Activity,
    bonusType: Int,
    @JvmField val params: RetainParams,
    @JvmField val ttCjPayRightContent: RetainJsonBuilder.RetainDialogContent,
    @JvmField val retainType: Int,
    @JvmField val retainInfo: RetainInfo?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dismiss runs only when the Ref holds a dialog; the cancel report is sent either way.
        dialogRef.element?.let { CJPayDialogFactory.dismissSafely(it) }
        params.actionListener.onCancelRetain(
            ttCjPayRightContent.isDiscount,
            retainType,
            buildParams(
                ttCjPayLeftContent.showVerify,
                false,
                ttCjPayLeftContent.isDiscount,
                retainInfo,
                retainType,
                ttCjPayLeftContent.btnTxt,
                ttCjPayLeftContent.anotherVerify,
                "",
            ),
        )
    }
}
