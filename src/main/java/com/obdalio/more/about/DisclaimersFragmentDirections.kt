/*
 * Builds the navigation action from the disclaimers screen to the content info screen. Callers
 * reach it only through the companion factory, since the constructor and the action class are
 * private.
 */
package com.obdalio.more.about

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.more.R

class DisclaimersFragmentDirections private constructor() {
  private data class ActionDisclaimersFragmentToContentInfoFragment(
    val activityTitle: String,
    val contentType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_disclaimersFragment_to_contentInfoFragment

    /**
     * A new Bundle is built on each read; its keys must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("activity_title", this.activityTitle)
      result.putString("content_type", this.contentType)
      return result
    }
  }

  companion object {
    fun actionDisclaimersFragmentToContentInfoFragment(activityTitle: String,
        contentType: String): NavDirections = ActionDisclaimersFragmentToContentInfoFragment(activityTitle,
        contentType)
  }
}
