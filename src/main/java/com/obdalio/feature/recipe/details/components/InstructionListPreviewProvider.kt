/*
 * Supplies two preview cases for InstructionList. Both use the same two Dutch instruction strings,
 * and only the first has a tip, so the preview shows the layout with and without the optional tip.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.obdalio.base.core.Text

import kotlin.collections.listOf
import kotlin.sequences.sequenceOf

class InstructionListPreviewProvider : PreviewParameterProvider<InstructionPreview> {
    companion object {
        private val defaultInstructionList = listOf(
            "Spoel de rijst af en doe in een pan. Schenk er 450 ml water bij en voeg het bouillonblokje toe. Breng het water aan de kook en los al roerend het bouillonblokje op. Zet het vuur laag en laat met het deksel op de pan in 15 min. gaar worden.",
            "Verhit 2 el zonnebloemolie in een hapjespan met deksel."
        )
    }
    /**
     * Each entry becomes one preview variant, in this order; the second passes null for the tip.
     */
    override val values = sequenceOf(
        InstructionPreview(defaultInstructionList, Text.of("Voeg een rode peper toe voor wat extra pit.")),
        InstructionPreview(defaultInstructionList, null),
    )
}
