/*
 * Declares the single dismiss operation a snackbar-like component exposes.
 */
package com.obdalio.uicomponent.views.custom_snackbar

interface Dismissable {
    fun dismiss()
}
