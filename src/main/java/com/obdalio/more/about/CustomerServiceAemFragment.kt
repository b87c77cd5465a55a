/*
 * Shows the customer service content screen. Once the view is created, it asks its view model to
 * set up the content and then configures the toolbar with a back button, a title and a settings
 * item. Each time the screen resumes, it records a customer service view through the analytics
 * service.
 */
package com.obdalio.more.about

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.core.BaseFragment
import com.obdalio.contentpage.BR
import com.obdalio.more.R
import com.obdalio.more.ServiceNavigation
import com.obdalio.more.analytics.ServiceAnalytics
import com.obdalio.more.databinding.FragmentAemServiceBinding
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerServiceAemFragment : BaseFragment<AemServiceViewModel, FragmentAemServiceBinding>() {

	private val navigation: ServiceNavigation by inject()

	private val analytics: ServiceAnalytics by inject()

	private val appVersionInfoProvider: AppVersionInfoProvider by inject()

	override val layoutId: Int
		get() = R.layout.fragment_aem_service

	override val viewModel: AemServiceViewModel by viewModel()

	override val bindingVariable: Int = BR.viewModel

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.setUpAemContent()
		setUpToolbar()
	}

	override fun onResume() {
		super.onResume()

		// Runs on every resume, not once, so returning from the settings screen counts as a new
		// view.
		analytics.trackCustomerServiceView()
	}

	private fun setUpToolbar(): Toolbar {
		with(binding.toolbar) {
			// Read once before the listeners are set; if it is null, the cleanup observer below is
			// never registered.
			val lifecycleOwner = this.findViewTreeLifecycleOwner()
			setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
			setNavigationOnClickListener {
				// Goes through the activity's back dispatcher so any registered back callbacks
				// run; nothing happens when the activity is null.
				WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
			}
			// Drop the back listener once the view's lifecycle is destroyed
			lifecycleOwner?.lifecycle?.let { lifecycle ->
				lifecycle.addObserver(
					object : LifecycleEventObserver {
						override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
							if (event == Lifecycle.Event.ON_DESTROY) {
								setNavigationOnClickListener(null)
								lifecycle.removeObserver(this)
							}
						}
					})
			}
			setTitle(com.obdalio.libraries.l10n.R.string.service_menuTitle_service)
			val settingsMenuItem = menu.findItem(R.id.menu_app_bar_settings)
			// The settings item is shown only when debug is enabled.
			settingsMenuItem.isVisible = this@CustomerServiceAemFragment.appVersionInfoProvider.isDebugEnabled()
			setOnMenuItemClickListener { item ->
				if (item.itemId == R.id.menu_app_bar_settings) {
					this@CustomerServiceAemFragment.navigation.navigateToSettingsDebug(requireContext())
				}
				// Returns true for every item, so each click counts as handled even when nothing
				// was navigated.
				true
			}

			return this
		}
	}
}
