/*
 * Exception that carries the rejected link in its message; JumboLinksViewer records it to
 * Crashlytics.
 */
package com.obdalio.base.utils

class UnsupportedDeeplink(url: String) : IllegalArgumentException("unsupported deeplink: $url")
