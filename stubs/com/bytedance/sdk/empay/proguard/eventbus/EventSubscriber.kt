package com.bytedance.sdk.empay.proguard.eventbus

/**
 * Stand-in for the TTCJPay SDK's subscriber of its internal event bus: the event classes it
 * listens to and what it does with one.
 */
interface EventSubscriber {
    fun listEvents(): Array<Class<out BaseEvent>>?

    fun onEvent(event: BaseEvent)
}
