/*
 * Base for tickable list rows: checked seeds a LiveData the row observes, check clicks flip it and
 * report through onChecked, and edit clicks forward the id to onEdited. The checked property keeps
 * its construction value.
 */
package com.obdalio.feature.basket.instorebasket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.orFalse
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.services.product.models.QuantityType

abstract class CheckableCell(
  val id: String,
  val title: String,
  val quantity: Int? = null,
  val quantityType: QuantityType? = null,
  val topLevelCategory: String? = null,
  var planoCategory: InStoreBasketCategories? = null,
  var available: Boolean? = true,
  val checked: Boolean,
  val onChecked: (id: String, title: String, checked: Boolean) -> Unit,
  val onEdited: ((id: String) -> Unit)? = null
) : ListItemViewModel {
  private val _checkedLiveData = MutableLiveData(checked)
  val checkedLiveData: LiveData<Boolean>
    get() = _checkedLiveData

  fun onCheckClick() {
    // A null value counts as false, so true becomes false and the callback receives false.
    _checkedLiveData.value = !_checkedLiveData.value.orFalse()
    onChecked.invoke(id, title, _checkedLiveData.value.orFalse())
  }

  fun onEditClick() {
    // Does nothing when the row was built without an edit callback.
    onEdited?.invoke(id)
  }
}
