/*
 * Screen state for a Usabilla form that starts out loading, with no form client, no error and no
 * exit or navigation request.
 */
package com.obdalio.feature.checkout.aftersales.survey

import com.usabilla.sdk.ubform.sdk.form.FormClient

data class UsabillaUiState(
    val isLoading: Boolean = true,
    val formClient: FormClient? = null,
    val isError: Boolean = false,
    val exit: Boolean = false,
    val navigateToRatingScreen: Boolean = false,
)
