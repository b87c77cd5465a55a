/*
 * Backs the groceries main screen and turns search and barcode-scanner taps into tracking calls
 * and navigation. The navigation and tracking helpers come from Koin injection. Each action passes
 * navigate a lambda that receives a fragment, and the NavController is found from that fragment.
 */
package com.obdalio.groceries

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import org.koin.core.component.inject

class GroceriesMainViewModel : BaseArchViewModel(), NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()
    private val navigation by inject<GroceriesNavigation>()
    private val trackingHelper by inject<GroceriesTrackingHelper>()

    var selectedTab: Int = 0

    /** The screen title the tab navigation layout binds. */
    val title = MutableLiveData<String>()

    fun startSearch() {
        // The open-search event is tracked here, outside the lambda. The barcode path tracks
        // inside its lambda because it needs the fragment to look up the button label.
        trackingHelper.trackOpenSearch()
        navigate { fragment ->
            navigation.navigateToSearch(
                fragment.findNavController(),
                true,
                false
            )
        }
    }

    fun startBarcodeScanner() {
        navigate { fragment ->
            trackingHelper.trackBarcodeScannerClicked(
                fragment.getString(com.obdalio.libraries.l10n.R.string.button_barcode_scanner)
            )
            navigation.navigateToBarcodeScanner(fragment.findNavController())
        }
    }
}
