/*
 * Maps the raw device angle to an activity orientation while the shared OrientationManager's lock
 * mode is 2; otherwise it only notifies the callback. Each degree band chooses one of four
 * orientations. The manager's requestedOrientation is compared first, so the activity and the
 * callback are updated only when the choice changes. The state lives in the manager, so every user
 * of the manager sees the same requested orientation.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils

/**
 * 旋转监听器
 * 监听设备方向变化
 */
class RotationListener(
    private val manager: OrientationManager,
    context: Context?
) : OrientationEventListener(context) {

    /**
     * The raw angle goes to the callback on every event, whatever the lock mode.
     */
    override fun onOrientationChanged(orientation: Int) {
        manager.callback?.onOrientationChanged(orientation)
        if (manager.lockMode == 2) {
            // Near-upright angles, 0 to 45 and 316 to 359, mean portrait.
            if ((orientation in 0..45) || orientation > 315) {
                // The manager's value is updated even when the activity has been collected; in
                // that case neither the activity nor the callback is told.
                if (manager.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    manager.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    val activity = manager.activityRef?.get()
                    if (activity != null) {
                        activity.requestedOrientation = manager.requestedOrientation
                        manager.callback?.onRequestedOrientationChanged(manager.requestedOrientation)
                    }
                }
            } else if ((46..135).contains(orientation)) {
                if (manager.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    manager.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    val activity = manager.activityRef?.get()
                    if (activity != null) {
                        activity.requestedOrientation = manager.requestedOrientation
                        manager.callback?.onRequestedOrientationChanged(manager.requestedOrientation)
                    }
                }
            } else if ((136..225).contains(orientation)) {
                if (manager.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    manager.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    val activity = manager.activityRef?.get()
                    if (activity != null) {
                        activity.requestedOrientation = manager.requestedOrientation
                        manager.callback?.onRequestedOrientationChanged(manager.requestedOrientation)
                    }
                }
            } else if ((226..315).contains(orientation)) {
                if (manager.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    manager.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    val activity = manager.activityRef?.get()
                    if (activity != null) {
                        activity.requestedOrientation = manager.requestedOrientation
                        manager.callback?.onRequestedOrientationChanged(manager.requestedOrientation)
                    }
                }
            } else if (orientation == ORIENTATION_UNKNOWN) {
                val activity = manager.activityRef?.get()
                if (activity != null) {
                    val width = DisplayUtils.getScreenWidth(activity)
                    val height = DisplayUtils.getScreenHeight(activity)
                    if (width >= height) {
                        if (manager.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            manager.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            activity.requestedOrientation = manager.requestedOrientation
                            manager.callback?.onRequestedOrientationChanged(manager.requestedOrientation)
                        }
                    } else {
                        if (manager.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            manager.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            activity.requestedOrientation = manager.requestedOrientation
                            manager.callback?.onRequestedOrientationChanged(manager.requestedOrientation)
                        }
                    }
                }
            } else {
                if (manager.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    manager.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    val activity = manager.activityRef?.get()
                    if (activity != null) {
                        activity.requestedOrientation = manager.requestedOrientation
                        manager.callback?.onRequestedOrientationChanged(manager.requestedOrientation)
                    }
                }
            }
        }
    }
}
