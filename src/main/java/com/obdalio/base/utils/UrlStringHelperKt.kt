/*
 * Classifies a link by its prefix as a web URL (http or https) or a groceryapp deeplink. Null or
 * blank input is neither, and the prefix match is case-sensitive.
 */
@file:JvmName("UrlStringHelperKt")

package com.obdalio.base.utils

const val HTTP_PREFIX = "http://"
const val HTTPS_PREFIX = "https://"
const val DEEPLINK_PREFIX = "groceryapp://"

fun isWebUrl(url: String?) = !url.isNullOrBlank() && (url.startsWith(HTTP_PREFIX) || url.startsWith(HTTPS_PREFIX))

fun isDeeplinkUrl(url: String?) = !url.isNullOrBlank() && url.startsWith(DEEPLINK_PREFIX)
