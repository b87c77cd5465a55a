/*
 * Shows a modal dialog that asks the user to choose between an over-age and an under-age answer,
 * then reports that choice to the caller. The selected option is not held here: it is read from
 * the view model's selectedAgeCheckerOption stream, and each option tap sends the new value back
 * through onSelect, so the screen redraws from the view model's state. The continue button stays
 * disabled until an option other than None is selected, and it then passes that option to
 * onContinue. The close icon calls onClose, and an animation plays above the title and
 * description.
 */
package com.obdalio.agechecker.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.obdalio.agechecker.AgeCheckerValidation
import com.obdalio.agechecker.AgeValidationViewModel
import com.obdalio.agechecker.analytics.AgeValidationAnalyticsScreenTracking
import com.obdalio.uicompose.animations.LocalLottieAnimationIterations
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.resources.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.agechecker.R as AgeCheckerR

/**
 * Test tags that UI tests use to find nodes through their semantics; changing a value means
 * changing the tests that look it up.
 */
const val AGE_CHECKER_OPTION_TITLE = "Age Checker Option Title"
const val AGE_CHECKER_OPTION_RADIO_BUTTON = "Age Checker Option Radio Button"

const val AGE_CHECKER_OPTION_SUBTITLE = "Age Checker Option Subtitle"
const val AGE_CHECKER_TITLE = "Age Checker Title"
const val AGE_CHECKER_DESCRIPTION = "Age Checker Description"
const val AGE_CHECKER_CLOSE_ICON = "Close Icon"
const val AGE_CHECKER_CONTINUE_BUTTON = "Continue Button"
const val AGE_CHECKER_OVER_18_OPTION = "Over 18 Option"
const val AGE_CHECKER_UNDER_18_OPTION = "Under 18 Option"

@Composable
fun AgeCheckerDialog(
    ageCheckerViewModel: AgeValidationViewModel,
    onContinue: (AgeCheckerValidation) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The initial None is what the first frame shows before the stream emits, so no option is
    // highlighted and the continue button starts disabled.
    val selectedAgeCheckerOption by
        ageCheckerViewModel.selectedAgeCheckerOption.collectAsState(initial = AgeCheckerValidation.None)
    // The animation file loads asynchronously, so the composition can be empty for the first
    // frames and the animation area draws nothing until it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_alcohol_control))
    // The number of loops comes from the LocalLottieAnimationIterations composition local, so a
    // screen or test can change how long the animation runs without touching this dialog.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LocalLottieAnimationIterations.current.value,
    )

    // The dismiss request is ignored, so a back press or a tap outside the dialog does not close
    // it. The close icon and the continue button are the only ways out, and the caller must remove
    // the dialog when their callbacks run.
    Dialog(onDismissRequest = {}) {
        // The intrinsic width makes the surface as wide as its widest child wants to be, so the
        // dialog is not stretched to the platform's default dialog width.
        Surface(
            modifier
                .width(IntrinsicSize.Max),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_s)),
            border = BorderStroke(
                dimensionResource(id = R.dimen.dialog_border_width),
                KompasTheme.colors.colorGrayLighten80,
            ),
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // A weight with fill set to false lets this scrolling part shrink when its content
                // is taller than the dialog. Without it the content could push the bottom colour
                // strip out of view. The scroll keeps every option and the button reachable on
                // short screens.
                Column(
                    Modifier
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = KompasTheme.padding.m,
                            top = KompasTheme.padding.m,
                            end = KompasTheme.padding.m,
                            bottom = KompasTheme.padding.l,
                        ),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Aligned to the end of the column, which puts the icon in the top trailing
                    // corner while the text stays start-aligned.
                    IconClose(
                        modifier = Modifier
                            .align(Alignment.End)
                            .size(dimensionResource(R.dimen.padding_m))
                            .semantics {
                                testTag = AGE_CHECKER_CLOSE_ICON
                            },
                        onClick = { onClose() },
                    )
                    LottieAnimation(
                        composition = composition,
                        progress = progress,
                        modifier = Modifier
                            .padding(bottom = dimensionResource(id = R.dimen.padding_l))
                            .height(dimensionResource(id = R.dimen.age_checker_animation_height)),
                    )
                    Text(
                        text = textResource(id = L10nR.string.agechecker_validation_title, boldToBlack = true),
                        modifier = Modifier
                            .padding(horizontal = (KompasTheme.padding.xs))
                            .semantics { testTag = AGE_CHECKER_TITLE },
                        style = KompasTheme.typography.h3Sans,
                    )
                    Text(
                        text = textResource(id = L10nR.string.agechecker_validation_description),
                        modifier = Modifier
                            .padding(
                                horizontal = (KompasTheme.padding.xs),
                                vertical = (KompasTheme.padding.s),
                            )
                            .semantics { testTag = AGE_CHECKER_DESCRIPTION },
                        style = KompasTheme.typography.h4Sans,
                    )
                    Spacer(
                        Modifier.height(
                            dimensionResource(
                                id = AgeCheckerR.dimen.age_checker_spacer_small,
                            ),
                        ),
                    )
                    // Each option is highlighted by comparing it with the current selection, so at
                    // most one of the two is shown as selected, and neither is while the value is
                    // None.
                    AgeCheckerOption(
                        isSelected = selectedAgeCheckerOption == AgeCheckerValidation.OverAge,
                        title = textResource(
                            L10nR.string.agechecker_validation_older,
                            true,
                        ),
                        subtitle = buildAnnotatedString {
                            // The plain localized string is wrapped in an annotated string because
                            // the subtitle parameter takes one. Only the over-age option has a
                            // subtitle.
                            append(stringResource(L10nR.string.agechecker_validation_older_message))
                        },
                        onOptionSelected = { ageCheckerViewModel.onSelect(AgeCheckerValidation.OverAge) },
                        modifier = Modifier
                            .padding(horizontal = KompasTheme.padding.xs)
                            .semantics {
                                testTag = AGE_CHECKER_OVER_18_OPTION
                            },
                    )
                    Spacer(
                        Modifier.height(
                            dimensionResource(
                                id = AgeCheckerR.dimen.age_checker_spacer_small,
                            ),
                        ),
                    )
                    AgeCheckerOption(
                        isSelected = selectedAgeCheckerOption == AgeCheckerValidation.UnderAge,
                        title = textResource(
                            L10nR.string.agechecker_validation_under,
                            true,
                        ),
                        onOptionSelected = { ageCheckerViewModel.onSelect(AgeCheckerValidation.UnderAge) },
                        modifier = Modifier
                            .padding(horizontal = KompasTheme.padding.xs)
                            .semantics {
                                testTag = AGE_CHECKER_UNDER_18_OPTION
                            },
                    )
                    Spacer(
                        Modifier.height(
                            dimensionResource(
                                id = AgeCheckerR.dimen.age_checker_spacer_large,
                            ),
                        ),
                    )
                    // Worked case: starting from None the button is disabled. After a tap on the
                    // under-age option, the selection becomes UnderAge and the button turns
                    // enabled. A tap on the button then calls onContinue(UnderAge).
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = KompasTheme.padding.xs)
                            .semantics { testTag = AGE_CHECKER_CONTINUE_BUTTON },
                        isEnabled = selectedAgeCheckerOption != AgeCheckerValidation.None,
                        text = stringResource(L10nR.string.agechecker_submit_button),
                        onClick = { onContinue(selectedAgeCheckerOption) },
                    )
                }
                // This strip sits outside the scrolling column, so it stays pinned to the bottom
                // edge of the dialog at every scroll position. It is drawn in the theme's primary
                // colour.
                Spacer(
                    Modifier
                        .background(KompasTheme.colors.colorPrimary)
                        .fillMaxWidth()
                        .height(dimensionResource(id = AgeCheckerR.dimen.age_checker_yellow_border_size)),
                )
            }
        }
    }
}

/**
 * The preview wraps the dialog in the theme because the dialog reads its paddings, colours and
 * typography from it. It builds a view model with a new analytics tracker and passes callbacks
 * that do nothing, so tapping in the preview only changes the highlighted option.
 */
@Preview
@Composable
fun PreviewAgeCheckerDialog() {
    KompasTheme {
        AgeCheckerDialog(
            ageCheckerViewModel = AgeValidationViewModel(AgeValidationAnalyticsScreenTracking()),
            onContinue = { /* No-op */ },
            onClose = { /* No-op */ },
        )
    }
}
