/*
 * Lets the user choose a home store from a paged list of stores near the device or near a searched
 * place, then saves the choice to the account. onViewCreated wires the toolbar, list adapter,
 * content state and search box, then checks the location permission. Both fetchData and a
 * submitted search end in findStores, which builds a fresh SearchOption, stores it in the shared
 * searchOption field and requests one page of stores. The adapter's next-page and retry callbacks
 * reuse that same field, whose offset moves forward by the page size after each successful page.
 * Tapping a row's select button saves that store, then either goes back or shows an error dialog.
 */
package com.obdalio.myjumbo.profile

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.eldevex.framework.caf.error.ErrorCode
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStatePageListAdapter
import com.eldevex.jumboclient.application.util.location.LocationUtil
import com.eldevex.jumboclient.modules.utils.storefinder.StoreIconUtil
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.core.EmptyViewModel
import com.obdalio.base.core.Text
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.myjumbo.BR
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.ChangeHomeStoreFragmentBinding
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.location.models.LocationAddress
import com.obdalio.services.store.Store
import com.obdalio.services.store.manager.StoreFinderManager
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreListPageInfoResult
import com.obdalio.uicomponent.views.showConfirmToast

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class ChangeHomeStoreFragment :
    BaseFragment<EmptyViewModel, ChangeHomeStoreFragmentBinding>(),
    AbstractPageListAdapter.PageListAdapterListener {

    /**
     * Created in onViewCreated and set to null in onDestroy; the safe calls mean location lookups
     * are skipped once it is null.
     */
    private var locationUtil: LocationUtil? = null
    private var adapter: ChangeStoreListAdapter? = null
    /**
     * Progress dialog shown while the home store is saved; showLoadingDialog replaces it and
     * onDestroyView cancels and clears it.
     */
    private var dialog: CafProgressDialog? = null
    private val emptyViewModel: EmptyViewModel by viewModels()
    private val analytics: FirebaseAnalyticsHelper by inject()
    private val storeFinderManager: StoreFinderManager by inject()
    private var searchOption: SearchOption = SearchOption()

    override val bindingVariable: Int = BR.viewModel

    override val layoutId: Int = R.layout.change_home_store_fragment

    override val viewModel: EmptyViewModel get() = emptyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        // The lifecycle owner is taken from the toolbar's view tree; if none is found, no observer
        // is added and the click listener is not released this way.
        val lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
        toolbar.setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
        toolbar.setNavigationOnClickListener {
            // Goes back through the activity's back dispatcher; if the fragment has no activity,
            // nothing happens.
            WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
        }

        lifecycleOwner?.lifecycle?.let { lifecycle ->
            // Releases the navigation click listener together with the toolbar's lifecycle
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    toolbar.setNavigationOnClickListener(null)
                    lifecycle.removeObserver(this)
                }
            })
        }

        adapter = ChangeStoreListAdapter(requireContext())
        // Both the next-page callback and the retry callback end in loadNextResultPage, so they
        // continue from the current searchOption rather than starting over.
        adapter?.setNextPageListener(this)
        adapter?.setRetryListener {
            loadNextResultPage()
        }
        binding.storeList.adapter = adapter

        locationUtil = LocationUtil(requireContext())

        // A content-state action, such as retrying from the error state, restarts from offset 0
        // around the device location.
        binding.selectHomeContentState.setContentListener {
            fetchData()
        }

        binding.svSearch.queryHint = getString(com.obdalio.libraries.l10n.R.string.stores_inputHint_search)
        // Expands the search field straight away instead of showing it as a collapsed icon.
        binding.svSearch.onActionViewExpanded()
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query == null) return false
                search(query)
                binding.svSearch.clearFocus()
                // Returning false lets SearchView also run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        // The inner text field is looked up by id so that, on focus, its whole text is selected
        // and the next query replaces the old one.
        val searchAutoComplete = binding.svSearch.findViewById<SearchView.SearchAutoComplete>(
            com.google.android.material.R.id.search_src_text
        )
        searchAutoComplete?.setSelectAllOnFocus(true)

        // Starts the first load: fetchData at once if permission is granted, otherwise the
        // rationale dialog or the system request, whose result callback fetches.
        checkLocationPermissionState()
    }

    override fun onPause() {
        // This detaches fetchData from the content state. onResume sets the listener again.
        binding.selectHomeContentState.setContentListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sets again the listener that onPause cleared.
        binding.selectHomeContentState.setContentListener {
            fetchData()
        }
    }

    override fun onDestroyView() {
        // Cancels the progress dialog so it does not stay on screen after the view is gone.
        dialog?.cancel()
        dialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        locationUtil = null
        adapter = null
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Fetches whatever the result or request code; without the permission findStores simply
        // sends no coordinates.
        fetchData()
    }

    private fun checkLocationPermissionState() {
        if (locationUtil?.isLocationSecurityPermissionGranted(requireContext()) == true) {
            fetchData()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionRationale()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_CODE
            )
        }
    }

    /**
     * Cancel dismisses the dialog and still loads stores without location. OK only opens the app's
     * details screen in system settings; it does not fetch.
     */
    private fun showLocationPermissionRationale() {
        AlertDialog.Builder(requireContext())
            .setTitle(com.obdalio.libraries.l10n.R.string.core_dialog_storeFinder_location_unauthorized_title)
            .setMessage(com.obdalio.libraries.l10n.R.string.core_dialog_storeFinder_location_unauthorized_text)
            .setNegativeButton(com.obdalio.libraries.l10n.R.string.core_button_cancel) { dialog, _ ->
                dialog.dismiss()
                fetchData()
            }
            .setPositiveButton(com.obdalio.libraries.l10n.R.string.core_button_ok) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + requireContext().applicationContext.packageName)
                    )
                )
            }
            .show()
    }

    private fun onHomeStoreSelected(store: Store?) {
        // A null store, for example from a row with no item, is ignored.
        if (store == null) {
            return
        }

        analytics.trackEvent("my jumbo", store.name ?: "", "wijzig mijn winkel")
        showLoadingDialog()
        // Runs in the view's lifecycle scope, so the save coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = getKoinScope().get<AccountRepository>().saveHomeStore(store)
            if (result is CallResult.Success && result.value != null) {
                dismissLoadingDialog()
                showConfirmToast(Text.of(com.obdalio.libraries.l10n.R.string.myJumbo_label_confirmHomeStoreNotification))
                analytics.trackUserProperty(
                    FirebaseUserProperty.STORE,
                    FirebaseUserProperty.toValue(store)
                )
                // After a successful save the screen closes by going back.
                WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
            }
            if (result is CallResult.Failure) {
                val exception = result.exception
                if (exception != null) {
                    dismissLoadingDialog()
                    // The failure is wrapped as a server-type CafException before the error dialog
                    // shows it.
                    showErrorException(CafException(IceException.IceExceptionType.SERVER, exception), store)
                }
            }
        }
    }

    private fun showLoadingDialog() {
        // Each call creates a new dialog and overwrites the field; it can be cancelled by the
        // user.
        dialog = CafProgressDialog(requireContext())
        val busyDialog = dialog ?: return
        busyDialog.setCancelable(true)
        busyDialog.show()
    }

    private fun dismissLoadingDialog() {
        // Dismisses only while the dialog is showing, so calling it twice is harmless.
        dialog?.takeIf(Dialog::isShowing)?.dismiss()
    }

    private fun showErrorException(exception: CafException, store: Store) {
        val jumboErrorDialogFragment = JumboErrorDialogOkFragment.newInstance(
            ErrorInfo(requireContext(), exception),
            { dialog, error ->
                val resultError = error.resultError
                // When the error carries the INVALID_ORDER_CUTOFF code, the screen also goes back;
                // any other error just closes the dialog.
                if (resultError != null &&
                    ErrorCode.fromString(resultError.code) == ErrorCode.INVALID_ORDER_CUTOFF
                ) {
                    WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
                }
                dialog.dismiss()
            }
        )
        // Not cancelable, so the user must press the dialog's button. commitAllowingStateLoss lets
        // the add go through even after state was saved, at the cost of the dialog possibly not
        // being restored.
        jumboErrorDialogFragment.setCancelable(false)
        parentFragmentManager.beginTransaction()
            .add(jumboErrorDialogFragment, "errordialog")
            .commitAllowingStateLoss()
    }

    private fun search(searchQuery: String) {
        binding.selectHomeContentState.setBusyState()
        viewLifecycleOwner.lifecycleScope.launch {
            // Resolves the free-text query to a location address before stores are looked up.
            val result = storeFinderManager.queryLocation(searchQuery)
            if (result is CallResult.Success && result.value != null) {
                queryLocationSuccess(searchQuery, result.value.address)
            }
            if (result is CallResult.Failure) {
                val exception = result.exception
                if (exception != null) {
                    queryLocationFailed(CafException(IceException.IceExceptionType.SERVER, exception))
                }
            }
        }
    }

    private fun queryLocationSuccess(searchQuery: String, address: LocationAddress?) {
        // No address for the query shows the empty state with the query text formatted into the
        // message.
        if (address == null) {
            binding.selectHomeContentState.setEmptyState(
                getString(com.obdalio.libraries.l10n.R.string.core_label_noStoreResults_format, searchQuery),
                com.obdalio.libraries.resources.R.drawable.view_visuallist_emptystate
            )
        } else {
            findStores(address)
        }
    }

    private fun queryLocationFailed(exception: CafException) {
        binding.selectHomeContentState.setErrorState(exception)
    }

    private fun fetchData() {
        // Busy state first, then a store lookup with no address, which falls back to the device's
        // last known location.
        binding.selectHomeContentState.setBusyState()
        findStores()
    }

    private fun findStores(address: LocationAddress? = null) {
        // A new instance per query: offset 0 and page size 10, so the list restarts at the first
        // page.
        val searchOption = SearchOption().apply {
            offset = SEARCH_OFFSET
            pageSize = SEARCH_PAGE_SIZE
        }
        if (address != null) {
            searchOption.latitude = address.latitude
            searchOption.longitude = address.longitude
        } else {
            // Coordinates are set only when location is enabled, the permission is granted and a
            // last known location exists; otherwise the request goes out without latitude and
            // longitude.
            locationUtil?.let {
                if (it.isLocationEnabled && it.isLocationSecurityPermissionGranted(requireContext())) {
                    val location = it.lastKnownLocation
                    if (location != null) {
                        searchOption.latitude = location.latitude
                        searchOption.longitude = location.getLongitude()
                    }
                }
            }
        }
        // Published as current before the request starts, so any responses still in flight for the
        // previous instance are dropped.
        this.searchOption = searchOption

        findStores(searchOption)
    }

    /**
     * Paging callback from the adapter; requests the next page with the current offset.
     */
    override fun loadNextResultPage() {
        findStores(searchOption)
    }

    private fun findStores(searchOption: SearchOption) {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = storeFinderManager.getStores(searchOption)
            // Drops stale responses. Example: search A is sent, then search B replaces
            // searchOption; when A's reply arrives, its instance is not the current one, so it
            // returns without touching the list.
            if (searchOption !== this@ChangeHomeStoreFragment.searchOption) return@launch
            if (result is CallResult.Success && result.value != null) {
                onStoreFinderResultSuccess(result.value)
            }
            if (result is CallResult.Failure) {
                val exception = result.exception
                if (exception != null) {
                    onStoreFinderResultFailed(CafException(IceException.IceExceptionType.SERVER, exception))
                }
            }
        }
    }

    private fun onStoreFinderResultSuccess(result: StoreListPageInfoResult) {
        try {
            // The empty state is used only when the adapter holds no rows and the server reports a
            // total of 0.
            if (adapter?.count == 0 && result.stores.total == 0) {
                binding.selectHomeContentState.setEmptyState(
                    getString(com.obdalio.libraries.l10n.R.string.core_label_emptyState),
                    -1
                )
            } else {
                binding.selectHomeContentState.setContentState()
                // Offset 0 marks a first page: scroll to the top and clear old rows. Example:
                // offset 0 clears and becomes 10; the next page at offset 10 appends and becomes
                // 20.
                if (searchOption.offset == 0) {
                    binding.storeList.smoothScrollToPosition(0)
                    adapter?.clear()
                }
                searchOption.offset = searchOption.offset + searchOption.pageSize
                adapter?.setTotalResultCount(result.stores.total)
                adapter?.add(result.stores.data)
                adapter?.notifyDataSetChanged()
            }
        } catch (e: IllegalStateException) {
            // Intentionally ignored
        }
    }

    private fun onStoreFinderResultFailed(e: CafException) {
        try {
            // Errors are shown through the content state, whose retry goes back to fetchData.
            binding.selectHomeContentState.setErrorState(e)
        } catch (ex: IllegalStateException) {
            // Intentionally ignored
        }
    }

    /**
     * Inner so each row's button can call onHomeStoreSelected on the fragment.
     */
    inner class ChangeStoreListAdapter(private val context: Context) :
        JumboContentStatePageListAdapter<Store>(context) {

        /**
         * Rows are not enabled, so only the select button inside a row reacts to taps.
         */
        override fun isEnabled(position: Int): Boolean = false

        override fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
            var rowView = convertView
            val holder: ViewHolder
            // A recycled row reuses the holder stored in its tag; a new row, or one without a tag,
            // is inflated and gets a new holder.
            if (rowView == null || rowView.tag == null) {
                rowView = LayoutInflater.from(context)
                    .inflate(R.layout.change_home_store_list_row, parent, false)
                holder = ViewHolder()
                holder.storeIcon = rowView!!.findViewById(R.id.img_store_icon)
                holder.storeName = rowView.findViewById(R.id.txt_store_name)
                holder.streetName = rowView.findViewById(R.id.txt_store_address)
                holder.cityName = rowView.findViewById(R.id.txt_store_city)
                holder.button = rowView.findViewById(R.id.select_button)
                rowView.tag = holder
            } else {
                holder = rowView.tag as ViewHolder
            }
            val store = getItem(position)
            holder.storeIcon?.setImageResource(StoreIconUtil.getStoreTypeIconWithoutPinResource(store))
            holder.storeName?.setText(store?.name)
            holder.streetName?.setText(store?.streetAddress)
            holder.cityName?.setText(store?.cityName)
            // The listener is set again on every bind and reads getItem(position) when clicked, so
            // a recycled row selects its current store.
            holder.button?.setOnClickListener {
                onHomeStoreSelected(getItem(position))
            }
            return rowView
        }

        private inner class ViewHolder {
            var storeName: TextView? = null
            var storeIcon: ImageView? = null
            var streetName: TextView? = null
            var cityName: TextView? = null
            var button: View? = null
        }
    }

    companion object {
        /**
         * Starting offset for each new query; pages then advance in steps of SEARCH_PAGE_SIZE.
         */
        private const val SEARCH_OFFSET = 0
        private const val SEARCH_PAGE_SIZE = 10
        /**
         * Request code passed to requestPermissions; onRequestPermissionsResult does not check it.
         */
        private const val LOCATION_PERMISSION_CODE = 0
    }
}
