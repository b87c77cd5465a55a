/*
 * Declares a file-private constant holding the start of an HTML anchor.
 */
package com.obdalio.myjumbo.analytics

private const val linkSuffix = "<a title="
