/*
 * Pairs an in-store basket category with a mutable checked flag, as a clickable list item.
 */
package com.obdalio.feature.basket.instorebasket

import com.obdalio.base.core.BaseViewModel
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.uicomponent.interfaces.ItemClickable

data class PlanoCategoriesItemViewModel(val category: InStoreBasketCategories,
  var checked: Boolean) : BaseViewModel, ItemClickable
