/*
 * Turns text into a lowercase, hyphen-separated ad parameter, e.g. "Cola Zero!" becomes
 * "cola-zero".
 */
package com.obdalio.ads

import com.obdalio.base.utils.FormatUtil

private val sanitiseRegex = "[^a-z0-9]+".toRegex()
fun sanitiseAdParameter(value: String): String {
    return value.lowercase(FormatUtil.getDutchLocale())
        .replace(sanitiseRegex, "-")
        .trim('-')
}
