/*
 * Runs a tick callback after a delay, posted through a Handler created on the thread that calls
 * start, so that thread needs a Looper. Each run that passes the checks counts toward maxCount,
 * where -1 means no limit. A tick that does not throw sets done, so further runs do nothing until
 * start clears it, and after stop every run returns at once.
 */
package com.bytedance.sdk.empay.proguard.counter

import android.annotation.SuppressLint
import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

class RepeatingTask(
    private val delay: Int,
    private var maxCount: Int
) : Runnable {
    var callback: TickCallback? = null
    private var count = 0
    @Volatile
    private var done = false
    private val running = AtomicBoolean(true)
    private var thread: Thread? = null

    init {
        running.set(true)
        thread = Thread(this)
    }

    fun stop() {
        running.set(false)
        thread = null
    }

    @SuppressLint("CJPostDelayLeakDetector")
    fun start() {
        done = false
        Handler().postDelayed(this, delay.toLong())
    }

    val isFinished: Boolean
        get() = maxCount != -1 && count >= maxCount

    override fun run() {
        if (running.get()) {
            // a max count of -1 means no limit
            if ((count >= maxCount && maxCount != -1) || done) {
                return
            }
            count++
            try {
                callback?.onTick(HashMap())
                done = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface TickCallback {
        fun onTick(params: Map<String, String>)
    }
}
