/*
 * Shows the preference center screen, whose layout and binding are set up by BaseFragment from
 * layoutId and bindingVariable. Before handing inflation to the base class, it observes the view
 * model's openExternalUrlCTA event. When an event arrives, it logs an analytics event and opens
 * the URL held in the view model's data with an ACTION_VIEW intent.
 */
package com.eldevex.jumboclient.mvvm.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.view.Event
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.legacy.ui.BR
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.FragmentPreferenceCenterBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreferenceCenterFragment :
    BaseFragment<PreferenceCenterViewModel, FragmentPreferenceCenterBinding>() {

    override val viewModel: PreferenceCenterViewModel by viewModel()
    private val analytics: FirebaseAnalyticsHelper by inject()

    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_preference_center

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Tracking and navigation run only when getContentIfNotHandled yields a non-null value;
        // the Boolean content itself is not read.
        viewModel.openExternalUrlCTA.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            event?.getContentIfNotHandled()?.let {
                (analytics as FirebaseAnalyticsTracker).trackEvent(
                    "my jumbo",
                    "mijn profiel",
                    "pref center"
                )
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    // The URL is read from the view model's data when the event fires, not carried
                    // in the event.
                    data = Uri.parse(viewModel.data.value)
                })
            }
        })

        // The base class inflates and binds the layout; the non-null assertion narrows its View?
        // result to this method's View return type.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }


    
    companion object {
        /**
         * Lets Java callers use PreferenceCenterFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = PreferenceCenterFragment()

    }
}
