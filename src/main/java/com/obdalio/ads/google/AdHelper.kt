/*
 * Turns text into a lowercase, hyphenated ad parameter: "Hello World!" becomes "hello-world".
 */
package com.obdalio.ads.google

import com.obdalio.base.utils.FormatUtil

private val sanitiseRegex = Regex("[^a-z0-9]+")

fun sanitiseAdParameter(value: String): String =
    value
        .lowercase(FormatUtil.getDutchLocale())
        .replace(sanitiseRegex, "-")
        .trim('-')
