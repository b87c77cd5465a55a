/*
 * A list cell offering login or registration: a click resolves an OpenLoginBottomSheetCommand from
 * Koin and passes it to navigate. It also exposes whether a cookies message is shown, which starts
 * out true.
 */
package com.obdalio.myjumbo.cells.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.command.OpenLoginBottomSheetCommand

class MyJumboLoginOrRegisterViewModel: ListItemViewModel, NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()

    override val layoutId = R.layout.cell_my_jumbo_login_or_register

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem === this

    /**
     * Only onOneTrustInitializationFails turns this off, and nothing here turns it back on.
     */
    private val _showCookiesMessage = MutableLiveData<Boolean>(true)
    val showCookiesMessage: LiveData<Boolean> get() = _showCookiesMessage

    fun onClick() {
        navigate(getKoin().get<OpenLoginBottomSheetCommand>())
    }

    fun onOneTrustInitializationFails() {
        // LiveData.setValue must be called on the main thread.
        _showCookiesMessage.value = false
    }
}
