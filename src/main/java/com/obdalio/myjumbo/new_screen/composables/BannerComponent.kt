/*
 * Shows a banner ad inside Compose by inflating a data-bound view layout whose view model comes
 * from Koin, built from a fixed ad unit id, a zero argument and a provider seeded with the
 * optional ad. A visibility tracker sends viewability for that ad through the same view model. The
 * view model is bound when the view is created and unbound when the view is released.
 */
package com.obdalio.myjumbo.new_screen.composables

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.ads.VisibilityTracker
import com.obdalio.ads.databinding.ListitemBannerBinding
import com.obdalio.ads.streaem.StreaemAdsProvider
import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.uicomponent.core.findLifecycleOwner
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

const val AD_MOB_ID = "AD_UNIT_ID_PLACEHOLDER"

@Composable
fun BannerComponent(modifier: Modifier = Modifier, ad: StreaemAd? = null) {

    val bannerViewModel: BannerItemViewModel = koinInject(parameters = {
        parametersOf(
            BannerItemViewModel.Configuration(adId = AD_MOB_ID),
            0,
            StreaemAdsProvider().apply {
                // With a null ad the provider gets nothing added here.
                ad?.let { ads += it }
            }
        )
    })

    val context = LocalContext.current
    VisibilityTracker(
        threshold = .5f,
        onVisibilityChanged = {
            if (ad != null) {
                // If the context yields no lifecycle owner, the viewability report is skipped
                // without error.
                context.findLifecycleOwner()?.lifecycleScope?.launch {
                    // The tracker's result is passed on as is, judged against the 0.5 threshold.
                    bannerViewModel.trackStreaemAdViewability(ad.auctionId, ad.ranking, it)
                }
            }
        },
    ) {
        AndroidView(
            modifier = modifier.fillMaxWidth(),
            factory = { context ->
                ListitemBannerBinding.inflate(LayoutInflater.from(context)).apply {
                    viewModel = bannerViewModel
                    // This factory lambda's context parameter shadows the outer one, so the owner
                    // is looked up from the view's context.
                    lifecycleOwner = context.findLifecycleOwner()
                    // the banner view takes its view model from the binding, so the binding runs before it binds
                    executePendingBindings()
                    bannerViewModel.onBind(this)
                }.root
            },
            onReset = {},
            onRelease = {
                bannerViewModel.onUnbind(it)
            }
        )
    }
}
