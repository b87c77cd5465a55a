/*
 * Drives a home-screen search widget: onUpdate draws the layout for every instance of this
 * provider and binds a tap to a broadcast back to this same class. onReceive catches that
 * broadcast, logs an analytics event, redraws the widget and opens a product-search deep link.
 * Koin supplies the analytics helper and the navigation.
 */
package com.eldevex.jumboclient.modules.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.legacy.ui.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation of App Widget functionality.
 */
class JumboProductSearchWidgetProvider : AppWidgetProvider(), KoinComponent {
    companion object {
        const val ACTION_CLICK = "ACTION_CLICK"
    }

    /**
     * by inject() is lazy, so Koin resolves each dependency only on its first use, which happens
     * only when a click broadcast arrives.
     */
    private val analytics: FirebaseAnalyticsHelper by inject()
    private val navigationLazy: LegacyUINavigation by inject()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.widget_product_search)
        // Targeting the provider's ComponentName instead of appWidgetIds pushes the same views to
        // all placed instances at once.
        val thisWidget = ComponentName(context, JumboProductSearchWidgetProvider::class.java)
        views.setOnClickPendingIntent(R.id.widget_product_search_layer,
            getPendingSelfIntent(context, ACTION_CLICK))
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(thisWidget, views)

    }

    override fun onReceive(context: Context, intent: Intent) {
        // Called first so the base class still dispatches the standard widget broadcasts, such as
        // updates, to onUpdate.
        super.onReceive(context, intent)
        if (ACTION_CLICK == intent.action) {
            analytics.trackEventFromOutside("zoek widget", "widget klik", "android")
            // Repeats the onUpdate binding before navigating, so every instance is redrawn with
            // the same tap intent.
            val views = RemoteViews(context.packageName, R.layout.widget_product_search)
            val thisWidget = ComponentName(context, JumboProductSearchWidgetProvider::class.java)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            views.setOnClickPendingIntent(R.id.widget_product_search_layer,
                getPendingSelfIntent(context, ACTION_CLICK))
            appWidgetManager.updateAppWidget(thisWidget, views)
            startSearchProductDeepLink(context)
        }
    }

    private fun startSearchProductDeepLink(context: Context) {
        val scheme = context.getString(com.obdalio.libraries.resources.R.string.deeplink_scheme)
        val domain = context.getString(com.obdalio.libraries.resources.R.string.deeplink_host)
        val prefix = context.getString(com.obdalio.libraries.resources.R.string.deeplink_prefix_product_search)
        val url = "$scheme://$domain/$prefix"
        navigationLazy.launchWidgetDeeplink(context, url)
    }

    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        // An explicit intent to this class, so the tap returns to onReceive. Request code 0 and
        // the fixed action make every binding produce a matching PendingIntent, and FLAG_IMMUTABLE
        // stops the receiver of the intent from altering it.
        val intent = Intent(context, javaClass).setAction(action)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
