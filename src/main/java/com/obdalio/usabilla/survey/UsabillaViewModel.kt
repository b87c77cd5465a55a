/*
 * Drives the survey screen. init stores the form id, resets the state, refreshes the SDK's custom
 * variables and asks Usabilla to load the form with this view model as the callback. The SDK then
 * calls formLoadSuccess or formLoadFail. Each one logs with the stored form id and moves uiState
 * out of loading. onSurveyClosed sets exit. The form id lives in SavedStateHandle so the callbacks
 * can read it for logging.
 */
package com.obdalio.usabilla.survey

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.usabilla.UsabillaService
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaFormCallback
import com.usabilla.sdk.ubform.sdk.form.FormClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class UsabillaViewModel(
    private val remoteLogger: RemoteLogger,
    private val usabillaService: UsabillaService,
    private val savedStateHandle: SavedStateHandle
) : CoroutineBaseViewModel(), UsabillaFormCallback {

    private val _uiState = MutableStateFlow(UsabillaUiState())
    val uiState: StateFlow<UsabillaUiState>
        get() = _uiState

    /**
     * Returns null if init has not stored an id in this handle.
     */
    private fun getUsabillaFormId(): String? = savedStateHandle[formId]

    fun init(usabillaFormId: String) {
        savedStateHandle[formId] = usabillaFormId
        // Resetting to the defaults clears any earlier error or form, so a repeated init shows
        // loading again.
        _uiState.update { UsabillaUiState() }
        usabillaService.updateVariables()
        // Passing this makes the view model the receiver of the load-result callbacks.
        Usabilla.loadFeedbackForm(usabillaFormId, null, null, this)
    }

    fun onSurveyClosed() {
        _uiState.update { it.copy(exit = true) }
    }

    override fun formLoadFail() {
        remoteLogger.logError(
            feedbackFormError,
            null,
            attributes = mapOf(
                screen to feedbackScreen,
                formId to (getUsabillaFormId() ?: "")
            )
        )
        // Clearing formClient keeps an earlier form from being shown beside the error.
        _uiState.update {
            it.copy(
                isLoading = false,
                formClient = null,
                isError = true,
            )
        }
    }

    override fun formLoadSuccess(form: FormClient) {
        remoteLogger.logInfo(
            showFeedbackFormMessage,
            attributes = mapOf(
                screen to feedbackScreen,
                formId to (getUsabillaFormId() ?: "")
            )
        )
        _uiState.update {
            it.copy(
                isLoading = false,
                formClient = form,
                isError = false,
            )
        }
    }

    /**
     * Required by the callback interface; button text changes are ignored.
     */
    override fun mainButtonTextUpdated(text: String) {
    }

    companion object {
        private const val showFeedbackFormMessage = "SHOW_FEEDBACK_FORM"
        private const val feedbackFormError = "FEEDBACK_FORM_ERROR"
        private const val feedbackScreen = "feedbackForm"
        /**
         * This key serves both as the saved-state key and as the log attribute name.
         */
        private const val formId = "formId"
        private const val screen = "screen"
    }
}
