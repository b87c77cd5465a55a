/*
 * Screen subtype for the vague term screen, with a fixed analytics value.
 */
package com.obdalio.search.analytics

import com.obdalio.base.firebase.ScreenSubType

class SearchVagueTermScreenSubType : ScreenSubType {
    override val value = "store list"
}
