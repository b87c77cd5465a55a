/*
 * Shows a full-screen card with the user's extras barcode, name, number and optional points count,
 * plus a close button. Data comes only from JumboExtrasState and flows down into the layout.
 * Barcode turns the extras number into an EAN-13 bitmap, sized by converting dimension resources
 * to pixels with the current screen density. Both the top-bar close icon and the bottom button
 * call the same onCloseClicked callback. No state is kept here, so everything is rebuilt from the
 * state on each recomposition.
 */
package com.obdalio.myjumbo.extras

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.obdalio.base.utils.EncodeBitmap
import com.obdalio.myjumbo.new_screen.composables.ExtrasPointsCount
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBar

@Composable
fun JumboExtrasScreen(
    state: JumboExtrasState,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        topBar = { ExtrasTopAppBar(onCloseClicked) }
    ) { paddingValues ->
        val barcodeWidth = dimensionResource(com.obdalio.libraries.resources.R.dimen.barcode_width)
        val barcodeHeight = dimensionResource(com.obdalio.libraries.resources.R.dimen.barcode_height)
        val barcodeTextWidth =
            dimensionResource(com.obdalio.libraries.resources.R.dimen.barcode_text_width)

        // Box children stack in order, so the two images are painted first and the Column is drawn
        // on top of them. All of them are aligned to the top centre.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(paddingValues),
            contentAlignment = Alignment.TopCenter
        ) {
            // Fills the full width and keeps its aspect ratio through FillWidth, so its height
            // depends on the screen width.
            Image(
                painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.extras_background),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = KompasTheme.padding.xss),
                contentScale = ContentScale.FillWidth
            )
            // Drawn at its intrinsic size and shifted up by one dp from the top-centre position.
            Image(
                painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.barcode_background_yellow),
                contentDescription = null,
                modifier = Modifier.offset(y = (-1).dp)
            )
            // SpaceBetween with fillMaxSize pushes the barcode block to the top and the close
            // button to the bottom of the available height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(KompasTheme.padding.m),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When Barcode draws nothing (empty number or failed encoding), it takes no
                    // space, and the name/number row moves up.
                    Barcode(state.extrasNumber, barcodeWidth, barcodeHeight)
                    Row(
                        modifier = Modifier.width(barcodeTextWidth),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The name gets half the row width, with one line and an ellipsis. For
                        // example, a 200dp row leaves 100dp for the name, so a long name cannot
                        // push the number out.
                        Text(
                            text = state.username,
                            modifier = Modifier.width(barcodeTextWidth / 2),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = KompasTheme.typography.h6HandwrittenBold
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = state.extrasNumber,
                            style = KompasTheme.typography.smallParagraphSans,
                            fontSize = 12.sp,
                        )
                    }
                    // The gap equals the l and m paddings added together.
                    Spacer(modifier = Modifier.height(KompasTheme.padding.l + KompasTheme.padding.m))
                    // The points row appears only when numberOfPoints is non-null, so a value of
                    // zero is still shown.
                    state.numberOfPoints?.let {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The trailing space here, and the leading space in the second text,
                            // keep the count apart from the words around it.
                            Text(
                                text = "${stringResource(id = com.obdalio.libraries.l10n.R.string.extras_points_first)} ",
                                style = KompasTheme.typography.h5Sans
                            )
                            // Shifted down by the xxxs padding so the count sits in line with the
                            // h5 text beside it.
                            ExtrasPointsCount(
                                it,
                                modifier = Modifier.offset(y = KompasTheme.padding.xxxs)
                            )
                            Text(
                                text = " ${stringResource(id = com.obdalio.libraries.l10n.R.string.extras_points_second)}",
                                style = KompasTheme.typography.h5Sans
                            )
                        }
                    }
                }

                // Calls the same callback as the top-bar close icon.
                PrimaryButton(
                    onClick = onCloseClicked,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = com.obdalio.libraries.l10n.R.string.jumbo_extras_close_button)
                )
            }
        }
    }
}

@Composable
fun Barcode(
    stringToEncode: String,
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier
) {
    // An empty input returns before any layout happens, so nothing is drawn and no space is taken.
    val skipDrawBarcode = stringToEncode.isEmpty()
    if (skipDrawBarcode) return

    // toPx followed by toInt drops the fraction. For example, 100dp at density 2.625 is 262.5px,
    // which becomes 262.
    val (pxWidth, pxHeight) = with(LocalDensity.current) { Pair(width.toPx().toInt(), height.toPx().toInt()) }
    // If encoding throws a WriterException, the composable returns without drawing anything.
    val bitmap = try {
        EncodeBitmap().encodeAsBitmap(
            stringToEncode,
            BarcodeFormat.EAN_13,
            pxWidth,
            pxHeight
        )
    } catch (e: WriterException) {
        return
    }.asImageBitmap()

    // FillBounds stretches the bitmap to exactly the dp width and height, which hides the pixels
    // lost to truncation.
    Image(
        bitmap = bitmap,
        contentDescription = null,
        modifier = modifier
            .width(width)
            .height(height),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun ExtrasTopAppBar(
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title is empty, so the bar shows only the close icon, sized by the padding_m dimension,
    // on a white background with no shadow.
    JumboTopAppBar(
        title = { },
        modifier = modifier
            .padding(start = KompasTheme.padding.s, end = KompasTheme.padding.m)
            .fillMaxWidth(),
        actionIcon = {
            IconClose(
                onClick = onCloseClicked,
                modifier = Modifier.size(
                    dimensionResource(
                        com.obdalio.libraries.resources.R.dimen.padding_m
                    )
                )
            )
        },
        backgroundColor = KompasTheme.colors.colorWhite,
        elevation = 0.dp
    )
}

/**
 * Renders the top bar with a no-op close callback.
 */
@Preview
@Composable
private fun ExtrasTopAppBarPreview() {
    ExtrasTopAppBar({})
}
