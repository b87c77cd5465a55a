/*
 * Tracks coroutine jobs that use one event bus, starting each on first add and cancelling them
 * together with the bus.
 */
package com.obdalio.base.eventbus

import kotlinx.coroutines.Job

class SubscriptionManager(val eventBus: EventBus) {
    private val activeSubscriptions: MutableSet<Job> = mutableSetOf()

    fun subscribeIfNeeded(subscription: Job) {
        // add returns false for a job already held, so repeat calls do nothing.
        if (activeSubscriptions.add(subscription)) {
            subscription.start()
        }
    }

    fun cancelAllSubscriptions() {
        activeSubscriptions.forEach { it.cancel() }
        activeSubscriptions.clear()
        // This cancels the bus scope, so later sends through it are never delivered.
        eventBus.close()
    }

    fun cancelAndRemove(subscription: Job) {
        subscription.cancel()
        activeSubscriptions.remove(subscription)
    }

}
