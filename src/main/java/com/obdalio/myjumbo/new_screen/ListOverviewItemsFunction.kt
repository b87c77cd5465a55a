/*
 * Adapts getListOverviewItems into a one-argument function from list ids to that list's state
 * flow, with no default value, by delegating Function1 to a lambda.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import kotlinx.coroutines.flow.StateFlow

private class ListOverviewItemsFunction(private val receiver: NewMyJumboViewModel) :
    Function1<List<String>, StateFlow<UiResult<List<CarouselItemViewModel>>>> by
    { items: List<String> -> receiver.getListOverviewItems(items) }
