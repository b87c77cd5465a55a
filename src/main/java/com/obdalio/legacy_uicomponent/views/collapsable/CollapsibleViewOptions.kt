package com.obdalio.legacy_uicomponent.views.collapsable

/**
 * this is a class to pass the needed data to the [CollapsibleView] to initialize it
 */
class CollapsibleViewOptions(
    val titleText: String,
    val descriptionResourceId: Int,
    val maxApplications: Int?,
    /**
     * should be "true" if this card is expanded at starting.
     */
    val isCollapsed: Boolean,
    val isCollapsibleFunctionalityEnabled: Boolean
)
