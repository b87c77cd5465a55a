/*
 * Draws a rounded quantity control that starts collapsed as an add button and expands into minus,
 * count and plus when tapped. QuantitySelector holds a local copy of the quantity and an
 * Idle/Pressed state. The container tap, DecreaseQuantityButton and IncreaseQuantityButton change
 * these and report each new amount through onQuantityChanged, and each expand or collapse through
 * onQuantitySelectorStateChanged. Taps and quantity changes flip a shared StateFlow flag, and a
 * debounced collector collapses the control once the flag stays quiet. A button change makes the
 * middle count pulse through PulsatingText, whose completion callback clears the pulse flag.
 */
package com.obdalio.uicompose.quantityselector

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obdalio.uicompose.theme.KompasTheme

import com.obdalio.libraries.resources.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

/**
 * Milliseconds the flag must stay unchanged before the selector collapses itself.
 */
private const val QuantitySelectorDebounceTime = 5000L
/**
 * Milliseconds for each half of the pulse, so one full grow-and-shrink takes 300 ms.
 */
private const val QuantitySelectorPulsatingAnimationTime = 150
/**
 * Labels only name the transition and its animation for tooling and have no effect on behaviour.
 */
private const val QuantitySelectorTransitionLabel = "QS transition"
private const val WidthAnimationLabel = "QS width animation"

@Composable
fun QuantitySelector(
    minQuantity: Int,
    maxQuantity: Int,
    stepSize: Int,
    quantity: Int,
    modifier: Modifier = Modifier,
    defaultQuantity: Int = 1,
    collapse: Boolean = false,
    onQuantitySelectorStateChanged: (Boolean) -> Unit,
    onQuantityChanged: (Int) -> Unit
) {
    // Keyed on quantity, so a new value from the caller replaces the local copy. Between caller
    // updates the local value already shows the amount chosen here.
    var currentQuantity by remember(quantity) { mutableStateOf(quantity) }
    // Not keyed, so the expanded or collapsed state survives changes to quantity.
    var quantitySelectorState by remember { mutableStateOf(QuantitySelectorState.Idle) }

    val interactionSource = remember { MutableInteractionSource() }
    // Width animates between the collapsed and expanded sizes while the height stays at the
    // collapsed size, so in Idle the box is as wide as it is tall.
    val transition = updateTransition(targetState = quantitySelectorState, label = QuantitySelectorTransitionLabel)
    val width by transition.animateDp(label = WidthAnimationLabel) {
        when (it) {
            QuantitySelectorState.Idle -> dimensionResource(id = R.dimen.quantity_selector_collapsed_size)
            QuantitySelectorState.Pressed -> dimensionResource(id = R.dimen.quantity_selector_expanded_size)
        }
    }

    // Set by either button's change callback and cleared by PulsatingText when its pulse ends,
    // which lets the next change trigger a new pulse.
    var playPulsatingAnimation by remember { mutableStateOf(false) }

    // Its value has no meaning; only changes matter. A StateFlow drops a value equal to the
    // current one, so callers invert it rather than assign true, which makes each interaction a
    // new emission.
    val collapseQuantitySelector = remember { MutableStateFlow(false) }

    // Checked on every recomposition while collapse is true, which keeps the selector Idle until
    // the caller clears the flag. No state-change callback is sent on this path.
    if (collapse) {
        quantitySelectorState = QuantitySelectorState.Idle
    }

    // Collapse the selector once no interaction happened for the debounce time
    LaunchedEffect(key1 = collapseQuantitySelector) {
        // debounce passes on a value only after 5000 ms with no newer one, so each flip restarts
        // the wait. Because the effect is keyed on the remembered flow, one collector lives as
        // long as the composable.
        collapseQuantitySelector
            .debounce(QuantitySelectorDebounceTime)
            .collect {
                quantitySelectorState = QuantitySelectorState.Idle
                onQuantitySelectorStateChanged(false)
            }
    }

    // Filled with the success colour only when empty and collapsed. For example, quantity 0 in
    // Idle gives the filled add button, while quantity 3 in Idle or any quantity in Pressed gives
    // white.
    val backgroundColor = if (currentQuantity <= 0 && quantitySelectorState == QuantitySelectorState.Idle) {
        KompasTheme.colors.colorSuccess
    } else {
        KompasTheme.colors.colorWhite
    }

    val verticalPadding = dimensionResource(id = R.dimen.quantity_selector_padding)

    // indication = null removes the visual press effect on the container. The two buttons handle
    // their own clicks, so this handler runs for taps elsewhere on the box, such as the count or
    // the spacers.
    Box(
        modifier = modifier
            .padding(vertical = verticalPadding)
            .size(width = width, height = dimensionResource(id = R.dimen.quantity_selector_collapsed_size))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.quantity_selector_radius)))
            .background(backgroundColor)
            .border(
                width = dimensionResource(id = R.dimen.quantity_selector_border),
                color = KompasTheme.colors.colorSuccess,
                shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.quantity_selector_radius))
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    currentQuantity =
                        when {
                            // A tap on an empty selector picks a starting amount. Example:
                            // defaultQuantity 2 gives 2. With defaultQuantity 1 and stepSize 3, it
                            // falls through to stepSize and gives 3, not 1. A minQuantity above the
                            // step is used instead, so min 2 and stepSize 1 give 2.
                            currentQuantity <= 0 && defaultQuantity > 1 -> {
                                onQuantityChanged(defaultQuantity)
                                defaultQuantity
                            }
                            currentQuantity <= 0 -> {
                                onQuantityChanged(maxOf(stepSize, minQuantity))
                                maxOf(stepSize, minQuantity)
                            }
                            else -> {
                                // A non-empty selector keeps its amount; the tap only expands it
                                // and restarts the collapse timer.
                                currentQuantity
                            }
                        }
                    collapseQuantitySelector.value = !collapseQuantitySelector.value
                    if (quantitySelectorState == QuantitySelectorState.Idle) {
                        // The expanded callback below is sent on every container tap, even when
                        // the selector is already Pressed.
                        quantitySelectorState = QuantitySelectorState.Pressed
                    }
                    onQuantitySelectorStateChanged(true)
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The Row fills the animated box. With the spacers, minus sits at the start and plus at
        // the end, and the count stays between them.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Changes from either button update the local copy before notifying the caller, so the
            // count updates before the caller supplies a new quantity.
            DecreaseQuantityButton(
                state = quantitySelectorState,
                currentQuantity = currentQuantity,
                minQuantity = minQuantity,
                stepSize = stepSize,
                onQuantityChanged = {
                    currentQuantity = it
                    onQuantityChanged(it)
                    playPulsatingAnimation = true
                    collapseQuantitySelector.value = !collapseQuantitySelector.value
                },
                onMinQuantityReached = {
                    quantitySelectorState = QuantitySelectorState.Idle
                    onQuantitySelectorStateChanged(false)
                }
            )
            // Pulses only when playPulsatingAnimation is set, which happens on button changes and
            // not on the container tap.
            QuantityOrAddButton(
                currentQuantity = currentQuantity,
                defaultQuantity = defaultQuantity,
                state = quantitySelectorState,
                playAnimation = playPulsatingAnimation,
                onAnimationCompleted = { playPulsatingAnimation = false }
            )
            // The plus button is only composed in Pressed; in Idle the Row holds just the middle
            // content.
            IncreaseQuantityButton(
                state = quantitySelectorState,
                currentQuantity = currentQuantity,
                stepSize = stepSize,
                maxQuantity = maxQuantity,
                onQuantityChanged = {
                    currentQuantity = it
                    onQuantityChanged(currentQuantity)
                    playPulsatingAnimation = true
                    collapseQuantitySelector.value = !collapseQuantitySelector.value
                }
            )
        }
    }
}

@Composable
private fun RowScope.IncreaseQuantityButton(
    state: QuantitySelectorState,
    currentQuantity: Int,
    stepSize: Int,
    maxQuantity: Int,
    onQuantityChanged: (Int) -> Unit
) {
    // Both the spacer and the button exist only in Pressed. The weighted spacer takes the free
    // width and pushes the plus button to the end.
    if (state == QuantitySelectorState.Pressed) {
        // Starts from currentQuantity on each composition, and the parent recomposes with the new
        // amount after a change.
        var newQuantity = currentQuantity
        Spacer(
            Modifier
                .weight(1f)
                .background(Color.Transparent)
        )
        // Enabled only while one more step fits. Example: max 10, step 3: 7 allows 10, but 8 would
        // reach 11, so the button is disabled.
        QuantityChangeButton(
            iconRes = R.drawable.ic_plus,
            onButtonClicked = {
                newQuantity += stepSize
                onQuantityChanged(newQuantity)
            },
            isEnabled = currentQuantity < maxQuantity && currentQuantity + stepSize <= maxQuantity
        )
    }
}

@Composable
private fun QuantityOrAddButton(
    currentQuantity: Int,
    defaultQuantity: Int,
    state: QuantitySelectorState,
    playAnimation: Boolean,
    onAnimationCompleted: () -> Unit
) {
    // Branches are checked in order, so the "+N" label wins over the plain plus icon when
    // defaultQuantity is above 1.
    when {
        // Shows the amount a first tap will add. For example, defaultQuantity 2 renders "+2".
        currentQuantity <= 0 && state == QuantitySelectorState.Idle && defaultQuantity > 1 -> {
            Text(
                text = "+${defaultQuantity}",
                color = KompasTheme.colors.colorWhite
            )
        }
        currentQuantity <= 0 && state == QuantitySelectorState.Idle -> {
            Icon(
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = stringResource(id = com.obdalio.libraries.l10n.R.string.add_product_to_basket),
                modifier = Modifier.height(dimensionResource(id = R.dimen.quantity_selector_icon_size)),
                tint = KompasTheme.colors.colorWhite,
            )
        }
        else -> {
            // Any non-empty quantity, and any quantity while Pressed, shows as a number.
            PulsatingText(
                text = currentQuantity.toString(),
                playAnimation = playAnimation,
                onAnimationCompleted = { onAnimationCompleted() }
            )
        }
    }
}

@Composable
private fun PulsatingText(
    text: String,
    playAnimation: Boolean,
    onAnimationCompleted: () -> Unit
) {
    // Stays 1.0 except while a pulse runs.
    var scale by remember { mutableStateOf(1.0f) }

    if (playAnimation) {
        // Keyed on Unit, so the effect starts when playAnimation becomes true and is cancelled
        // when it turns false. A change that arrives while a pulse is running does not restart it.
        LaunchedEffect(Unit) {
            // Start pulsating animation
            animate(
                initialValue = 1.0f,
                targetValue = 1.1f,
                animationSpec = tween(durationMillis = QuantitySelectorPulsatingAnimationTime)
            ) { value, _ ->
                scale = value
            }
            // Runs only after the first animate finishes, because animate suspends until its
            // target is reached.
            animate(
                initialValue = 1.1f,
                targetValue = 1.0f,
                animationSpec = tween(durationMillis = QuantitySelectorPulsatingAnimationTime)
            ) { value, _ ->
                scale = value
            }
            // Clearing the caller's flag removes this effect from composition, so the next change
            // can start a fresh pulse.
            onAnimationCompleted()
        }
    }

    Text(
        text = text,
        modifier = Modifier.scale(scale),
        style = KompasTheme.typography.h4Sans
    )
}

@Composable
private fun RowScope.DecreaseQuantityButton(
    state: QuantitySelectorState,
    currentQuantity: Int,
    minQuantity: Int,
    stepSize: Int,
    onQuantityChanged: (Int) -> Unit,
    onMinQuantityReached: () -> Unit
) {
    if (state == QuantitySelectorState.Pressed) {
        // Local working value. Each composition resets it to the current amount.
        var newQuantity = currentQuantity
        // The trash icon shows only when the quantity equals minQuantity exactly. A click
        // subtracts a step only if the quantity is above the minimum and stays positive, and goes
        // no lower than the minimum. Otherwise it collapses and drops to 0. Example: min 1, step 2:
        // 5 becomes 3, and 2 becomes 0; min 3, step 2: 4 becomes 3.
        QuantityChangeButton(
            iconRes = if (currentQuantity == minQuantity) R.drawable.ic_trash else R.drawable.ic_minus,
            onButtonClicked = {
                if (currentQuantity > minQuantity && currentQuantity - stepSize > 0) {
                    newQuantity = maxOf(newQuantity - stepSize, minQuantity)
                } else {
                    // Collapse is reported before the drop to 0, so the caller sees the selector
                    // close and then the new amount.
                    onMinQuantityReached()
                    newQuantity = 0
                }
                if (currentQuantity != newQuantity) {
                    // A click that leaves the amount unchanged sends nothing. For example, an
                    // already-0 quantity stays at 0 and the collapse timer is not restarted.
                    onQuantityChanged(newQuantity)
                }
            }
        )
        // Weighted spacer after the minus button, mirroring the one before the plus button.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .background(Color.Transparent)
        )
    }
}

@Composable
private fun QuantityChangeButton(
    @DrawableRes iconRes: Int,
    onButtonClicked: () -> Unit,
    isEnabled: Boolean = true
) {
    // Own interaction source per button, so only the touched button reacts when pressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressed swaps the colours. The background becomes the success colour with a white icon,
    // while unpressed is white with a black icon.
    val buttonBackgroundColor = if (isPressed) KompasTheme.colors.colorSuccess else KompasTheme.colors.colorWhite
    val buttonBackgroundWithIconColor = if (isPressed) KompasTheme.colors.colorWhite else KompasTheme.colors.colorBlack
    // Zero elevation in every state and zero content padding keep the button flat and let the icon
    // fit the fixed button width.
    Button(
        onClick = onButtonClicked,
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.quantity_selector_button_size))
            .fillMaxHeight(),
        enabled = isEnabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonBackgroundColor,
            contentColor = KompasTheme.colors.colorWhite,
            disabledBackgroundColor = KompasTheme.colors.colorWhite,
            disabledContentColor = KompasTheme.colors.colorGrayLighten30
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // A disabled button greys its icon regardless of press state.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.height(dimensionResource(id = R.dimen.quantity_selector_icon_size)),
            tint = if (isEnabled) buttonBackgroundWithIconColor else KompasTheme.colors.colorGrayLighten30
        )
    }
}

@Preview
@Composable
private fun PreviewQuantitySelector() {
    // Collapsed and empty with defaultQuantity 1, so it shows the plus icon.
    KompasTheme {
        QuantitySelector(
            minQuantity = 1,
            maxQuantity = 10,
            stepSize = 1,
            quantity = 0,
            onQuantitySelectorStateChanged = {},
            onQuantityChanged = {}
        )
    }
}

@Preview
@Composable
private fun PreviewQuantitySelectorWithDefaultQuantity() {
    // Collapsed and empty with defaultQuantity 2, so it shows the "+2" label.
    KompasTheme {
        QuantitySelector(
            minQuantity = 1,
            maxQuantity = 10,
            stepSize = 1,
            quantity = 0,
            defaultQuantity = 2,
            onQuantitySelectorStateChanged = {},
            onQuantityChanged = {}
        )
    }
}

@Preview
@Composable
private fun PreviewQuantitySelectorWithQuantity() {
    // Starts with quantity 2, so the collapsed box shows the number on a white background.
    KompasTheme {
        QuantitySelector(
            minQuantity = 1,
            maxQuantity = 10,
            stepSize = 1,
            quantity = 2,
            onQuantitySelectorStateChanged = {},
            onQuantityChanged = {}
        )
    }
}
