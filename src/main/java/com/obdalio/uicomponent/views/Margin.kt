/*
 * Named margin sizes, each mapped to a dimension resource id.
 */
package com.obdalio.uicomponent.views

import com.obdalio.libraries.resources.R

enum class Margin(val id: Int) {
    NONE(R.dimen.padding_none),
    X_SMALL(R.dimen.margin_xs),
    SMALL(R.dimen.margin_s),
    MEDIUM(R.dimen.margin_m),
    LARGE(R.dimen.margin_l)
}
