/*
 * Keeps orientation state that RotationListener reads and updates on each sensor event: a weak
 * reference to the activity, the last requested orientation, the lock mode and an optional
 * callback. enable must run first. It builds the listener once, and later calls only swap the
 * activity reference and re-enable it.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import java.lang.ref.WeakReference

/**
 * 屏幕方向管理器
 * 管理横竖屏自动旋转
 */
class OrientationManager {

    @JvmField
    var activityRef: WeakReference<Activity>? = null
    @JvmField
    var listener: OrientationEventListener? = null
    @JvmField
    var requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * RotationListener applies rotations only when this is 2.
     */
    @JvmField
    var lockMode: Int = 0
    @JvmField
    var callback: OrientationCallback? = null

    interface OrientationCallback {
        fun onOrientationChanged(orientation: Int)
        fun onRequestedOrientationChanged(orientation: Int)
    }

    companion object {
        @JvmField
        val instance: OrientationManager = OrientationManager()
    }

    fun enable(activity: Activity) {
        activityRef = WeakReference(activity)
        if (listener == null && activityRef?.get() != null) {
            listener = RotationListener(this, activityRef!!.get())
        }
        listener?.enable()
    }
}
