/*
 * Initialises the consent SDK and then keeps tracking tools in line with whether the user has
 * granted the TRACKING_PROFILING category. It does this through a consent observer. Each time the
 * observer delivers the consented categories, the callback updates the remote logger, clears or
 * keeps customer analytics properties, records the category ids, enables or disables the Facebook
 * SDK and sets the Crashlytics user id. The callback runs again on every delivery, so withdrawing
 * consent switches the same settings back off. The initializer reports the low priority value.
 */
package com.obdalio.startup.initializers.async

import android.content.Context

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.R
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.extensions.application
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.onetrust.Category
import com.obdalio.onetrust.OneTrust

import org.koin.core.component.KoinComponent

class OneTrustInitializer(
    private val oneTrust: OneTrust,
    private val remoteLogger: RemoteLogger,
    private val accountDao: AccountDao,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
) : AsyncInitializer, KoinComponent {

    override fun getPriority() = PRIORITY_LOW

    override suspend fun create(context: Context) {
        with(oneTrust) {
            initialise(context.application)
            observeConsent { consentedCategories ->
                val isConsentedToProfilingTracking = consentedCategories.contains(Category.TRACKING_PROFILING)

                // Consent is forwarded to the remote logger only when the consent SDK reports a
                // successful initialisation; the analytics, Facebook and Crashlytics steps below
                // run either way.
                if (oneTrust.initializationSucceed) {
                    remoteLogger.onConsentChanged(isConsentedToProfilingTracking)
                }

                if (!isConsentedToProfilingTracking) {
                    // Without profiling consent, clear all customer related user properties.
                    FirebaseUserProperty.values()
                        .filter(FirebaseUserProperty::isCustomerProperty)
                        .forEach { userProperty -> firebaseAnalyticsTracker.unsetUserProperty(userProperty.toString()) }
                }

                // Records the granted category ids as one comma-separated string, so ids a and b
                // give "a,b"; this property is written with or without profiling consent.
                firebaseAnalyticsTracker.setUserProperty(
                    FirebaseUserProperty.USER_PROPERTY_CONSENTED_CATEGORIES.toString(),
                    consentedCategories.joinToString(",") { category -> category.id }
                )

                if (isConsentedToProfilingTracking) {
                    // Set up and activate the Facebook SDK only once profiling consent is given
                    FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id))
                    FacebookSdk.setClientToken(context.getString(R.string.facebook_client_token))
                    FacebookSdk.sdkInitialize(context.applicationContext)
                    AppEventsLogger.activateApp(context.application, context.getString(R.string.facebook_app_id))
                }

                // These four flags take the consent value on every delivery, so a later revocation
                // passes false to each of them even though sdkInitialize may already have run on
                // an earlier delivery.
                FacebookSdk.setAutoInitEnabled(isConsentedToProfilingTracking)
                FacebookSdk.setAutoLogAppEventsEnabled(isConsentedToProfilingTracking)
                FacebookSdk.setAdvertiserIDCollectionEnabled(isConsentedToProfilingTracking)
                FacebookSdk.setLimitEventAndDataUsage(context.applicationContext, isConsentedToProfilingTracking)
                // Called after the configuration above
                FacebookSdk.fullyInitialize()

                // Crashlytics gets the customer id only with profiling consent. Otherwise the id
                // is set to empty, overwriting one set on an earlier delivery. A null customerID
                // also becomes empty through orEmpty.
                val crashlyticsUserId = with(accountDao) {
                    if (isConsentedToProfilingTracking) {
                        customerID.orEmpty()
                    } else {
                        ""
                    }
                }
                FirebaseCrashlytics.getInstance().setUserId(crashlyticsUserId)
            }
        }
    }
}
