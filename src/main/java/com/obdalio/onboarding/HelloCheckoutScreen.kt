/*
 * Renders a full-screen onboarding page with a back chevron, a title and description, and two
 * full-width buttons for creating an account or logging in. The composable keeps no state of its
 * own and forwards every user action to the supplied HelloCheckoutScreenController through onBack,
 * onRegister or onLogin. The caller decides what each action does. A preview with a do-nothing
 * controller lets the layout render without any navigation behind it.
 */
package com.obdalio.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun HelloCheckoutScreen(
    controller: HelloCheckoutScreenController
) {
    // Everything is drawn inside KompasTheme, whose padding and typography values size and style
    // the children below.
    KompasTheme {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The back control is an Image made clickable rather than a button, so its content
            // description is what screen readers announce for it.
            Image(
                painter = painterResource(com.obdalio.libraries.resources.R.drawable.ic_chevron_left),
                contentDescription = stringResource(R.string.content_description_back),
                modifier = Modifier
                    .padding(KompasTheme.padding.m)
                    .clickable { controller.onBack() }
            )
            // weight(1f) gives this text block all the height left after the chevron and the
            // button group, which keeps the divider and buttons pinned to the bottom of the
            // screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.m),
                verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = textResource(R.string.onboarding_checkout_title, true),
                    style = KompasTheme.typography.h3Sans
                )
                Text(
                    text = stringResource(R.string.onboarding_checkout_description),
                    style = KompasTheme.typography.paragraphSans
                )
            }
            Divider()
            Column(
                verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(KompasTheme.padding.m)
            ) {
                // Method references bind each button to the controller passed in, so clicks go to
                // whichever controller the caller supplied.
                PrimaryButton(
                    onClick = controller::onRegister,
                    text = stringResource(R.string.onboarding_create_account),
                    modifier = Modifier.fillMaxWidth()
                )
                SecondaryButton(
                    onClick = controller::onLogin,
                    text = stringResource(R.string.onboarding_login),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Preview
@Composable
private fun HelloCheckoutScreenPreview() {
    HelloCheckoutScreen(
        controller = object : HelloCheckoutScreenController {
            override fun onRegister() {

            }

            override fun onLogin() {

            }

            override fun onBack() {

            }

        }
    )
}
