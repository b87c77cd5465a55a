/*
 * Builds the navigation directions for leaving the in-store shopping list screen. There are three
 * targets: a category-location bottom sheet, a menu bottom sheet and the basket overview. The
 * constructor is private, so callers go through the companion factories, which all return the
 * NavDirections interface. Only the category-location action carries arguments. It packs its
 * category item and floorplan into a fresh Bundle each time arguments is read.
 */
package com.obdalio.feature.basket.instorebasket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obdalio.feature.basket.R
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.storage.instorebasket.PlanoCategoryItem
import java.io.Serializable

class InStoreBasketFragmentDirections private constructor() {
  /**
   * Data class, so two directions built from equal category and floorplan values compare equal.
   */
  private data class ActionShoppingListToCategoryLocationBottomSheetDialogFragment(
    val planoCategory: PlanoCategoryItem,
    val floorplan: StoreFloorplan
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_shopping_list_to_categoryLocationBottomSheetDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check is done at runtime. Parcelable wins if a type implements both interfaces.
      // If it implements neither, the exception is thrown each time arguments is read, not when
      // the directions object is created.
      if (Parcelable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)) {
        result.putParcelable("planoCategory", this.planoCategory as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlanoCategoryItem::class.java)) {
        result.putSerializable("planoCategory", this.planoCategory as Serializable)
      } else {
        throw UnsupportedOperationException(PlanoCategoryItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The floorplan is handled exactly like the category, under the key "floorplan".
      if (Parcelable::class.java.isAssignableFrom(StoreFloorplan::class.java)) {
        result.putParcelable("floorplan", this.floorplan as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StoreFloorplan::class.java)) {
        result.putSerializable("floorplan", this.floorplan as Serializable)
      } else {
        throw UnsupportedOperationException(StoreFloorplan::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionShoppingListToCategoryLocationBottomSheetDialogFragment(
      planoCategory: PlanoCategoryItem,
      floorplan: StoreFloorplan
    ): NavDirections = ActionShoppingListToCategoryLocationBottomSheetDialogFragment(planoCategory,
        floorplan)

    /**
     * These two actions carry no arguments, so the stock ActionOnlyNavDirections wrapper is
     * enough.
     */
    fun actionShoppingListToMenuBottomSheetDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopping_list_to_menuBottomSheetDialogFragment)

    fun actionShoppingListToBasketOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopping_list_to_basket_overview)
  }
}
