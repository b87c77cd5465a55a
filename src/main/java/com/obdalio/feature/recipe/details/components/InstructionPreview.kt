/*
 * Holds one preview case: the instruction steps and an optional tip.
 */
package com.obdalio.feature.recipe.details.components

import com.obdalio.base.core.Text

class InstructionPreview(
    val instructionList: List<String>,
    val tip: Text?
)
