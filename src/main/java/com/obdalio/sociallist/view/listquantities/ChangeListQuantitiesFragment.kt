/*
 * Shows a full-screen dialog that lists a list's products with editable quantities, and forwards
 * each quantity change from a paging adapter to the view model. The view model is resolved in
 * onCreate with the list id and location subtype from the navigation arguments, before the view is
 * created or any adapter callback can reach it. Paged data goes into the adapter, and the
 * adapter's refresh state drives the loading flag, the update button and the error layout. View
 * model events decide whether to pop the dialog or show a failure or confirmation popup, and back
 * presses from both the activity and the dialog go to closeDialog instead of dismissing directly.
 */
package com.obdalio.sociallist.view.listquantities

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.BaseDialogFragment
import com.obdalio.product.ProductPagingAdapter
import com.obdalio.sociallist.BR
import com.obdalio.sociallist.databinding.FragmentChangeQuantitiesBinding
import com.obdalio.uicomponent.error.showDialog
import com.obdalio.uicomponent.error.showErrorDialog
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.HeadersFootersListItemAdapter
import com.obdalio.network.client.NetworkState
import com.obdalio.network.error.NetworkErrorLayoutFactory
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class ChangeListQuantitiesFragment : BaseDialogFragment<ChangeListQuantitiesViewModel, FragmentChangeQuantitiesBinding>() {

	override fun getTheme(): Int = com.obdalio.libraries.resources.R.style.Theme_Kompas_DayNight_Dialog_Fullscreen_AnimateUp
	override val bindingVariable: Int = BR.viewModel
	override val layoutId: Int = com.obdalio.sociallist.R.layout.fragment_change_quantities
	override lateinit var viewModel: ChangeListQuantitiesViewModel
	private val args: com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesFragmentArgs by navArgs()

	/**
	 * Only quantity changes are wired; retail set, promotion and alternative callbacks do nothing
	 * on this screen.
	 */
	val adapter = ProductPagingAdapter(
		onQuantityUpdated = { product, quantity, trackingInfo, _ ->
			viewModel.onProductChangeQuantity(product.id, quantity.value, trackingInfo)
		},
		onRetailSetAddClicked = { _, _ -> },
		navToPromotion = {},
		onShowAlternativesClicked = { _, _ -> },
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Koin builds the view model with the navigation arguments as parameters; viewModel is
		// lateinit, so reading it before this line throws.
		viewModel = getKoinScope().get(parameters = { parametersOf(args.listId, args.listLocationSubtype) })
		// Registering with this fragment as owner ties the callback to the fragment's lifecycle.
		requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.closeDialog() }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		setupRecyclerView()
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The dialog receives back presses before the activity, so route them to the view model here too.
		dialog?.setOnKeyListener { _, keyCode, event ->
			if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
			// The listener sees both key down and key up, so acting only on an uncancelled release
			// closes once per press; returning true for both stops the dialog from dismissing
			// itself.
			if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) viewModel.closeDialog()
			true
		}
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			// collectLatest drops the submission of an older PagingData as soon as a newer one
			// arrives.
			viewModel.pager.collectLatest {
				adapter.submitData(it)
			}
		}
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			// Only the refresh state is watched, so append failures never show the error layout.
			// The update button appears after the first finished refresh and is never hidden again
			// here.
			adapter.loadStateFlow.map { it.refresh }.collectLatest {
				viewModel.productsLoading.value = it is LoadState.Loading
				if (it is LoadState.NotLoading) {
					binding.btUpdateQuantities.visibility = View.VISIBLE
				}
				if (it is LoadState.Error) {
					with(viewModel.errorViewModel) {
						// The retry action resets the error view model and then asks the adapter
						// to retry the failed load.
						informError(
							data = NetworkErrorLayoutFactory.Builder().maintenanceModeException(NetworkState.error(it.error), navigateToMaintenance)
								.onRetry(
									onClick = {
										reset()
										adapter.retry()
									}
								).build()
						)
					}
				}
			}
		}
		// A close without changes and a successful save both pop the dialog; other events are
		// ignored.
		viewModel.events.observe(this) {
			when (it) {
				ChangeListQuantitiesViewModel.Event.ScreenClosed,
				ChangeListQuantitiesViewModel.Event.QuantitiesUpdatedSuccessfully,
				-> findNavController().popBackStack()
				ChangeListQuantitiesViewModel.Event.QuantitiesUpdateFailed -> showSavingFailedPopup()
				ChangeListQuantitiesViewModel.Event.ClosingScreenWithUnsavedChanges -> showAreYouSurePopup()
				else -> {}
			}
		}
	}

	private fun showSavingFailedPopup() = requireActivity().showErrorDialog(
		titleResId = com.obdalio.libraries.l10n.R.string.error_popup_generic_title,
		messageResId = com.obdalio.libraries.l10n.R.string.error_popup_generic_message,
	)

	/**
	 * Yes pops the dialog and drops the edits; No only dismisses the popup.
	 */
	private fun showAreYouSurePopup() = requireActivity().showDialog(
		titleResId = com.obdalio.libraries.l10n.R.string.are_you_sure,
		messageResId = com.obdalio.libraries.l10n.R.string.all_changes_will_be_lost_if_you_choose_yes,
		onPositiveButtonClicked = { findNavController().popBackStack() },
		positiveButtonText = com.obdalio.libraries.l10n.R.string.button_yes,
		onNegativeButtonClicked = {},
	)

	private fun setupRecyclerView() {
		// The paging adapter is wrapped for headers and footers, and skipLast(false) also draws a
		// divider under the last item.
		val adapterRv = HeadersFootersListItemAdapter(adapter)
		binding.rvProducts.adapter = adapterRv
		val dividerItemDecoration = DividerItemDecoration.Builder(ContextCompat.getDrawable(requireContext(), com.obdalio.libraries.resources.R.drawable.divider_listitem)).skipLast(false).build()
		binding.rvProducts.addItemDecoration(dividerItemDecoration)
	}
}
