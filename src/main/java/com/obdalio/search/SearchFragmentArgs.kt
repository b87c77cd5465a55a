/*
 * Carries the search screen's four optional navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle, each value under a key equal to its property name. The options
 * value is stored through whichever of Parcelable or Serializable SearchOptions implements, found
 * by reflection on the class at call time. Every field defaults to null, so an empty Bundle or
 * handle yields an object with all four fields null.
 */
package com.obdalio.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obdalio.search.config.SearchOptions
import java.io.Serializable

data class SearchFragmentArgs(
  val query: String? = null,
  val options: SearchOptions? = null,
  val recipeFilterId: String? = null,
  val title: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("query", this.query)
    // Only the first matching interface is used. If SearchOptions is neither Parcelable nor
    // Serializable, no options entry is written, and fromBundle then returns null options.
    if (Parcelable::class.java.isAssignableFrom(SearchOptions::class.java)) {
      result.putParcelable("options", this.options as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchOptions::class.java)) {
      result.putSerializable("options", this.options as Serializable?)
    }
    result.putString("recipeFilterId", this.recipeFilterId)
    result.putString("title", this.title)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("query", this.query)
    if (Parcelable::class.java.isAssignableFrom(SearchOptions::class.java)) {
      result.set("options", this.options as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchOptions::class.java)) {
      result.set("options", this.options as Serializable?)
    }
    result.set("recipeFilterId", this.recipeFilterId)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // The Bundle needs this class loader to rebuild a SearchOptions Parcelable; without it,
      // unparcelling the options can fail with a class-not-found error.
      bundle.classLoader = SearchFragmentArgs::class.java.classLoader
      val __query : String?
      if (bundle.containsKey("query")) {
        __query = bundle.getString("query")
      } else {
        __query = null
      }
      val __options : SearchOptions?
      if (bundle.containsKey("options")) {
        // The throw is reached only when the options key exists but SearchOptions implements
        // neither interface; when the key is absent, options becomes null without this check.
        if (Parcelable::class.java.isAssignableFrom(SearchOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchOptions::class.java)) {
          __options = bundle.get("options") as SearchOptions?
        } else {
          throw UnsupportedOperationException(SearchOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __options = null
      }
      val __recipeFilterId : String?
      if (bundle.containsKey("recipeFilterId")) {
        __recipeFilterId = bundle.getString("recipeFilterId")
      } else {
        __recipeFilterId = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return SearchFragmentArgs(__query, __options, __recipeFilterId, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      // Mirrors fromBundle key by key, but reads through typed gets and sets no class loader.
      val __query : String?
      if (savedStateHandle.contains("query")) {
        __query = savedStateHandle["query"]
      } else {
        __query = null
      }
      val __options : SearchOptions?
      if (savedStateHandle.contains("options")) {
        if (Parcelable::class.java.isAssignableFrom(SearchOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchOptions::class.java)) {
          __options = savedStateHandle["options"]
        } else {
          throw UnsupportedOperationException(SearchOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __options = null
      }
      val __recipeFilterId : String?
      if (savedStateHandle.contains("recipeFilterId")) {
        __recipeFilterId = savedStateHandle["recipeFilterId"]
      } else {
        __recipeFilterId = null
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      return SearchFragmentArgs(__query, __options, __recipeFilterId, __title)
    }
  }
}
