/*
 * Builds the registration step where the user must tick a terms checkbox before continuing. The
 * tick state starts from the view model and lives in local remembered state. It is written back to
 * the view model only when Continue is pressed with the box ticked, after which the controller
 * moves on to opt-ins; otherwise the controller's onTermsNotAccepted is called. The first Continue
 * press also turns on validation, which shows an error and recolours the label while the box stays
 * unticked. A private helper turns the subtitle into an annotated string with URL-tagged link
 * spans, which the click handler reads to track and open the link.
 */
package com.obdalio.onboarding.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.obdalio.onboarding.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.checkboxes.LabelledCheckbox
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RegistrationTermsScreen(
    controller: RegistrationTermsController,
    viewModel: RegistrationViewModel
) {
    KompasTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The step counter is fixed at 5 of 6, and back navigation goes straight to the
            // controller.
            RegistrationTopBar(
                modifier = Modifier.padding(
                    vertical = KompasTheme.padding.m,
                    horizontal = KompasTheme.padding.s
                ),
                step = 5,
                numSteps = 6,
                onBack = { controller.goBack() }
            )
            Text(
                text = textResource(R.string.registration_terms_title, true),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.m),
                style = KompasTheme.typography.h3Sans
            )
            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
            var termsAccepted by remember { mutableStateOf(viewModel.termsAccepted) }
            // Starts false, so neither the error text nor the prominent label colour appears until
            // Continue has been pressed once.
            var validationEnabled by remember { mutableStateOf(false) }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Black until Continue is pressed; after that the label is prominent while the
                // box is unticked. Ticking the box clears this colour.
                val textColor = if (termsAccepted || !validationEnabled)
                    KompasTheme.colors.colorBlack
                else
                    KompasTheme.colors.colorProminentDarken20

                // Toggling changes only the local state. That is enough to recompose the label
                // colour and the error text, but the view model is untouched.
                LabelledCheckbox(
                    checked = termsAccepted,
                    onCheckedChange = { checked -> termsAccepted = checked },
                    label = textResource(id = R.string.registration_terms_checktitle),
                    labelStyle = KompasTheme.typography.paragraphSansBold,
                    labelColor = textColor,
                    rowModifier = Modifier.align(Alignment.CenterVertically)
                )
            }

            // The two link strings must appear verbatim inside this subtitle. If one is missing,
            // indexOf returns -1 and that part stays plain grey text with no link.
            val termsText = stringResource(id = R.string.registration_terms_subtitle)
            val termsTextWithLink = stringResource(id = R.string.registration_terms_terms_text)
            val termsUrl = stringResource(id = R.string.about_url_terms_and_conditions_b2c)
            val privacyTextWithLink = stringResource(id = R.string.registration_terms_privacy_text)
            val privacyUrl = stringResource(id = R.string.about_url_privacy_policy_b2c)
            // Rebuilt on every recomposition from the current resources and theme colour.
            val annotatedText = createTermsAndPrivacyText(
                termsText,
                termsTextWithLink,
                termsUrl,
                privacyTextWithLink,
                privacyUrl,
                KompasTheme.colors.colorGray
            )

            val uriHandler = LocalUriHandler.current

            // The onClick value is the character offset that was tapped. Querying annotations from
            // that offset to that same offset returns the URL spans that cover it, and a tap
            // outside both links finds none and does nothing.
            ClickableText(
                text = annotatedText,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.terms_start_offset),
                    end = KompasTheme.padding.m
                ),
                style = KompasTheme.typography.paragraphSans,
                onClick = {
                    val annotatedString = annotatedText.getStringAnnotations("URL", it, it).firstOrNull()
                    annotatedString?.let { link ->
                        val openedUri = annotatedText.text.substring(link.start until link.end)
                        // openedUri is the visible link wording sliced from the text, not the URL.
                        // Both are passed, and tracking happens before the URI is opened.
                        controller.trackUriClick(openedUri, link.item)
                        uriHandler.openUri(link.item)
                    }
                }
            )

            // Shown only after a Continue press while the box is unticked. Ticking the box removes
            // it on the next recomposition.
            if (!termsAccepted && validationEnabled) {
                Text(
                    text = stringResource(id = R.string.registration_terms_error_notaccepted),
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.terms_start_offset),
                        top = KompasTheme.padding.m,
                        end = KompasTheme.padding.m
                    ),
                    color = KompasTheme.colors.colorProminentDarken20
                )
            }

            // The weighted spacer takes up the leftover height, which pins the divider and button
            // to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            Divider()

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))

            val continueLabel = stringResource(id = R.string.registration_terms_continue)
            val continueModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp)
            // Validation is switched on before the check, so a rejected press leaves the error and
            // the prominent label visible until the box is ticked.
            PrimaryButton(
                onClick = {
                    validationEnabled = true

                    if (termsAccepted) {
                        // The acceptance is stored before navigating, so the next step sees it as
                        // true.
                        viewModel.termsAccepted = true
                        controller.goToOptIns()
                    } else {
                        controller.onTermsNotAccepted()
                    }
                },
                modifier = continueModifier,
                text = continueLabel
            )

            Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        }
    }
}

// Colours the whole text and underlines the two link parts, tagging each with its URL.
private fun createTermsAndPrivacyText(
    allText: String,
    firstString: String,
    firstString_url: String,
    secondString: String,
    secondString_url: String,
    color: Color
): AnnotatedString {
    // The text is appended once. Every style and annotation range below is a character offset into
    // allText.
    return AnnotatedString.Builder().apply {
        append(allText)
        addStyle(style = SpanStyle(color = color), start = 0, end = allText.length)

        // indexOf matches only the first occurrence. For example, with allText "Read Terms and
        // Privacy" and firstString "Terms", the index is 5 and the link covers offsets 5 to 10.
        val firstStringIndex = allText.indexOf(firstString)
        if (firstStringIndex != -1) {
            addStringAnnotation(
                tag = "URL",
                annotation = firstString_url,
                start = firstStringIndex,
                end = firstStringIndex + firstString.length
            )
            // The underline uses the same range as the annotation, so the underlined text and the
            // clickable text match.
            addStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                ),
                start = firstStringIndex,
                end = firstStringIndex + firstString.length
            )
        }

        // This second part is found and styled the same way. If the two ranges overlapped, the
        // click handler would take the first annotation that getStringAnnotations returns.
        val secondStringIndex = allText.indexOf(secondString)
        if (secondStringIndex != -1) {
            addStringAnnotation(
                tag = "URL",
                annotation = secondString_url,
                start = secondStringIndex,
                end = secondStringIndex + secondString.length
            )
            addStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline
                ),
                start = secondStringIndex,
                end = secondStringIndex + secondString.length
            )
        }
    }.toAnnotatedString()
}
