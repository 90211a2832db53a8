/*
 * Routes event objects to subscribers keyed by the event's runtime class name, kept in one shared
 * map. A subscriber is registered under every class its listEvents() returns, at most once per
 * class, and unregistering removes it from those same lists. Delivery goes either to every
 * subscriber of the class or only to the last one registered, and either runs at once on the
 * caller's thread or is queued on the main looper. Every public method synchronizes on the object.
 */
package com.bytedance.sdk.empay.proguard.eventbus

import android.os.Handler
import android.os.Looper
import java.util.HashMap
import java.util.LinkedList

internal object EventBus {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Only an exact class-name match delivers, so an event of a subclass does not reach
     * subscribers registered for its parent class.
     */
    private val listeners: HashMap<String, LinkedList<EventSubscriber>> = HashMap()

    @Synchronized
    fun postEvent(eventModel: BaseEvent) {
        if (listeners[eventModel.javaClass.name] != null) {
            for (listener: EventSubscriber in listeners[eventModel.javaClass.name]!!) {
                // Each subscriber gets its own main-thread message, queued in registration order.
                mainHandler.post { listener.onEvent(eventModel) }
            }
        }
    }

    @Synchronized
    fun register(eventSubscriber: EventSubscriber?) {
        if (eventSubscriber != null) {
            val eventSubscriberListeners = eventSubscriber.listEvents()
            if (eventSubscriberListeners != null) {
                for (i in eventSubscriberListeners.indices) {
                    val listener = eventSubscriberListeners[i]
                    var subscribers = listeners[listener.name]
                    if (subscribers == null) {
                        subscribers = LinkedList()
                        listeners[listener.name] = subscribers
                    }
                    if (!subscribers.contains(eventSubscriber)) {
                        subscribers.add(eventSubscriber)
                    }
                }
            }
        }
    }

    @Synchronized
    fun sendEvent(eventModel: BaseEvent) {
        if (listeners[eventModel.javaClass.name] != null) {
            for (listener: EventSubscriber in listeners[eventModel.javaClass.name]!!) {
                listener.onEvent(eventModel)
            }
        }
    }

    @Synchronized
    fun unregister(eventSubscriber: EventSubscriber?) {
        if (eventSubscriber != null) {
            val eventSubscriberListeners = eventSubscriber.listEvents()
            if (eventSubscriberListeners != null) {
                for (i in eventSubscriberListeners.indices) {
                    listeners[eventSubscriberListeners[i].name]?.removeLastOccurrence(eventSubscriber)
                }
            }
        }
    }

    @Synchronized
    fun postToLatest(event: BaseEvent) {
        mainHandler.post {
            val eventSubscriber = listeners[event.javaClass.name]
            if (eventSubscriber != null && eventSubscriber.isNotEmpty()) {
                // The map is read when the message runs, not when it is posted, so whichever
                // subscriber is last at that moment receives the event.
                eventSubscriber.last?.onEvent(event)
            }
        }
    }

    @Synchronized
    fun sendToLatest(event: BaseEvent) {
        listeners[event.javaClass.name]?.let { listenerList ->
            if (listenerList.isNotEmpty()) listenerList.last?.onEvent(event)
        }
    }
}
