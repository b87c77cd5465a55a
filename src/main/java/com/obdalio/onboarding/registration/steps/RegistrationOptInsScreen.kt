/*
 * Renders the last registration step, where the user chooses three optional consents and then
 * submits them. A looping animation and three checkbox rows sit in a scrollable area, and each row
 * has an "optional" tag and a subtitle. A divider and a full-width button sit below that area.
 * Each checkbox value is read once from the view model and then kept in local state. Nothing goes
 * back to the view model until the button is pressed, when all three values and the navigation
 * controller go to confirmOptIns together.
 */
package com.obdalio.onboarding.registration.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.checkboxes.LabelledCheckbox
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationOptInsScreen(navController: NavHostController, viewModel: RegistrationViewModel) {
    // Starts as false until the view model's flow emits, so the button is enabled on the first
    // frame; it is disabled only while the collected value is true.
    val isLoading by viewModel.isLoading.collectAsState(initial = false)

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Points at a raw animation resource; the spec is built again on each recomposition, but
        // rememberLottieComposition loads it once for the same spec.
        val compositionSpec = LottieCompositionSpec.RawRes(ResourcesR.raw.anim_opt_ins)
        // composition.value stays null until the resource has been parsed, so the animation area
        // is drawn empty at first and then starts playing.
        val composition = rememberLottieComposition(compositionSpec)
        // Loops the animation indefinitely
        val progress by animateLottieCompositionAsState(composition.value, iterations = Int.MAX_VALUE)

        // remember has no keys, so the view model value is read only on the first composition;
        // later changes to viewModel.personalShoppingExperienceOptIn do not reach this box.
        // Because this is not rememberSaveable, unconfirmed edits are lost when the screen leaves
        // the composition and are seeded again from the view model.
        var personalShoppingExperienceOptIn by remember {
            mutableStateOf(viewModel.personalShoppingExperienceOptIn)
        }

        // Same rule as above: seeded once from the view model and changed only by its checkbox.
        var newsletterOptIn by remember {
            mutableStateOf(viewModel.newsletterOptIn)
        }

        // Same rule again, for the third consent.
        var notificationsOptIn by remember {
            mutableStateOf(viewModel.notificationsOptIn)
        }

        // weight(1f) gives this column all height left over after the divider, spacers and button,
        // so on short screens the content scrolls while the button stays visible.
        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Screen title; padding is only horizontal, and the spacer below gives the vertical
            // gap.
            Text(
                textResource(L10nR.string.registration_opt_ins_title, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans,
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            Text(
                textResource(L10nR.string.registration_opt_ins_subtitle, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.paragraphSans
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            // Fixed height from a dimension resource, full width, and padding on the end side
            // only.
            LottieAnimation(
                composition = composition.value,
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = ResourcesR.dimen.registration_optins_anim_height))
                    .padding(end = KompasTheme.padding.m)
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            // Only this first row has bottom padding, which adds a small gap between its label and
            // subtitle; the two rows below have none.
            Row(
                modifier = Modifier.padding(bottom = KompasTheme.padding.xxs),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The callback only updates local state; the view model sees the value only when
                // the button is pressed.
                LabelledCheckbox(
                    checked = personalShoppingExperienceOptIn,
                    onCheckedChange = {
                        personalShoppingExperienceOptIn = it
                    },
                    label = textResource(L10nR.string.registration_opt_in_personal_shopping_experience_title),
                    labelStyle = KompasTheme.typography.smallParagraphSans,
                    labelColor = KompasTheme.colors.colorBlack,
                    rowModifier = Modifier.align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(KompasTheme.padding.xxs))
                // Gray "optional" tag placed right of the checkbox and centered vertically in the
                // row, like the checkbox itself.
                Text(
                    textResource(L10nR.string.registration_opt_in_optional_text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = KompasTheme.colors.colorGray,
                    style = KompasTheme.typography.smallParagraphSans
                )
            }
            // Uses stringResource, unlike the labels, which use textResource. The offset dimension
            // is applied as padding on both sides, which indents the subtitle under its row.
            Text(
                stringResource(L10nR.string.registration_opt_in_personal_shopping_experience_subtitle),
                modifier = Modifier.padding(horizontal = dimensionResource(id = ResourcesR.dimen.opt_in_sub_title_offset)),
                color = KompasTheme.colors.colorGray,
                style = KompasTheme.typography.smallParagraphSans,
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same layout as the first row, bound to newsletterOptIn.
                LabelledCheckbox(
                    checked = newsletterOptIn,
                    onCheckedChange = {
                        newsletterOptIn = it
                    },
                    label = textResource(L10nR.string.registration_opt_in_newsletter_title),
                    labelStyle = KompasTheme.typography.smallParagraphSans,
                    labelColor = KompasTheme.colors.colorBlack,
                    rowModifier = Modifier.align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(KompasTheme.padding.xxs))
                Text(
                    textResource(L10nR.string.registration_opt_in_optional_text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = KompasTheme.colors.colorGray,
                    style = KompasTheme.typography.smallParagraphSans
                )
            }
            // Subtitle for the newsletter row, indented by the same offset.
            Text(
                stringResource(L10nR.string.registration_opt_in_newsletter_subtitle),
                modifier = Modifier.padding(horizontal = dimensionResource(id = ResourcesR.dimen.opt_in_sub_title_offset)),
                color = KompasTheme.colors.colorGray,
                style = KompasTheme.typography.smallParagraphSans,
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same layout again, bound to notificationsOptIn.
                LabelledCheckbox(
                    checked = notificationsOptIn,
                    onCheckedChange = {
                        notificationsOptIn = it
                    },
                    label = textResource(L10nR.string.registration_opt_in_notifications_title),
                    labelStyle = KompasTheme.typography.smallParagraphSans,
                    labelColor = KompasTheme.colors.colorBlack,
                    rowModifier = Modifier.align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(KompasTheme.padding.xxs))
                Text(
                    textResource(L10nR.string.registration_opt_in_optional_text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = KompasTheme.colors.colorGray,
                    style = KompasTheme.typography.smallParagraphSans
                )
            }
            // Subtitle for the notifications row; the spacer after it keeps a gap before the
            // scroll area ends.
            Text(
                stringResource(L10nR.string.registration_opt_in_notifications_subtitle),
                modifier = Modifier.padding(horizontal = dimensionResource(id = ResourcesR.dimen.opt_in_sub_title_offset)),
                color = KompasTheme.colors.colorGray,
                style = KompasTheme.typography.smallParagraphSans,
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }
        // Placed outside the scrolling column, so it marks where scrolled content stops and the
        // fixed button area starts.
        Divider()
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        // The lambda reads the three states when the button is clicked, so it sends what is shown
        // on screen at that moment. All three values are Booleans passed by position, so their
        // order must match confirmOptIns; a swap would still compile. isEnabled blocks more taps
        // only after isLoading has emitted true.
        PrimaryButton(
            onClick = {
                viewModel.confirmOptIns(
                    personalShoppingExperienceOptIn,
                    newsletterOptIn,
                    notificationsOptIn,
                    navController
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            text = stringResource(L10nR.string.registration_opt_in_create_account),
            isEnabled = !isLoading
        )
        // Keeps a bottom margin under the button, matching the gap above it.
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
    }
}
