package com.obdalio.sup

/**
 * What the SUP info bottom sheet shows: the url its open button leads to.
 */
data class SupInfoState(val url: String)
