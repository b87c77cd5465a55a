/*
 * Shows an allergen warning as an alert icon followed by gray text built from the allergen list.
 * It renders nothing for an empty list. It builds the message once through remember, keyed on the
 * list, and builds it again only when a different list is passed. The text names the single
 * allergen. It switches to a generic multiple-allergens message when there are several allergens,
 * or when the only one equals either localized sulfite string.
 */
package com.obdalio.uicompose.product.components

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.rememberAsyncImagePainter

import com.obdalio.uicompose.theme.KompasTheme

@Composable
internal fun Allergies(allergens: List<String>) {
    // Returning early emits no row at all, so a lone icon with no text never appears.
    if (allergens.isEmpty()) return

    val context = LocalContext.current

    // Lists compare by contents, so a recomposition that passes an equal list reuses the cached
    // text.
    val allergenText = remember(allergens) {
        returnAllergenText(context, allergens)
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = rememberAsyncImagePainter(com.obdalio.libraries.resources.R.drawable.icon_alert_prominent_light),
            contentDescription = "",
            modifier = Modifier.size(dimensionResource(com.obdalio.libraries.resources.R.dimen.allergies_alert_icon_size)),
            tint = KompasTheme.colors.colorProminent,
        )

        Text(
            text = allergenText,
            modifier = Modifier.padding(start = KompasTheme.padding.xs),
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.smallParagraphSans
        )
    }
}

/**
 * Examples: ["PINDA"] gives the single-allergen message naming PINDA. ["PINDA", "MELK"] gives the
 * multiple message. A one-item list holding the sulfite string also gives the multiple message.
 */
private fun returnAllergenText(context: Context, userAllergens: List<String>): String {
    // Entries are matched against localized strings, so the sulfite check only hits when the list
    // uses the same wording as the current resources.
    val sulfite = context.getString(com.obdalio.libraries.l10n.R.string.summarized_allergen_sulfiet)
    val sulfurDioxides = context.getString(com.obdalio.libraries.l10n.R.string.summarized_allergen_sulfar_dioxides)

    // Take the first allergen by default
    var text = if (userAllergens.isNotEmpty()) {
        context.getString(
            com.obdalio.libraries.l10n.R.string.product_contains_user_allergen,
            userAllergens.first()
        )
    } else ""

    // If the length is 1, and the item is sulfite or sulfar dioxides
    if (userAllergens.size == 1 &&
        (userAllergens.first() == sulfite || userAllergens.first() == sulfurDioxides)
    )
        text = context.getString(com.obdalio.libraries.l10n.R.string.product_contains_multiple_user_allergens)

    // If there are more allergens
    if (userAllergens.size > 1) {
        text = context.getString(com.obdalio.libraries.l10n.R.string.product_contains_multiple_user_allergens)
    }

    return text
}

@Preview(name = "Allergies", device = Devices.PIXEL_3)
@Composable
private fun AllergiesPreview() {
    KompasTheme {
        // Two entries, so the preview shows the multiple-allergens message.
        Allergies(allergens = listOf("PINDA", "MELK"))
    }
}
