/*
 * Immutable display data for one service code, with a loading flag that defaults to false.
 */
package com.obdalio.order.ui.models

data class ServiceCode(
    val code: String,
    val isLoading: Boolean = false,
    val title: String,
    val price: String,
)
