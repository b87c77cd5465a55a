package com.obdalio.myjumbo.cells.homepage

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.myjumbo.cells.inspirationheader.MyJumboInspirationHeaderViewModel

/**
 * The My Jumbo cells built from the homepage configuration: the inspiration header (null when the
 * configuration has none) and the onboarding and communication links, each led by its title row.
 */
data class HomePageConfiguration(
    val inspirationHeaderViewModel: MyJumboInspirationHeaderViewModel?,
    val onboardingLinks: List<ListItemViewModel>,
    val communicationLinks: List<ListItemViewModel>
)
