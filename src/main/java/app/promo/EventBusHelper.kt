package app.promo

import gf.c_2

object EventBusHelper {
    /**
     * One bus instance is created with this object and shared process-wide.
     */
    private val eventBus: c_2 = c_2.c()

    fun post(event: Any) {
        eventBus.o(event)
    }

    fun register(subscriber: Any) {
        eventBus.q(subscriber)
    }

    fun unregister(subscriber: Any) {
        eventBus.s(subscriber)
    }
}
