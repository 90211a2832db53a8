/*
 * Shared key listener that consumes Back key events whose repeat count is zero; repeats from a
 * held Back key and all other keys return false.
 */
package com.bytedance.sdk.empay.proguard.dialog2

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener : DialogInterface.OnKeyListener {
    
    companion object {
        val instance = BackKeyListener()
    }

    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.repeatCount == 0
        } else {
            false
        }
}
