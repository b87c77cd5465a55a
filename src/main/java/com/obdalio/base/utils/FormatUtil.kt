/*
 * Supplies a Dutch-language, Netherlands locale for formatting.
 */
package com.obdalio.base.utils

import java.util.Locale

object FormatUtil {
    @JvmStatic
    fun getDutchLocale(): Locale = Locale("nl", "NL")
}
