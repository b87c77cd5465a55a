/*
 * Renders the address step of registration as a Compose screen that reads one AddressState from
 * the view model and writes a fresh copy back on every edit. A scrolling column holds the country
 * picker, the postal code, house number and addition fields, the street and city fields of manual
 * mode, the message list, and either a found-address card or a not-found notice. The confirm
 * button sits below that column, outside the scroll. Validation messages are gathered once per
 * composition by validateLookup and listed under the fields rather than inside them. Confirming,
 * by the button or by the keyboard's Done action, sanitizes the state, turns showErrors on and
 * then hands control to the view model's confirmAddress.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.obdalio.base.validation.PostalCodeMode
import com.obdalio.libraries.l10n.R
import com.obdalio.onboarding.registration.AddressState
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.onboarding.registration.sanitize
import com.obdalio.onboarding.registration.validateLookup
import com.obdalio.onboarding.registration.validation.Validators
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.components.DropDownOption
import com.obdalio.uicompose.components.JumboDropDown
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.textfield.ValidatingTextField
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Keeps no local form state: every value shown comes from viewModel.addressState, and every
 * handler replaces that property with a new AddressState built from the state read in this
 * composition.
 */
@Composable
fun RegistrationAddressScreen(
    navHostController: NavHostController,
    viewModel: RegistrationViewModel
) {
    // The outer column splits the height between a weighted, scrolling content column and the
    // fixed divider, button and spacers beneath it, so the button stays in place however long the
    // form or the message list grows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Read once per composition, and every handler below copies from this snapshot, so each
        // edit builds on the values the user last saw.
        val state = viewModel.addressState
        // A country code missing from countryModes falls back to PostalCodeMode.DUTCH for these
        // messages. The result holds string resource ids and is computed even while showErrors is
        // false, so the addition field and the list below can use it as soon as errors are
        // switched on.
        val errorTexts = state.validateLookup(com.obdalio.onboarding.registration.RegistrationViewModel.countryModes[state.countryCode] ?: PostalCodeMode.DUTCH)

        // May be null when no software keyboard controller is present, and confirming then just
        // skips hiding the keyboard.
        val kc = LocalSoftwareKeyboardController.current
        // The state is written before viewModel.confirmAddress runs, so anything that method reads
        // from addressState already holds the sanitized values with showErrors set; in the other
        // order it would find the raw input. Setting showErrors here is what lets the fields and
        // the message list below show errors.
        val confirmAddress = {
            kc?.hide()
            viewModel.addressState = state.sanitize().copy(showErrors = true)
            viewModel.confirmAddress(navHostController)
        }

        // weight(1f) gives this column all the height the bottom section leaves over, and
        // verticalScroll then lets its content grow past that height.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = textResource(R.string.registration_address_title, true),
                modifier =
                Modifier
                    .padding(KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans
            )

            Text(
                text = textResource(R.string.registration_address_description, true),
                modifier =
                Modifier
                    .padding(
                        start = KompasTheme.padding.m,
                        end = KompasTheme.padding.m,
                        bottom = KompasTheme.padding.m,
                        top = 0.dp
                    ),
                style = KompasTheme.typography.paragraphSans
            )

            // Choosing a country builds a brand-new AddressState with only countryCode and
            // manualMode given, so every typed field and flag takes AddressState's defaults
            // instead of being carried over. manualMode is true for every code except "NL". Option
            // labels come from countryMap, and a code with no entry there is shown as the code
            // itself.
            JumboDropDown(
                selectedOption = state.countryCode,
                onSelect = { newCode ->
                    viewModel.addressState = AddressState(
                        countryCode = newCode,
                        // enable manual mode automatically for non-NL
                        manualMode = newCode != "NL"
                    )
                },
                options = RegistrationViewModel.countries.map { code ->
                    DropDownOption(code, RegistrationViewModel.countryMap[code] ?: code)
                },
                modifier =
                Modifier
                    .padding(KompasTheme.padding.m)
                    .fillMaxWidth(),
                label = stringResource(R.string.registration_country_label)
            )

            // postcode + housenumber row
            Row(
                modifier =
                Modifier
                    .padding(
                        start = KompasTheme.padding.m,
                        end = KompasTheme.padding.m
                    ),
                horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
                verticalAlignment = Alignment.Top
            ) {
                // Changing the postal code clears both showLookup and showLookupError, so a card
                // or notice that belongs to the old input disappears until the next confirm. The
                // validators follow the mode that countryModes gives for the selected country.
                ValidatingTextField(
                    value = state.postalCode,
                    onValueChange = { newValue ->
                        viewModel.addressState = state.copy(
                            postalCode = newValue,
                            showLookup = false,
                            showLookupError = false
                        )
                    },
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.registration_postalcode_label),
                    validators = Validators.postalCodeValidators(RegistrationViewModel.countryModes[state.countryCode]),
                    showError = state.showErrors,
                    keyboardActions = KeyboardActions.Default,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    // The screen lists the messages itself below the fields.
                    showErrorMessage = false,
                )

                // Clears the lookup flags just as the postal code field does, because a result
                // found for the previous number no longer matches the input. The number keyboard
                // opens for entry.
                ValidatingTextField(
                    value = state.houseNumber,
                    onValueChange = { newValue ->
                        viewModel.addressState = state.copy(
                            houseNumber = newValue,
                            showLookup = false,
                            showLookupError = false
                        )
                    },
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.registration_housenumber_label),
                    validators = Validators.houseNumberValidators,
                    showError = state.showErrors,
                    keyboardActions = KeyboardActions.Default,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    // The screen lists the messages itself below the fields.
                    showErrorMessage = false,
                )

                // This field has no validators. Its border follows errorTexts, but only once a
                // confirm attempt has set showErrors. Editing it leaves the
                // lookup flags as they are.
                ValidatingTextField(
                    value = state.houseNumberAddition,
                    onValueChange = { newValue ->
                        viewModel.addressState = state.copy(houseNumberAddition = newValue)
                    },
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.registration_housenumber_addition_label),
                    validators = emptyList(),
                    showError = state.showErrors && errorTexts.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = when {
                            // In manual mode the street and city fields still follow, so the key
                            // moves on; otherwise this is the last field and Done confirms the
                            // form.
                            state.manualMode -> ImeAction.Next
                            else -> ImeAction.Done
                        }
                    ),
                    keyboardActions = remember(confirmAddress) {
                        // Keyed on confirmAddress, so a new KeyboardActions is built whenever that
                        // lambda instance changes and Done never runs one that captured an older
                        // state. Only onDone is set, so when imeAction is Next the key does not
                        // run this handler.
                        KeyboardActions(onDone = { confirmAddress() })
                    },
                    // The screen lists the messages itself below the fields.
                    showErrorMessage = false,
                )
            }

            // Messages appear only after a confirm attempt has set showErrors; before that the
            // list stays hidden even when errorTexts is not empty.
            if (state.showErrors) {
                // Drawn whenever showErrors is set, even when errorTexts is empty, so this gap
                // below the fields appears after any confirm attempt.
                Spacer(modifier = Modifier.height(KompasTheme.padding.s))
                // Each entry is a string resource id resolved here. Every field passes
                // showErrorMessage false, so this list is the only place the messages appear, and
                // the larger start padding indents them from the field edges.
                errorTexts.forEach { err ->
                    Text(
                        text = stringResource(err),
                        modifier = Modifier.padding(
                            start = KompasTheme.padding.l,
                            end = KompasTheme.padding.m,
                            bottom = KompasTheme.padding.xs
                        ),
                        style = KompasTheme.typography.smallParagraphSans,
                        color = KompasTheme.colors.colorProminentDarken20
                    )
                }
            }

            // Street and city exist only in manual mode. The handlers here turn that mode on when
            // a country other than "NL" is chosen, or when the user taps the wrong-address or
            // not-found text.
            if (state.manualMode) {
                // Editing the street leaves the lookup flags untouched, unlike edits to the postal
                // code and house number.
                ValidatingTextField(
                    value = state.street,
                    onValueChange = { newValue ->
                        viewModel.addressState = state.copy(street = newValue)
                    },
                    modifier = Modifier.padding(KompasTheme.padding.m),
                    label = stringResource(R.string.registration_street_label),
                    validators = Validators.streetValidators,
                    showError = state.showErrors,
                    keyboardActions = KeyboardActions.Default,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    // The screen lists the messages itself below the fields.
                    showErrorMessage = false,
                )

                // The last field in manual mode, so its Done action confirms just as the button
                // does; the remember key works as it does for the addition field.
                ValidatingTextField(
                    value = state.city,
                    onValueChange = { newValue ->
                        viewModel.addressState = state.copy(city = newValue)
                    },
                    modifier = Modifier.padding(
                        start = KompasTheme.padding.m,
                        end = KompasTheme.padding.m,
                        bottom = KompasTheme.padding.m
                    ),
                    label = stringResource(R.string.registration_city_label),
                    validators = Validators.cityValidators,
                    showError = state.showErrors,
                    keyboardActions = remember(confirmAddress) {
                        KeyboardActions(onDone = { confirmAddress() })
                    },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    // The screen lists the messages itself below the fields.
                    showErrorMessage = false,
                )
            }

            // Nothing in this screen sets showLookup to true; the handlers here only clear it.
            if (state.showLookup) {
                // The padding before background spaces the card from the screen edges, and the
                // padding after it insets the text inside the tinted rounded shape; swapping their
                // order would change which is which.
                Column(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(KompasTheme.padding.m)
                        .background(
                            color = KompasTheme.colors.colorPrimaryLighten90,
                            shape =
                            RoundedCornerShape(
                                dimensionResource(com.obdalio.libraries.resources.R.dimen.radius_s)
                            )
                        ).padding(KompasTheme.padding.m),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = textResource(R.string.registration_your_address),
                        style = KompasTheme.typography.smallParagraphSans
                    )
                    // No space is put between the number and its addition, so street "Main",
                    // number "12" and addition "a" read "Main 12a"; with an empty addition the
                    // line reads "Main 12".
                    Text(
                        text =
                            state.street + " " + state.houseNumber
                                + state.houseNumberAddition,
                        style = KompasTheme.typography.smallParagraphSans
                    )
                    Text(
                        text = state.postalCode + " " + state.city,
                        style = KompasTheme.typography.smallParagraphSans
                    )
                    // Falls back to the raw code when countryMap has no display name for it, as
                    // the country options do.
                    Text(
                        text = com.obdalio.onboarding.registration.RegistrationViewModel.countryMap[state.countryCode]
                            ?: state.countryCode,
                        style = KompasTheme.typography.smallParagraphSans
                    )
                    // The empty text line serves as a blank gap before the link.
                    Text(
                        text = "",
                        style = KompasTheme.typography.smallParagraphSans
                    )
                    // Logs the tap through trackButtonClick, then switches to manual mode and
                    // hides the card. The street, number and city already in the state are kept,
                    // so the user corrects them instead of typing them again.
                    Text(
                        modifier =
                        Modifier.clickable(
                            onClick = {
                                viewModel.trackButtonClick(R.string.registration_your_address_wrong, navHostController)
                                // go to manual mode and fix address
                                viewModel.addressState = state.copy(manualMode = true, showLookup = false)
                            }
                        ),
                        text = textResource(R.string.registration_your_address_wrong),
                        style = KompasTheme.typography.smallParagraphSans
                    )
                }
            }

            // As with the card, nothing here sets showLookupError; the postal code and house
            // number edits clear it, and so does a tap on the notice.
            if (state.showLookupError) {
                Column(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(KompasTheme.padding.m)
                        .background(
                            color = KompasTheme.colors.colorProminentLighten90,
                            shape =
                            RoundedCornerShape(
                                dimensionResource(com.obdalio.libraries.resources.R.dimen.radius_s)
                            )
                        ).padding(KompasTheme.padding.m),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val fakePostalAddressErrorMessage = textResource(R.string.registration_your_address_notfound)
                    // A tap logs the click and opens manual mode, so the address can be entered by
                    // hand; the values already entered stay in the state.
                    Text(
                        text = fakePostalAddressErrorMessage,
                        style = KompasTheme.typography.smallParagraphSans,
                        color = KompasTheme.colors.colorProminentDarken20,
                        modifier = Modifier.clickable(
                            onClick = {
                                viewModel.trackButtonClick(R.string.registration_your_address_notfound, navHostController)
                                viewModel.addressState = state.copy(manualMode = true, showLookupError = false)
                            }
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }

        // Separates the scrolling form from the fixed button area.
        Divider()
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        // Both labels run the same confirmAddress, and only the text depends on inLookup(): the
        // check-address label while the state counts as in lookup, and the continue label
        // otherwise.
        PrimaryButton(
            onClick = { confirmAddress() },
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = KompasTheme.padding.m,
                vertical = 0.dp
            ),
            text = stringResource(
                if (state.inLookup()) {
                    R.string.btn_check_address
                } else {
                    R.string.btn_continue
                }
            )
        )
        // Matches the gap above the button, so the button keeps equal spacing at its top and
        // bottom.
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}
