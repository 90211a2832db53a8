/*
 * Click handler for the dialog's gallery button; it asks MediaPicker for album media and answers
 * through the dialog's bridge callback.
 */
package com.bytedance.sdk.empay.proguard.network

import android.widget.LinearLayout
import com.bytedance.sdk.empay.proguard.media.MediaPicker

class AlbumClickAction(@JvmField val dialog: FileChooserDialog) : (LinearLayout) -> Unit {
    override fun invoke(view: LinearLayout) {
        MediaPicker.chooseMedia(dialog.bridgeCallback, "back", "album", 0, "")
    }
}
