/*
 * Supplies the fixed screen name string for the alternatives screen.
 */
package com.obdalio.search.alternatives

import com.obdalio.base.firebase.ScreenName

object AlternativesScreenName: ScreenName {
    override val value: String
        get() = "zoek een ander product"
}
