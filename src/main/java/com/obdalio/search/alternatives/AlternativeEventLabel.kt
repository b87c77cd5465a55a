/*
 * Gives two alternatives events label text; both hold identical strings.
 */
package com.obdalio.search.alternatives

enum class AlternativeEventLabel(val value: String) {
    ALTERNATIVES_DONE("klaar"),
    ALTERNATIVES_CLOSE("klaar")
}
