/*
 * Validates the current order with the server and turns the result into one checkout event. On
 * entry it first removes the unavailable products it was given, then asks the repository to
 * validate. Whether age is checked depends on shouldValidateAge. A success yields OnValidOrder. A
 * ValidateOrderException is mapped by handleValidationException, and any other exception becomes
 * OnOrderValidationError.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.unavailableproducts.models.UnavailableProduct
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.ValidateOrderException
import com.obdalio.network.model.ErrorProduct
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.quantityselector.getValueString
import kotlinx.parcelize.Parcelize
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Parcelize
class OrderValidationState(
    private val validateAge: Boolean? = null,
    private val unavailableProductsToRemove: List<UnavailableProduct> = emptyList(),
) : CheckoutState(), KoinComponent {

    private val amendOrderRepository: AmendOrderRepository = get()

    // Can be forced with validateAge or when restricted products have been removed from the order
    private val shouldValidateAge: Boolean
        get() = validateAge ?: (amendOrderRepository.order?.containsRestrictedProducts != true)

    override suspend fun getOnEnterAction(): CheckoutAction {
        return try {
            // Removal runs before validation so the server checks the order without the SKUs
            // already chosen for removal; with the default empty list, removeProducts still runs,
            // with no SKUs.
            amendOrderRepository.removeProducts(unavailableProductsToRemove.map { it.sku })
            when (val result = amendOrderRepository.validateOrder(shouldValidateAge)) {
                is CallResult.Success -> {
                    val order = result.value
                    CheckoutAction.Event(CheckoutEvent.OnValidOrder)
                }

                is CallResult.Failure -> throw result.exception
            }
        } catch (e: ValidateOrderException) {
            CheckoutAction.Event(handleValidationException(e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, instead of being caught by
            // the generic Exception branch and reported as a validation error.
            throw e
        } catch (e: Exception) {
            CheckoutAction.Event(CheckoutEvent.OnOrderValidationError)
        }
    }

    /**
     * Checks run in a fixed order: restricted products first, then unavailable products, then a
     * spending limit with positive excess. Empty lists count as absent, so a response with nothing
     * to report gives the generic error.
     */
    private fun handleValidationException(exception: ValidateOrderException): CheckoutEvent {
        val restrictedProducts = exception.data.ageRestrictedProducts?.map {
            RestrictedProduct(
                sku = it.sku, name = it.name, quantity = it.quantity.amount
            )
        }
        val unavailableProducts = exception.data.unavailableProducts?.map { it.toUnavailableProduct() }
        val spendingLimit = exception.data.spendingLimit

        return when {
            !restrictedProducts.isNullOrEmpty() -> {
                CheckoutEvent.OnInvalidOrderRestrictedProducts(restrictedProducts)
            }

            !unavailableProducts.isNullOrEmpty() -> {
                CheckoutEvent.OnInvalidOrderUnavailableProducts(unavailableProducts)
            }

            spendingLimit != null && spendingLimit.excess > 0 -> {
                CheckoutEvent.OnInvalidOrderSpendingLimit(spendingLimit)
            }

            else -> {
                CheckoutEvent.OnOrderValidationError
            }
        }
    }

    /**
     * Builds the display quantity text from the error product's unit and amount through the
     * quantity selector's value string.
     */
    private fun ErrorProduct.toUnavailableProduct(): UnavailableProduct {
        val quantityValue =
            Quantity(type = QuantityType.forType(quantity.unit), value = quantity.amount).getValueString()
        return UnavailableProduct(sku = sku, productName = name, quantity = quantityValue)
    }

}
