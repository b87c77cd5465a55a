/*
 * Renders a centered greeting block: it picks an icon from the current hour of day, then shows it
 * above an optional username and an optional company name. The two previews show the layout
 * without and with a company name.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme
import java.util.Calendar

@Composable
fun IntroComponent(
    username: String,
    companyName: String? = null,
    modifier: Modifier = Modifier
) {
    // The hour (0 to 23, default time zone) is read in the composable body, so the icon changes
    // only when the component recomposes.
    val currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val goodMorningInt = 6
    val goodDayInt = 12
    val goodEveningInt = 18
    val goodNightInt = 24

    // The ranges are half-open: 9 gives morning, 12 gives day and 18 gives evening, while hours 0
    // to 5 fall through to the hello icon.
    val greetingIcon = when (currentTime) {
        in goodMorningInt until goodDayInt -> R.drawable.ic_goodmorning_greeting
        in goodDayInt until goodEveningInt -> R.drawable.ic_goodday_greeting
        in goodEveningInt until goodNightInt -> R.drawable.ic_goodevening_greeting
        else -> R.drawable.ic_hello_greeting
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = ImageVector.vectorResource(greetingIcon),
            contentDescription = "greetings"
        )
        // An empty username is skipped, so no blank heading line is left.
        if (username.isNotEmpty()) {
            Text(
                text = username,
                style = KompasTheme.typography.h1SansBlack,
                textAlign = TextAlign.Center
            )
        }
        // Both null and empty are skipped, and the smart cast lets companyName pass as a non-null
        // String.
        if (!companyName.isNullOrEmpty()) {
            Text(
                text = companyName,
                style = KompasTheme.typography.h6Sans,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun IntroComponentB2CPreview() {
    IntroComponent("Test")
}

@Preview
@Composable
private fun IntroComponentB2BPreview() {
    IntroComponent("Test", "Example Company")
}
