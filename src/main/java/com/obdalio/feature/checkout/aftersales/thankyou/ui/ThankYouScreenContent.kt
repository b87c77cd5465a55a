/*
 * Renders a scrollable order confirmation screen with a title, a Lottie animation and two
 * information rows, one for the order date and one for the order cutoff time. The screen holds no
 * state of its own. The caller supplies the animation composition and progress, the switch state
 * and all text inputs. Switch taps go back to the caller through a single callback, so the caller
 * must feed the new checked value back in.
 */
package com.obdalio.feature.checkout.aftersales.thankyou.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.obdalio.libraries.resources.R
import com.obdalio.services.order.dto.Order.OrderType
import com.obdalio.uicompose.containers.InformationWithSwitchContainer
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The progress value is passed straight to the animation, so the caller must advance it for the
 * animation to play. A null cutoffDateMessage leaves the cutoff row ending at the bold date.
 */
@Composable
fun ThankYouScreenContent(
    composition: LottieComposition?,
    progress: Float,
    orderDate: String,
    cutoffDate: String,
    @DrawableRes orderIcon: Int,
    @StringRes orderDateMessage: Int,
    @StringRes cutoffDateMessage: Int? = null,
    orderType: OrderType,
    isNotificationEnabled: Boolean,
    isNotificationSwitchChecked: Boolean,
    onNotificationSwitchClicked: (isChecked: Boolean) -> Unit
) {
    // Padding comes before verticalScroll, so the margin sits outside the scrolling area and
    // content scrolls inside the padded region.
    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.padding_m))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(com.obdalio.libraries.l10n.R.string.title_thank_you_screen),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_m)),
            style = KompasTheme.typography.h3SansBlack
        )
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.padding_l))
                .height(dimensionResource(R.dimen.animation_height))
        )
        // The switch is enabled only when notifications are not yet enabled and the order is a
        // delivery. For example, DELIVERY with isNotificationEnabled false gives an active switch,
        // while any other order type keeps it disabled.
        InformationWithSwitchContainer(
            iconRes = orderIcon,
            body = AnnotatedString(stringResource(orderDateMessage)),
            title = orderDate,
            isSwitchEnabled = !isNotificationEnabled && orderType == OrderType.DELIVERY,
            isSwitchChecked = isNotificationSwitchChecked,
            onSwitchClicked = onNotificationSwitchClicked
        )
        // This row's switch is always disabled, but it shares the checked value and callback with
        // the first row, so it shows the same state.
        InformationWithSwitchContainer(
            iconRes = R.drawable.ic_clock,
            body = buildAnnotatedString {
                append(stringResource(com.obdalio.libraries.l10n.R.string.cutoff_thank_you))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    // The period is inside the bold span, so the date renders as "woensdag 2 mei
                    // 22:00." with the dot also bold.
                    append("${cutoffDate}.")
                }
                // The optional message is appended directly after the period, with no space or
                // separator added.
                if (cutoffDateMessage != null) {
                    append(stringResource(cutoffDateMessage))
                }
            },
            isSwitchEnabled = false,
            isSwitchChecked = isNotificationSwitchChecked,
            onSwitchClicked = onNotificationSwitchClicked
        )
    }
}

@Composable
@Preview
fun PreviewThankYouScreenContent() {
    // The sample is a delivery with notifications off, so the preview shows the first switch
    // enabled, with no animation loaded.
    ThankYouScreenContent(
        composition = null,
        progress = 0f,
        orderDate = "Donderdag 3 mei 10:00-12:00",
        cutoffDate = "woensdag 2 mei 22:00",
        orderIcon = R.drawable.ic_delivery_van,
        orderDateMessage = com.obdalio.libraries.l10n.R.string.thank_you_notifications_disabled_message,
        cutoffDateMessage = null,
        orderType = OrderType.DELIVERY,
        isNotificationEnabled = false,
        isNotificationSwitchChecked = false,
        onNotificationSwitchClicked = {},
    )
}
