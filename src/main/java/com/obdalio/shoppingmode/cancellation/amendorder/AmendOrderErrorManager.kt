/*
 * Turns amend-order errors into a confirm-dialog event while a collecting job runs, and leaves
 * amend-order mode once the user confirms. The start and stop overrides start and cancel that job
 * through JobManager. Each AmendOrderException in the repository's order responses goes to
 * handleErrorResponse, which posts NavigateToErrorDialog on the LiveEvent. The dialog's action,
 * exitAmendOrderMode, restores the basket, clears the repository, re-enables basket mode and then
 * posts NavigateToMyJumbo. The isDialogShowing flag keeps a second error dialog from stacking on
 * the first.
 */
package com.obdalio.shoppingmode.cancellation.amendorder

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.extensions.orEmpty
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.jobmanager.SimpleJob
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.AmendOrderException
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeManager
import com.obdalio.shoppingmode.cancellation.AppModeLifecycleObserver
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.get
import kotlin.coroutines.CoroutineContext

internal class AmendOrderErrorManager(
    private val amendOrderRepository: AmendOrderRepository,
    private val basketRepository: BasketRepository,
    private val sharedPreferences: JumboSharedPreferences,
    private val jobManager: JobManager,
    private val remoteLogger: RemoteLogger,
    shoppingModeManager: ShoppingModeManager,
    context: CoroutineContext = Dispatchers.Main,
) : AppModeLifecycleObserver(shoppingModeManager, context, AppMode.AmendOrder::class) {

    /**
     * This is the only channel to the UI, and the observer must run the lambda each event carries.
     */
    private val event: LiveEvent<Events> = LiveEvent()

    /**
     * The flag is set by the first handled error. It is cleared by an unmapped code or by
     * exitAmendOrderMode.
     */
    private var isDialogShowing = false
    /**
     * Only Error responses holding an AmendOrderException are handled. Successes and other network
     * errors are dropped.
     */
    private val orderResponseJob: SimpleJob = SimpleJob {
        launch {
            amendOrderRepository.orderResponse.collect { res ->
                if (res is OrderResponse.Error && res.networkException is AmendOrderException)
                    handleErrorResponse(res.networkException as AmendOrderException)
            }
        }
    }

    init {
        // This runs after orderResponseJob is initialised, since Kotlin runs initializers in
        // declaration order, so the job exists if subscribing calls start straight away.
        subscribeToLifecycleChanges()
    }

    fun getEvent(): LiveEvent<Events> = event

    private fun handleErrorResponse(amendOrderException: AmendOrderException) {
        if(isDialogShowing) return // ignore further errors while a dialog is already showing
        isDialogShowing = true

        // For example, ORDER_NOT_AMENDABLE becomes a cutoff message built from the exception data,
        // while any other code gives null.
        val errorMessage: AmendOrderErrorMessage? = when (amendOrderException.code) {
            ErrorCode.ORDER_PREVIEW_CLOSED -> {
                AmendOrderCompletedMessage(amendOrderException.data)
            }
            ErrorCode.ORDER_PREVIEW_CANCELLED -> {
                AmendOrderCancelledMessage(amendOrderException.data)
            }
            ErrorCode.ORDER_NOT_AMENDABLE -> {
                AmendOrderCutoffMessage(amendOrderException.data)
            }
            else -> {
                null
            }
        }
        // This is logged for every AmendOrderException code, including unmapped ones.
        remoteLogger.logAmendOrderCutOffError(sharedPreferences.orderId.orEmpty().toString(),
            amendOrderException.code)

        if (errorMessage != null) {
            // Confirming runs exitAmendOrderMode through the method reference.
            event.value = Events.NavigateToErrorDialog(ConfirmDialogConfig(
                title = errorMessage.title,
                message = errorMessage.message,
            ), ::exitAmendOrderMode)
        } else {
            // The flag is reset so that a later mapped error can still show a dialog.
            isDialogShowing = false
        }
    }

    /**
     * The basket is restored before the repository is cleared, and basket mode is re-enabled last.
     */
    private fun exitAmendOrderMode() {
        isDialogShowing = false
        launch {
            if (sharedPreferences.amendOrderModeBasketImported) {
                basketRepository.restoreBasket()
            }
            amendOrderRepository.clear()
            reactivateBasketMode()
        }
    }

    private fun reactivateBasketMode() {
        shoppingModeManager.enableBasketMode()
        // Navigation needs an Activity, so the receiver runs this lambda with its own activity,
        // resolving AmendOrderCutOffNavigation through Koin.
        event.value = Events.NavigateToMyJumbo { activity ->
            with(activity) {
                clearAmendOrderNotification(this)
                get<AmendOrderCutOffNavigation>().navigateToMyJumbo(this)
            }
        }
    }

    /**
     * NotificationManager.cancel removes the posted notification with id 10.
     */
    private fun clearAmendOrderNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(10)
    }

    override fun start() {
        jobManager.startNewJob(orderResponseJob)
    }

    override fun stop() {
        jobManager.cancelJob(orderResponseJob)
    }

    sealed class Events {
        data class NavigateToErrorDialog(
            val config: ConfirmDialogConfig,
            val action: () -> Unit,
        ) : Events()

        data class NavigateToMyJumbo(
            val navigate: (Activity) -> Unit,
        ) : Events()
    }
}
