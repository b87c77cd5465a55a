/*
 * BannerView shows the banner ad held by a BannerItemViewModel. Call setViewModel first, then
 * bind(), which attaches the view model's AdManagerAdView and observes the view model's streaemAd
 * and adShown through the lifecycle owner found from the context. A non-null Streaem ad swaps the
 * content for a StreaemBannerView and sends showing, click and viewability tracking to the view
 * model in lifecycle-scoped coroutines.
 */
package com.obdalio.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.obdalio.ads.streaem.StreaemBannerView
import com.obdalio.base.logger.Log
import com.obdalio.uicomponent.core.findLifecycleOwner
import kotlinx.coroutines.launch

class BannerView : LinearLayout {

    private var adView: AdManagerAdView? = null
    private var viewModel: BannerItemViewModel? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        orientation = VERTICAL
        clipToOutline = true
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setViewModel(viewModel: BannerItemViewModel?) {
        // Passing the same view model again changes nothing, and a new one takes effect only at
        // the next bind().
        if (this.viewModel == viewModel) return
        this.viewModel = viewModel
    }

    /**
     * The view model is kept, so a later bind() re-attaches its ad. Its observers are dropped, so a
     * bind() with another view model does not leave them behind.
     */
    fun unbind() {
        removeAllViews()
        adView = null
        context.findLifecycleOwner()?.let {
            viewModel?.streaemAd?.removeObservers(it)
            viewModel?.adShown?.removeObservers(it)
        }
    }

    fun bind() {
        removeAllViews()
        adView = viewModel?.view
        // A view can have only one parent, so the ad view is detached from its old container
        // before it is added here.
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            addView(it)
        }

        val context = context
        // Without a lifecycle owner, the ad view stays attached but nothing is observed, so no
        // Streaem banner appears and no manual impression is recorded.
        val lifecycleOwner = context.findLifecycleOwner() ?: return
        // A later bind replaces the observers of the earlier one instead of adding to them.
        viewModel?.streaemAd?.removeObservers(lifecycleOwner)
        viewModel?.adShown?.removeObservers(lifecycleOwner)
        viewModel?.streaemAd?.observe(lifecycleOwner) { streaemAd ->
            if (streaemAd == null) return@observe
            // Replace the current content with a new Streaem banner.
            removeAllViews()
            // adView still holds the Google ad view after it leaves the layout, so adShown can
            // still record its impression.
            val streaemView = StreaemBannerView(context)
            lifecycleOwner.lifecycleScope.launch {
                viewModel?.trackStreaemAdShowing(streaemAd)
            }
            streaemView.setAd(
                streaemAd,
                {
                    lifecycleOwner.lifecycleScope.launch {
                        viewModel?.trackStreaemAdClick(streaemAd)
                    }
                },
                { auctionId, isViewable, ranking ->
                    lifecycleOwner.lifecycleScope.launch {
                        // The callback gives isViewable before ranking, and the tracking call
                        // takes them in the reverse order.
                        viewModel?.trackStreaemAdViewability(
                            auctionId,
                            ranking,
                            isViewable
                        )
                    }
                }
            )
            val frame = streaemView
            addView(frame)
        }
        viewModel?.adShown?.observe(lifecycleOwner) { shouldShow ->
            if (shouldShow) {
                // Only a true value acts, and only while an ad view is bound.
                adView?.let {
                    Log.d("Ads", "recording manual impression")
                    @Suppress("DEPRECATION")
                    it.recordManualImpression()
                }
            }
        }
    }
}
