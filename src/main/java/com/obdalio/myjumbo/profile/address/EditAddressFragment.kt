/*
 * Shows the address form, fills it from the view model's current address and reports each country
 * choice back to the view model. The lookup button branches on the view model's notDutch flag: it
 * either saves an Address built from the trimmed fields or asks for a lookup by postal code and
 * house number. The save button passes no field values, so what it saves comes from the view
 * model, not from the text fields. The view model is built from the navigation arguments, so those
 * arguments must be present before viewModel is first read.
 */
package com.obdalio.myjumbo.profile.address

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.myjumbo.BR
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.FragmentEditAddressBinding
import com.obdalio.services.account.user.Address
import org.koin.core.parameter.parametersOf

/**
 * Edits the profile, invoice or delivery address named by the arguments. A Dutch address is looked
 * up from postal code and house number and confirmed before saving; any other country is entered
 * in full and saved as typed.
 */
class EditAddressFragment : NavigatorFragment<EditAddressViewModel, FragmentEditAddressBinding>() {

    private val args: EditAddressFragmentArgs by navArgs()

    /**
     * Created on first access without locking, so it must only be read from the main thread. The
     * lambda passes args.type and args.userProfile as the Koin construction parameters.
     */
    override val viewModel: EditAddressViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        EditAddressViewModelProducer(this, null, { this }, null) { parametersOf(args.type, args.userProfile) }
    )
    override val bindingVariable: Int = BR.viewModel
    override val layoutId: Int = R.layout.fragment_edit_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            // The when is an expression over args.type, so a new AddressType value will not
            // compile until it gets a title here.
            setTitle(
                when (args.type) {
                    AddressType.PROFILE -> com.obdalio.libraries.l10n.R.string.loginRegistration_header_contactAddress
                    AddressType.INVOICE -> com.obdalio.libraries.l10n.R.string.myProfile_label_billingAddress
                    AddressType.DELIVERY -> com.obdalio.libraries.l10n.R.string.myProfile_header_deliveryAddress
                }
            )
            setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
            // Back leaves the screen without saving anything.
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // Spinner positions are used as indexes into this array, both when preselecting and when
        // reading the choice, so the spinner entries must stay in the same order.
        val countryCodes = resources.getStringArray(com.obdalio.libraries.l10n.R.array.account_registration_country_codes)
        // The current address fills the fields, its country selected when it is one of the list.
        viewModel.address.value?.let { address ->
            binding.etPostalCode.setText(address.postalCode)
            binding.etHouseNumber.setText(address.houseNumber)
            binding.etHouseNumberAddition.setText(address.houseNumberAddition)
            binding.etStreet.setText(address.addressLine)
            binding.etCity.setText(address.city)
            countryCodes.indexOf(address.countryCode).takeIf { it >= 0 }?.let { binding.spCountry.setSelection(it) }
        }
        binding.spCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A position maps to the country code at the same index, for example position 0
                // maps to countryCodes[0].
                viewModel.updateCountryState(countryCodes[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.btLookupAddress.setOnClickListener {
            val postalCode = binding.etPostalCode.text.toString().trim()
            val houseNumber = binding.etHouseNumber.text.toString().trim()
            val houseNumberAddition = binding.etHouseNumberAddition.text.toString().trim()
            // The comparison with true means a null flag, before the view model has set it, takes
            // the lookup branch.
            if (viewModel.notDutch.value == true) {
                // Outside the Netherlands there is no lookup, so the typed address is saved.
                viewModel.saveAddress(
                    Address(
                        postalCode = postalCode,
                        houseNumber = houseNumber,
                        houseNumberAddition = houseNumberAddition,
                        addressLine = binding.etStreet.text.toString().trim(),
                        city = binding.etCity.text.toString().trim(),
                        countryCode = countryCodes[binding.spCountry.selectedItemPosition]
                    )
                )
            } else {
                // The addition is passed even when empty, as an empty string rather than null.
                viewModel.lookupAddress(postalCode, houseNumber, houseNumberAddition)
            }
        }
        // Unlike the lookup button, this passes nothing from the text fields.
        binding.btSaveAddress.setOnClickListener { viewModel.saveAddress() }
    }
}
