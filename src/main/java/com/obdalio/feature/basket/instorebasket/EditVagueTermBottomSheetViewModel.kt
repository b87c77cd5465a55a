/*
 * Backs a bottom sheet for editing one vague term. title and category hold the edited values, and
 * selectedCategory holds a pick from a category list until onChooseClicked commits it. Adjust and
 * delete calls go to the editor before the dialog closes.
 */
package com.obdalio.feature.basket.instorebasket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories

class EditVagueTermBottomSheetViewModel(
  private val vagueTermEditor: VagueTermEditor,
  val identifier: String,
  private val planoCategory: InStoreBasketCategories
) : ViewModel() {
  val title = MutableLiveData(identifier)
  val category = MutableLiveData(planoCategory)
  private val selectedCategory = MutableLiveData(planoCategory)
  private val _showEmptySearchMessage = MutableLiveData(false)

  val showEmptySearchMessage: LiveData<Boolean>
    get() = _showEmptySearchMessage

  fun onCloseClicked() {
    vagueTermEditor.closeDialog()
  }

  fun onAdjustClicked() {
    // A null title or category returns without adjusting or closing.
    val tempTitle = title.value ?: return
    val tempCategory = category.value ?: return
    // Passes the constructor category as the old one beside the edited one, so the editor sees
    // both.
    vagueTermEditor.adjustVagueTerm(
      identifier,
      tempTitle,
      planoCategory,
      tempCategory
    )
    vagueTermEditor.closeDialog()
  }

  fun onDeleteClicked() {
    vagueTermEditor.deleteVagueTerm(identifier)
    vagueTermEditor.closeDialog()
  }

  fun onEditCategoryClicked() {
    val tempCategory = category.value ?: return
    vagueTermEditor.editCategory(
      tempCategory
    )
  }

  fun onChooseClicked() {
    category.value = selectedCategory.value
    vagueTermEditor.closeDialog()
  }

  fun onItemClicked(newCategory: InStoreBasketCategories) {
    // Only records the pick; category changes when onChooseClicked runs.
    selectedCategory.value = newCategory
  }

  fun setShowEmptySearchMessage(state: Boolean) {
    _showEmptySearchMessage.value = state
  }
}
