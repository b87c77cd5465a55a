/*
 * Builds the search screen's two navigation actions, to a product detail page and to recipe
 * details. Each is a private data class exposed only as NavDirections through the companion
 * factories, and the private constructor leaves no other entry point. Each action pairs a fixed
 * action id with a Bundle rebuilt on every read of arguments.
 */
package com.obdalio.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obdalio.libraries.search.ReplaceInfo
import java.io.Serializable

class SearchFragmentDirections private constructor() {
  private data class ActionSearchToNavPdp(
    val productId: String,
    val screenName: String,
    val replacementInfo: ReplaceInfo?,
    val isSponsored: Boolean = false,
    val position: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_to_nav_pdp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putBoolean("isSponsored", this.isSponsored)
        result.putString("screenName", this.screenName)
        result.putInt("position", this.position)
        // Here a ReplaceInfo that is neither Parcelable nor Serializable throws, on each read of
        // arguments rather than at construction. A null replacementInfo is still written under its
        // key.
        if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
          result.putParcelable("replacementInfo", this.replacementInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
          result.putSerializable("replacementInfo", this.replacementInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(ReplaceInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSearchToNavRecipeDetails(
    val recipeId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_to_nav_recipe_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        return result
      }
  }

  companion object {
    /**
     * When callers omit them, position defaults to -1 and isSponsored to false; both are always
     * written to the Bundle.
     */
    fun actionSearchToNavPdp(
      productId: String,
      screenName: String,
      replacementInfo: ReplaceInfo?,
      isSponsored: Boolean = false,
      position: Int = -1
    ): NavDirections = ActionSearchToNavPdp(productId, screenName, replacementInfo, isSponsored,
        position)

    fun actionSearchToNavRecipeDetails(recipeId: String): NavDirections =
        ActionSearchToNavRecipeDetails(recipeId)
  }
}
