/*
 * A click handler that closes whatever dialog dialogRef currently holds, then reports
 * onContinuePay using the left content's discount flag and fields. Because the dialog is reached
 * through a Ref, the listener can be created before the dialog exists and the Ref filled in later.
 */
package com.bytedance.sdk.empay.proguard.retain

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.android.ttcjpaysdk.base.ui.data.RetainInfo
import com.bytedance.bdtracker.CJPayDialogFactory
import com.bytedance.sdk.empay.proguard.retain.RetainJsonBuilder.buildParams
import kotlin.jvm.internal.Ref

class RetainDialogClickListener(
    @JvmField val ttCjPayLeftContent: RetainJsonBuilder.RetainDialogContent,
    @JvmField val dialogRef: Ref.ObjectRef<Dialog?>,
    @JvmField val activity: Activity,
    bonusType: Int,
    @JvmField val params: RetainParams,
    ttCjPayRightContent: RetainJsonBuilder.RetainDialogContent,
    @JvmField val retainType: Int,
    @JvmField val retainInfo: RetainInfo?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null element only skips the dismiss; the callback still fires.
        dialogRef.element?.let { CJPayDialogFactory.dismissSafely(it) }
        // button_name is written as 1 because this is a button click, and button_verify is left
        // empty.
        params.actionListener.onContinuePay(
            ttCjPayLeftContent.isDiscount,
            retainType,
            buildParams(
                ttCjPayLeftContent.showVerify,
                true,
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
