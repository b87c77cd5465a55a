/*
 * Builds navigation requests for app-wide actions. Each companion factory wraps its arguments in a
 * private NavDirections data class, and callers see only that interface, which they pass to the
 * navigation controller. The controller reads actionId to find the action and calls the arguments
 * getter, which packs the fields into a new Bundle under fixed string keys that the destination
 * reads back. Actions with no arguments use the library's ActionOnlyNavDirections instead of a
 * private class. For each argument of a reference type other than String, the getter picks
 * Parcelable or Serializable storage from its declared class, and for most such arguments it
 * throws if neither applies.
 */
package com.obdalio.legacy.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.DeeplinkProducts
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.feature.amendorder.basket.ImportBasketTypes
import com.obdalio.feature.checkout.timeslotselection.puphdselection.TimeSlotInfo
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.search.ReplaceInfo
import com.obdalio.notification.JumboNotification
import com.obdalio.search.config.SearchOptions
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.lists.data.ListResourceType
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.store.Store
import com.obdalio.shoppingmode.manager.OrderAnalyticsData
import com.obdalio.sociallist.view.label.AllLabelsMode
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogConfig
import java.io.Serializable

/**
 * The constructor is private, so MainDirections itself is never instantiated and the companion
 * functions are the only way in. The class-wide suppression silences unchecked-cast warnings
 * raised by the casts that each getter uses when it stores an argument.
 */
@Suppress("UNCHECKED_CAST")
class MainDirections private constructor() {
  /**
   * Request for the promotion detail action. promotionId is required. When tabTitle is left at
   * null it is still written to the bundle, as a key mapped to null, rather than left out.
   */
  private data class ActionGlobalGoToPromotionDetail(
    public val promotionId: String,
    public val tabTitle: String? = null,
  ) : NavDirections {
    /**
     * Resource ID of the global action. The navigation controller looks it up in the graph that is
     * current when the request is used, and it fails if that graph has no action with this ID.
     */
    public override val actionId: Int = R.id.action_global_go_to_promotion_detail

    /**
     * This suppression sits on every arguments getter in the file, whether or not that getter
     * performs any cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments. Changes a caller makes to a returned
        // bundle therefore never reach this object or any later read.
        val result = Bundle()
        // These key strings are the contract with the destination, which looks arguments up by the
        // same text. Renaming a key on one side only leaves that argument missing on the other
        // side.
        result.putString("promotionId", this.promotionId)
        result.putString("tabTitle", this.tabTitle)
        return result
      }
  }

  /**
   * replacementInfo has no default, so every caller must pass it, even when it is null.
   * isSponsored defaults to false and position defaults to -1.
   */
  private data class ActionGlobalGoToProductDetail(
    public val productId: String,
    public val screenName: String,
    public val replacementInfo: ReplaceInfo?,
    public val isSponsored: Boolean = false,
    public val position: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_product_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // productId and screenName are non-null Strings, so these two keys always hold real
        // values.
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putBoolean("isSponsored", this.isSponsored)
        result.putString("screenName", this.screenName)
        // When the caller gives no position, -1 is stored. It is written as an ordinary Int, so
        // the destination cannot tell a default -1 from an explicit one.
        result.putInt("position", this.position)
        // isAssignableFrom tests the declared class ReplaceInfo, not the runtime value, so the
        // same branch is taken on every call. A null replacementInfo is stored as a null entry by
        // whichever branch applies. For example, if ReplaceInfo implements Parcelable,
        // putParcelable runs for both a real value and null.
        if (Parcelable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
          result.putParcelable("replacementInfo", this.replacementInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReplaceInfo::class.java)) {
          result.putSerializable("replacementInfo", this.replacementInfo as Serializable?)
        } else {
          // This runs only if ReplaceInfo implements neither interface. The whole arguments read
          // then throws, so navigation with this request fails before the destination sees any
          // key.
          throw UnsupportedOperationException(ReplaceInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * product is non-null, while listId, listName and replacementInfo are nullable with no defaults,
   * so callers must state all three explicitly. Only inReplaceMode has a default, which is false.
   */
  private data class ActionGlobalGoToAlternativeProducts(
    public val product: ProductListItem,
    public val listId: String?,
    public val listName: String?,
    public val replacementInfo: ReplaceInfo?,
    public val inReplaceMode: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_alternative_products

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Because product is non-null, the cast is to Parcelable rather than Parcelable?, and the
        // value stored under "product" is never null.
        if (Parcelable::class.java.isAssignableFrom(ProductListItem::class.java)) {
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductListItem::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException(ProductListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans and Strings need no type test. They are written between the two checked values,
        // but the order of writes makes no difference to a reader of the Bundle.
        result.putBoolean("inReplaceMode", this.inReplaceMode)
        result.putString("listId", this.listId)
        result.putString("listName", this.listName)
        // This is the same ReplaceInfo check as in ActionGlobalGoToProductDetail. If it throws,
        // the "product" entry already written is lost along with the discarded bundle.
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

  /**
   * isPrimaryFlow defaults to true. Of the eight Boolean arguments in this file, this one and
   * showManageCookies are the only two that default to true.
   */
  private data class ActionGlobalGoToOnboarding(
    public val isPrimaryFlow: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_onboarding

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only this one Boolean is written, so the destination sees true unless the caller
        // explicitly passes false.
        result.putBoolean("isPrimaryFlow", this.isPrimaryFlow)
        return result
      }
  }

  /**
   * needsComplete defaults to false. It is written even when false, so the key is always present.
   */
  private data class ActionGlobalGoToRegistration(
    public val needsComplete: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_registration

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("needsComplete", this.needsComplete)
        return result
      }
  }

  /**
   * Carries the single flag showMigrationConfirmation, which defaults to false.
   */
  private data class ActionGlobalGoToLogin(
    public val showMigrationConfirmation: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_login

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showMigrationConfirmation", this.showMigrationConfirmation)
        return result
      }
  }

  /**
   * Same argument, key and default as ActionGlobalGoToLogin. Only the action ID differs, so the
   * two requests differ in which graph action they trigger, not in the data they carry.
   */
  private data class ActionGlobalGoToLoginFromAuth0(
    public val showMigrationConfirmation: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_login_from_auth0

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showMigrationConfirmation", this.showMigrationConfirmation)
        return result
      }
  }

  /**
   * recipeId is the only argument. It is non-null, so the "recipeId" key always holds a value.
   */
  private data class ActionGlobalGoToRecipeDetail(
    public val recipeId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_recipe_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        return result
      }
  }

  /**
   * analyticsInfo is a whole Bundle that the caller passes in. It ends up nested as a child value
   * inside the arguments bundle.
   */
  private data class ActionGlobalGoToSelectRecipeCategory(
    public val recipeId: String,
    public val recipeTitle: String,
    public val analyticsInfo: Bundle,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_select_recipe_category

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("recipeId", this.recipeId)
        result.putString("recipeTitle", this.recipeTitle)
        // Bundle implements Parcelable, so this first branch is the one that runs and
        // analyticsInfo is stored with putParcelable. The data class holds the caller's Bundle by
        // reference, so changes the caller makes to it before arguments is read are included.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("analyticsInfo", this.analyticsInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("analyticsInfo", this.analyticsInfo as Serializable)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same "productId", "screenName" and "position" keys as ActionGlobalGoToProductDetail,
   * with the same default of -1 for position. It has no sponsored flag and no replacement info.
   */
  private data class ActionGlobalGoToRetailSet(
    public val productId: String,
    public val screenName: String,
    public val position: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_retail_set

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("screenName", this.screenName)
        result.putInt("position", this.position)
        return result
      }
  }

  /**
   * All five arguments are optional. Calling actionGlobalGoToSearch() with no arguments gives a
   * request whose bundle maps "query", "recipeFilterId" and "title" to null.
   */
  private data class ActionGlobalGoToSearch(
    public val query: String? = null,
    public val options: SearchOptions? = null,
    public val config: SearchConfig? = null,
    public val recipeFilterId: String? = null,
    public val title: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_search

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        // This check has no throwing else branch. If SearchOptions implemented neither interface,
        // the "options" key would be left out entirely, so the destination would find it absent
        // rather than null.
        if (Parcelable::class.java.isAssignableFrom(SearchOptions::class.java)) {
          result.putParcelable("options", this.options as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchOptions::class.java)) {
          result.putSerializable("options", this.options as Serializable?)
        }
        // The same non-throwing pattern applies to config. A null config is written as a null
        // entry whenever one of the two interfaces matches.
        if (Parcelable::class.java.isAssignableFrom(SearchConfig::class.java)) {
          result.putParcelable("config", this.config as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchConfig::class.java)) {
          result.putSerializable("config", this.config as Serializable?)
        }
        result.putString("recipeFilterId", this.recipeFilterId)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * entrySource and checkoutType are required. previousReservedSlot and orderTimeSlotInfo are
   * nullable with no defaults, so every caller must state them, even as null.
   */
  private data class ActionGlobalGoToCheckout(
    public val entrySource: String,
    public val checkoutType: CheckoutType,
    public val previousReservedSlot: TimeSlot?,
    public val orderTimeSlotInfo: TimeSlotInfo?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_checkout

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // entrySource is written first. It is lost along with the bundle if any of the three type
        // checks below throws.
        result.putString("entrySource", this.entrySource)
        // Three type checks run in order, and each can throw. For example, if TimeSlot matched
        // neither interface, the getter would stop at the second check after having written
        // "entrySource" and "checkoutType".
        if (Parcelable::class.java.isAssignableFrom(CheckoutType::class.java)) {
          result.putParcelable("checkoutType", this.checkoutType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutType::class.java)) {
          result.putSerializable("checkoutType", this.checkoutType as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // previousReservedSlot may be null. If so, a null entry is stored under whichever
        // interface TimeSlot implements.
        if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java)) {
          result.putParcelable("previousReservedSlot", this.previousReservedSlot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
          result.putSerializable("previousReservedSlot", this.previousReservedSlot as Serializable?)
        } else {
          throw UnsupportedOperationException(TimeSlot::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TimeSlotInfo::class.java)) {
          result.putParcelable("orderTimeSlotInfo", this.orderTimeSlotInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimeSlotInfo::class.java)) {
          result.putSerializable("orderTimeSlotInfo", this.orderTimeSlotInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(TimeSlotInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a subset of the search arguments, under the same "query" and "options" keys and with
   * the same non-throwing options check as ActionGlobalGoToSearch.
   */
  private data class ActionGlobalGoToVagueTermReplace(
    public val query: String? = null,
    public val options: SearchOptions? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_vague_term_replace

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        if (Parcelable::class.java.isAssignableFrom(SearchOptions::class.java)) {
          result.putParcelable("options", this.options as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchOptions::class.java)) {
          result.putSerializable("options", this.options as Serializable?)
        }
        return result
      }
  }

  /**
   * openTabIndex defaults to 0 and is stored as a plain Int. Nothing here checks its range, so any
   * value the caller gives reaches the destination unchanged.
   */
  private data class ActionGlobalGoToLists(
    public val openTabIndex: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_lists

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("openTabIndex", this.openTabIndex)
        return result
      }
  }

  /**
   * socialList is required and non-null. It is passed whole, so the destination receives the full
   * object rather than an identifier.
   */
  private data class ActionGlobalGoToListDetail(
    public val socialList: SocialList,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_list_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SocialList::class.java)) {
          result.putParcelable("socialList", this.socialList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialList::class.java)) {
          result.putSerializable("socialList", this.socialList as Serializable)
        } else {
          throw UnsupportedOperationException(SocialList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Identifies a list by listId and listType instead of passing a whole SocialList as
   * ActionGlobalGoToListDetail does. smartListType may be null, and it is still written as a key.
   */
  private data class ActionGlobalGoToNewListDetail(
    public val listId: String,
    public val listType: ListType,
    public val smartListType: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_new_list_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("listId", this.listId)
        if (Parcelable::class.java.isAssignableFrom(ListType::class.java)) {
          result.putParcelable("listType", this.listType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListType::class.java)) {
          result.putSerializable("listType", this.listType as Serializable)
        } else {
          throw UnsupportedOperationException(ListType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("smartListType", this.smartListType)
        return result
      }
  }

  /**
   * Data-class equality compares selectedLabels by array identity, not by contents. Two requests
   * built from separate arrays holding the same labels are therefore not equal.
   */
  private data class ActionGlobalGoToAllLabels(
    public val socialList: SocialList?,
    public val selectedLabels: Array<String>?,
    public val mode: AllLabelsMode = AllLabelsMode.MODE_READ_ONLY,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_all_labels

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The mode check has no throwing branch, while the socialList check below it does. So only
        // SocialList can make this getter fail.
        if (Parcelable::class.java.isAssignableFrom(AllLabelsMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AllLabelsMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(SocialList::class.java)) {
          result.putParcelable("socialList", this.socialList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SocialList::class.java)) {
          result.putSerializable("socialList", this.socialList as Serializable?)
        } else {
          throw UnsupportedOperationException(SocialList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null selectedLabels is stored as a null string array under its key, not left out.
        result.putStringArray("selectedLabels", this.selectedLabels)
        return result
      }
  }

  private data class ActionGlobalGoToListsPerLabel(
    public val label: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_lists_per_label

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("label", this.label)
        return result
      }
  }

  /**
   * resourceType is required and stored through the type check. Both flags default to false and
   * are always written.
   */
  private data class ActionGlobalNavListsPerType(
    public val resourceType: ListResourceType,
    public val enableSwipe: Boolean = false,
    public val enableCreateList: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_nav_lists_per_type

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ListResourceType::class.java)) {
          result.putParcelable("resourceType", this.resourceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListResourceType::class.java)) {
          result.putSerializable("resourceType", this.resourceType as Serializable)
        } else {
          throw UnsupportedOperationException(ListResourceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("enableSwipe", this.enableSwipe)
        result.putBoolean("enableCreateList", this.enableCreateList)
        return result
      }
  }

  /**
   * products is required, and atlLocation is a non-null String written after it. If the products
   * check throws, no "atlLocation" entry is ever produced.
   */
  private data class ActionGlobalGoToAddToList(
    public val products: ProductParcelableList,
    public val atlLocation: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_add_to_list

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
          result.putParcelable("products", this.products as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductParcelableList::class.java)) {
          result.putSerializable("products", this.products as Serializable)
        } else {
          throw UnsupportedOperationException(ProductParcelableList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("atlLocation", this.atlLocation)
        return result
      }
  }

  /**
   * The notification is passed whole and is non-null. If its class implements neither interface,
   * building the arguments throws.
   */
  private data class ActionGlobalGoToNavNotification(
    public val notification: JumboNotification,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_nav_notification

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(JumboNotification::class.java)) {
          result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JumboNotification::class.java)) {
          result.putSerializable("notification", this.notification as Serializable)
        } else {
          throw UnsupportedOperationException(JumboNotification::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * section is optional. When it is omitted, "section" maps to null in the bundle.
   */
  private data class ActionGlobalGoToService(
    public val section: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_service

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("section", this.section)
        return result
      }
  }

  /**
   * tab is optional and is written as a null entry when omitted, in the same way as section in
   * ActionGlobalGoToService.
   */
  private data class ActionGlobalGoToPromotions(
    public val tab: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_promotions

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tab", this.tab)
        return result
      }
  }

  /**
   * showManageCookies defaults to true. Callers must pass false explicitly to change it.
   */
  private data class ActionGlobalOpenLoginBottomsheet(
    public val showManageCookies: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_open_login_bottomsheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showManageCookies", this.showManageCookies)
        return result
      }
  }

  /**
   * headerJson and footerJson are carried as raw strings. Nothing here parses or checks them, so
   * any text reaches the destination unchanged. pageKey and pageTitle are required, and
   * parentPageKey is optional.
   */
  private data class ActionGlobalGoToContentpage(
    public val pageKey: String,
    public val pageTitle: String,
    public val headerJson: String? = null,
    public val footerJson: String? = null,
    public val parentPageKey: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_contentpage

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageKey", this.pageKey)
        result.putString("pageTitle", this.pageTitle)
        result.putString("headerJson", this.headerJson)
        result.putString("footerJson", this.footerJson)
        result.putString("parentPageKey", this.parentPageKey)
        return result
      }
  }

  /**
   * disclaimerConfig is required, and the getter throws if its class implements neither interface.
   */
  private data class ActionGlobalGoToDisclaimer(
    public val disclaimerConfig: DisclaimerConfig,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_disclaimer

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DisclaimerConfig::class.java)) {
          result.putParcelable("disclaimerConfig", this.disclaimerConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisclaimerConfig::class.java)) {
          result.putSerializable("disclaimerConfig", this.disclaimerConfig as Serializable)
        } else {
          throw UnsupportedOperationException(DisclaimerConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * group is a required non-null String and is the only argument.
   */
  private data class ActionGlobalGoToSettings(
    public val group: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_settings

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("group", this.group)
        return result
      }
  }

  /**
   * Every argument is optional, so a request can be built with none of them. Nothing here requires
   * orderId, or any combination of the four, to be present.
   */
  private data class ActionGlobalGoToOrderDetail(
    public val orderId: String? = null,
    public val timeSlot: TimeSlot? = null,
    public val address: Address? = null,
    public val store: Store? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_order_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // None of the three checks in this getter throws. A class implementing neither interface
        // would leave its key out instead of failing the read.
        if (Parcelable::class.java.isAssignableFrom(TimeSlot::class.java)) {
          result.putParcelable("timeSlot", this.timeSlot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimeSlot::class.java)) {
          result.putSerializable("timeSlot", this.timeSlot as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
          result.putParcelable("address", this.address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
          result.putSerializable("address", this.address as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
          result.putParcelable("store", this.store as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
          result.putSerializable("store", this.store as Serializable?)
        }
        return result
      }
  }

  /**
   * Both arguments are required. orderId is written before the importBasket check, which throws if
   * ImportBasketTypes implements neither interface.
   */
  private data class ActionGlobalGoToAmendOrderMode(
    public val orderId: String,
    public val importBasket: ImportBasketTypes,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_amend_order_mode

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(ImportBasketTypes::class.java)) {
          result.putParcelable("importBasket", this.importBasket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImportBasketTypes::class.java)) {
          result.putSerializable("importBasket", this.importBasket as Serializable)
        } else {
          throw UnsupportedOperationException(ImportBasketTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Reuses the key "config", which ActionGlobalGoToSearch also uses. Each request builds its own
   * bundle, so the two never collide.
   */
  private data class ActionGlobalGoToCustomDialog(
    public val config: ConfirmDialogConfig,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_custom_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java)) {
          result.putParcelable("config", this.config as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmDialogConfig::class.java)) {
          result.putSerializable("config", this.config as Serializable)
        } else {
          throw UnsupportedOperationException(ConfirmDialogConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * orderData is required. It is stored only through the type check, with no other keys alongside
   * it.
   */
  private data class ActionGlobalGoToImportBasketDialog(
    public val orderData: OrderAnalyticsData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_import_basket_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OrderAnalyticsData::class.java)) {
          result.putParcelable("orderData", this.orderData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderAnalyticsData::class.java)) {
          result.putSerializable("orderData", this.orderData as Serializable)
        } else {
          throw UnsupportedOperationException(OrderAnalyticsData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * deeplinkProducts is required and title is optional. Title is written first, so it is discarded
   * if the check below throws.
   */
  private data class ActionGlobalGoToSelectProducts(
    public val deeplinkProducts: DeeplinkProducts,
    public val title: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_go_to_select_products

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(DeeplinkProducts::class.java)) {
          // The key is "deeplink_products", which does not match the property name. The
          // destination must read exactly this string.
          result.putParcelable("deeplink_products", this.deeplinkProducts as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeeplinkProducts::class.java)) {
          result.putSerializable("deeplink_products", this.deeplinkProducts as Serializable)
        } else {
          throw UnsupportedOperationException(DeeplinkProducts::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory passes every parameter through to its class. The defaults that apply to callers
   * are therefore the ones declared on these parameters, and the data-class defaults are not
   * reached from here.
   */
  public companion object {
    /**
     * Each call returns a new object. Because it is a data class, two requests built with equal
     * arguments compare equal.
     */
    public fun actionGlobalGoToPromotionDetail(promotionId: String, tabTitle: String? = null):
        NavDirections = ActionGlobalGoToPromotionDetail(promotionId, tabTitle)

    /**
     * position defaults to -1 here, which matches the data-class default. replacementInfo has no
     * default.
     */
    public fun actionGlobalGoToProductDetail(
      productId: String,
      screenName: String,
      replacementInfo: ReplaceInfo?,
      isSponsored: Boolean = false,
      position: Int = -1,
    ): NavDirections = ActionGlobalGoToProductDetail(productId, screenName, replacementInfo,
        isSponsored, position)

    public fun actionGlobalGoToAlternativeProducts(
      product: ProductListItem,
      listId: String?,
      listName: String?,
      replacementInfo: ReplaceInfo?,
      inReplaceMode: Boolean = false,
    ): NavDirections = ActionGlobalGoToAlternativeProducts(product, listId, listName,
        replacementInfo, inReplaceMode)

    /**
     * Actions without arguments use ActionOnlyNavDirections, which carries the action ID and an
     * empty Bundle, so the destination gets no arguments from this request.
     */
    public fun actionGlobalToAllergensSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_allergens_selection)

    public fun actionGlobalGoToOnboarding(isPrimaryFlow: Boolean = true): NavDirections =
        ActionGlobalGoToOnboarding(isPrimaryFlow)

    public fun actionGlobalGoToOnboardingCheckout(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_onboarding_checkout)

    public fun actionGlobalGoToRegistration(needsComplete: Boolean = false): NavDirections =
        ActionGlobalGoToRegistration(needsComplete)

    public fun actionGlobalGoToLogin(showMigrationConfirmation: Boolean = false): NavDirections =
        ActionGlobalGoToLogin(showMigrationConfirmation)

    /**
     * Takes the same flag and default as actionGlobalGoToLogin but targets a different action ID.
     */
    public fun actionGlobalGoToLoginFromAuth0(showMigrationConfirmation: Boolean = false):
        NavDirections = ActionGlobalGoToLoginFromAuth0(showMigrationConfirmation)

    public fun actionGlobalOpenAuth0Bottomsheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_open_auth0_bottomsheet)

    public fun actionGlobalGoToRecipes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_recipes)

    public fun actionGlobalGoToRecipeDetail(recipeId: String): NavDirections =
        ActionGlobalGoToRecipeDetail(recipeId)

    /**
     * analyticsInfo is held by reference until arguments is read. Changes the caller makes to that
     * Bundle in the meantime therefore appear in the request.
     */
    public fun actionGlobalGoToSelectRecipeCategory(
      recipeId: String,
      recipeTitle: String,
      analyticsInfo: Bundle,
    ): NavDirections = ActionGlobalGoToSelectRecipeCategory(recipeId, recipeTitle, analyticsInfo)

    public fun actionGlobalGoMyProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_my_profile)

    public fun actionGlobalGoToGroceries(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_groceries)

    public fun actionGlobalGoToRetailSet(
      productId: String,
      screenName: String,
      position: Int = -1,
    ): NavDirections = ActionGlobalGoToRetailSet(productId, screenName, position)

    /**
     * Every parameter is optional, so callers can supply any subset, for example only a query, by
     * using named arguments.
     */
    public fun actionGlobalGoToSearch(
      query: String? = null,
      options: SearchOptions? = null,
      config: SearchConfig? = null,
      recipeFilterId: String? = null,
      title: String? = null,
    ): NavDirections = ActionGlobalGoToSearch(query, options, config, recipeFilterId, title)

    /**
     * This factory has no defaults, so all four values, including the two nullable slots, must be
     * given.
     */
    public fun actionGlobalGoToCheckout(
      entrySource: String,
      checkoutType: CheckoutType,
      previousReservedSlot: TimeSlot?,
      orderTimeSlotInfo: TimeSlotInfo?,
    ): NavDirections = ActionGlobalGoToCheckout(entrySource, checkoutType, previousReservedSlot,
        orderTimeSlotInfo)

    public fun actionGlobalGoToVagueTermReplace(query: String? = null,
        options: SearchOptions? = null): NavDirections =
        ActionGlobalGoToVagueTermReplace(query, options)

    public fun actionGlobalGoToBarcodeScanner(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_barcode_scanner)

    public fun actionGlobalGoToLists(openTabIndex: Int = 0): NavDirections =
        ActionGlobalGoToLists(openTabIndex)

    /**
     * Passes the whole SocialList, whereas actionGlobalGoToNewListDetail below identifies the list
     * by ID and type.
     */
    public fun actionGlobalGoToListDetail(socialList: SocialList): NavDirections =
        ActionGlobalGoToListDetail(socialList)

    public fun actionGlobalGoToNewListDetail(
      listId: String,
      listType: ListType,
      smartListType: String?,
    ): NavDirections = ActionGlobalGoToNewListDetail(listId, listType, smartListType)

    public fun actionGlobalGoToListFavorites(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_list_favorites)

    /**
     * mode defaults to AllLabelsMode.MODE_READ_ONLY. socialList and selectedLabels are nullable
     * with no defaults.
     */
    public fun actionGlobalGoToAllLabels(
      socialList: SocialList?,
      selectedLabels: Array<String>?,
      mode: AllLabelsMode = AllLabelsMode.MODE_READ_ONLY,
    ): NavDirections = ActionGlobalGoToAllLabels(socialList, selectedLabels, mode)

    public fun actionGlobalGoToListsPerLabel(label: String): NavDirections =
        ActionGlobalGoToListsPerLabel(label)

    /**
     * Both flags default to false, so actionGlobalNavListsPerType(type) turns on neither swipe nor
     * list creation.
     */
    public fun actionGlobalNavListsPerType(
      resourceType: ListResourceType,
      enableSwipe: Boolean = false,
      enableCreateList: Boolean = false,
    ): NavDirections = ActionGlobalNavListsPerType(resourceType, enableSwipe, enableCreateList)

    public fun actionGlobalGoToAddToList(products: ProductParcelableList,
        atlLocation: String): NavDirections = ActionGlobalGoToAddToList(products, atlLocation)

    public fun actionGlobalGoToNavNotification(notification: JumboNotification): NavDirections =
        ActionGlobalGoToNavNotification(notification)

    public fun actionGlobalNavInboxNotification(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_nav_inbox_notification)

    public fun actionGlobalGoToService(section: String? = null): NavDirections =
        ActionGlobalGoToService(section)

    public fun actionGlobalGoToPromotions(tab: String? = null): NavDirections =
        ActionGlobalGoToPromotions(tab)

    /**
     * showManageCookies defaults to true, so a plain call keeps that option enabled.
     */
    public fun actionGlobalOpenLoginBottomsheet(showManageCookies: Boolean = true): NavDirections =
        ActionGlobalOpenLoginBottomsheet(showManageCookies)

    /**
     * Only pageKey and pageTitle are required. The three optional strings default to null and are
     * still written as keys.
     */
    public fun actionGlobalGoToContentpage(
      pageKey: String,
      pageTitle: String,
      headerJson: String? = null,
      footerJson: String? = null,
      parentPageKey: String? = null,
    ): NavDirections = ActionGlobalGoToContentpage(pageKey, pageTitle, headerJson, footerJson,
        parentPageKey)

    public fun actionGlobalGoToDisclaimer(disclaimerConfig: DisclaimerConfig): NavDirections =
        ActionGlobalGoToDisclaimer(disclaimerConfig)

    public fun actionGlobalGoToSettings(group: String): NavDirections =
        ActionGlobalGoToSettings(group)

    public fun actionGlobalGoToOrderHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_order_history)

    /**
     * With all four defaults the request still carries "orderId" as a null entry. The other three
     * keys are written as null entries too, as long as their type checks match.
     */
    public fun actionGlobalGoToOrderDetail(
      orderId: String? = null,
      timeSlot: TimeSlot? = null,
      address: Address? = null,
      store: Store? = null,
    ): NavDirections = ActionGlobalGoToOrderDetail(orderId, timeSlot, address, store)

    public fun actionGlobalGoToBasket(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_basket)

    /**
     * Neither argument has a default, so every caller must choose an ImportBasketTypes value.
     */
    public fun actionGlobalGoToAmendOrderMode(orderId: String,
        importBasket: ImportBasketTypes): NavDirections =
        ActionGlobalGoToAmendOrderMode(orderId, importBasket)

    public fun actionGlobalGoToMyJumbo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_my_jumbo)

    public fun actionGlobalGoToCustomDialog(config: ConfirmDialogConfig): NavDirections =
        ActionGlobalGoToCustomDialog(config)

    public fun actionGlobalGoToImportBasketDialog(orderData: OrderAnalyticsData): NavDirections =
        ActionGlobalGoToImportBasketDialog(orderData)

    /**
     * Action-only request, so the destination receives an empty argument bundle.
     */
    public fun actionGlobalGoToUnavailableProductsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_unavailable_products_dialog)

    public fun actionGlobalGoToAmendOrderModeOnboarding(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_amend_order_mode_onboarding)

    public fun actionGlobalGoToSupInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_go_to_sup_info)

    /**
     * title defaults to null, while deeplinkProducts is required and is stored under
     * "deeplink_products".
     */
    public fun actionGlobalGoToSelectProducts(deeplinkProducts: DeeplinkProducts, title: String? =
        null): NavDirections = ActionGlobalGoToSelectProducts(deeplinkProducts, title)
  }
}
