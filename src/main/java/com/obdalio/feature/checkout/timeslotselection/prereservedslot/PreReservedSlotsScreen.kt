/*
 * Draws the checkout step where the shopper picks one of the slots already reserved for them, or
 * asks for another slot instead. PreReservedSlotsScreen fits into FullComposeScreen. It shows a
 * progress bar while loading and ErrorView on failure. Once a PreReservedScreenModel arrives, it
 * shows PreReservedSlotsList, which stacks a header, a table of slot rows and a bottom button.
 * Taps leave these composables only through callbacks: onItemSelected with the tapped item,
 * onNavigateToCustomSlot with the button title, and the close callback wired into the top bar.
 * None of the composables keeps state of its own; the error dialog reads a State<Boolean> that its
 * caller owns.
 */
package com.obdalio.feature.checkout.timeslotselection.prereservedslot

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.dialogs.KompasDialog
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.screen.FullComposeScreen
import com.obdalio.uicompose.images.ImageIcon
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topbar.SimpleModalScreenTopBar

/**
 * Lays out the successful state: a close-only top bar above a full-height column of header, slot
 * table and button, inset horizontally by the medium padding.
 */
@Composable
internal fun PreReservedSlotsList(model: PreReservedScreenModel, onClose: () -> Unit) {
    Scaffold(topBar = {
        SimpleModalScreenTopBar(
            modifier = Modifier.padding(KompasTheme.padding.m), onCloseClicked = onClose
        )
    }, content = {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = KompasTheme.padding.m, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PreReservedSlotsHeader()
            // The weight makes the Column measure the header and the button first and give the
            // table only the height left over. The button therefore stays visible under a long
            // list. Without the weight, the table would take all remaining height and squeeze the
            // button out.
            PreReservedSlotsTable(
                modifier = Modifier.weight(1f),
                preReservedSlotList = model.preReservedSlotList,
                onItemSelected = model.onItemSelected
            )
            AddOtherSlotButton(model.onNavigateToCustomSlot)
        }
    })
}

/**
 * The button sits below the table, with medium padding above and large padding below.
 */
@Composable
private fun AddOtherSlotButton(onSelectOther: (String) -> Unit) {
    Row(
        modifier = Modifier.padding(
            top = KompasTheme.padding.m, bottom = KompasTheme.padding.l
        ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // The localized title is read once and used both as the label and as the callback
        // argument, so the receiver gets exactly the text the shopper saw.
        val buttonTitle = stringResource(L10nR.string.pre_selected_slots_select_other)
        SecondaryButton(
            onClick = { onSelectOther(buttonTitle) },
            modifier = Modifier
                .fillMaxWidth()
                .align(
                    alignment = Alignment.Bottom
                ),
            text = buttonTitle
        )
    }
}

/**
 * A title and subtitle stacked with small spacing. This composable is public, unlike the private
 * table and button.
 */
@Composable
fun PreReservedSlotsHeader(
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(L10nR.string.pre_selected_slots_title),
            style = KompasTheme.typography.h3SansBlack
        )
        Text(
            text = stringResource(L10nR.string.pre_selected_slots_sub_title),
            style = KompasTheme.typography.smallParagraphSans
        )
    }
}

/**
 * Renders one PreReservedSlotsRow per list entry, spaced by small padding. An empty list renders
 * no rows, leaving only the header and button.
 */
@Composable
private fun PreReservedSlotsTable(
    modifier: Modifier = Modifier,
    preReservedSlotList: List<PreReservedSlotItem>,
    onItemSelected: (PreReservedSlotItem) -> Unit
) {
    LazyColumn(modifier = modifier
        .scrollable(rememberScrollState(), Orientation.Vertical)
        .padding(top = KompasTheme.padding.m),
        verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
        content = {
            items(preReservedSlotList) {
                // Each row's click lambda captures its own item, so tapping the third row calls
                // onItemSelected with the third entry.
                PreReservedSlotsRow(item = it, onClick = { onItemSelected(it) })
            }
        })
}

/**
 * A whole-row tap target: background, then clickable, then padding. Because padding comes after
 * clickable, the padded area also responds to taps.
 */
@Composable
internal fun PreReservedSlotsRow(
    item: PreReservedSlotItem,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = KompasTheme.colors.colorGrayLighten90,
                shape = RoundedCornerShape(dimensionResource(id = ResourcesR.dimen.radius_s))
            )
            .clickable(onClick = onClick)
            .padding(
                start = KompasTheme.padding.m,
                top = dimensionResource(id = ResourcesR.dimen.pre_selected_row_vertical_padding),
                end = KompasTheme.padding.m,
                bottom = dimensionResource(id = ResourcesR.dimen.pre_selected_row_vertical_padding)
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(space = KompasTheme.padding.s),
    ) {
        // The icon is composed only when the item carries a resource id. With null, the text
        // column starts at the row's leading edge with no spacing before it.
        item.fulfilmentIconResId?.let {
            ImageIcon(
                iconRes = it,
                modifier = Modifier
                    .width(
                        dimensionResource(id = ResourcesR.dimen.boxed_icon_size)
                    )
                    .height(
                        dimensionResource(id = ResourcesR.dimen.boxed_icon_size)
                    ),
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The time text takes the width the chevron leaves, wrapping if it needs more.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The top padding reuses the icon-size dimension as an offset. Because this inner
                // row centres vertically, the offset also moves the chevron down by half that
                // amount.
                Text(
                    text = item.expectedDeliveryTime,
                    modifier = Modifier.weight(1f).padding(
                        top = dimensionResource(id = ResourcesR.dimen.pre_reserved_slot_icon_size)
                    ),
                    style = KompasTheme.typography.h5SansBold
                )

                ImageIcon(
                    iconRes = ResourcesR.drawable.ic_chevron_right, modifier = Modifier.size(20.dp)
                )
            }

            // The expiration is a Text value resolved against the current context's resources
            // before display. That resolution lets it hold either a literal or resource-backed
            // content; the preview uses a literal.
            Text(
                text = item.reservationExpirationTime.getValue(LocalContext.current.resources)
                    .toString(),
                style = KompasTheme.typography.h5Sans
            )
        }

    }
}

/**
 * Rendered once for each value the provider yields. The parameter is Int?, so a null value
 * exercises the layout without a fulfilment icon.
 */
@Preview
@Composable
private fun PreReservedSlotsRowPreview(
    @PreviewParameter(PreReservedSlotsRowPreviewProvider::class) fulfilmentIconResId: Int?
) {
    val item = PreReservedSlotItem(
        slotId = "",
        expectedDeliveryTime = "Woensdag 22 nov 11:00 - 14:00",
        reservationExpirationTime = Text.of("Gereserveerd tot di 21 nov"),
        fulfilmentIconResId = fulfilmentIconResId
    )
    KompasTheme {
        PreReservedSlotsRow(item = item, {})
    }
}

/**
 * The pre-reserved slots screen: the slot list on success, a spinner while loading and the error
 * view with retry on failure. The close callback is handed to the list's top bar.
 */
internal class PreReservedSlotsScreen(
    private val onClose: () -> Unit
) : FullComposeScreen<PreReservedScreenModel, PreReservedScreenError>() {

    /**
     * Passes the constructor's onClose to the list, so closing from the top bar calls back into
     * whoever created this screen.
     */
    @Composable
    override fun SuccessScreen(data: PreReservedScreenModel) {
        PreReservedSlotsList(model = data, onClose = onClose)
    }

    @Composable
    override fun LoadingScreen() {
        FullScreenProgressBar()
    }

    @Composable
    override fun ErrorScreen(error: PreReservedScreenError) {
        ErrorView(errorModel = error)
    }

    /**
     * Shown while the selection of a slot failed; dismissing it calls onClose.
     */
    @Composable
    fun ShowSelectSlotErrorDialog(showDialog: State<Boolean>, onClose: () -> Unit) {
        // When the state is false nothing is composed, so the caller hides the dialog by flipping
        // the value. Both the OK button and outside dismissal call the onClose parameter, which
        // shadows the constructor's onClose. The caller must therefore reset the state there, or
        // the dialog stays.
        if (showDialog.value) {
            KompasDialog(
                title = stringResource(L10nR.string.pre_selected_slots_error_title),
                message = stringResource(L10nR.string.error_state_sub_text),
                positiveButtonText = stringResource(L10nR.string.button_ok),
                onPositiveAction = onClose,
                onDismissRequest = onClose
            )
        }
    }
}
