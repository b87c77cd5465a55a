/*
 * Holds what one location-selection section displays: resource ids for header, subtitle and icon,
 * title text, state flags, and its section type.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdalio.base.core.Text

/**
 * Only subtitle is optional, defaulting to null; data class equality compares every field.
 */
data class LocationSelectionSection(
    @StringRes
    val header: Int,
    val title: Text,
    @StringRes
    val subtitle: Int? = null,
    val isSelected: Boolean,
    @DrawableRes val icon: Int,
    val shouldBeEdited: Boolean,
    val isAvailable: Boolean,
    val isEditable: Boolean,
    val sectionType: LocationSelectionSectionType
)
