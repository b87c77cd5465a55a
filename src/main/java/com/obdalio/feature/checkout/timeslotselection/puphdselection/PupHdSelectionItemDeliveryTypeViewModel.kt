/*
 * Models one row in a list of delivery choices. The row derives its icon and title from its
 * DeliveryType and holds selection, clickability and text in LiveData for the bound layout. Rows
 * are built only through the companion factories, each fixing one mix of availability, editability
 * and reason text. Selecting a row turns isSelected on and isClickable off, then reports the type
 * through onSelectClicked. unSelect reverses the flags without any callback, so unselecting the
 * other rows is left to the caller.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.checkout.R
import java.io.Serializable

/**
 * isEditable defaults to the inverse of isOrderingNotPossible, so only notPossibleItem and
 * blackListedItem, which passes false directly, yield non-editable rows. The constructor parameter
 * isSelected only seeds the LiveData of the same name.
 */
class PupHdSelectionItemDeliveryTypeViewModel private constructor(
    val type: DeliveryType,
    content: String,
    val onEditClicked: (DeliveryType) -> Unit = {},
    val onSelectClicked: (DeliveryType) -> Unit = {},
    val isAvailable: Boolean = true,
    val unavailableReason: Int = 0,
    val isOrderingNotPossible: Boolean = false,
    val isEditable: Boolean = !isOrderingNotPossible,
    val shouldBeEdited: Boolean = false,
    isSelected: Boolean = false
) : ListItemViewModel {

    // This runs before the LiveData fields below are initialised, so a row built as selected
    // reports its type without going through select(). availableItem is the only factory that can
    // pass isSelected.
    init {
        if (isSelected) {
            onSelectClicked.invoke(type)
        }
    }

    @get:DrawableRes
    val imageRes: Int = when (type) {
        PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Pup -> R.drawable.ic_pickup
        PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Hd -> R.drawable.ic_delivery_van_boxed
        PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.NotPossible -> R.drawable.ic_alert_bold
    }

    @get:StringRes
    val titleRes: Int = when (type) {
        PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Pup -> R.string.pup_hd_selection_pup_title
        PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Hd -> R.string.pup_hd_selection_hd_title
        PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.NotPossible -> R.string.pup_hd_selection_ordering_not_possible_title
    }

    // isClickable starts as the inverse of isSelected, and select and unSelect keep the two
    // opposite.
    val isClickable: MutableLiveData<Boolean> = MutableLiveData(!isSelected)
    val isSelected: MutableLiveData<Boolean> = MutableLiveData(isSelected)
    val content: MutableLiveData<String> = MutableLiveData(content)

    // The flags change before the callback, so a listener sees this row already selected. Calling
    // select on a row that is already selected still fires the callback. Setting value on LiveData
    // requires the main thread.
    fun select() {
        isSelected.value = true
        isClickable.value = false
        onSelectClicked.invoke(type)
    }

    fun unSelect() {
        isSelected.value = false
        isClickable.value = true
    }

    @get:LayoutRes
    override val layoutId = R.layout.item_delivery_type_pup_hd_selection

    // The class does not override equals, so both checks come down to reference identity, and a
    // rebuilt row always counts as a different item.
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem == this

    // Serializable so it can travel in a Bundle. Each object's readResolve returns its singleton,
    // so a deserialized value still matches by identity in the when expressions above and in ==
    // checks.
    sealed class DeliveryType : Serializable {
        object Pup : DeliveryType() {
            private fun readResolve(): Any = Pup
        }
        object Hd : DeliveryType() {
            private fun readResolve(): Any = Hd
        }
        object NotPossible : DeliveryType() {
            private fun readResolve(): Any = NotPossible
        }
    }

    companion object {
        fun availableItem(
            type: DeliveryType,
            content: String,
            onEditClicked: (DeliveryType) -> Unit,
            onSelectClicked: (DeliveryType) -> Unit,
            isSelected: Boolean = false
        ) = PupHdSelectionItemDeliveryTypeViewModel(
            type = type,
            content = content,
            onEditClicked = onEditClicked,
            onSelectClicked = onSelectClicked,
            isAvailable = true,
            isSelected = isSelected
        )

        /**
         * Always an Hd row with the blacklisted reason. Its edit and select callbacks are the
         * default no-op lambdas.
         */
        fun blackListedItem(content: String) = PupHdSelectionItemDeliveryTypeViewModel(
            type = PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Hd,
            content = content,
            isAvailable = false,
            unavailableReason = R.string.pup_hd_selection_home_address_blacklisted,
            isEditable = false
        )

        fun unavailableEditableItem(
            type: DeliveryType,
            content: String,
            @StringRes unavailableReason: Int,
            onEditClicked: (DeliveryType) -> Unit
        ) = PupHdSelectionItemDeliveryTypeViewModel(
            type = type,
            content = content,
            onEditClicked = onEditClicked,
            isAvailable = false,
            unavailableReason = unavailableReason
        )

        /**
         * Example: Hd with isHomeDelivered true gives the fully booked address text. Hd with false
         * falls to the not-possible text. Pup ignores isHomeDelivered, and NotPossible also lands
         * in else.
         */
        fun unavailableShouldBeEditedItem(
            type: DeliveryType,
            content: String,
            onEditClicked: (DeliveryType) -> Unit,
            isHomeDelivered: Boolean = true
        ) = PupHdSelectionItemDeliveryTypeViewModel(
            type = type,
            content = content,
            onEditClicked = onEditClicked,
            isAvailable = false,
            shouldBeEdited = true,
            unavailableReason = when {
                type == PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Hd && isHomeDelivered -> R.string.pup_hd_selection_home_address_fully_booked
                type == PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Pup -> R.string.pup_hd_selection_pup_fully_booked
                else -> R.string.pup_hd_selection_home_address_delivered_not_possible
            }
        )

        /**
         * Content is empty. isOrderingNotPossible also switches isEditable off through its
         * default.
         */
        fun notPossibleItem() = PupHdSelectionItemDeliveryTypeViewModel(
            type = PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.NotPossible,
            content = "",
            isAvailable = false,
            unavailableReason = R.string.pup_hd_selection_ordering_not_possible_reason,
            isOrderingNotPossible = true
        )
    }
}
