/*
 * Screen type for the vague term screen, with a fixed analytics value.
 */
package com.obdalio.search.analytics

import com.obdalio.base.firebase.ScreenType

class SearchVagueTermScreenType : ScreenType {
  override val value = "checkout"
}
