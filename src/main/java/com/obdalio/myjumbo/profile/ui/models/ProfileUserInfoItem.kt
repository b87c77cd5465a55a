/*
 * Holds one profile info row: optional title, content, bold flag.
 */
package com.obdalio.myjumbo.profile.ui.models

data class ProfileUserInfoItem(
    val title: String? = null,
    val content: String,
    val shouldContentBeBold: Boolean = false,
)
