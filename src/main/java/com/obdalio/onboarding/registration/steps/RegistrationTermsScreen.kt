/*
 * Shows the registration step where the user must tick a terms checkbox before continuing, with a
 * subtitle whose terms and privacy phrases are tappable links. Two pieces of local state drive it:
 * whether the box is ticked, seeded once from the view model, and whether validation has started,
 * which turns true on the first Continue press. Together they set the label colour and whether the
 * error text shows. A tap on the subtitle is matched to a URL annotation built by
 * createTermsAndPrivacyText and handed to the view model. Continue passes the current tick state
 * and both nav controllers to confirmTerms.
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.onboarding.registration.RegistrationViewModel
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.checkboxes.LabelledCheckbox
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationTermsScreen(
    navController: NavHostController,
    classicNavController: NavController,
    viewModel: RegistrationViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = textResource(id = R.string.registration_terms_title, boldToBlack = true),
            modifier = Modifier.padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            style = KompasTheme.typography.h3Sans
        )

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        // remember reads viewModel.termsAccepted only on first composition. After that the tick
        // lives only in this state, and the view model sees it only when Continue passes it to
        // confirmTerms.
        val termsAcceptedState = remember { mutableStateOf(viewModel.termsAccepted) }
        // Starts false so a fresh screen shows no error. Once Continue sets it true, nothing shown
        // here sets it back to false.
        val validationEnabledState = remember { mutableStateOf(false) }
        // The subtitle and the error text both use this start inset, so the two blocks share the
        // same left edge.
        val termsStartOffsetSize = dimensionResource(id = ResourcesR.dimen.terms_start_offset)

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            LabelledCheckbox(
                checked = termsAcceptedState.value,
                onCheckedChange = { termsAcceptedState.value = it },
                label = textResource(id = R.string.registration_terms_checktitle),
                labelStyle = KompasTheme.typography.paragraphSansBold,
                labelColor = when {
                    // The label turns prominent only after Continue has been pressed and while the
                    // box is unticked. Ticking the box clears this colour.
                    !termsAcceptedState.value && validationEnabledState.value -> {
                        KompasTheme.colors.colorProminentDarken20
                    }
                    else -> KompasTheme.colors.colorBlack
                },
                rowModifier = Modifier.align(Alignment.CenterVertically)
            )
        }

        val subtitle = stringResource(id = R.string.registration_terms_subtitle)
        val termsText = stringResource(id = R.string.registration_terms_terms_text)
        val termsUrl = stringResource(id = R.string.about_url_terms_and_conditions_b2c)
        val privacyText = stringResource(id = R.string.registration_terms_privacy_text)
        val privacyUrl = stringResource(id = R.string.about_url_privacy_policy_b2c)

        val annotatedString = createTermsAndPrivacyText(
            text = subtitle,
            termsText = termsText,
            termsUri = termsUrl,
            privacyText = privacyText,
            privacyUri = privacyUrl,
            textColor = KompasTheme.colors.colorGray
        )

        val uriHandler = LocalUriHandler.current
        // onClick gets the character offset of the tap. Querying with start and end both equal to
        // that offset returns only the "URL" annotations whose range covers the tapped character.
        // The first match is used. Its text slice goes to the view model as the link's label and
        // its item as the address. A tap outside both links finds nothing and does nothing.
        ClickableText(
            modifier = Modifier
                .padding(start = termsStartOffsetSize, end = KompasTheme.padding.m),
            text = annotatedString,
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    tag = "URL",
                    start = offset,
                    end = offset,
                ).firstOrNull()?.let { range ->
                    viewModel.goToUrl(
                        annotatedString.text.substring(range.start until range.end),
                        range.item,
                        uriHandler,
                        navController
                    )
                }
            },
            style = KompasTheme.typography.paragraphSans
        )

        val errorText = stringResource(id = R.string.registration_terms_error_notaccepted)

        // For example, an unticked box after one Continue press gives true and the error shows.
        // Ticking the box then hides the error at once, with no second press.
        val showErrorCondition = (!termsAcceptedState.value) && validationEnabledState.value

        if (showErrorCondition) {
            Text(
                text = errorText,
                modifier = Modifier.padding(
                    start = termsStartOffsetSize,
                    top = KompasTheme.padding.m,
                    end = KompasTheme.padding.m
                ),
                color = KompasTheme.colors.colorProminentDarken20
            )
        }

        // The weight takes up all leftover height in the full-size Column, which pushes the
        // divider and button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        Divider()
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

        val continueText = stringResource(id = R.string.registration_terms_continue)
        PrimaryButton(
            onClick = {
                viewModel.apply {
                    // The flag is set before confirmTerms runs. If the box is unticked, the next
                    // recomposition then shows the prominent label colour and the error text.
                    validationEnabledState.value = true
                    confirmTerms(
                        termsAccepted = termsAcceptedState.value,
                        navController = navController,
                        classicNavController = classicNavController,
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            text = continueText
        )

        Spacer(modifier = Modifier.height(KompasTheme.padding.m))

    }

}

/**
 * Colours the whole text first, then marks each link phrase on top of that colour with a "URL"
 * annotation holding its address and an underline. A phrase not found in the text is skipped and
 * stays plain. For example, with text "Read Terms and Privacy" and termsText "Terms", the link
 * covers indices 5 to 10.
 */
private fun createTermsAndPrivacyText(
    text: String,
    termsText: String,
    termsUri: String,
    privacyText: String,
    privacyUri: String,
    textColor: Color,
): AnnotatedString {

    val annotatedString = AnnotatedString.Builder(text)
    annotatedString.addStyle(
        style = SpanStyle(
            color = textColor,
        ),
        start = 0,
        end = text.length
    )

    // Only the first exact, case-sensitive match is linked, so the phrase resource must appear in
    // the subtitle with the same casing. The end index is also computed for -1, but it is used
    // only inside the guard below.
    val termsStartInd = text.indexOf(termsText, startIndex = 0, ignoreCase = false)
    val termsEndInd = termsStartInd + termsText.length

    if (termsStartInd != -1) {
        // This tag must match the "URL" tag that the ClickableText onClick queries, or taps would
        // find no annotation.
        annotatedString.addStringAnnotation(
            tag = "URL",
            annotation = termsUri,
            start = termsStartInd,
            end = termsEndInd
        )
        annotatedString.addStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            ),
            start = termsStartInd,
            end = termsEndInd
        )
    }

    // The privacy phrase is searched from the start of the text on its own. If it overlapped the
    // terms phrase, both annotations would cover those characters and a tap there would use
    // whichever getStringAnnotations returns first.
    val privacyStartInd = text.indexOf(privacyText, startIndex = 0, ignoreCase = false)
    val privacyEndInd = privacyStartInd + privacyText.length

    if (privacyStartInd != -1) {
        annotatedString.addStringAnnotation(
            tag = "URL",
            annotation = privacyUri,
            start = privacyStartInd,
            end = privacyEndInd
        )
        annotatedString.addStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            ),
            start = privacyStartInd,
            end = privacyEndInd
        )
    }

    return annotatedString.toAnnotatedString()
}
