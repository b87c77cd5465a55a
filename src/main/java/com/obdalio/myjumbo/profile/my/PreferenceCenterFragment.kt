/*
 * Hosts the preference center screen and turns the view model's open request into a browser
 * intent. BaseFragment inflates the layout and binds PreferenceCenterViewModel to it. When
 * openExternalUrlCTA emits unhandled content, this class logs an analytics event and opens the URL
 * currently held in viewModel.data with ACTION_VIEW.
 */
package com.obdalio.myjumbo.profile.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdalio.base.core.BaseFragment
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.myjumbo.BR
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.FragmentPreferenceCenterBinding
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreferenceCenterFragment :
    BaseFragment<PreferenceCenterViewModel, FragmentPreferenceCenterBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): PreferenceCenterFragment =
            PreferenceCenterFragment()
    }

    override val viewModel: PreferenceCenterViewModel by viewModel()

    /**
     * Resolved lazily from the Koin scope the first time an open request is tracked.
     */
    private val analytics: FirebaseAnalyticsHelper by lazy { getKoinScope().get() }

    /**
     * This value and layoutId are supplied to BaseFragment for the data-binding layout and its
     * variable.
     */
    override val bindingVariable: Int = BR.viewModel

    override val layoutId: Int = R.layout.fragment_preference_center

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Registered before delegating to super and tied to viewLifecycleOwner, so observation
        // stops when the view is destroyed.
        viewModel.openExternalUrlCTA.observe(viewLifecycleOwner) {
            // Acts only when getContentIfNotHandled returns content; the Boolean payload itself is
            // not used.
            it?.getContentIfNotHandled()?.let {
                analytics.trackEvent(
                    "my jumbo",
                    "mijn profiel",
                    "pref center"
                )
                // The URL is read from data at the moment of the tap, not taken from the event.
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(viewModel.data.value)
                ).apply { startActivity(this) }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
