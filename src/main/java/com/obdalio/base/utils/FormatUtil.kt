package com.obdalio.base.utils

import java.util.Locale

object FormatUtil {
    /**
     * Builds a new Locale on every access.
     */
    val dutchLocale: Locale
        @JvmStatic
        get() = Locale("nl", "NL")
}
