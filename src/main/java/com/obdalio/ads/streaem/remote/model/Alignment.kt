/*
 * Three horizontal placements, each converted to a Compose alignment.
 */
package com.obdalio.ads.streaem.remote.model

enum class Alignment {
    LEFT,
    RIGHT,
    CENTER;

    /**
     * Every result is vertically centred; only the horizontal edge differs.
     */
    fun mapToCompose(): androidx.compose.ui.Alignment =
        when (this) {
            LEFT -> androidx.compose.ui.Alignment.CenterStart
            RIGHT -> androidx.compose.ui.Alignment.CenterEnd
            CENTER -> androidx.compose.ui.Alignment.Center
        }

}
