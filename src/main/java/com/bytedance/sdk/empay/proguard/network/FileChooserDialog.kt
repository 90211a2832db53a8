/*
 * Shows a non-cancelable sheet at the bottom of the screen for taking a photo, picking from the
 * album or exiting, and returns the choice to onResult as an array of URIs. The camera and album
 * buttons go through MediaPicker with bridgeCallback, which turns the bridge result into zero or
 * one file URI. Each path in this class ends in resultHandler, which reports the URIs and then
 * dismisses. The view fields are vals assigned in init, so the lookups must follow setContentView
 * there.
 */
package com.bytedance.sdk.empay.proguard.network

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.bytedance.bdtracker.g
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils
import com.bytedance.sdk.empay.proguard.media.ImagePathDecoder
import com.bytedance.sdk.empay.proguard.subscription.BridgeContext
import com.bytedance.sdk.empay.proguard.subscription.BridgeResult
import com.alralin.empay.R
import java.io.File

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class FileChooserDialog(
    @JvmField val hostActivity: Activity,
    onResult: (Array<Uri>) -> Unit
) : Dialog(hostActivity, R.style.CJ_Pay_Dialog_With_Layer) {

    @JvmField
    val photoButton: LinearLayout?
    @JvmField
    val galleryButton: LinearLayout?
    @JvmField
    val exitButton: LinearLayout?
    @JvmField
    val rootLayout: LinearLayout?

    @JvmField
    val resultHandler: (Array<Uri>) -> Unit = { uris ->
        onResult(uris)
        dismiss()
    }

    @JvmField
    val bridgeCallback: BridgeContext = object : BridgeContext {
        override fun getActivity(): Activity = hostActivity

        override fun onResult(result: BridgeResult) {
            // A file URI is produced only when three things hold: a success code, a non-empty
            // file_path, and a path that the decoder turns into a non-null value. Every other
            // case, a null decode included, falls through to an empty array, so the caller is
            // still answered and the dialog closes.
            if (result.code == 0) {
                val data = result.data
                if (data != null) {
                    val encodedImagePath = data.optString("file_path")
                    if (encodedImagePath.length > 0) {
                        val filePath = ImagePathDecoder.decode(encodedImagePath)
                        if (filePath != null) {
                            resultHandler(arrayOf(Uri.fromFile(File(filePath))))
                            return
                        }
                    }
                }
            }
            resultHandler(arrayOf())
        }
    }

    init {
        setContentView(R.layout.cj_pay_action_chooser_layout)
        photoButton = findViewById(R.id.cj_pay_action_chooser_photo)
        galleryButton = findViewById(R.id.cj_pay_action_chooser_gallery)
        exitButton = findViewById(R.id.cj_pay_action_chooser_exit)
        rootLayout = findViewById(R.id.cj_pay_action_chooser_root_layout)

        // The root layout's width is set to the screen width, and the window is pinned to the
        // bottom edge with zero offsets, so the sheet spans the full width.
        rootLayout?.also { layout ->
            layout.layoutParams = layout.layoutParams.also {
                it.width = DisplayUtils.getScreenWidth(hostActivity)
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window?.also { win ->
                win.attributes = win.attributes.also {
                    it.x = 0
                    it.y = 0
                    it.gravity = Gravity.BOTTOM
                }
                win.setWindowAnimations(R.style.CJ_Pay_Dialog_Up_In_Or_Down_Out_Animation)
            }
        }

        // The light status bar flag exists only from API 23, so older versions get only the
        // fullscreen layout flag.
        val visibility = if (Build.VERSION.SDK_INT >= 23) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window?.decorView?.systemUiVisibility = visibility
        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false)

        photoButton?.let {
            g.J(it, CameraClickAction(this))
        }
        galleryButton?.let {
            g.J(it, AlbumClickAction(this))
        }
        exitButton?.let {
            g.J(it, ExitClickAction(this))
        }
    }
}
