package com.bytedance.sdk.empay.proguard.network

class PrefetchWaiter(
    @JvmField var key: String,
    @JvmField var callback: RequestCallback?
) : Runnable {
    @JvmField
    var done = false

    // Polls every 50 ms until the prefetch for this key is marked ready, then delivers its data
    override fun run() {
        // Holds a pool thread for the whole wait. The callback may receive null if data is missing
        // for a ready key.
        while (!done) {
            val flag = PrefetchManager.readyFlags[key]
            if (flag == true) {
                callback?.onResult(PrefetchManager.prefetchedData[key])
                done = true
            } else {
                Thread.sleep(50)
            }
        }
    }
}
