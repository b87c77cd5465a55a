/*
 * Hosts a child entry fragment where the user types an address or asks for a postal-code lookup,
 * and passes the outcome to the host activity. onCreate builds the child from this fragment's own
 * arguments, and onViewCreated sets this fragment as the child's listener again after recreation.
 * A completed address goes straight to the activity's AddressListener. A lookup shows a progress
 * dialog and queries AccountRepository in the view's lifecycle scope, then either forwards a
 * rebuilt Address or shows an error dialog. Both activity listeners are read from the Context in
 * onAttach and cleared in onDestroy.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog
import com.obdalio.account.domain.data.AddressLookup
import com.obdalio.legacy.ui.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.Address

import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Tag used to find the child entry fragment again in childFragmentManager after the fragment is
 * recreated.
 */
private const val ENTRY_FRAGMENT = "ENTRY_FRAGMENT"

// Intent keys
private const val INTENT_ADDRESS = "INTENT_ADDRESS"
private const val INTENT_SINGLE_COUNTRY = "INTENT_SINGLE_COUNTRY"
private const val INTENT_INVOICE = "INTENT_INVOICE"
private const val INTENT_BUTTON_TEXT = "INTENT_BUTTON_TEXT"

class AccountManualAddressFragment : Fragment(), AccountManualAddressEntryFragment.AddressListener {
    companion object {
        @JvmStatic
        fun newInstance(address: Address?, singleCountry: Boolean, isEditInvoice: Boolean, buttonText: String?) = AccountManualAddressFragment().apply {
            arguments = Bundle().apply {
                putParcelable(INTENT_ADDRESS, address)
                putBoolean(INTENT_SINGLE_COUNTRY, singleCountry)
                putBoolean(INTENT_INVOICE, isEditInvoice)
                putString(INTENT_BUTTON_TEXT, buttonText)
            }
        }
    }

    /**
     * Implemented by the host activity; both callbacks receive a finished Address.
     */
    interface AddressListener {
        fun onCompleteAddressSelected(address: Address)
        fun onLookupAddressSelected(address: Address)
    }

    interface AddressSearchAnalyticsListener {
        fun onAddressSearchAnalytics()
        fun onRegistrationFailedAnalytics(errorInfo: ErrorInfo)
    }

    private val accountRepository: AccountRepository by inject()
    private var listener: AddressListener? = null
    private var progressDialog: CafProgressDialog? = null
    private var analyticsListener: AddressSearchAnalyticsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when the activity does not implement the interface, and every
        // later call is then skipped through ?.
        listener = context as? AddressListener
        analyticsListener = context as? AddressSearchAnalyticsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; after recreation the child fragment manager restores the
        // child itself, and replacing it here would discard the restored entry state.
        if (savedInstanceState == null) {
            val parsedAddress = requireArguments().getParcelable<Address>(INTENT_ADDRESS)
            val singleCountry = requireArguments().getBoolean(INTENT_SINGLE_COUNTRY)
            val isInvoice = requireArguments().getBoolean(INTENT_INVOICE)
            val buttonText = requireArguments().getString(INTENT_BUTTON_TEXT)

            val fragment = AccountManualAddressEntryFragment.newInstance(parsedAddress, singleCountry, isInvoice, buttonText)
            fragment.setListener(this)

            childFragmentManager.beginTransaction()
                .replace(R.id.manual_entry_fragment_holder, fragment, ENTRY_FRAGMENT)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.manual_address_lookup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentByTag(ENTRY_FRAGMENT) as? AccountManualAddressEntryFragment)?.let {
            it.setListener(this)
        }
    }

    override fun onDestroyView() {
        // The lookup coroutine is cancelled along with the view lifecycle scope, so its success or
        // failure path may never run; dismissing here keeps the dialog from staying on screen.
        dismissLoadingDialog()
        super.onDestroyView()
    }

    override fun onDestroy() {
        listener = null
        analyticsListener = null
        super.onDestroy()
    }

    // region AddressEntryFragment.AddressListener
    override fun onCompletedAddressSelected(address: Address) {
        this@AccountManualAddressFragment.listener?.onCompleteAddressSelected(address)
    }

    /**
     * Receives the raw lookup input from the child, which differs from the Address-based
     * onLookupAddressSelected that this fragment sends on to the activity.
     */
    override fun onLookupAddressSelected(addressLookup: AddressLookup) {
        analyticsListener?.onAddressSearchAnalytics()
        showLoadingDialog()
        // Launched in the view lifecycle scope, so the request is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = accountRepository.lookupAddress(addressLookup.postalCode, addressLookup.houseNumber, addressLookup.houseNumberAddition)) {
                is CallResult.Success -> result.value?.let { onLoaderTaskSuccess(it, addressLookup) }
                is CallResult.Failure -> result.exception?.let { onLoaderTaskFailed(CafException(IceException.IceExceptionType.SERVER, it)) }
            }
        }
    }
    // endregion

    private fun onLoaderTaskSuccess(result: Address, lookup: AddressLookup) {
        dismissLoadingDialog()
        // Rebuilds the address from the server result, but takes the house-number addition from
        // the user's lookup input instead of the response.
        val address = Address(
            result.postalCode,
            result.houseNumber,
            lookup.houseNumberAddition,
            result.addressLine,
            result.city,
            result.country,
            result.countryCode,
            null,
            false,
            false
        )

        this@AccountManualAddressFragment.listener?.onLookupAddressSelected(address)
    }

    private fun onLoaderTaskFailed(e: CafException) {
        dismissLoadingDialog()
        // requireContext throws if the fragment is no longer attached when the failure arrives.
        val errorInfo = ErrorInfo(requireContext(), e)
        analyticsListener?.onRegistrationFailedAnalytics(errorInfo)

        val fragment = JumboErrorDialogOkFragment.newInstance(errorInfo, JumboErrorDialogOkFragment.ErrorDialogListener { dialog, _ -> dialog.dismiss() })
        fragment.isCancelable = false
        // The dialog is added to the activity's fragment manager; commitAllowingStateLoss avoids
        // an exception when the activity has already saved its state, though the dialog may then
        // be lost.
        activity?.supportFragmentManager?.beginTransaction()?.add(fragment, "errordialog")?.commitAllowingStateLoss()
    }

    private fun showLoadingDialog() {
        // A new dialog is created on each lookup; it is cancelable, so the user can close it while
        // the request keeps running.
        progressDialog = CafProgressDialog(activity)
        progressDialog?.setCancelable(true)
        progressDialog?.show()
    }

    private fun dismissLoadingDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }
}
