/*
 * Holds a layout id together with the view model bound to it.
 */
package com.obdalio.uicomponent.lister

import com.obdalio.base.core.BaseViewModel

data class CustomRow(val layoutId: Int, val viewModel: BaseViewModel)
