/*
 * Plain data for an information bar: an optional title and a required message.
 */
package com.obdalio.uicomponent.views.alertbar

data class InformationBarModel(
    val title: String? = null,
    val message: String
)
