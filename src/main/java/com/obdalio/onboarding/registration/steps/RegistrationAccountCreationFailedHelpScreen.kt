/*
 * Composes a full-height help layout: a centred title, two paragraphs, two bordered contact boxes
 * and two exit buttons pinned to the bottom. All behaviour is handed to RegistrationViewModel.
 * Taps on the contact boxes call onContactRequest with a channel key, and both buttons call
 * exitFlow. classicNavController is passed to every view-model call, while navController is used
 * only for click tracking.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.TertiaryButton
import com.obdalio.uicompose.containers.TwoLineInfoBox
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationAccountCreationFailedHelpScreen(
    navController: NavHostController,
    classicNavController: NavController,
    viewModel: RegistrationViewModel,
) {
    // Children stack from the top and default to start alignment, so each text opts into centring
    // through its own align modifier.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // boldToBlack = true is passed only for the title; the two paragraphs use the plain
        // textResource call.
        Text(
            text = textResource(L10nR.string.registration_account_created_failed_help_title, boldToBlack = true),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m)
                .align(Alignment.CenterHorizontally),
            style = KompasTheme.typography.h3Sans,
        )
        Text(
            text = textResource(L10nR.string.registration_account_created_failed_help_paragraph_top),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .align(Alignment.CenterHorizontally),
            style = KompasTheme.typography.paragraphSans,
        )
        Spacer(Modifier.height(KompasTheme.padding.m))
        Text(
            text = textResource(L10nR.string.registration_account_created_failed_help_paragraph_bottom),
            modifier = Modifier
                .padding(horizontal = KompasTheme.padding.m)
                .align(Alignment.CenterHorizontally),
            style = KompasTheme.typography.paragraphSans,
        )
        Spacer(Modifier.height(KompasTheme.padding.m))
        // Padding comes before border and clickable, so the outline and the tap area both sit
        // inside the horizontal inset rather than reaching the screen edge.
        TwoLineInfoBox(
            modifier = Modifier
                .padding(horizontal = dimensionResource(ResourcesR.dimen.padding_m))
                .border(
                    width = dimensionResource(ResourcesR.dimen.stroke_width_xs),
                    color = KompasTheme.colors.colorGrayLighten80,
                    shape = RoundedCornerShape(dimensionResource(ResourcesR.dimen.radius_s)),
                )
                .clickable {
                    // The literal "whatsapp" is the only thing that tells onContactRequest which
                    // channel was tapped, so it must match whatever key the view model checks.
                    viewModel.onContactRequest(classicNavController, "whatsapp")
                },
            iconRes = ResourcesR.drawable.ic_whatsapp,
            title = stringResource(L10nR.string.registration_contact_options_whatsapp),
            subTitle = stringResource(L10nR.string.registration_contact_options_whatsapp_availability),
        )
        Spacer(Modifier.height(KompasTheme.padding.s))
        // This box repeats the WhatsApp box's modifier chain, but its border width is a fixed 1.dp
        // instead of the stroke_width_xs dimension.
        TwoLineInfoBox(
            modifier = Modifier
                .padding(horizontal = dimensionResource(ResourcesR.dimen.padding_m))
                .border(
                    width = 1.dp,
                    color = KompasTheme.colors.colorGrayLighten80,
                    shape = RoundedCornerShape(dimensionResource(ResourcesR.dimen.radius_s)),
                )
                .clickable {
                    // The literal "phone" selects the phone channel in onContactRequest and goes
                    // with the same classicNavController as the WhatsApp box.
                    viewModel.onContactRequest(classicNavController, "phone")
                },
            iconRes = ResourcesR.drawable.ic_phone,
            title = stringResource(L10nR.string.registration_contact_options_phone),
            subTitle = stringResource(L10nR.string.registration_contact_options_phone_availability),
        )
        // Weight 1f takes up all leftover height, which pushes the divider and both buttons to the
        // bottom. The Column has no scroll modifier, so if the content is taller than the screen,
        // this spacer shrinks to zero.
        Spacer(Modifier.weight(1f))
        Divider()
        // proceedToLogin = true is the only difference from the tertiary button's exit, which
        // relies on exitFlow's default.
        PrimaryButton(
            text = stringResource(L10nR.string.registration_account_created_failed_btn_login),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m),
            onClick = {
                viewModel.exitFlow(classicNavController, proceedToLogin = true)
            },
        )
        // The tracking call runs before exitFlow, so the click is recorded while this screen is
        // still in place. The string resource id doubles as the tracking key.
        TertiaryButton(
            text = stringResource(L10nR.string.registration_account_created_failed_btn_continue),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            onClick = {
                viewModel.trackButtonClick(
                    L10nR.string.registration_account_created_failed_btn_continue,
                    navController,
                )
                viewModel.exitFlow(classicNavController)
            },
        )
        // Leaves space of size padding.l under the last button so it does not touch the bottom
        // edge.
        Spacer(Modifier.height(KompasTheme.padding.l))
    }
}
