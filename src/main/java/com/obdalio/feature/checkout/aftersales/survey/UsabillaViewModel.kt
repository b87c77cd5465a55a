/*
 * Drives a Usabilla feedback form shown after a checkout or an order amendment, and turns the
 * outcome into UI state. init stores the form id and checkout type in the SavedStateHandle, resets
 * the state and asks the SDK to load the form, with this view model as the callback. The SDK then
 * calls formLoadSuccess or formLoadFail, which either supply the form client or set exit. When the
 * survey closes, onSurveyClosed records the answer for the stored checkout type and chooses
 * between the rating screen and exit. init must run first, because the other calls read the id and
 * type back from the handle.
 */
package com.obdalio.feature.checkout.aftersales.survey

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.services.checkout.aftersales.AfterSalesRepository
import com.obdalio.services.checkout.aftersales.AskSurveyType
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaFormCallback
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import com.usabilla.sdk.ubform.sdk.form.FormClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class UsabillaViewModel(
    private val afterSalesRepository: AfterSalesRepository,
    private val remoteLogger: RemoteLogger,
    private val savedStateHandle: SavedStateHandle,
) : CoroutineBaseViewModel(), UsabillaFormCallback {

    private val _uiState: MutableStateFlow<UsabillaUiState> = MutableStateFlow(UsabillaUiState())
    val uiState: StateFlow<UsabillaUiState> get() = _uiState

    /**
     * Read from the SavedStateHandle on every access, so it is null until init has stored it.
     */
    private val usabillaFormId: String?
        get() = savedStateHandle[formId]

    private val checkoutType: CheckoutType?
        get() = savedStateHandle[checkoutTypeKey]

    fun init(usabillaFormId: String, checkoutType: CheckoutType?) {
        savedStateHandle[formId] = usabillaFormId
        savedStateHandle[checkoutTypeKey] = checkoutType
        // Reset to a fresh state before loading, so flags set for an earlier form do not carry
        // over.
        _uiState.update { UsabillaUiState() }
        Usabilla.loadFeedbackForm(usabillaFormId, null, null, this)
    }

    fun onSurveyClosed(feedbackResult: FeedbackResult?) {
        val surveyType = getSurveyResult(feedbackResult)
        // A null or unlisted checkout type only sets exit and saves no answer.
        when (checkoutType) {
            CheckoutType.CHECKOUT -> {
                afterSalesRepository.surveyShown()
                afterSalesRepository.saveCheckoutSurveyAnswer(surveyType)
                // Example: a sent form rated 4 or 5 opens the rating screen. A sent form rated 3,
                // an unsent form or a null result exits.
                if (shouldNavigateToRating(feedbackResult)) {
                    _uiState.update { it.copy(navigateToRatingScreen = true) }
                } else {
                    _uiState.update { it.copy(exit = true) }
                }
            }
            CheckoutType.AMEND_ORDER -> {
                afterSalesRepository.saveAmendSurveyAnswer(surveyType)
                _uiState.update { it.copy(exit = true) }
            }
            else -> _uiState.update { it.copy(exit = true) }
        }
    }

    override fun formLoadFail() {
        remoteLogger.logError(
            errorName = feedbackFormError,
            throwable = null,
            attributes = mapOf(screen to feedbackScreen, formId to (usabillaFormId ?: ""))
        )
        // The form is cleared and exit is set so the UI can move on instead of waiting for a form
        // that will not arrive.
        _uiState.update { it.copy(isLoading = false, formClient = null, exit = true) }
    }

    /**
     * Button text changes from the form are ignored.
     */
    override fun mainButtonTextUpdated(text: String) {
    }

    override fun formLoadSuccess(form: FormClient) {
        remoteLogger.logInfo(
            message = showFeedbackFormMessage,
            attributes = mapOf(screen to feedbackScreen, formId to (usabillaFormId ?: ""))
        )
        // exit is cleared so the loaded form is shown rather than left.
        _uiState.update { it.copy(isLoading = false, formClient = form, exit = false) }
    }

    private fun getSurveyResult(feedbackResult: FeedbackResult?): AskSurveyType {
        // Only a non-null result with isSent counts as answered. A dismissed form or a null result
        // is saved as UNANSWERED.
        return if (feedbackResult != null && feedbackResult.isSent) AskSurveyType.ANSWERED else AskSurveyType.UNANSWERED
    }

    private fun shouldNavigateToRating(feedbackResult: FeedbackResult?): Boolean =
        feedbackResult != null && feedbackResult.isSent && feedbackResult.rating >= storeRedirectingRate

    companion object {
        /**
         * Serves as both the SavedStateHandle key and the log attribute name for the form id.
         */
        private const val formId = "formId"
        private const val checkoutTypeKey = "checkoutType"
        private const val feedbackFormError = "FEEDBACK_FORM_ERROR"
        private const val screen = "screen"
        private const val feedbackScreen = "feedbackForm"
        private const val showFeedbackFormMessage = "SHOW_FEEDBACK_FORM"
        /**
         * Lowest rating that leads to the rating screen, because the comparison is inclusive.
         */
        private const val storeRedirectingRate = 4
    }
}
