/*
 * Parcelable arguments for a replacement: the source that applies it, plus an optional SKU or
 * vague term to replace.
 */
package com.obdalio.libraries.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReplaceInfo(
    val replacementSource: ProductReplacementSource,
    val replaceSku: String? = null,
    val replaceVagueTerm: String? = null,
) : Parcelable
