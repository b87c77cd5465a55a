/*
 * Holds the state of the inspiration header cell in the My Jumbo list and turns a tap into
 * navigation. updateHeader stores the configured header in LiveData that the layout can observe.
 * onClick reads that header back, resolves a deeplink command for its button URL, and emits the
 * command on navigationCommands. After emitting, it records the click under the header title.
 */
package com.obdalio.myjumbo.cells.inspirationheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.configuration.homepage.InspirationHeader
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.myjumbo.command.NavigateToDeeplinkCommand
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class MyJumboInspirationHeaderViewModel(
    private val trackingHelper: MyJumboTrackingHelper
): CoroutineBaseViewModel(), MyJumboCellViewModel, NavigationCommander {
    override val navigationCommands = LiveEvent<NavigationCommand>()

    private val _inspirationHeader = MutableLiveData<InspirationHeader>()

    val inspirationHeader: LiveData<InspirationHeader>
        get() = _inspirationHeader

    override val layoutId: Int
        get() = R.layout.cell_inspiration_header

    fun onClick() {
        // Returns early until updateHeader has been called, so a tap before that does not navigate
        // or track anything.
        val header = _inspirationHeader.value ?: return
        // The deeplink command is resolved from Koin with the header's button URL as parameter
        val command: NavigateToDeeplinkCommand = get { parametersOf(header.buttonURL) }
        navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
        trackingHelper.trackInspirationHeaderClicked(header.title)
    }

    fun updateHeader(header: InspirationHeader) {
        _inspirationHeader.value = header
    }

    /**
     * Both checks compare by identity, so diffing treats only this same instance as unchanged.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this
    override val order = 10
}
