/*
 * Button command that launches a URL as a deeplink; with the default null title, execute skips
 * click tracking and only navigates.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import com.obdalio.base.core.Text

class OpenExternalPage(
    private val url: String,
    override val buttonTitle: Text? = null
) : OrderCommand() {

    override val navigationAction: (Fragment) -> Unit
        get() = { fragment: Fragment ->
            orderNavigation.launchDeeplink(fragment.requireContext(), url)
        }
}
