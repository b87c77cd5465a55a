/*
 * Shows one ad, drawn with Compose, inside a classic FrameLayout view and reports when that ad
 * becomes viewable or stops being viewable. setAd stores the ad and builds a new ComposeView with
 * a fixed height and margins. It attaches a visibility callback that reports viewability through
 * trackViewableImpression, and then calls bind to make that view the only child. The isViewable
 * field holds the last reported state, so a report is sent only when visibility moves across the
 * threshold. destroy removes the child and drops the reference to the ComposeView.
 */
package com.obdalio.ads.streaem

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.obdalio.ads.AdView
import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.ads.streaem.ui.StreaemAdView
import com.obdalio.ads.visibilityPercentage
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

internal class StreaemBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AdView {
    /**
     * The ad counts as viewable only when strictly more than half of it is visible, so exactly 0.5
     * counts as not viewable.
     */
    private val minimumVisibilityPercentage = .5f
    /**
     * Edge-trigger state. It stops a repeated true report while the callback keeps firing above
     * the threshold.
     */
    private var isViewable = false
    private var streaemAd: StreaemAd? = null
    private var composeView: ComposeView? = null

    init {
        // The ad fills the parent's width, and its height follows the ComposeView's fixed ad
        // height plus margins.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setAd(
        streaemAd: StreaemAd,
        trackClickEvent: (String) -> Unit,
        trackViewableImpression: (auctionId: String, isViewable: Boolean, position: Int) -> Unit,
    ) {
        this.streaemAd = streaemAd
        // Each call makes a new ComposeView and replaces the old reference. bind then swaps the
        // new view in.
        composeView = ComposeView(context).apply {
            val marginM = context.resources.getDimensionPixelSize(R.dimen.margin_m)
            val adHeight = context.resources.getDimensionPixelSize(R.dimen.ad_height)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight).also {
                it.setMargins(marginM, marginM, marginM, marginM)
            }

            setContent {
                KompasTheme {
                    StreaemAdView(
                        // Reports an impression only when the visibility crosses the threshold in either direction
                        modifier = Modifier.visibilityPercentage(callback = { percentageVisible ->
                            if (percentageVisible > minimumVisibilityPercentage) {
                                // Example: visibility going from 0.4 to 0.6 reports true once.
                                // Later values of 0.7 or 0.9 report nothing more.
                                if (!isViewable) {
                                    isViewable = true
                                    trackViewableImpression.invoke(
                                        streaemAd.auctionId,
                                        true,
                                        streaemAd.ranking
                                    )
                                }
                            } else {
                                // False is reported only after an earlier true report, so an ad
                                // that starts below the threshold reports nothing.
                                if (isViewable) {
                                    trackViewableImpression.invoke(
                                        streaemAd.auctionId,
                                        false,
                                        streaemAd.ranking
                                    )
                                }
                                isViewable = false
                            }
                        }),
                        trackClickEvent = trackClickEvent,
                        streaemAd = streaemAd
                    )
                }
            }
        }
        bind()
    }

    private fun unbind() {
        removeAllViews()
        composeView = null
    }

    private fun bind() {
        // Clears any earlier ad view so the layout holds at most one child.
        removeAllViews()
        composeView?.let { view ->
            view.parent?.let { (it as ViewGroup).removeView(view) }
            addView(view)
        }
    }

    /**
     * Only the view is released. The stored streaemAd and the isViewable flag keep their values.
     */
    override fun destroy() = unbind()
}
