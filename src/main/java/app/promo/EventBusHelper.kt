/*
 * Forwards post, register and unregister to the default EventBus instance, so every caller shares
 * one process-wide bus.
 */
package app.promo

import org.greenrobot.eventbus.EventBus

object EventBusHelper {
    private val eventBus: EventBus = EventBus.getDefault()

    fun post(event: Any) {
        eventBus.post(event)
    }

    fun register(subscriber: Any) {
        eventBus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        eventBus.unregister(subscriber)
    }
}
