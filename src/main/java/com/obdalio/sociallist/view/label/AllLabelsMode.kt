/*
 * Two modes for the labels screen; AllLabelsFragmentArgs defaults to MODE_READ_ONLY.
 */
package com.obdalio.sociallist.view.label

enum class AllLabelsMode {
    MODE_EDIT,
    MODE_READ_ONLY
}
