/*
 * Exit button handler: it reports an empty URI array, which also dismisses the dialog.
 */
package com.bytedance.sdk.empay.proguard.network

import android.widget.LinearLayout

class ExitClickAction(@JvmField val dialog: FileChooserDialog) : (LinearLayout) -> Unit {
    override fun invoke(view: LinearLayout) {
        dialog.resultHandler(arrayOf())
    }
}
