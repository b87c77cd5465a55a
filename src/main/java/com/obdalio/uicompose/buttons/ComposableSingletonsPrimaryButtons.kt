package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

// Shared composable lambda instances used by the primary button composables.
internal object `ComposableSingletons_PrimaryButtonsKt` {
    /**
     * Each val is initialised once with the object and the same lambda instance is returned on
     * every access, so nothing here is rebuilt per call.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        PrimaryButtons()
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        PrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = false
        )
    }

    /**
     * Pairs an empty text with isCondenced set, the only instance here combining the two.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        PrimaryButton(
            onClick = { },
            text = "",
            isAvailable = true,
            isCondenced = true
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        PrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = true,
            buttonIcon = buttonIcon
        )
    }

    internal val `lambda-5`: @Composable () -> Unit = {
        BackButton()
    }

    /**
     * lambda-5, 6 and 7 differ only in isEnabled: left to its default, true, then false.
     */
    internal val `lambda-6`: @Composable () -> Unit = {
        BackButton(
            isEnabled = true
        )
    }

    internal val `lambda-7`: @Composable () -> Unit = {
        BackButton(
            isEnabled = false
        )
    }

    internal val `lambda-8`: @Composable () -> Unit = {
        SuccessButton()
    }

    internal val `lambda-9`: @Composable () -> Unit = {
        DisabledButton()
    }

    internal val `lambda-10`: @Composable () -> Unit = {
        TinyButton()
    }

    internal val `lambda-11`: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        TinyPrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = true,
            buttonIcon = buttonIcon
        )
    }

    /**
     * Differs from lambda-11 only in isAvailable, covering both availability states with a leading
     * icon.
     */
    internal val `lambda-12`: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        TinyPrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = false,
            buttonIcon = buttonIcon
        )
    }

    /**
     * Same as lambda-11 except the icon goes to buttonIconEnd instead of buttonIcon; lambda-14
     * repeats this with isAvailable false.
     */
    internal val `lambda-13`: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        TinyPrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = true,
            buttonIconEnd = buttonIcon
        )
    }

    internal val `lambda-14`: @Composable () -> Unit = {
        val buttonIcon: ButtonIcon.Vector = Icons.Filled.AccountCircle.toIcon()
        TinyPrimaryButton(
            onClick = { },
            text = "Hoe gebruik ik mijn winkellijstje?",
            isAvailable = false,
            buttonIconEnd = buttonIcon
        )
    }
}
