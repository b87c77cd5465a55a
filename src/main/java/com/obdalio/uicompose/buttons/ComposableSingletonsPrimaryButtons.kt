/*
 * Holds composable lambdas that each render one button variant with fixed inputs, such as sample
 * or preview content. Because they are vals on an object, each lambda is created once and the same
 * instance is reused wherever it is referenced. Each lambda calls a button composable with
 * hard-coded text, availability and icon placement, or passes nothing so the defaults apply. The
 * samples mostly vary one input at a time, giving pairs such as available against unavailable and
 * start icon against end icon. No state is shared between lambdas, and none depends on another
 * being called first.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

// Shared composable lambda instances used by the primary button composables.
internal object `ComposableSingletons_PrimaryButtonsKt` {
    /**
     * Passes no arguments, so PrimaryButtons renders with all its defaults.
     */
    internal val primaryButtonsSample: @Composable () -> Unit = {
        PrimaryButtons()
    }

    /**
     * Shows the unavailable state with a full-length label and no icon, leaving every other
     * parameter at its default.
     */
    internal val primaryButtonUnavailableSample: @Composable () -> Unit = {
        PrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = false
        )
    }

    /**
     * Empty text together with isCondenced true shows how the condensed layout renders when there
     * is no label at all.
     */
    internal val primaryButtonCondensedEmptyTextSample: @Composable () -> Unit = {
        PrimaryButton(
            onClick = { },
            text = "",
            isAvailable = true,
            isCondenced = true
        )
    }

    /**
     * The icon is converted inside the lambda, so toIcon runs each time this sample composes
     * rather than once for the object.
     */
    internal val primaryButtonWithIconSample: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        PrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = true,
            buttonIcon = buttonIcon
        )
    }

    /**
     * Passes no arguments, so every BackButton parameter takes its default value.
     */
    internal val backButtonSample: @Composable () -> Unit = {
        BackButton()
    }

    /**
     * backButtonSample, backButtonEnabledSample and backButtonDisabledSample differ only in
     * isEnabled: left to its default, true, then false.
     */
    internal val backButtonEnabledSample: @Composable () -> Unit = {
        BackButton(
            isEnabled = true
        )
    }

    internal val backButtonDisabledSample: @Composable () -> Unit = {
        BackButton(
            isEnabled = false
        )
    }

    /**
     * The SuccessButton, DisabledButton and TinyButton samples below also pass no arguments,
     * showing each composable with only its defaults.
     */
    internal val successButtonSample: @Composable () -> Unit = {
        SuccessButton()
    }

    internal val disabledButtonSample: @Composable () -> Unit = {
        DisabledButton()
    }

    internal val tinyButtonSample: @Composable () -> Unit = {
        TinyButton()
    }

    /**
     * Uses the same text, availability and icon as primaryButtonWithIconSample but calls
     * TinyPrimaryButton, so the two composables can be compared directly.
     */
    internal val tinyPrimaryButtonWithIconSample: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        TinyPrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = true,
            buttonIcon = buttonIcon
        )
    }

    /**
     * Differs from tinyPrimaryButtonWithIconSample only in isAvailable, covering both availability
     * states with a leading icon.
     */
    internal val tinyPrimaryButtonWithIconUnavailableSample: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        TinyPrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = false,
            buttonIcon = buttonIcon
        )
    }

    /**
     * Same as tinyPrimaryButtonWithIconSample except the icon goes to buttonIconEnd instead of
     * buttonIcon; tinyPrimaryButtonWithEndIconUnavailableSample repeats this with isAvailable
     * false.
     */
    internal val tinyPrimaryButtonWithEndIconSample: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        TinyPrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = true,
            buttonIconEnd = buttonIcon
        )
    }

    /**
     * Like every sample here, onClick does nothing, so this lambda only shows how the button
     * looks.
     */
    internal val tinyPrimaryButtonWithEndIconUnavailableSample: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        TinyPrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = false,
            buttonIconEnd = buttonIcon
        )
    }
}
