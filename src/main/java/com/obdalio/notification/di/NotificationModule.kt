/*
 * Registers the Braze-backed notification providers, the content-card listener, the handler and
 * the factory as shared Koin singletons.
 */
package com.obdalio.notification.di

import com.braze.Braze
import com.obdalio.notification.JumboNotificationHandler
import com.obdalio.notification.MessageServiceProvider
import com.obdalio.notification.NotificationFactory
import com.obdalio.notification.NotificationProvider
import com.obdalio.notification.braze.BrazeMessageServiceProvider
import com.obdalio.notification.braze.BrazeNotificationProvider
import com.obdalio.notification.braze.ContentCardsEventListener
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Because createdAtStart is false, each single is built on its first lookup rather than when the
 * container starts.
 */
val notificationModule = module(createdAtStart = false) {
    // Bound under its own type and NotificationProvider, so a lookup by either type returns the
    // same instance.
    single { BrazeNotificationProvider(Braze.getInstance(get()), get()) } bind NotificationProvider::class

    single { ContentCardsEventListener() }

    single { JumboNotificationHandler(get()) }

    single { BrazeMessageServiceProvider() } bind MessageServiceProvider::class

    single {
        NotificationFactory(
            brazeNotificationProvider = get(),
            brazeMessageServiceProvider = get()
        )
    }
}
