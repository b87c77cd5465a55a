/*
 * A view model that holds the selected tab index in non-null live data, starting at 0.
 */
package com.obdalio.promotions

import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData

class PromotionsMainSharedViewModel : BaseArchViewModel() {
    val selectedTab: NonNullMutableLiveData<Int> = NonNullMutableLiveData(0)
}
