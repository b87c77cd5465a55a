package com.obdalio.myjumbo.cells

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.ListItemViewModelDecorator

/**
 * A wrapper around a ListItemViewModel that gives it an order among MyJumbo's cells.
 *
 * All other behaviour is delegated to the wrapped view model.
 */
class MyJumboCellWrapper(
    override val order: Int,
    override val delegate: ListItemViewModel
) : MyJumboCellViewModel, ListItemViewModelDecorator, ListItemViewModel by delegate
