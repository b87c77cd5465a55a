/*
 * Runs the age check before checkout. It takes a basket validation result, either given by the
 * caller or fetched from AgeCheckerRepository, and turns it into a BasketValidateResult state. The
 * screen reads that state through selectNavigationPath, which emits a NavigateEvent for either
 * date-of-birth entry or removal of restricted products. Outcomes such as not restricted, date of
 * birth updated, products removed and cancelled are reported to AgeCheckerFlowCoordinator.
 * startUserValidation has to come first, because it stores the caller's result that
 * notifyDateOfBirthUpdated later checks.
 */
package com.obdalio.feature.checkout.agechecker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.feature.checkout.CheckoutTrackingHelper
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.agechecker.AgeCheckerRepository
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.product.models.awaitIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject

internal class AgeCheckerViewModel(
    private val ageCheckerRepository: AgeCheckerRepository,
    private val ageCheckerFlowCoordinator: AgeCheckerFlowCoordinator
) : CoroutineBaseViewModel() {

    private val basketRepository: BasketRepository by inject()
    private val trackingHelper: CheckoutTrackingHelper by inject()

    /**
     * One-off navigation commands for the view, set only by selectNavigationPath.
     */
    val navigateEvent = LiveEvent<NavigateEvent>()
    /**
     * Current step of the flow. selectNavigationPath reads its last value, so a state must already
     * be set when that is called.
     */
    internal val basketValidateResult = LiveEvent<BasketValidateResult>()

    /**
     * Set to true before a date-of-birth or removal step is shown, and never set back to false in
     * this class.
     */
    private val _shouldHaveDarkBackground = MutableLiveData(false)
    val shouldHaveDarkBackGround: LiveData<Boolean> = _shouldHaveDarkBackground

    @Volatile
    private var syncRequested = false
    /**
     * Holds the result passed to startUserValidation. It stays null on the repository path, which
     * makes notifyDateOfBirthUpdated query the repository again.
     */
    private var validateBasketResult: ValidateBasketResult? = null
    /**
     * Together with the next flag, this records which screen has already been shown, so the second
     * screen gets the "From" variant.
     */
    private var wasDateOfBirthSelectionShown = false
    private var wasRemovalOfProductsShown = false
    private var validationStarted = false

    // Only the first call runs, so an activity recreated on a configuration change does not
    // start the validation again.
    fun startUserValidation(validateBasketResult: ValidateBasketResult?) {
        if (validationStarted) return
        validationStarted = true
        this.validateBasketResult = validateBasketResult

        // When a result is given, no repository call is made. A null result is fetched instead.
        validateBasketResult?.also {
            validateBasketResult(it)
        } ?: verifyIfUserRestrictedFor18PlusProducts()
    }

    // Picks the screen variant depending on which step has already been shown.
    fun selectNavigationPath() {
        // If no state is set yet, nothing is emitted. Every state other than
        // HasRestrictedProducts, including Error and Completed, leads to date-of-birth selection.
        // For example, DateOfBirthRequested first gives NavigateToDateOfBirthSelection and sets
        // the date flag. If re-validation then yields HasRestrictedProducts, the next call gives
        // NavigateToRemovalOfProductsFromDateOfBirthSelection.
        basketValidateResult.value?.also { basketResult ->
            when (basketResult) {
                is BasketValidateResult.HasRestrictedProducts -> {
                    wasRemovalOfProductsShown = true

                    val model = RestrictedProductsModel(basketResult.restrictedProducts)

                    if (wasDateOfBirthSelectionShown) {
                        NavigateEvent.NavigateToRemovalOfProductsFromDateOfBirthSelection(model)
                    } else {
                        NavigateEvent.NavigateToRemovalOfProducts(model)
                    }
                }
                else -> {
                    wasDateOfBirthSelectionShown = true

                    if (wasRemovalOfProductsShown) {
                        NavigateEvent.NavigateToDateOfBirthSelectionFromRemovalOfProducts
                    } else {
                        NavigateEvent.NavigateToDateOfBirthSelection
                    }
                }
            }.also {
                navigateEvent.value = it
            }
        }
    }

    private fun verifyIfUserRestrictedFor18PlusProducts() {
        viewModelScope.launch {
            // A successful answer goes through validateBasketResult, so both entry paths share the
            // same decision rules.
            when (val validateResult = ageCheckerRepository.verifyIfUserRestrictedFor18PlusProducts(null)) {
                is CallResult.Success -> validateResult.value?.also {
                    validateBasketResult(it)
                } ?: notifyError()
                is CallResult.Failure -> validateResult.exception?.also {
                    // A NetworkException is passed on as the Error cause. Other failures, and a
                    // success with a null value, become an Error with a null throwable.
                    if (it is NetworkException) {
                        notifyError(it)
                    } else {
                        notifyError()
                    }
                }
            }
        }
    }

    private fun validateBasketResult(validateBasketResult: ValidateBasketResult) {
        // Decisions run in this order. Not restricted ends the flow. Restricted without a date of
        // birth asks for one. Restricted with a date of birth shows the products to remove. A null
        // or empty product list in that last case becomes an Error.
        if (validateBasketResult.restricted) {
            if (validateBasketResult.dateOfBirth.isNullOrEmpty()) {
                showDarkBackground()

                notifyDateOfBirthRequested()
            } else with(validateBasketResult.restrictedProducts) {
                if (!isNullOrEmpty()) {
                    showDarkBackground()

                    notifyHasRestrictedProduct(this)
                } else {
                    notifyError()
                }
            }
        } else {
            notifyNotRestricted()
        }
    }

    private fun showDarkBackground() {
        // postValue hands the value to the main thread asynchronously, so observers see it
        // slightly later than states set through value.
        _shouldHaveDarkBackground.postValue(true)
    }

    fun notifyCancelledProcess() {
        // Records Cancelled in the state, unlike notifyCancelledAfterError, which leaves the
        // existing state in place and only informs the coordinator.
        basketValidateResult.value = BasketValidateResult.Cancelled
        ageCheckerFlowCoordinator.notifyCancelledProcess()
    }

    fun notifyCancelledAfterError() {
        ageCheckerFlowCoordinator.notifyCancelledProcess()
    }

    private fun notifyNotRestricted() {
        basketValidateResult.value = BasketValidateResult.NotRestricted
        ageCheckerFlowCoordinator.notifyNotRestricted()
    }

    fun notifyDateOfBirthRequested() {
        // Also callable from outside. It only changes the state and does not notify the
        // coordinator.
        basketValidateResult.value = BasketValidateResult.DateOfBirthRequested
    }

    fun notifyDateOfBirthUpdated() {
        // If the caller supplied the initial result, the flow completes at once. Otherwise the
        // repository is asked again, and its new answer may still list restricted products or
        // report not restricted.
        validateBasketResult?.also {
            basketValidateResult.value = BasketValidateResult.Completed
            ageCheckerFlowCoordinator.notifyDateOfBirthUpdated()
        } ?: verifyIfUserRestrictedFor18PlusProducts()
    }

    private fun notifyHasRestrictedProduct(restrictedProducts: List<RestrictedProduct>) {
        basketValidateResult.value = BasketValidateResult.HasRestrictedProducts(restrictedProducts)
    }

    fun removeRestrictedProducts(restrictedProducts: List<RestrictedProduct>) {
        // For example, restricted SKUs A and B with a basket holding A and C means only A is
        // tracked, while removeProducts still receives both A and B. A null basket means nothing
        // is tracked.
        val skus = restrictedProducts.map { it.sku }
        // Items are looked up before removal, because afterwards they are no longer in the basket
        // to be tracked.
        val productsToRemove = basketRepository.currentProducts.orEmpty()
            .map { it.localData }
            .filter { it.sku in skus }

        viewModelScope.launch {
            basketRepository.syncResult.awaitIn(
                scope = viewModelScope,
                onSuccess = {
                    productsToRemove.forEach { trackingHelper.trackRemovedProductFromBasket(it) }
                    basketValidateResult.postValue(BasketValidateResult.Completed)
                    ageCheckerFlowCoordinator.notifyRestrictedProductsRemoved(restrictedProducts)
                },
                onFailure = {
                    // The coordinator receives the products that could not be removed.
                    basketValidateResult.postValue(BasketValidateResult.Cancelled)
                    ageCheckerFlowCoordinator.notifyCancelledProcess(restrictedProducts)
                }
            )
            // Removal starts only after awaitIn watches the sync result, so its outcome reaches
            // the callbacks above.
            basketRepository.removeProducts(skus)
        }
    }

    fun notifyError(throwable: Throwable? = null) {
        // The default gives an Error with no cause. Any call replaces the current state, whatever
        // it was.
        basketValidateResult.value = BasketValidateResult.Error(throwable)
    }

    /**
     * The "From" variants tell the view that the screen is reached after the other step rather
     * than as the first one.
     */
    sealed class NavigateEvent {
        data class NavigateToRemovalOfProducts(val restrictedProducts: RestrictedProductsModel) :
            NavigateEvent()

        data class NavigateToRemovalOfProductsFromDateOfBirthSelection(val restrictedProducts: RestrictedProductsModel) :
            NavigateEvent()

        object NavigateToDateOfBirthSelection : NavigateEvent()

        object NavigateToDateOfBirthSelectionFromRemovalOfProducts : NavigateEvent()
    }

    /**
     * States of the flow as held in basketValidateResult. NotRestricted, Completed and Cancelled
     * are each set together with a coordinator notification. The other states lead the view to a
     * screen or an error.
     */
    sealed class BasketValidateResult {
        data class HasRestrictedProducts(val restrictedProducts: List<RestrictedProduct>) :
            BasketValidateResult()

        object DateOfBirthRequested : BasketValidateResult()

        object Completed : BasketValidateResult()
        object Cancelled : BasketValidateResult()
        object NotRestricted : BasketValidateResult()

        /**
         * Carries the NetworkException from a failed repository call, or null for every other
         * error.
         */
        data class Error(val error: Throwable? = null) : BasketValidateResult()
    }
}
