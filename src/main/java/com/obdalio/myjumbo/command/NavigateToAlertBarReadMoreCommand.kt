/*
 * Opens the stored read-more link with an ACTION_VIEW intent, started from the fragment through
 * resolveAndStartActivity.
 */
package com.obdalio.myjumbo.command

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.extensions.resolveAndStartActivity

class NavigateToAlertBarReadMoreCommand(private val readMoreLink: String) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        fragment.resolveAndStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(readMoreLink)))
    }
}
