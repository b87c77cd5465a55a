/*
 * Callback given the consented categories; as a fun interface, a lambda can implement it.
 */
package com.obdalio.onetrust

fun interface OneTrustCategoriesChangedObserver {
    fun onCategoriesChanged(
        consentedCategories: List<Category>
    )
}
