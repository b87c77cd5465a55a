/*
 * Sends screen views, events, enhanced-ecommerce impressions, product actions and checkout steps
 * to a Google Analytics v4 tracker, and records the current page name as a Crashlytics custom key.
 * The module lazily builds one inner tracker that reads the module's context, trackingId and
 * isTrackable. Most sending methods first check isTrackable, which needs a non-empty trackingId
 * and isEnabled. Building the tracker sets the batch dispatch period and may install an
 * ExceptionReporter as the default uncaught exception handler, chained to the previous one.
 */
package com.obdalio.analytics.google

import android.content.Context

import com.google.android.gms.analytics.ExceptionReporter
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.framework.caf.modulestructure.ModuleProvider
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.analytics.AnalyticsModule
import com.obdalio.analytics.data.domain.AnalyticsEvent
import com.obdalio.base.logger.Log

import org.koin.core.component.KoinComponent

class GoogleAnalyticsV4Module(context: Context, moduleProvider: ModuleProvider) :
    AnalyticsModule(context, moduleProvider), KoinComponent {

    /**
     * Taken at construction from the global Koin context, so Koin must already be started when
     * this module is created.
     */
    private val rootScope = getKoin().scopeRegistry.rootScope

    /**
     * Resolved on first use, which only setUserID triggers.
     */
    private val accountDao: AccountDao by lazy { rootScope.get() }

    /**
     * Built on first access, so the Tracker is created with whatever trackingId holds at that
     * moment.
     */
    override val trackerInstance: AnalyticsTracker by lazy { IceGoogleAnalyticsTracker() }

    /**
     * Re-evaluated on every call, so toggling isEnabled affects the gated methods immediately.
     */
    private val isTrackable: Boolean
        get() = trackingId != "" && isEnabled

    override fun onUpgrade(newVersion: Int, oldVersion: Int) {
        // nothing to do
    }

    /**
     * Inner so it can read the module's context, trackingId, isTrackable and accountDao.
     */
    private inner class IceGoogleAnalyticsTracker : AnalyticsTracker {

        private val googleAnalytics: GoogleAnalytics = GoogleAnalytics.getInstance(context).apply {
            // Hits are queued locally and dispatched in batches every INTERVAL_SEC seconds.
            setLocalDispatchPeriod(INTERVAL_SEC)
        }

        private val tracker: Tracker = googleAnalytics.newTracker(trackingId).apply {
            // Depends only on the resource flag, not on isTrackable. The reporter wraps the
            // current default handler, so that handler still runs after the report.
            if (context.resources.getBoolean(com.obdalio.basketlegacy.R.bool.analytics_track_uncaught_exceptions)) {
                Log.d(TAG, "Added exception handler!")
                Thread.setDefaultUncaughtExceptionHandler(
                    ExceptionReporter(this, Thread.getDefaultUncaughtExceptionHandler(), context)
                )
            }
        }

        override fun trackPage(name: String) {
            if (isTrackable) {
                Log.d(TAG, "trackPage: $name")
                with(tracker) {
                    setScreenName(name)
                    send(HitBuilders.ScreenViewBuilder().build())
                }
            }

            // Runs even when tracking is off, so crash reports still show the last page visited.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("page", name)
        }

        override fun trackPage(name: String, customDimension: Dimension) {
            if (isTrackable) {
                Log.d(TAG, "trackPage: $name custom dimension=${customDimension.index} set to ${customDimension.value}")
                with(tracker) {
                    setScreenName(name)
                    send(
                        HitBuilders.ScreenViewBuilder().setCustomDimension(
                            customDimension.index, customDimension.value
                        ).build()
                    )
                }
            }

            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("page", name)
        }

        override fun trackEvent(event: AnalyticsEvent) {
            if (isTrackable) {
                Log.d(
                    TAG, "trackEvent: category=${event.category} action=${event.action} " +
                            "label=${event.label}value=${event.value} ${event.customDimension ?: ""}"
                )
                // Label and value are passed through as given, with no null or empty checks here.
                val builder = HitBuilders.EventBuilder().setCategory(event.category)
                    .setAction(event.action).setLabel(event.label).setValue(event.value)
                if (event.customDimension != null) {
                    builder.setCustomDimension(event.customDimension.index, event.customDimension.value)
                }
                tracker.send(builder.build())
            }
        }

        /**
         * Resolves the string and delegates, so it gets the same isTrackable gate and Crashlytics
         * key.
         */
        override fun trackPage(resIdString: Int) {
            trackPage(context.getString(resIdString))
        }

        /**
         * Unlike trackPage, this does not update the Crashlytics page key.
         */
        override fun measureImpressionAndTrackPage(product: Product, impressionList: String, page: String) {
            if (isTrackable) {
                Log.d(TAG, "trackPage: $page")
                Log.d(TAG, "measure impression: $impressionList")
                val builder = HitBuilders.ScreenViewBuilder().addImpression(product, impressionList)
                with(tracker) {
                    setScreenName(page)
                    send(builder.build())
                }
            }
        }

        override fun measureActionAndTrackEvent(product: Product, productAction: String, event: AnalyticsEvent) {
            if (isTrackable) {
                Log.d(
                    TAG,
                    "trackEvent: category=${event.category} action=${event.action}label=${event.label} value=${event.value}"
                )
                Log.d(TAG, "measure action: $productAction")
                val builder = HitBuilders.EventBuilder().setCategory(event.category)
                    .setAction(event.action).setLabel(event.label).setValue(event.value)
                    .addProduct(product).setProductAction(ProductAction(productAction))
                tracker.send(builder.build())
            }
        }

        override fun setDimension(dimension: Int, value: String?) {
            if (isTrackable) {
                Log.d(TAG, "set custom dimension:$dimension value:$value")
                try {
                    // Flushes queued hits before the dimension hit. A failure is only logged, and
                    // the dimension hit is still sent.
                    googleAnalytics.dispatchLocalHits()
                } catch (ex: Exception) {
                    android.util.Log.wtf(TAG, "setDimension() called with: dimensionIndex = [$dimension], value = [$value]")
                }
                // Sent as a screen view that carries only the custom dimension, under whatever
                // screen name the tracker last had.
                tracker.send(HitBuilders.ScreenViewBuilder().setCustomDimension(dimension, value).build())
            }
        }

        override fun setUserID() {
            // Not gated by isTrackable. The "&uid" value stays on the tracker, so later hits carry
            // it.
            tracker.set("&uid", accountDao.customerID)
        }

        override fun send(params: Map<String, String>) {
            if (isTrackable) {
                Log.d(TAG, "send: $params")
                tracker.send(params)
            }
        }

        override fun setCurrency(currency: String) {
            if (isTrackable) {
                Log.d(TAG, "set currency: $currency")
                // Stored on the tracker, so it applies to every later hit rather than to a single
                // one.
                tracker.set("&cu", currency)
            }
        }

        override fun measureCheckoutStep(step: Int, options: String?) {
            if (isTrackable) {
                Log.d(TAG, "measure checkout step: $step options: $options")
                // For example, step 2 with options "visa" sends a screen view carrying a checkout
                // action with step 2 and options "visa".
                val action = ProductAction("checkout").setCheckoutStep(step)
                action.setCheckoutOptions(options)
                tracker.send(HitBuilders.ScreenViewBuilder().setProductAction(action).build())
            }
        }

        override fun measureCheckoutStepOptions(step: Int, options: String, category: String, action: String) {
            if (isTrackable) {
                Log.d(TAG, "measure checkout step options: $step options: $options")
                // A checkout option is reported as an event hit, so it needs the category and
                // action that a screen view would not.
                val productAction = ProductAction("checkout_option").setCheckoutStep(step)
                    .setCheckoutOptions(options)

                tracker.send(
                    HitBuilders.EventBuilder().setProductAction(productAction)
                        .setCategory(category)
                        .setAction(action).build()
                )
            }
        }
    }

    companion object {
        private const val TAG = "GoogleAnalyticsTracker"
        /**
         * Seconds, passed to setLocalDispatchPeriod.
         */
        private const val INTERVAL_SEC = 120
    }
}
