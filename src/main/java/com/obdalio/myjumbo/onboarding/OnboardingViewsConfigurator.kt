/*
 * Fetches the onboarding configuration on the main thread and builds the fragment's onboarding
 * section from it: a title, an optional doodle image, and one clickable row plus a divider for
 * each link. The coroutine scope is bound to the fragment's view lifecycle, so the fragment's view
 * must exist when the class is constructed. setupOnboardingLinks starts the fetch, and
 * updateOnboardingView applies the result to the fragment's views. Clicking a row records a
 * tracking event and then opens that link's content page.
 */
package com.obdalio.myjumbo.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.ConfigurationRepository
import com.obdalio.configuration.onboarding.OnboardingConfigurationDTO
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.uicomponent.core.setHeaderTextFromHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

const val NEW_FEATURES = "NewFeatures"

/**
 * Delegating to MainScope() means that every launch here runs on the main dispatcher, so view
 * updates need no thread switch.
 */
class OnboardingViewsConfigurator(private val myJumboFragment: Fragment) : CoroutineScope by MainScope(), KoinComponent {

    private val configurationRepository : ConfigurationRepository by inject()

    private val trackingHelper : MyJumboTrackingHelper by inject()

    private val sharedPreferences : JumboSharedPreferences by inject()

    val showMakePublicListOnboarding = SingleLiveEvent<Boolean>()

    init {
        // Reading viewLifecycleOwner throws if the fragment has no view yet.
        myJumboFragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onCleanup() {
                // Cancelling stops an in-flight fetch before requireView() could fail on a
                // destroyed view. A cancelled scope starts nothing more, so any later call to
                // setupOnboardingLinks does nothing.
                this@OnboardingViewsConfigurator.cancel()
            }
        })
    }

    fun setupOnboardingLinks() {
        // This local value, resolved through Koin, shadows the injected field of the same name.
        val sharedPreferences : JumboSharedPreferences = get()

        launch {
            // The request depends on how many times the app has been opened, as stored in
            // preferences.
            val onboardingConfiguration = configurationRepository.getOnboardingConfiguration(sharedPreferences.timesOpened)
            onboardingConfiguration.getOrNull()?.let { updateOnboardingView(it.data) }
            (onboardingConfiguration as? CallResult.Failure)?.exception?.let { if(it is NetworkException){
                updateOnboardingView(null)
            } }
        }

    }

    /**
     * Passing null, or a configuration with an empty title or empty links, hides the whole
     * section. For example, links = emptyList() ends in GONE.
     */
    private fun updateOnboardingView(configuration: OnboardingConfigurationDTO?) {
        val view = myJumboFragment.requireView()
        // Every lookup below uses !! or requireNotNull, so the layout must contain these ids or
        // the call throws.
        val onboardingContainer =
            view.findViewById<View>(R.id.myjumbo_onboarding)!!
        if (configuration != null && !configuration.links.isNullOrEmpty() && !configuration.title.isNullOrEmpty()) {
            onboardingContainer.visibility = View.VISIBLE
            val title = view.findViewById<TextView>(R.id.myjumbo_onboarding_title)!!
            title.setHeaderTextFromHtml(configuration.title)

            val ivDoodle = view.findViewById<AppCompatImageView>(R.id.iv_doodle)!!
            // The doodle's visibility is set on both branches, so a second call with no URL hides
            // an image that an earlier call showed.
            configuration.doodleImageUrl?.let {
                ivDoodle.visibility = View.VISIBLE
                Glide
                    .with(ivDoodle)
                    .load(it)
                    .into(ivDoodle)
            }?: run{
                ivDoodle.visibility = View.GONE
            }

            val container =
                requireNotNull(view.findViewById<LinearLayout>(R.id.myjumbo_onboarding_links_container))
            val layoutInflater = myJumboFragment.layoutInflater
            // Clearing the container first stops repeated calls from stacking duplicate rows.
            container.removeAllViews()
            // Each link adds a row and then a divider, so three links give six children, with a
            // divider after the last row as well.
            configuration.links?.forEach { linkItem ->
                val linkView =
                    layoutInflater.inflate(R.layout.myjumbo_onboarding_element, container, false)

                val imageView =
                    linkView.findViewById<ImageView>(R.id.myjumbo_onboarding_element_image)!!
                // A freshly inflated row keeps its layout visibility unless it has no image URL.
                linkItem.imageUrl?.let {
                    Glide
                        .with(imageView)
                        .load(it)
                        .into(imageView)
                }?: run{
                    imageView.visibility = View.GONE
                }


                val textTitleView =
                    linkView.findViewById<TextView>(R.id.myjumbo_onboarding_element_title)!!
                textTitleView.text = linkItem.title
                // The tracking event is sent before navigation. MyJumboNavigation is looked up at
                // click time, and requireContext() throws if the fragment is detached by then.
                linkView.setOnClickListener {
                    trackingHelper.trackOnboardingAEMLinkClickEvent(linkItem.title)
                    get<MyJumboNavigation>().navigateToContentPage(myJumboFragment.requireContext(), linkItem.contentPage, linkItem.title)
                }

                container.addView(linkView)
                // The divider is inflated with attachToRoot set to false so that it gets the
                // container's layout params and is added only here.
                container.addView(
                    layoutInflater.inflate(
                        R.layout.view_divider,
                        container,
                        false
                    )
                )
            }
        } else {
            onboardingContainer.visibility = View.GONE
        }
    }
}
