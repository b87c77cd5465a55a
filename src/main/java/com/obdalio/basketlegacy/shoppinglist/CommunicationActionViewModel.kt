/*
 * Drives a shopping-list banner from three repository streams: the current reservation, the list
 * of open orders and the shopping-list item count. Each emission stores its value in a private
 * LiveData and calls updateLayout. updateLayout first derives one of twelve
 * CommunicationActionViewState values, then, reading that state, sets the bound fields for banner
 * visibility, main text, cut-off message and button label. The main text and cut-off message also
 * ask the repository for the reservation's start, end and cut-off time and its type, and a shared
 * preference picks between two "book a slot" messages. The button's enabled flag is set separately
 * through toggleActiveState.
 */
package com.obdalio.basketlegacy.shoppinglist

import android.text.SpannableString
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.isNullOrZero
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.base.utils.DateUtil
import com.obdalio.base.utils.isToday
import com.obdalio.basketlegacy.R
import com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel.CommunicationActionViewState.*
import com.obdalio.services.checkout.storefinder.TimeSlot
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommunicationActionViewModel : BaseArchViewModel(), KoinComponent {

    private val repositoryOrder: OrderCheckoutRepository by inject()
    private val sharedPreferences: CheckoutSharedPreferences by inject()

    /**
     * Holds the last state computed by calculateTheState; it stays null until the first stream
     * emits, and the when blocks below read it only after updateLayout assigns it.
     */
    val state = MutableLiveData<CommunicationActionViewState>()

    // LAYOUT
    val buttonTextResourceId = ObservableField<Int>()
    /**
     * Backing field for cutOffMessage; it holds a formatted Text only for states with a reserved
     * slot and is null otherwise.
     */
    private val _cutOffMessage = MutableLiveData<Text?>()
    val cutOffMessage: LiveData<Text?> get() = _cutOffMessage
    val mainTextStartDateSpanString = ObservableField<SpannableString>()
    val mainTextEndDateSpanString = ObservableField<SpannableString>()
    val mainTextResourceId = ObservableField<Int>()
    /**
     * These flags start false, so nothing is shown until a first emission triggers updateLayout.
     */
    val layoutEnabled = ObservableField(false)
    val mainTextEnabled = ObservableField(false)
    val buttonVisible = ObservableField(false)
    /**
     * Starts true and is changed only by toggleActiveState, never by updateLayout.
     */
    val buttonEnabled = MutableLiveData(true)

    // LOGIC
    private val numberOfOrders = MutableLiveData<Int>()
    /**
     * Null until the stream emits; calculateTheState compares it with 0, so null counts as having
     * items.
     */
    private val numberOfItemsInTheBasket = MutableLiveData<Int>()
    /**
     * Null means no reservation, and setTimeSlot also stores null for a slot whose id is null.
     */
    private val reservedTimeSlot = MutableLiveData<TimeSlot?>()

    /**
     * Holds the three subscriptions made in init; cleared in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // An emission from any of the three streams recomputes the whole layout, using whatever
        // the other two values were last set to, or null if they have not emitted yet.
        compositeDisposable.addAll(
            repositoryOrder.reservation
                .subscribe {
                    setTimeSlot(it)
                },
            repositoryOrder.openOrderList
                .subscribe {
                    updateNumberOfOrders(it.size)
                },
            repositoryOrder.shoppingListCount
                .subscribe {
                    updateNumberOfItemsInTheBasket(it)
                },
        )
    }

    /**
     * With no open orders (count null or 0) the button is forced enabled and the argument is
     * ignored; otherwise enabled is the inverse of disabled, e.g. disabled = true with 2 orders
     * gives false.
     */
    fun toggleActiveState(disabled :Boolean) {
        if(numberOfOrders.value.isNullOrZero()){
            buttonEnabled.value = true
            return;
        }
        buttonEnabled.value = !disabled;
    }

    internal fun updateNumberOfOrders(numberOfOrders: Int) {
        this.numberOfOrders.value = numberOfOrders
        updateLayout()
    }

    internal fun updateNumberOfItemsInTheBasket(numberOfItemsInTheBasket: Int) {
        this.numberOfItemsInTheBasket.value = numberOfItemsInTheBasket
        updateLayout()
    }

    internal fun setTimeSlot(newTimeSlot: TimeSlot) {
        // A slot object without an id is treated as no reservation, so it leads to a
        // NO_RESERVED_TIME_SLOT state.
        reservedTimeSlot.value = if (newTimeSlot.id == null) null else newTimeSlot
        updateLayout()
    }

    /**
     * Disposes the repository subscriptions so they stop calling into this cleared ViewModel.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Order matters: the state must be assigned first because the three update methods read
     * state.value instead of taking it as a parameter.
     */
    private fun updateLayout() {
        state.value = calculateTheState()
        updateLayoutVisibility()
        updateText()
        updateButtonText()
    }

    private fun updateLayoutVisibility() {
        // Only the all-empty state hides the layout; each of the other eleven shows it.
        val scrollLayoutEnabled = when (state.value) {
            NO_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> false
            else -> true
        }
        layoutEnabled.set(scrollLayoutEnabled)
    }

    // Main text, with the reserved slot's start and end time when a slot is reserved
    private fun updateText() {
        when (state.value) {
            NO_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> {
                mainTextEnabled.set(false)
                mainTextStartDateSpanString.set(SpannableString(""))
                mainTextEndDateSpanString.set(SpannableString(""))
                mainTextResourceId.set(0)
                _cutOffMessage.value = null
            }

            // The six states with a reservation show the slot's start and end and a cut-off
            // message; mainTextResourceId is reset to 0 while the two spans carry the dates.
            NO_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            NO_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            A_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT -> {
                mainTextEnabled.set(true)
                mainTextResourceId.set(0)

                // A missing start or end time from the repository falls back to the current
                // moment; only the first character of the formatted start is upper-cased, so a
                // result starting with "w" starts with "W" and the rest is unchanged.
                val startDateCapitalized =
                    DateUtil.reservationStartDateTimeFormat.format((repositoryOrder.getReservationStartDateTimeFromShoppingList() ?: Date()).toInstant()).let {
                        it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1)
                    }
                val endDateCapitalized = DateUtil.time24HFormat.format((repositoryOrder.getReservationEndDateTimeFromShoppingList() ?: Date()).toInstant())

                mainTextStartDateSpanString.set(SpannableString(startDateCapitalized))
                mainTextEndDateSpanString.set(SpannableString(endDateCapitalized))
                setupOpenOrderCutOffMessage()
            }

            // States without a reservation but with either items or open orders prompt to book a
            // slot; once the preference records that the reserve-slot button was clicked, the
            // variant without the tip is used.
            NO_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            AN_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> {
                mainTextEnabled.set(true)
                mainTextStartDateSpanString.set(SpannableString(""))
                mainTextEndDateSpanString.set(SpannableString(""))
                _cutOffMessage.value = null
                if (sharedPreferences.isReserveSlotButtonClicked) {
                    mainTextResourceId.set(R.string.shoppingList_text_book_a_slot_message)
                } else {
                    mainTextResourceId.set(R.string.shoppingList_text_book_a_slot_message_with_tip)
                }
            }

            // With open orders and items but no reservation, the text suggests beginning a new
            // order and the dates and cut-off message are cleared.
            A_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> {
                mainTextEnabled.set(true)
                mainTextStartDateSpanString.set(SpannableString(""))
                mainTextEndDateSpanString.set(SpannableString(""))
                mainTextResourceId.set(R.string.communication_text_beginNewOrder)
                _cutOffMessage.value = null
            }
            else -> {
            }
        }
    }

    /**
     * A cut-off falling today shows only its 24-hour time with a delivery or pick-up label; a
     * cut-off on any other day shows weekday, day, month and time with the generic reservation
     * label.
     */
    private fun setupOpenOrderCutOffMessage() {
        // A missing cut-off falls back to now, which is today, so it takes the today branch.
        val cutOffDateTime = repositoryOrder.getReservationOrderCutOffDateTimeFromShoppingList() ?: Date()
        _cutOffMessage.value = if (cutOffDateTime.isToday()) {
            // Every type other than HOME_DELIVERY gets the pick-up label.
            val labelId = when (repositoryOrder.getReservationTypeFromShoppingList()) {
                TimeSlot.Type.HOME_DELIVERY -> R.string.shoppingList_label_today_deliveryReservation
                else -> R.string.shoppingList_label_today_pickUpReservation
            }
            Text.of(labelId, DateUtil.time24HFormat.format(cutOffDateTime.toInstant()))
        } else {
            val labelId = R.string.shoppingList_label_reservation
            // The pattern "EE d MMM HH:mm" gives abbreviated weekday, day of month, abbreviated
            // month and 24-hour time.
            val reservationDateTimeFormatter = DateFormatUtil.getDutchFormatter("EE d MMM HH:mm")
            Text.of(labelId, reservationDateTimeFormatter.format(cutOffDateTime.toInstant()))
        }
    }

    /**
     * Modify order appears when a reservation exists but the basket is empty or there are no open
     * orders. Checkout appears when orders, items and a reservation all exist. Book a slot appears
     * without a reservation and with exactly one of orders or items. Begin new order appears with
     * orders and items but no reservation.
     */
    private fun updateButtonText() {
        when (state.value) {
            // The all-empty state hides the button; the else branch only matches a null state,
            // which cannot occur here because updateLayout assigns one first.
            NO_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> {
                buttonVisible.set(false)
                buttonTextResourceId.set(0)
            }

            NO_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            NO_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            A_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT -> {
                buttonVisible.set(true)
                buttonTextResourceId.set(R.string.communication_button_modifyOrder)
            }

            A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT -> {
                buttonVisible.set(true)
                buttonTextResourceId.set(R.string.checkout_screenTitle_checkoutStartScreen)
            }

            NO_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            AN_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> {
                buttonVisible.set(true)
                buttonTextResourceId.set(R.string.communication_button_book_a_slot)
            }

            A_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,
            MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT -> {
                buttonVisible.set(true)
                buttonTextResourceId.set(R.string.communication_button_beginNewOrder)
            }

            else -> {
            }
        }
    }

    /**
     * Splits first on whether there are open orders, then on the reservation, then on the basket
     * count and whether the order count is exactly 1.
     */
    private fun calculateTheState(): CommunicationActionViewState {
        // isNullOrZero treats a missing order count like zero.
        val somethingIsOnAnOpenOrder = !numberOfOrders.value.isNullOrZero()
        val somethingIsOnTheReservedTimeSlot = reservedTimeSlot.value != null

        return if (!somethingIsOnAnOpenOrder) {
            when {
                // A basket count that is still null compares unequal to 0 and so takes the item
                // branches, e.g. orders 0, items null and no slot give
                // NO_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT.
                numberOfItemsInTheBasket.value != 0 && reservedTimeSlot.value == null -> {
                    NO_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT
                }
                numberOfItemsInTheBasket.value != 0 && reservedTimeSlot.value != null -> {
                    NO_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT
                }
                numberOfItemsInTheBasket.value == 0 && reservedTimeSlot.value == null -> {
                    NO_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT
                }
                else -> {
                    NO_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT
                }
            }
        } else if (!somethingIsOnTheReservedTimeSlot) {
            when {
                // Here the order count is known to be non-zero, so any value other than 1 counts
                // as multiple, e.g. orders 3 and items 0 give
                // MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT.
                numberOfItemsInTheBasket.value != 0 && numberOfOrders.value != 1 -> {
                    MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT
                }
                numberOfItemsInTheBasket.value != 0 && numberOfOrders.value == 1 -> {
                    A_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT
                }
                numberOfItemsInTheBasket.value == 0 && numberOfOrders.value != 1 -> {
                    MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT
                }
                else -> {
                    AN_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT
                }
            }
        } else {
            // Same split as the branch above, for states with a reservation, e.g. orders 1 and
            // items 5 give A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT.
            when {
                numberOfItemsInTheBasket.value != 0 && numberOfOrders.value != 1 -> {
                    MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT
                }
                numberOfItemsInTheBasket.value != 0 && numberOfOrders.value == 1 -> {
                    A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT
                }
                numberOfItemsInTheBasket.value == 0 && numberOfOrders.value != 1 -> {
                    MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT
                }
                else -> {
                    A_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT
                }
            }
        }
    }

    /**
     * Twelve values, one for each combination of open orders (none, one, multiple), basket (empty
     * or not) and reservation (present or not); the one-order, empty-basket, no-reservation value
     * starts with AN while the other one-order values start with A.
     */
    enum class CommunicationActionViewState {
        // NO OPEN ORDER | NO ITEMS ON THE BASKET - NO RESERVATION
        NO_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,

        // NO OPEN ORDER | NO ITEMS ON THE BASKET - A RESERVATION
        NO_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,

        // NO OPEN ORDER | AN ITEM ON THE BASKET - NO RESERVATION
        NO_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,

        // NO OPEN ORDER | AN ITEM ON THE BASKET - A RESERVATION
        NO_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,

        // AN OPEN ORDER | NO ITEMS ON THE BASKET - NO RESERVATION
        AN_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,

        // MULTIPLE OPEN ORDER | NO ITEMS ON THE BASKET - NO RESERVATION
        MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,

        // AN OPEN ORDER | AN ITEM ON THE BASKET - NO RESERVATION
        A_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,

        // MULTIPLE OPEN ORDER | AN ITEM ON THE BASKET - NO RESERVATION
        MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_NO_RESERVED_TIME_SLOT,

        // AN OPEN ORDER | NO ITEMS ON THE BASKET - A RESERVATION
        A_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,

        // MULTIPLE OPEN ORDER | NO ITEMS ON THE BASKET - A RESERVATION
        MULTIPLE_OPEN_ORDER_NO_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,

        // AN OPEN ORDER | AN ITEM ON THE BASKET - A RESERVATION
        A_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT,

        // MULTIPLE OPEN ORDER | AN ITEM ON THE BASKET - A RESERVATION
        MULTIPLE_OPEN_ORDER_AN_ITEM_ON_BASKET_A_RESERVED_TIME_SLOT
    }
}
