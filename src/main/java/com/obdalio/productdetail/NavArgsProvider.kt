/*
 * Reads the fragment's arguments Bundle at call time and throws IllegalStateException when no
 * arguments were set.
 */
package com.obdalio.productdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments",
    )
}
