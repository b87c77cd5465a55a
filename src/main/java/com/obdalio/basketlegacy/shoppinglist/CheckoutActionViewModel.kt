/*
 * Works out the checkout button's state and label from three repository streams: the time slot
 * reservation, the open order list and the shopping list count. Each stream's callback stores its
 * latest value and then recomputes both the state and the text resource id, so the button reflects
 * the combined latest values whatever order they arrive in. The subscriptions start in init and
 * live in one CompositeDisposable that onCleared clears. toggleState layers a temporary override
 * on top that forces DISABLED.
 */
package com.obdalio.basketlegacy.shoppinglist

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.extensions.isNullOrZero
import com.obdalio.base.utils.formatLongToString
import com.obdalio.basketlegacy.R
import com.obdalio.services.checkout.storefinder.TimeSlot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckoutActionViewModel : BaseArchViewModel(), KoinComponent {
    val repositoryOrder: OrderCheckoutRepository by inject()

    enum class State {
        EMPTY, ENABLED, DISABLED
    }

    /**
     * Holds a string resource id chosen by updateTextResourceId, and stays unset until the first
     * stream emits.
     */
    val textResourceId = ObservableField<Int>()
    val state = ObservableField<State>()
    /**
     * Takes priority over every other input in updateEnabled, and is only set through toggleState.
     */
    private var isTemporarilyDisabled: Boolean = false
    val reservedSlot = ObservableField<String>()


    private val numberOfOrders = MutableLiveData<Int>()
    private val numberOfItemsInTheBasket = MutableLiveData<Int>()

    /**
     * Null means no reservation, because setTimeSlot maps a slot without an id to null.
     */
    private val _reservedTimeSlot = MutableLiveData<TimeSlot?>()
    val reservedTimeSlot: LiveData<TimeSlot?>
        get() = _reservedTimeSlot

    private val compositeDisposable = CompositeDisposable()

    /**
     * Accessing repositoryOrder here resolves the lazy Koin injection as soon as the ViewModel is
     * constructed.
     */
    init {
        compositeDisposable.addAll(

            repositoryOrder.reservation.subscribeOn(AndroidSchedulers.mainThread()).subscribe {timeSlot ->
                setTimeSlot(timeSlot)
            },
            repositoryOrder.openOrderList.subscribeOn(AndroidSchedulers.mainThread()).subscribe {
                updateNumberOfOrders(it.size)
            },
            repositoryOrder.shoppingListCount.subscribeOn(AndroidSchedulers.mainThread()).subscribe {
                        updateNumberOfItemsInTheBasket(it)
            }
        )
    }

    override fun onCleared() {
        // Disposes every stream subscription, so no callback writes to these fields after the
        // ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

    internal fun updateNumberOfOrders(totalCount: Int) {
        numberOfOrders.value = totalCount
        // The formatted order time is refreshed on each order list emission, and a null order time
        // clears the shown slot.
        reservedSlot.set(repositoryOrder.getOrderTime()?.let { formatLongToString(it) })
        updateEnabled()
        updateTextResourceId()
    }

    internal fun updateNumberOfItemsInTheBasket(totalCount: Int) {
        numberOfItemsInTheBasket.value = totalCount
        updateEnabled()
        updateTextResourceId()
    }

    internal fun setTimeSlot(newTimeSlot: TimeSlot) {
        // A time slot without an id means there is no reservation
        _reservedTimeSlot.value = when (newTimeSlot.id) {
            null -> null
            else -> newTimeSlot
        }

        updateEnabled()
        updateTextResourceId()
    }

    private fun updateEnabled() {
        // Null counts are treated as zero, so before any emission the basket counts as empty.
        val isBasketEmpty =
            numberOfItemsInTheBasket.value.isNullOrZero() && numberOfOrders.value.isNullOrZero() && reservedTimeSlot.value == null
        state.set(
            when {
                isTemporarilyDisabled -> State.DISABLED
                isBasketEmpty -> State.EMPTY
                numberOfItemsInTheBasket.value.isNullOrZero() -> State.DISABLED
                else -> State.ENABLED
            }
        )
    }

    /**
     * Only the state is recomputed; the label text stays as it was.
     */
    fun toggleState(isTemporarilyDisabled: Boolean) {
        this.isTemporarilyDisabled = isTemporarilyDisabled
        updateEnabled()
    }

    private fun updateTextResourceId() {
        // This uses the same emptiness test as updateEnabled, so the empty label and the EMPTY
        // state always coincide.
        if (numberOfItemsInTheBasket.value.isNullOrZero() && numberOfOrders.value.isNullOrZero() && reservedTimeSlot.value == null) {
            textResourceId.set(R.string.shoppingList_button_checkout_empty)
            return
        }

        // For example, 2 open orders select shoppingList_label_addToOrder, and no orders with
        // items select the plain checkout text.
        when (numberOfOrders.value ?: 0) {
            0 -> textResourceId.set(R.string.shoppingList_button_checkout)
            1 -> textResourceId.set(R.string.shoppingList_label_addToOrder_reserved_slot)
            else -> textResourceId.set(R.string.shoppingList_label_addToOrder)
        }
    }

    /**
     * Reads the repository's current count directly rather than the value cached from the stream.
     */
    fun hasItemsInTheBasket() = (repositoryOrder.shoppingListCount.value ?: 0) > 0
}
