package com.obdalio.usabilla.survey

import com.usabilla.sdk.ubform.sdk.form.FormClient

/**
 * Snapshot of the survey screen. It starts out loading with no form, then carries either a loaded
 * form client or an error flag. Exit marks that the screen should close.
 */
data class UsabillaUiState(
    val isLoading: Boolean = true,
    val formClient: FormClient? = null,
    val isError: Boolean = false,
    val exit: Boolean = false,
)
