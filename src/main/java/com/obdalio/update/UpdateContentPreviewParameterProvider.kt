/*
 * Supplies title and description pairs for previews, covering short text, long text with line
 * breaks, a title with no description and a description with no title.
 */
package com.obdalio.update

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class UpdateContentPreviewParameterProvider : PreviewParameterProvider<Pair<String?, String?>> {
    override val values = sequenceOf(
        "Short title" to "Short description",
        "Werk de app bij naar de laatste versie" to "[De versie van de app die nu op je telefoon staat kun je niet meer gebruiken.\n\nHier komt nog wat copy te staan over deze specifieke update en waarom deze belangrijk is.]",
        "Content title without a description" to null,
        null to "Content subscription without a title",
    )
}
