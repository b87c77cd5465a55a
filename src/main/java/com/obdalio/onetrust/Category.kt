/*
 * Lists the consent categories, each tied to its OneTrust group id string.
 */
package com.obdalio.onetrust

enum class Category(val id: String) {
    FUNCTIONAL("J1000"),
    TRACKING_PROFILING("J2000"),
    IAB("BG10");
}
