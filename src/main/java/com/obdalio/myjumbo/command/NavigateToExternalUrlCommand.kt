/*
 * Opens the stored URL by delegating straight to the fragment's openUrl extension.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.extensions.openUrl

class NavigateToExternalUrlCommand(private val url: String) : FragmentCommand {
    override fun execute(fragment: Fragment) = fragment.openUrl(url)
}
