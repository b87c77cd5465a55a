/*
 * List item view model that emits one-shot navigation commands to its observers.
 */
package com.obdalio.base.core

import com.obdalio.base.view.SingleLiveEvent

interface BaseNavigationCommandCell : ListItemViewModel {

    val navigationCommands: SingleLiveEvent<NavigationCommand>
}
