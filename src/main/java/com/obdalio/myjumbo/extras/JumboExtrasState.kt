/*
 * Holds the extras card number, first name and optional points balance; EMPTY has blank strings
 * and null points.
 */
package com.obdalio.myjumbo.extras

data class JumboExtrasState(val extrasNumber : String, val username: String, val numberOfPoints: Int? = null) {
    companion object {
        val EMPTY = JumboExtrasState("", "")
    }
}
