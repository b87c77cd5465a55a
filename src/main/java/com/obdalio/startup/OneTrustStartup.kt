/*
 * Starts OneTrust on the IO dispatcher in GlobalScope and registers a consent observer. On each
 * consent change, whether TRACKING_PROFILING is in the accepted set drives the remote logger, the
 * Firebase user properties, the Facebook SDK settings and the Crashlytics user id. Every
 * dependency is fetched again from the Koin scope inside the callback.
 */
package com.obdalio.startup

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.R
import com.obdalio.JumboClientApplication
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.onetrust.Category
import com.obdalio.onetrust.OneTrust
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

fun JumboClientApplication.initOneTrust() {
    GlobalScope.launch(Dispatchers.IO) {
        getKoinScope().get<OneTrust>().apply {
            initialise(this@initOneTrust)
            observeConsent {
                val trackingProfilingAcceptedNow = it.contains(Category.TRACKING_PROFILING)

                // The remote logger hears about consent only when initializationSucceed is true.
                // The property, Facebook and Crashlytics updates below run either way.
                if (initializationSucceed) {
                    getKoinScope().get<RemoteLogger>().onConsentChanged(trackingProfilingAcceptedNow)
                }

                // Reset user property
                if (trackingProfilingAcceptedNow.not()) {
                    // Without tracking consent, every FirebaseUserProperty flagged
                    // isCustomerProperty is unset one by one.
                    FirebaseUserProperty.values().filter { it.isCustomerProperty }.forEach {
                        getKoinScope().get<FirebaseAnalyticsTracker>().unsetUserProperty(it.toString())
                    }
                }

                // Stores the ids of all accepted categories, joined by commas. If nothing is
                // accepted, this is an empty string.
                getKoinScope().get<FirebaseAnalyticsTracker>()
                    .setUserProperty(
                        FirebaseUserProperty.USER_PROPERTY_CONSENTED_CATEGORIES.toString(),
                        it.joinToString(",") { it.id }
                    )

                // FACEBOOK
                if (trackingProfilingAcceptedNow) {
                    // The app id, client token, SDK initialisation and app activation happen only
                    // while tracking consent is given.
                    FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
                    FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
                    FacebookSdk.sdkInitialize(this@initOneTrust)
                    AppEventsLogger.activateApp(
                        this@initOneTrust,
                        getString(R.string.facebook_app_id)
                    )
                }
                // These flags follow the current consent on every change, so withdrawing consent
                // turns off auto-init, auto event logging and advertiser id collection, and limits
                // event and data usage. fullyInitialize still runs afterwards.
                FacebookSdk.setAutoInitEnabled(trackingProfilingAcceptedNow)
                FacebookSdk.setAutoLogAppEventsEnabled(trackingProfilingAcceptedNow)
                FacebookSdk.setAdvertiserIDCollectionEnabled(trackingProfilingAcceptedNow)
                FacebookSdk.setLimitEventAndDataUsage(
                    this@initOneTrust,
                    trackingProfilingAcceptedNow
                )
                FacebookSdk.fullyInitialize()

                // CRASHLYTICS
                FirebaseCrashlytics.getInstance()
                    .setUserId(
                        if (trackingProfilingAcceptedNow) {
                            // With consent, the customer id, or an empty string if it is null,
                            // becomes the Crashlytics user id. Without consent, an empty id is set
                            // instead.
                            getKoinScope().get<AccountDao>().customerID.orEmpty()
                        } else {
                            ""
                        }
                    )
            }
        }
    }
}
