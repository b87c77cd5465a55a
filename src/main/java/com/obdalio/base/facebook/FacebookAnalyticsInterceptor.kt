/*
 * Forwards app analytics events to Facebook when the SDK is initialized and automatic event
 * logging is enabled. It maps the name and bundle, then logs them through an injected
 * AppEventsLogger.
 */
package com.obdalio.base.facebook

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.obdalio.base.firebase.AnalyticsInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class FacebookAnalyticsInterceptor : AnalyticsInterceptor, KoinComponent {

  /**
   * Resolved lazily from Koin on first use.
   */
  private val appEventsLogger: AppEventsLogger by inject()

  override fun intercept(
    eventName: String,
    eventBundle: Bundle,
  ) {
    if (FacebookSdk.isInitialized() && FacebookSdk.getAutoLogAppEventsEnabled()) {
      with(eventName) {
        // The elvis return exits without logging when the name has no mapping, before the bundle
        // is converted.
        appEventsLogger.logEvent(
          getFacebookEvent(this)?.value ?: return,
          getFacebookEventBundle(eventBundle),
        )
      }
    }
  }
}
