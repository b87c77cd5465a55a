/*
 * Holds the text, icon, callbacks and layout options for a highlighted snackbar. Only description
 * and positiveButtonText have no defaults.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

/**
 * widthRatio defaults to two thirds, and both click callbacks default to null.
 */
data class SnackbarParameters(
    val title: String? = null,
    val description: String,
    val descriptionKalamPrefix: String? = null,
    val positiveButtonText: String,
    val onPositiveButtonClick: (() -> Unit)? = null,
    val onCancelClick: (() -> Unit)? = null,
    val icon: Int? = null,
    val hideCloseButton: Boolean = false,
    val widthRatio: Float = 2F / 3F,
    val isTitleHandwritten: Boolean = false
)
