/*
 * Defines the analytics module base, which registers under the name Analytics and reads its
 * tracking id from string resources at construction. Subclasses supply a tracker that records page
 * views, events, custom dimensions, checkout steps and product impressions or actions, pairing
 * each product measurement with a page or event hit.
 */
package com.obdalio.analytics

import android.content.Context

import com.google.android.gms.analytics.ecommerce.Product
import com.eldevex.framework.caf.modulestructure.BaseModule
import com.eldevex.framework.caf.modulestructure.ModuleProvider
import com.obdalio.analytics.data.domain.AnalyticsEvent
import com.obdalio.base.utils.ResUtil
import com.obdalio.basketlegacy.R

abstract class AnalyticsModule(context: Context, moduleProvider: ModuleProvider) : BaseModule(context, moduleProvider) {

    companion object {
        const val MODULE_NAME = "Analytics"

        //custom dimensions
        const val DIMENSION_USER_HASH = 2
    }

    override fun getName(): String = MODULE_NAME

    /**
     * Resolved once when the module is constructed, from the analytics_tracking_id string
     * resource.
     */
    protected val trackingId: String = ResUtil.getString(context, R.string.analytics_tracking_id)

    class Dimension(val index: Int, val value: String) {
        // Gives a readable form, e.g. index 2 with value abc prints custom dimension=2 set to abc.
        override fun toString(): String = "custom dimension=$index set to $value"
    }

    abstract val trackerInstance: AnalyticsTracker

    interface AnalyticsTracker {

        fun trackPage(resIdString: Int)

        fun trackPage(name: String)

        fun trackPage(name: String, customDimension: Dimension)

        fun trackEvent(event: AnalyticsEvent)

        fun setCurrency(currency: String)

        fun setDimension(dimension: Int, value: String?)

        fun measureImpressionAndTrackPage(product: Product, impressionList: String, page: String)

        fun measureActionAndTrackEvent(product: Product, productAction: String, event: AnalyticsEvent)

        fun measureCheckoutStepOptions(step: Int, options: String, category: String, action: String)

        fun measureCheckoutStep(step: Int, options: String?)

        fun setUserID()

        fun send(params: Map<String, String>)
    }
}
