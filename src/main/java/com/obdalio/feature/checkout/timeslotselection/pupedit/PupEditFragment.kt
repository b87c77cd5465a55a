package com.obdalio.feature.checkout.timeslotselection.pupedit

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.extensions.hideKeyboard
import com.obdalio.feature.checkout.BR
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.databinding.FragmentPupEditBinding
import com.obdalio.feature.checkout.ui.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val LOCATION_PERMISSION = android.Manifest.permission.ACCESS_FINE_LOCATION
private const val LOCATION_PERMISSION_REQUEST_CODE = 1

class PupEditFragment : BaseFragment<PupEditViewModel, FragmentPupEditBinding>() {

    override val bindingVariable get() = BR.viewModel
    override val layoutId get() = R.layout.fragment_pup_edit
    override val viewModel: PupEditViewModel by viewModel()
    private val checkoutViewModel by sharedStateViewModel<CheckoutViewModel>()

    private val adapter = StorePageListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when only the view is recreated.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clears the highlight left by selectAll on click before the keyboard is hidden
                // and the query is checked.
                Selection.removeSelection(binding.searchEt.text as Spannable)
                hideKeyboard()
                viewModel.validateInputQuery()
            }
            // Returning true consumes every editor action, not only search.
            true
        }

        binding.searchEt.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideKeyboard()
        }

        binding.searchEt.setOnClickListener { binding.searchEt.selectAll() }

        binding.pupEditRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PupEditFragment.adapter
        }

        binding.toolbar.apply {
            // The close item may be absent from the menu, in which case nothing is wired.
            menu.findItem(com.obdalio.uicomponent.R.id.menu_close)?.let {
                it.isVisible = true
                it.setOnMenuItemClickListener {
                    checkoutViewModel.cancelCheckout()
                    true
                }
            }
            setNavigationIcon(com.obdalio.uicomponent.R.drawable.ic_back_button)
            setNavigationOnClickListener { checkoutViewModel.navigateBack() }
        }

        viewModel.listItems.observe(viewLifecycleOwner) { storeList ->
            adapter.submitList(storeList)
        }

        viewModel.event.observe(viewLifecycleOwner, {
            when (it) {
                is PupEditViewModel.PupEditEvents.ClearAdapter -> {
                    // Empties the list and forces a full rebind, then scrolls to the top, all
                    // before the new search starts. This keeps the new results from being diffed
                    // against or shown under the old ones.
                    adapter.submitList(null)
                    adapter.notifyDataSetChanged()
                    binding.pupEditRecycler.scrollToPosition(0)
                    viewModel.executeSearch()
                }
                is PupEditViewModel.PupEditEvents.CheckLocationPermissionState -> {
                    checkLocationPermissionState()
                }
                is PupEditViewModel.PupEditEvents.StoreSelected -> {
                    // The shared checkout model gets the new store before navigating back, so the
                    // previous screen reads the updated selection.
                    checkoutViewModel.onPupStoreUpdated(it.store)
                    checkoutViewModel.navigateBack()
                }
            }
        })
    }

    private fun checkLocationPermissionState() {
        // Order matters: an already granted permission skips both the rationale dialog and the
        // system prompt.
        when {
            isLocationPermissionGranted() -> {
                viewModel.getCoordinatesForPhoneLocation()
            }
            shouldShowRequestPermissionRationale(LOCATION_PERMISSION) -> {
                showLocationPermissionRationale()
            }
            else -> {
                requestPermissions(arrayOf(LOCATION_PERMISSION), LOCATION_PERMISSION_REQUEST_CODE)
            }
        }
    }

    private fun isLocationPermissionGranted() =
        ContextCompat.checkSelfPermission(
            requireContext(),
            LOCATION_PERMISSION
        ) == PackageManager.PERMISSION_GRANTED

    private fun showLocationPermissionRationale() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.pup_edit_location_permission_request_title)
            .setMessage(R.string.pup_edit_location_permission_request_message)
            .setPositiveButton(R.string.ok_button_label) { dialog, _ ->
                dialog.dismiss()
                requestPermissions(
                    arrayOf(LOCATION_PERMISSION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                // Declining the rationale takes the same fallback as a denied permission.
                viewModel.showAllStores()
            }
            .show()
    }

    // Any result other than a granted location permission falls back to showing all stores.
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is interrupted, falls through to showing all
        // stores. The index lookup assumes permissions and grantResults have equal length.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE
            && grantResults.isNotEmpty()
            && grantResults.filterIndexed { index, grantResult ->
                permissions[index] == LOCATION_PERMISSION &&
                        grantResult == PackageManager.PERMISSION_GRANTED
            }.isNotEmpty()
        ) {
            viewModel.getCoordinatesForPhoneLocation()
        } else {
            viewModel.showAllStores()
        }
    }
}
