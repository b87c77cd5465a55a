/*
 * Home screen intro element holding the user's first name and a company name.
 */
package com.obdalio.myjumbo.new_screen.component

import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import java.util.UUID

/**
 * Unless these are given, it is visible, has no parent and gets a random UUID id.
 */
data class IntroComponent(
    val userFirstName: String,
    val companyName: String,
    override val id: String = UUID.randomUUID().toString(),
    override val parentId: String? = null,
    override val topPadding: HomeComponentPadding?,
    override val bottomPadding: HomeComponentPadding?,
    override val isVisible: Boolean = true
) : HomeScreenUiComponent
