package com.eldevex.jumboclient.application.analytics;

import android.content.Context;

import com.google.android.gms.analytics.ecommerce.Product;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.obdalio.base.utils.ResUtil;

import java.util.Map;

/**
 * Any analytics module must extend this class.
 */
public abstract class AnalyticsModule extends BaseModule
{
    /**
     * Name returned by getName() for every analytics module.
     */
    public static final String MODULE_NAME = "Analytics";

    /**
     * Custom dimension index for the user hash. Pass it as Dimension.index to trackPage(String,
     * Dimension) or setDimension().
     */
    public static final int DIMENSION_USER_HASH = 2;

    private final String trackingId;

    public AnalyticsModule(Context context, ModuleProvider moduleProvider)
    {
        super(context, moduleProvider);
        // Read once at construction. Later changes to the resource are not picked up by this
        // instance.
        this.trackingId = ResUtil.getString(context, R.string.analytics_tracking_id );
    }

    /**
     * @return a module specific {@link AnalyticsTracker} instance.
     */
    public abstract AnalyticsTracker getTrackerInstance();

    public String getName()
    {
        return MODULE_NAME;
    }

    protected String getTrackingId()
    {
        return trackingId;
    }

    /**
     * Every call may be silently ignored by an implementation when tracking is off, so callers
     * cannot rely on a hit being sent.
     */
    public interface AnalyticsTracker
    {
        /**
         * Track a page view for a markup page.
         * @param pageStringId String resource id of the page title.
         */
        void trackPage(int pageStringId);

        /**
         * Track a page view for a markup page.
         * @param page The Google Analytics page of the app which is being viewed.
         * @param customDimension The Custom Dimension level and data to be set.
         */
        void trackPage(String page, Dimension customDimension);

        /**
         * Track a page view for a markup page.
         * @param page Page title.
         */
        void trackPage(String page);

        /**
         * Track user interaction with UI components.
         * @param event The event to track.
         */
        void trackEvent(AnalyticsEvent event);

        /**
         * Measure a product impression and track a page view.
         * @param product The product to reflect.
         * @param impressionList The impression group/list in which the product was shown.
         * @param page Screen to be tracked as a result of this action.
         */
        void measureImpressionAndTrackPage(Product product, String impressionList, String page);

        /**
         * Track a user flow through product impressions (e.g. view list of product), product
         * clicks (user interaction with product), and product actions(add to cart) and
         * associate Google Analytics Event with this action.
         * @param product The item associated with an action.
         * @param productAction The requested action (for add to cart, it would be 'add')
         * @param event Event attached to this action.
         */
        void measureActionAndTrackEvent(Product product, String productAction, AnalyticsEvent event);

        /**
         * Set the value for given dimension index.
         * @param dimensionIndex Index of dimension.
         * @param dimensionValue Value of dimension.
         */
        void setDimension(int dimensionIndex, String dimensionValue);

        /**
         * Send a hit to Google Analytics based on parameters set on previous API calls.
         * Recommended to be used in cases where a hit is specified with a collection of fields.
         * (like screenview hit)
         * @param params The set of parameters to send.
         */
        void send(Map<String, String> params);

        /**
         * Set the currency type to be used.
         * (No actual conversion of value takes place)
         * @param currency The currency type to be used.
         */
        void setCurrency(String currency);

        /**
         * Use this to add each step of the checkout process that a shopper proceeds through to reach the final state.
         * @param step The step number in the checkout sequence.
         * @param checkoutOptions (Optional) Value to be used as the checkout option.
         */
        void measureCheckoutStep(int step, String checkoutOptions);

        /**
         * Add a checkout option to a checkout flow that has already contained at least one step (different action).
         * Setting the step number is required in order for the checkout option to be used.
         * @param step Step number in the checkout process. This is required for the checkout option to be used.
         * @param checkoutOptions Value to be used as the checkout option.
         * @param category Category of the event associated with this option (can be any string)
         * @param action Action of the event associated with this option (can be any string)
         */
        void measureCheckoutStepOptions(int step, String checkoutOptions, String category, String action);
    }

    /**
     * Plain holder with public mutable fields and no validation. The index and value are handed
     * unchanged to the tracker.
     */
    public static class Dimension
    {
        // Level of custom dimension (e.g. DIMENSION_USER_HASH)
        public int index;

        // Value to set
        public String value;

        public Dimension(int index, String value)
        {
            this.index = index;
            this.value = value;
        }

        @Override
        public String toString()
        {
            // Example output: "custom dimension=2 set to abc". The Google tracker's trackEvent log
            // line prints this text.
            return "custom dimension=" + this.index + " set to " + this.value;
        }
    }

}
