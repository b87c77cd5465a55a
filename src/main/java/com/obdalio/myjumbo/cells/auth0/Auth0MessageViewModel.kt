/*
 * Backs a list cell whose click sends the user to login. onClick hands navigate a lambda that
 * calls navigateToLoginFromAuth0 with the context taken from the lambda's argument, so the context
 * comes from whatever runs that lambda.
 */
package com.obdalio.myjumbo.cells.auth0

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellViewModel

class Auth0MessageViewModel(
    private val myJumboNavigation: MyJumboNavigation
) : CoroutineBaseViewModel(), MyJumboCellViewModel, NavigationCommander {

    /**
     * A fixed order value shared by every instance; the B2B information cell uses 11.
     */
    override val order: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.cell_auth0

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    fun onClick() {
        navigate {
            myJumboNavigation.navigateToLoginFromAuth0(it.requireContext())
        }
    }

    /**
     * Item and content checks use the same equality test, so any item judged the same is also
     * treated as having unchanged content.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem == this
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem == this
    }
}
