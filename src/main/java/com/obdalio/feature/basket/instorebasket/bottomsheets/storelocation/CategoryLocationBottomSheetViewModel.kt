/*
 * Holds the sheet's description text and its navigation events. The fragment calls
 * updateLocationDescription after its view is created, and observers of locationDescription then
 * get the formatted text. onCloseClicked emits a command on navigationCommands for whoever
 * observes them.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R

class CategoryLocationBottomSheetViewModel : CoroutineBaseViewModel(), NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()

    /**
     * Only updateLocationDescription writes this; outside code sees the read-only
     * locationDescription.
     */
    private val _locationDescription = MediatorLiveData<Text>()
    val locationDescription: LiveData<Text> = _locationDescription

    fun onCloseClicked() {
        navigate {
            // The command itself does nothing with the fragment
        }
    }

    fun updateLocationDescription(category: String) {
        // lowercase() uses invariant casing, so a title "Bakery" is inserted into the localized
        // string as "bakery" whatever the device locale is.
        _locationDescription.value = Text.of(R.string.grocery_list_category_location_description, category.lowercase())
    }
}
