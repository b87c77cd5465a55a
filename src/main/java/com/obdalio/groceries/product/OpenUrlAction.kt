/*
 * Holds a URL and opens it from whichever fragment the action receives.
 */
package com.obdalio.groceries.product

import androidx.fragment.app.Fragment
import com.obdalio.base.extensions.openUrl

internal class OpenUrlAction(private val url: String): (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) = fragment.openUrl(url)
}
