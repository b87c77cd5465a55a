/*
 * Shared contract for promotion header items: a title stream, optional date text and a styled
 * description.
 */
package com.obdalio.promotions.tabs

import android.text.Spanned
import androidx.lifecycle.LiveData

interface PromotionInfoViewModel {
    val dateString: String?
    val title: LiveData<String>
    fun getDescription(text: String): Spanned
}
