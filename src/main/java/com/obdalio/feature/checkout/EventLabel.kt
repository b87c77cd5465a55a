/*
 * Holds fixed Dutch label strings used as event labels.
 */
package com.obdalio.feature.checkout

object EventLabel {

    const val I_AM_18_YEARS_OR_OLDER = "ik ben wel 18 jaar of ouder"

    const val CONTINUE_WITH_ORDER = "doorgaan met bestellen"

}
