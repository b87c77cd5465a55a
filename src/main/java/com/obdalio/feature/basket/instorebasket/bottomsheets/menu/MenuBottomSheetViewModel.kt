/*
 * Handles the menu sheet's two actions. One opens the sorting sheet through BasketNavigation; the
 * other raises a one-shot ClearBasket event for the fragment to forward. Navigation is sent as
 * commands that hold a fragment callback, so the view model keeps no fragment reference.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.menu

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.feature.basket.BasketNavigation

class MenuBottomSheetViewModel(private val navigation: BasketNavigation
) : CoroutineBaseViewModel(), NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()

    val events = SingleLiveEvent<MenuEvent>()

    fun onChangeSortingClicked() = navigate { fragment: Fragment ->
        navigation.openInStoreBasketSortingBottomSheet(fragment.findNavController())
    }

    fun onClearListClicked() {
        events.value = MenuEvent.ClearBasket
        // Sent after the event is set, with a callback that does nothing with the fragment.
        navigate { }
    }

    sealed class MenuEvent {
        object ClearBasket : MenuEvent()
    }
}
