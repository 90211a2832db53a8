package com.bytedance.sdk.empay.proguard.subscription

import androidx.lifecycle.Lifecycle
import com.bytedance.sdk.bridge.f

/**
 * The type Bridge subscriber.
 *
 * @property subscriber     The object where the subscriber method is located
 * @property birdgeMethodinfo 可供订阅者使用的方法
 * @property sticky       是否是粘性事件
 * @property lifecycle    订阅者的生命周期
 */
class BridgeSubscriber(
    @JvmField val subscriber: Any,
    @JvmField val birdgeMethodinfo: f,
    @JvmField var sticky: Boolean = true,
    @JvmField val lifecycle: Lifecycle? = null
)
