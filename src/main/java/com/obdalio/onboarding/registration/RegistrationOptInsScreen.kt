/*
 * Renders the last registration step, where the user can tick two optional consent boxes and then
 * ask to create the account. The two opt-in values live in RegistrationViewModel: each checkbox
 * reads its property and writes the new value back on every toggle. The view model's isLoading
 * flow disables the create button and adds a full-screen progress bar while it is true. Navigation
 * goes to the controller: the top bar's back action calls goBack and the main button calls
 * goToAccountCreation. A looping Lottie animation sits between the heading texts and the
 * checkboxes.
 */
package com.obdalio.onboarding.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.onboarding.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.checkboxes.LabelledCheckbox
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationOptInsScreen(controller: RegistrationOptInsController, viewModel: RegistrationViewModel) {
    // The initial value of false applies until the flow emits. Until then the button starts
    // enabled and no progress bar is shown.
    val isLoading by viewModel.isLoading.collectAsState(initial = false)

    KompasTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
        ) {

            // The composition is remembered, so recomposition does not reparse the raw resource.
            // It is null until loading finishes, and the animation draws nothing until then.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_opt_ins))
            // With IterateForever, progress keeps cycling from 0 to 1 for as long as this screen
            // stays in composition.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever,
            )

            // The screen reports itself as step 6 of 6. Both numbers are literals, so adding a
            // registration step means editing them here.
            RegistrationTopBar(
                modifier = Modifier.padding(
                    horizontal = KompasTheme.padding.s,
                    vertical = KompasTheme.padding.m,
                ),
                step = 6,
                numSteps = 6,
                onBack = controller::goBack,
            )
            // weight(1f) gives this scrolling column all the height the top bar, divider and
            // button leave free. Long content then scrolls while the create button stays at the
            // bottom of the outer column.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(weight = 1f),
            ) {

                // textResource with boldToBlack = true is used for text that takes that option;
                // plain stringResource is used elsewhere.
                Text(
                    text = textResource(R.string.registration_opt_ins_title, boldToBlack = true),
                    style = KompasTheme.typography.h3Sans,
                    modifier = Modifier.padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
                )
                Spacer(Modifier.height(KompasTheme.padding.m))

                Text(
                    text = textResource(R.string.registration_opt_ins_subtitle, boldToBlack = true),
                    style = KompasTheme.typography.paragraphSans,
                    modifier = Modifier.padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
                )
                Spacer(Modifier.height(KompasTheme.padding.m))

                LottieAnimation(
                    composition = composition,
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.registration_optins_anim_height))
                        .padding(end = KompasTheme.padding.m),
                )
                Spacer(modifier = Modifier.height(KompasTheme.padding.m))

                // Only this first row has bottom padding, which separates its checkbox line from
                // the subtitle below.
                Row(modifier = Modifier.padding(bottom = KompasTheme.padding.xxs)) {
                    // The checked state comes from the view model property, and each toggle stores
                    // the new boolean there. Whatever the property holds is what the box shows.
                    LabelledCheckbox(
                        checked = viewModel.personalShoppingExperienceOptIn,
                        onCheckedChange = { viewModel.personalShoppingExperienceOptIn = it },
                        label = textResource(R.string.registration_opt_in_personal_shopping_experience_title, boldToBlack = true),
                        labelStyle = KompasTheme.typography.smallParagraphSans,
                        labelColor = KompasTheme.colors.colorBlack,
                        rowModifier = Modifier.align(Alignment.CenterVertically),
                    )
                    // The small gap keeps the grey optional tag apart from the checkbox label on
                    // the same row.
                    Spacer(Modifier.width(KompasTheme.padding.xxs))
                    Text(
                        text = textResource(R.string.registration_opt_in_optional_text),
                        color = KompasTheme.colors.colorGray,
                        style = KompasTheme.typography.smallParagraphSans,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
                // Both sides are indented by the opt_in_sub_title_offset dimension, and the
                // newsletter subtitle uses the same value. Change them together to keep the two
                // blocks consistent.
                Text(
                    text = stringResource(R.string.registration_opt_in_personal_shopping_experience_subtitle),
                    color = KompasTheme.colors.colorGray,
                    style = KompasTheme.typography.smallParagraphSans,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.opt_in_sub_title_offset))
                )
                Spacer(Modifier.height(KompasTheme.padding.m))

                Row(modifier = Modifier) {
                    // This row repeats the first opt-in pattern exactly, but it is bound to
                    // newsletterOptIn.
                    LabelledCheckbox(
                        checked = viewModel.newsletterOptIn,
                        onCheckedChange = { viewModel.newsletterOptIn = it },
                        label = textResource(R.string.registration_opt_in_newsletter_title, boldToBlack = true),
                        labelStyle = KompasTheme.typography.smallParagraphSans,
                        labelColor = KompasTheme.colors.colorBlack,
                        rowModifier = Modifier.align(Alignment.CenterVertically),
                    )
                    Spacer(Modifier.width(KompasTheme.padding.xxs))
                    Text(
                        text = textResource(R.string.registration_opt_in_optional_text),
                        color = KompasTheme.colors.colorGray,
                        style = KompasTheme.typography.smallParagraphSans,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
                // This explanatory text sits under the newsletter checkbox and uses the same grey
                // small style as the first subtitle.
                Text(
                    text = stringResource(R.string.registration_opt_in_newsletter_subtitle),
                    color = KompasTheme.colors.colorGray,
                    style = KompasTheme.typography.smallParagraphSans,
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.opt_in_sub_title_offset))
                )
                Spacer(Modifier.height(KompasTheme.padding.m))
            }
            // The divider and button are outside the weighted column, so they never scroll away.
            Divider()
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            // The click passes no arguments, so the opt-in values stay in the view model. The
            // button is disabled while isLoading is true, so it cannot be tapped again until
            // loading ends.
            PrimaryButton(
                onClick = controller::goToAccountCreation,
                modifier = Modifier.fillMaxWidth().padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
                isEnabled = !isLoading,
                text = stringResource(id = R.string.registration_opt_in_create_account),
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }
        // The progress bar is only composed while loading. It sits after the main column inside
        // the theme block.
        if (isLoading) {
            FullScreenProgressBar()
        }
    }
}
