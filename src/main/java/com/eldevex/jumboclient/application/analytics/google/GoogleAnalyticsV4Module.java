/*
 * Sends screen views, events, custom dimensions, ecommerce impressions, product actions and
 * checkout steps to Google Analytics through one lazily built tracker. getTrackerInstance creates
 * the inner tracker once, under the module's lock. Its constructor sets the local dispatch period,
 * creates a Tracker for the module's tracking id and, if a resource flag is set, installs an
 * uncaught exception reporter. Each tracking method checks isTrackable before sending, so nothing
 * is sent while the tracking id is empty or the module is disabled. The screen name and currency
 * are set on the shared Tracker, so they carry over to later hits.
 */
package com.eldevex.jumboclient.application.analytics.google;

import android.content.Context;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.eldevex.framework.logger.Log;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;

import java.util.Map;

public class GoogleAnalyticsV4Module extends AnalyticsModule
{
    static final private String TAG = "GoogleAnalyticsTracker";

    // Interval for dispatching data to GA
    private static final int INTERVAL_SEC = 120;

    /**
     * Built on the first getTrackerInstance call and reused afterwards; only read and written
     * inside that synchronized method.
     */
    private AnalyticsTracker analyticsTracker = null;

    public GoogleAnalyticsV4Module(Context context, ModuleProvider moduleProvider)
    {
        super(context, moduleProvider);
    }

    /**
     * No migration work is needed between versions, so upgrades leave the module's state
     * unchanged.
     */
    @Override
    public void onUpgrade(int newVersion, int oldVersion)
    {
    }

    /**
     * Checked on every call rather than once, so the tracker exists before tracking is on, and
     * enabling or disabling the module takes effect without rebuilding it.
     */
    private boolean isTrackable()
    {
        return !"".equals(getTrackingId()) && isEnabled();
    }

    /**
     * Synchronized so that two threads calling this for the first time get one instance; two
     * constructions would each wrap the default exception handler, chaining two reporters.
     */
    @Override
    public synchronized AnalyticsTracker getTrackerInstance()
    {
        if (analyticsTracker == null)
        {
            analyticsTracker = new IceGoogleAnalyticsTracker();
        }

        return analyticsTracker;
    }

    /**
     * Inner (non-static) so it can read the outer module's context, tracking id and isTrackable.
     */
    private class IceGoogleAnalyticsTracker implements AnalyticsTracker
    {
        private final GoogleAnalytics ga;
        private final Tracker tracker;

        public IceGoogleAnalyticsTracker()
        {
            // Runs whether or not tracking is currently on; hits are batched locally and
            // dispatched every INTERVAL_SEC (120) seconds.
            ga = GoogleAnalytics.getInstance(context);
            ga.setLocalDispatchPeriod( INTERVAL_SEC );
            tracker = ga.newTracker(getTrackingId());

            // The reporter keeps the previous default handler, so a crash is reported through this
            // tracker and then still handed to that handler.
            if (context.getResources().getBoolean(R.bool.analytics_track_uncaught_exceptions))
            {
                // Register an ExceptionReporter with a tracker and a reference to the default
                // Uncaught Exception Handler.
                Log.d(TAG, "Added exception handler!");
                Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(
                        tracker, // Currently used Tracker
                        Thread.getDefaultUncaughtExceptionHandler(), // Current default uncaught exception handler
                        context); // Context of the application

                // Make myHandler the new default uncaught exception handler.
                Thread.setDefaultUncaughtExceptionHandler(myHandler);
            }
        }

        /**
         * The screen name stays on the Tracker after this call, so later hits that set no screen
         * name of their own are attributed to this page.
         */
        @Override
        public void trackPage(String page)
        {
            if( isTrackable() )
            {
                Log.d( TAG, "trackPage: " + page );
                tracker.setScreenName( page );
                tracker.send( new HitBuilders.ScreenViewBuilder().build() );
            }
        }

        /**
         * The dimension is set only on this hit's builder, not on the Tracker. customDimension
         * must not be null while tracking is on, because its fields are read directly.
         */
        @Override
        public void trackPage(String page, Dimension customDimension)
        {
            if (isTrackable())
            {
                Log.d(TAG, "trackPage: " + page + " custom dimension=" + customDimension.index + " set to " + customDimension.value);
                tracker.setScreenName(page);
                tracker.send( new HitBuilders.ScreenViewBuilder().setCustomDimension(customDimension.index, customDimension.value).build());
            }
        }

        /**
         * Queued local hits are dispatched first, then the dimension is sent on a single app view
         * hit; it is not stored on the Tracker for later hits.
         */
        @Override
        public void setDimension(int dimensionIndex, String value) {
            if(isTrackable())
            {
                Log.d(TAG, "set custom dimension:" + dimensionIndex + " value:" + value );
                ga.dispatchLocalHits();
                tracker.send(new HitBuilders.AppViewBuilder().setCustomDimension(dimensionIndex, value).build());
            }
        }

        /**
         * The map is passed through unchanged; it must not be null while tracking is on, since its
         * toString is logged.
         */
        @Override
        public void send(Map<String, String> params)
        {
            if(isTrackable())
            {
                Log.d(TAG, "send: " + params.toString() );
                tracker.send(params);
            }
        }

        /**
         * Category, action, label and value always go on the hit; the custom dimension is added
         * only when the event carries one.
         */
        @Override
        public void trackEvent(AnalyticsEvent event)
        {
            if( isTrackable() )
            {
                Log.d( TAG, "trackEvent: category=" + event.getCategory() + " action=" + event.getAction() + " label=" + event.getLabel() + " value=" + event.getValue() + " " + ( event.getCustomDimension() != null ? event.getCustomDimension() : "" ) );

                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                eventBuilder.setCategory( event.getCategory() ).setAction( event.getAction() ).setLabel( event.getLabel() ).setValue( event.getValue() );

                if (event.getCustomDimension() != null)
                {
                    eventBuilder.setCustomDimension(event.getCustomDimension().index, event.getCustomDimension().value);
                }

                tracker.send( eventBuilder.build() );
            }
        }

        /**
         * Resolves the string resource even when tracking is off; the isTrackable check happens in
         * the String overload it delegates to.
         */
        @Override
        public void trackPage(int resId)
        {
            String page = context.getString(resId);
            trackPage(page);
        }

        /**
         * One screen view hit both records the page and carries the impression; the screen name is
         * set before sending so the hit is attributed to that page.
         */
        @Override
        public void measureImpressionAndTrackPage(Product product, String productList, String page)
        {
            if(isTrackable())
            {
                Log.d(TAG, "trackPage: " + page);
                Log.d(TAG, "measure impression: " + productList);
                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().addImpression(product, productList);
                tracker.setScreenName(page);
                tracker.send(builder.build());
            }
        }

        /**
         * One event hit carries the event fields, the product and a ProductAction built from the
         * given action name (for example "add").
         */
        @Override
        public void measureActionAndTrackEvent(Product product, String productAction, AnalyticsEvent event)
        {
            if(isTrackable())
            {
                Log.d(TAG, "trackEvent: category=" + event.getCategory() + " action=" + event.getAction() + " label=" + event.getLabel() + " value=" + event.getValue());
                Log.d(TAG, "measure action: " + productAction);

                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                        .setCategory(event.getCategory()).setAction(event.getAction())
                        .setLabel(event.getLabel()).setValue(event.getValue())
                        .addProduct(product).setProductAction(new ProductAction(productAction));

                tracker.send(builder.build());
            }
        }

        /**
         * "&cu" is the Google Analytics currency code parameter; set on the Tracker, it applies to
         * every later hit.
         */
        @Override
        public void setCurrency(String currency) {
            if(isTrackable())
            {
                Log.d(TAG, "set currency: " + currency);
                tracker.set("&cu", currency);
            }
        }

        /**
         * Sent as an event hit with a "checkout_options" product action, carrying the step and the
         * option, and labelled with the given category and action.
         */
        @Override
        public void measureCheckoutStepOptions(int step, String checkoutOptions, String category, String action)
        {
            if(isTrackable())
            {
                Log.d(TAG, "measure checkout step options: " + step + " options: " + checkoutOptions);
                ProductAction productAction = new ProductAction("checkout_options")
                        .setCheckoutStep(step).setCheckoutOptions(checkoutOptions);
                HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setProductAction(productAction)
                        .setCategory(category).setAction(action);
                tracker.send(builder.build());
            }
        }

        /**
         * Sent as a screen view hit with a checkout product action; a null checkoutOptions leaves
         * the option unset instead of passing null to the action.
         */
        @Override
        public void measureCheckoutStep(int step, String checkoutOptions)
        {
            if(isTrackable())
            {
                Log.d(TAG, "measure checkout step: " + step + " options: " + checkoutOptions);
                ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT).setCheckoutStep(step);
                if (checkoutOptions != null)
                {
                    productAction.setCheckoutOptions(checkoutOptions);
                }

                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setProductAction(productAction);
                tracker.send(builder.build());
            }
        }

        private void sendCustomDimension(Dimension dimension)
        {

        }
    }
}
