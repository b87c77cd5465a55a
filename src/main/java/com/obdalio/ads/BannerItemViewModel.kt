/*
 * Backs one banner slot in a list. It builds a Google Ad Manager view for the slot, targets its
 * request from the configuration and the customer id, and falls back to a Streaem ad from
 * adsProvider when the Google load fails or dual-phase loading is off. The view getter creates the
 * view and wires its listener to this item's adListener and appEventListener, which share adView,
 * registeredExtras and the LiveData fields. The view stays hidden until an onload app event
 * arrives or the fallback runs; then streaemAd, adShown and textUnderBanner tell the bound layout
 * what to show. Analytics and remote logs carry the slot position and a per-item uuid.
 */
package com.obdalio.ads

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AppEventListener
import com.obdalio.ads.google.AdsAnalytics
import com.obdalio.ads.google.sanitiseAdParameter
import com.obdalio.ads.streaem.StreaemAdsProvider
import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.logger.Log
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind
import java.time.Instant
import java.util.UUID

/**
 * position goes into every impression and click report; a null customerId means jumboId is null
 * and no jum_id targeting is sent.
 */
class BannerItemViewModel(
    val configuration: Configuration,
    val position: Int,
    private val customerId: String?,
    private val analytics: AdsAnalytics,
    private val adsCache: AdsCache,
    private val adsProvider: StreaemAdsProvider,
    private val remoteLogger: RemoteLogger,
    private val shouldShowSponsoredTag: Boolean,
    private val isDualphaseEnabled: Boolean,
) : ListItemViewModel, OnBind, OnUnbind {

    companion object {
        /**
         * App event names that appEventListener reacts to; any other event name is ignored.
         */
        const val EVENT_KEY_DATA = "event_data_onload"
        const val CLICK_KEY_DATA = "event_data_onclick"

        //Parameters
        const val BANNER = "banner"
        /**
         * Custom targeting keys that newRequest sets.
         */
        const val KEY_PRODUCT_GROUP_ROOT = "productgroup"
        const val KEY_PRODUCT_GROUP_SUB = "productgroup2"

        const val KEY_JUM_ID = "jum_id"

        //Remote Logger
        const val AD_GOOGLE_LOADED = "ADS_LOAD_GOOGLE_SUCCESS"
        const val AD_GOOGLE_FAILED = "ADS_LOAD_GOOGLE_FAILURE"
        const val AD_STREAEM_LOADED = "ADS_LOAD_STREAEM_SUCCESS"
        const val AD_STREAEM_FAILED = "ADS_LOAD_STREAEM_FAILURE"
        const val GAM_ID = "gam"
        const val STREAEM_AD = "streaem"
        const val UUID_PARAM = "UUID"
        const val POSITION_ID = "POSITION_ID"

        const val KEY_SEARCH_TERM = "searchTerm"

        /**
         * Finds two digits followed, up to the end, only by non-digits, where each non-digit may
         * be followed by one lone digit; group 1 holds those two digits. Example: "12345" gives
         * "45", and "x1234-5" gives "34".
         */
        val REGEX_JUM_ID = "(\\d{2})(?:[^\\d]\\d[^\\d]?|[^\\d])*$".toRegex()
    }

    /**
     * Random for each instance; it keys the cached ad view and tags every remote log, so the
     * Google and Streaem logs for one slot can be matched.
     */
    private val uuid = UUID.randomUUID().toString()
    private var adView: AdManagerAdView? = null
    /**
     * Filled by the onload app event; an impression reported before that event carries an empty
     * map.
     */
    private var registeredExtras: Map<String, String> = emptyMap()
    var textUnderBanner = MutableLiveData<String>("")
    private val _streaemAd = MutableLiveData<StreaemAd?>()
    val streaemAd: LiveData<StreaemAd?> = _streaemAd
    private val _adShown = MutableLiveData(false)
    val adShown: LiveData<Boolean> = _adShown

    /**
     * Receives the callbacks forwarded from the view's own listener built in view; onAdLoaded is
     * not overridden here, so a load alone changes nothing visible.
     */
    val adListener = object : AdListener() {
        override fun onAdImpression() {
            Log.v("Ads", "BannerItemViewModel.adListener.onAdImpression")
            // Uses setValue, which LiveData only allows on the main thread.
            _adShown.value = true
            analytics.trackImpression(position, configuration.adId, registeredExtras, GAM_ID)
            remoteLogger.logInfo(AD_GOOGLE_LOADED, null, mapOf(UUID_PARAM to uuid))
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            // Falls back at most once per item: if a Streaem ad is already set or the provider has
            // none left, the failure is dropped.
            if(streaemAd.value == null && adsProvider.hasNextAd()) {
                loadStreaemAd(adsProvider.nextAd())
                remoteLogger.logInfo(AD_GOOGLE_FAILED, null, mapOf(UUID_PARAM to uuid))
                adView?.visibility = View.VISIBLE
                addSponsoredTag()
            }
        }
    }

    val appEventListener = AppEventListener { name, data ->
        when(name) {
            EVENT_KEY_DATA -> {
                Log.v("Ads", "BannerItemViewModel.appEventListener.$EVENT_KEY_DATA")
                // The Google view stays GONE until this onload event arrives, so this payload is
                // what reveals it.
                registeredExtras = parseAdArguments(data)
                adView?.visibility = View.VISIBLE
                addSponsoredTag()
            }
            CLICK_KEY_DATA -> {
                // Click extras are parsed from the click payload itself, not taken from
                // registeredExtras.
                analytics.trackAdClick(position, configuration.adId, parseAdArguments(data), GAM_ID)
            }
        }
    }

    /**
     * A null ad still replaces streaemAd with null and is logged as a Streaem failure.
     */
    private fun loadStreaemAd(at: StreaemAd?) {
        _streaemAd.value = at
        if(at != null) {
            remoteLogger.logInfo(AD_STREAEM_LOADED, null, mapOf(UUID_PARAM to uuid, POSITION_ID to at.position))
        } else {
            remoteLogger.logInfo(AD_STREAEM_FAILED, null, mapOf(UUID_PARAM to uuid))
        }
    }

    val jumboId: String?
        get() {
            val customerId = customerId ?: return null
            // A customer id with no match yields "00"; only a null customerId yields null.
            return REGEX_JUM_ID.find(customerId)?.groupValues?.get(1) ?: "00"
        }

    override val layoutId: Int = R.layout.listitem_banner

    /**
     * Any two banner items match here, whatever their configuration or position; isSameContentsAs
     * then compares configurations.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is BannerItemViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Configuration is a data class, so this compares it field by field.
        return newItem is BannerItemViewModel && configuration == newItem.configuration
    }

    override fun onBind(binding: ViewDataBinding) {
        // The lookup is null-safe, so a layout without banner_view binds nothing.
        val bannerView = binding.root.findViewById<BannerView>(R.id.banner_view)
        bannerView?.bind()
    }

    override fun onUnbind(view: View) {
        val bannerView = view.findViewById<BannerView>(R.id.banner_view)
        bannerView?.unbind()
    }

    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
        val bannerView = viewHolder.binding.root.findViewById<BannerView>(R.id.banner_view)
        bannerView?.unbind()
    }

    /**
     * Example: "a:1;b:;c;k:v:w" gives a to 1 and k to v:w; "b:" ends in its colon and "c" has
     * none, so both are dropped. The ad-unit entry comes first, so a payload pair with the same
     * key replaces it, and among repeated keys the last one wins.
     */
    private fun parseAdArguments(args: String): Map<String, String> {
        val keyValuePairs = args.split(";")
        return mapOf(
            BaseAnalyticsKey.Values.AD_UNIT_ID.value to configuration.adId
        ) + keyValuePairs
            .filterNot { it.isBlank() }
            .mapNotNull {
                val index = it.indexOf(':')
                return@mapNotNull if(index != -1 && index < it.lastIndex) {
                    it.substring(0,index) to it
                        .substring(index + 1)
                } else {
                    null
                }
            }
            .toMap()
    }

    /**
     * Builds analytics extras from the Streaem ad's creative and ids; both URLs are turned into
     * strings, and the component is always banner.
     */
    private fun parseAdArguments(ad: StreaemAd): Map<String, String> {
        return mapOf(
            BaseAnalyticsKey.Values.CLICK_URL.value to ad.creative.destinationURL.toString(),
            BaseAnalyticsKey.Values.COMPONENT.value to BANNER,
            BaseAnalyticsKey.Values.IMAGE_URL.value to ad.creative.styling.packshotURL.toString(),
            BaseAnalyticsKey.Values.ADVERTISER_ID.value to ad.advertiserId,
            BaseAnalyticsKey.Values.CAMPAIGN_ID.value to ad.campaignId,
            BaseAnalyticsKey.Values.AUCTION_ID.value to ad.auctionId,
            BaseAnalyticsKey.Values.AUCTION_GROUP_ID.value to ad.adgroupId,
            BaseAnalyticsKey.Values.LINE_ITEM_ID.value to ad.adgroupId
        )
    }

    /**
     * Only values that are present become targeting: a null customer id, search term or root group
     * adds nothing.
     */
    private fun newRequest(): AdManagerAdRequest {
        val adsRequestBuilder = AdManagerAdRequest.Builder()
        jumboId?.let {
            adsRequestBuilder.addCustomTargeting(KEY_JUM_ID, it)
        }
        configuration.searchTerm?.let {
            adsRequestBuilder.addCustomTargeting(KEY_SEARCH_TERM, sanitiseAdParameter(it))
        }
        configuration.productRootGroup?.let {
            adsRequestBuilder.addCustomTargeting(KEY_PRODUCT_GROUP_ROOT, sanitiseAdParameter(it))
        }
        // Blank subgroups are dropped before joining, so ["a", " ", "b"] sends the sanitised a and
        // b separated by a comma; if no entry is left, the joined string is empty and the key is
        // left out.
        configuration.productSubGroups.filter { it.isNotBlank() }.joinToString(separator = ",") {
            sanitiseAdParameter(it)
        }.takeIf { it.isNotBlank() }?.let {
            adsRequestBuilder.addCustomTargeting(KEY_PRODUCT_GROUP_SUB, it)
        }
        return adsRequestBuilder.build()
    }

    val view: AdManagerAdView
        get() {
            // The factory lambda runs inside adsCache, and adView is only assigned there, so
            // listener code that touches adView does nothing before it runs.
            return adsCache.getAdManagerAdView(uuid) { context ->
                AdManagerAdView(context).apply {

                    // With manual impressions on, the SDK records an impression only when
                    // recordManualImpression is called on this view, and onAdImpression depends on
                    // that.
                    setManualImpressionsEnabled(true)

                    val viewModel = this@BannerItemViewModel
                    viewModel.adView = this

                    setAppEventListener(viewModel.appEventListener)
                    // Forwards every callback to the view model's adListener so the slot logic
                    // stays in one place; onAdLoaded first gives the view full width, wrap-content
                    // height and margin_m margins on all sides.
                    adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            val padding: Int =
                                resources.getDimensionPixelSize(com.obdalio.libraries.resources.R.dimen.margin_m)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.setMargins(padding, padding, padding, padding)
                            this@apply.layoutParams = layoutParams
                            viewModel.adListener.onAdLoaded()

                        }

                        override fun onAdImpression() {
                            viewModel.adListener.onAdImpression()
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            viewModel.adListener.onAdFailedToLoad(adError)
                        }

                        override fun onAdOpened() {
                            viewModel.adListener.onAdOpened()
                        }

                        override fun onAdClicked() {
                            viewModel.adListener.onAdClicked()
                        }

                        override fun onAdClosed() {
                            viewModel.adListener.onAdClosed()
                        }
                    }
                    // FLUID lets the creative set its own height, which fits the WRAP_CONTENT
                    // height applied on load.
                    setAdSizes(AdSize.FLUID)
                    adUnitId = configuration.adId
                    background =
                        ContextCompat.getDrawable(context, com.obdalio.libraries.resources.R.drawable.bg_rounded_s)
                    clipToOutline = true
                    // Starts hidden; the onload app event or the Streaem fallback in
                    // onAdFailedToLoad makes it visible.
                    visibility = View.GONE

                    // With dual phase on, Google is tried first and Streaem is used only if that
                    // load fails; with it off, no Google request is made and a Streaem ad is taken
                    // from the provider if none is set yet.
                    if(isDualphaseEnabled) {
                        loadAd(newRequest())
                    } else if (viewModel.streaemAd.value == null && viewModel.adsProvider.hasNextAd()) {
                        viewModel.loadStreaemAd(viewModel.adsProvider.nextAd())
                    }
                }
            }
        }

    private fun addSponsoredTag() {
        // Nothing is posted until view has been read and adView exists, since the string comes
        // from that view's context.
        if(shouldShowSponsoredTag)
            // postValue lets this run off the main thread. The context comes from the view this
            // item created.
            adView?.let { textUnderBanner.postValue(it.context.getString(com.obdalio.libraries.l10n.R.string.sponsored)) }
    }

    /**
     * The optional fields add targeting only when set; an empty productSubGroups sends no subgroup
     * key.
     */
    data class Configuration(
        val adId: String,
        val productRootGroup: String? = null,
        val productSubGroups: List<String> = emptyList(),
        val searchTerm: String? = null
    )

    /**
     * Reports the click twice: once with the slot position and campaign id under the Streaem
     * source, and once by auction id alone.
     */
    suspend fun trackStreaemAdClick(ad: StreaemAd) {
        analytics.trackAdClick(position, ad.campaignId, parseAdArguments(ad), STREAEM_AD)
        analytics.trackAdClick(ad.auctionId)
    }

    suspend fun trackStreaemAdShowing(ad: StreaemAd) {
        // The campaign id takes the place that the Google path gives to configuration.adId.
        analytics.trackImpression(position, ad.campaignId, parseAdArguments(ad), STREAEM_AD)
        analytics.trackAdShowing(ad.auctionId, ad.ranking)
    }

    suspend fun trackStreaemAdViewability(auctionId: String, ranking: Int, viewable: Boolean) {
        // The timestamp records when this method runs.
        val viewedAt = Instant.now()
        analytics.trackAdViewability(auctionId, ranking, viewable, viewedAt)
    }
}
