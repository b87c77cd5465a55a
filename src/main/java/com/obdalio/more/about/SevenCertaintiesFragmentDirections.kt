/*
 * Builds the navigation step from the seven-certainties screen to the certainty content screen.
 * The companion factory wraps a certainty number in a private data class, and that class gives
 * navigation its action id and a Bundle with the number.
 */
package com.obdalio.more.about

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obdalio.more.R

class SevenCertaintiesFragmentDirections private constructor() {
  private data class ActionSevenCertaintiesFragmentToCertaintyContentFragment(
    val bundleCertainty: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_sevenCertaintiesFragment_to_certaintyContentFragment

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle from bundleCertainty, so the value cannot
        // drift from the data class field.
        val result = Bundle()
        // The destination must read this number under the same "bundle_certainty" key, or it will
        // not find it.
        result.putInt("bundle_certainty", this.bundleCertainty)
        return result
      }
  }

  companion object {
    fun actionSevenCertaintiesFragmentToCertaintyContentFragment(bundleCertainty: Int): NavDirections =
        ActionSevenCertaintiesFragmentToCertaintyContentFragment(bundleCertainty)
  }
}
