/*
 * Wraps the social-list network service in suspending calls, most of which return a CallResult
 * that unwraps the response body and maps it to the field callers need. Successful mutations
 * (delete, undelete, rename, product add, remove or quantity change, label edits) notify every
 * registered SocialListChangeListener with the affected list id. Follow, privacy, creation and
 * basket calls do not notify. Product, product-list and remind-me queries read the current store
 * id, and for the latter two the order and cutoff dates, from the injected providers at call time.
 * Favourites come from FavoritesRepository, and paging of list products is handed to
 * ListProductPagingSource.
 */
package com.obdalio.services.lists.repository

import androidx.paging.Pager
import com.obdalio.network.core.map
import com.obdalio.network.core.onSuccess
import androidx.paging.PagingData
import com.eldevex.framework.caf.threading.ArrayListObservable
import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.network.extensions.awaitResponseResult
import com.obdalio.network.extensions.awaitResult
import com.obdalio.services.lists.SocialListService
import com.obdalio.services.lists.data.EditLabelsListDTO
import com.obdalio.services.lists.data.EditPublicListDTO
import com.obdalio.services.lists.data.EditSocialListDTO
import com.obdalio.services.lists.data.ListLabelDto
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.ListsWithPaginationDTO
import com.obdalio.services.lists.data.ProductListItemsDTO
import com.obdalio.services.lists.data.PromotedListsDTO
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.data.SocialListProduct
import com.obdalio.services.lists.data.SocialListProductQuantityUpdate
import com.obdalio.uicomponent.lister.PAGING_CONFIG
import kotlinx.coroutines.flow.Flow

class SocialListsRepository(private val socialListService: SocialListService,
                            private val favoritesRepository: FavoritesRepository,
                            private val storeIdProvider: StoreIdProvider,
                            private val orderDateProvider: OrderDateProvider) {

  /**
   * Notified from inside onSuccess of each mutating call, so listeners hear about a list id only
   * after the server accepted the change; a failed call leaves them silent.
   */
  val listChanged = ArrayListObservable<SocialListChangeListener>()

  /**
   * A null or empty SKU selects the no-argument overload; otherwise the same SKU is passed as both
   * arguments of the filtered overload. Either way only the lists field of the body is returned.
   */
  suspend fun getSocialLists(productSKU: String?): CallResult<List<SocialList>> {
    val networkData = if (productSKU.isNullOrEmpty()) {
      socialListService.getSocialLists().awaitBodyResult()
    } else socialListService.getSocialLists(productSKU, productSKU).awaitBodyResult()
    return networkData.map { it.lists }
  }

  suspend fun getSmartLists(): CallResult<List<SocialList>> {
    return socialListService.getSmartLists().awaitBodyResult().map { it.items }
  }

  /**
   * The requireNotNull check runs inside the map lambda, so a favourites list without an id throws
   * IllegalArgumentException with the message "Missing ID " instead of yielding a CallResult.
   */
  suspend fun getFavouritesListItem(productSKU: String? = null): CallResult<SocialList> {
    return favoritesRepository.getFavoritesList().map {
      requireNotNull(it.id) {
        "Missing ID "
      }
      // With no SKU, containsProduct is false and no second request is made. With a SKU, any
      // failure or null result of the membership call also collapses to false, so that request
      // never turns the favourites result into a failure.
      it.copy(containsProduct = if (productSKU.isNullOrEmpty()) {
        false
      } else {
        socialListService.listContainsSKU(it.id, productSKU).awaitBodyResult()
                .map { result -> result.result }.getOrNull() ?: false
      })
    }
  }

  /**
   * Asks whether any list the user created holds the SKU; only the boolean result field of the
   * body is kept.
   */
  suspend fun isUserCreatedListsContainSKU(productSKU: String): CallResult<Boolean> {
    val networkData = socialListService.userCreatedContainsSku(productSKU).awaitBodyResult()
    return networkData.map { it.result }
  }

  /**
   * awaitResult is used rather than awaitBodyResult because only success matters; the listener
   * call runs once per successful delete.
   */
  suspend fun deleteList(listId: String): CallResult<Unit> {
    return socialListService.deleteSocialList(listId).awaitResult().onSuccess {
      listChanged.notifyObservers { it.onSocialListChanged(listId) }
    }
  }

  /**
   * Mirrors deleteList, so observers refresh the same list id when it is restored.
   */
  suspend fun undeleteList(listId: String): CallResult<Unit> {
    return socialListService.undeleteSocialList(listId).awaitResult().onSuccess {
      listChanged.notifyObservers { it.onSocialListChanged(listId) }
    }
  }

  suspend fun deleteProductFromList(listId: String, sku: String): CallResult<Unit> {
    return socialListService.removeProductFromList(listId, sku).awaitResult().onSuccess {
      listChanged.notifyObservers { it.onSocialListChanged(listId) }
    }
  }

  /**
   * A null description is passed through unchanged inside EditSocialListDTO.
   */
  suspend fun updateList(listId: String, listName: String, listDescription: String? = null): CallResult<Unit> {
    return socialListService.updateSocialList(listId, EditSocialListDTO(listName, listDescription)).awaitResult().onSuccess {
      listChanged.notifyObservers { it.onSocialListChanged(listId) }
    }
  }

  /**
   * The store id is read on each call, so a store switch between calls changes the returned
   * products.
   */
  suspend fun getList(listId: String): CallResult<List<SocialListProduct>> {
    return socialListService.getSocialList(listId, storeIdProvider.storeId).awaitBodyResult()
            .map {
              it.listItems
            }
  }

  suspend fun getListDetails(listId: String): CallResult<SocialList> {
    return socialListService.getListDetails(listId).awaitBodyResult()
  }

  /**
   * Each call builds a new Pager whose factory creates a fresh ListProductPagingSource per load
   * cycle, handing it this repository and the list id.
   */
  fun getProductListItemsPager(listId: String): Flow<PagingData<SocialListProduct>> = Pager(
          config = PAGING_CONFIG,
          pagingSourceFactory = { ListProductPagingSource(listId, this) }
  ).flow

  /**
   * Null offset and limit are forwarded as named arguments; the order and cutoff date strings are
   * read from the provider at call time.
   */
  suspend fun getProductListItems(listId: String, offset: Int? = null, limit: Int? = null): CallResult<ProductListItemsDTO> {
    return socialListService.getProductListItems(listId,
            storeIdProvider.storeId,
            orderDateProvider.orderDateString,
            orderDateProvider.cutoffDateString,
            offset = offset,
            limit = limit).awaitBodyResult()
  }

  suspend fun getDelistedProductListItems(listId: String, limit: Int? = null): CallResult<ProductListItemsDTO> {
    return socialListService.getDelistedProductListItems(listId, limit).awaitBodyResult()
  }

  suspend fun getSocialListDetails(listId: String): CallResult<SocialList> {
    return socialListService.getSocialListDetails(listId).awaitBodyResult()
  }

  suspend fun getSmartListDetails(smartListType: String): CallResult<SocialList> {
    return socialListService.getSmartListDetails(smartListType).awaitBodyResult()
  }

  /**
   * The new list id comes from the x-list-id response header; when that header is missing the id
   * becomes an empty string. The returned SocialList is built locally from the inputs as type
   * SOCIAL_LIST, not read from a response body, and no listener is notified.
   */
  suspend fun createUserList(listName: String, listDescription: String? = null, userId: String): CallResult<SocialList> {
    return socialListService.postSocialList(EditSocialListDTO(listName, listDescription)).awaitResponseResult()
            .map {
              val listId = it.headers()["x-list-id"] ?: ""
              SocialList(id = listId, title = listName, type = ListType.SOCIAL_LIST, description = listDescription, userID = userId)
            }
  }

  suspend fun addProductsToSocialList(listId: String, socialListProducts: List<SocialListProduct>): CallResult<Unit> {
    // listId is passed twice, as both leading arguments of the service call.
    return socialListService.postProductToSocialList(listId, listId, socialListProducts).awaitResult().onSuccess {
      listChanged.notifyObservers { it.onSocialListChanged(listId) }
    }
  }

  /**
   * Notifies once per call, however many products are in the update list.
   */
  suspend fun updateProductsQuantity(listId: String, socialListProducts: List<SocialListProductQuantityUpdate>): CallResult<Unit> {
    return socialListService.updateProductQuantity(listId, socialListProducts).awaitResult().onSuccess {
      listChanged.notifyObservers { it.onSocialListChanged(listId) }
    }
  }

  /**
   * Uses the same service call as deleteProductFromList, but awaited with awaitBodyResult before
   * notifying listeners.
   */
  suspend fun removeProductFromList(listId: String, productSKU: String): CallResult<Unit> {
    return socialListService.removeProductFromList(listId, productSKU).awaitBodyResult().onSuccess {
      listChanged.notifyObservers { it.onSocialListChanged(listId) }
    }
  }

  /**
   * Only returns the call outcome; listeners are not notified, because the list itself is
   * unchanged.
   */
  suspend fun addListToBasket(listId: String): CallResult<Unit> {
    return socialListService.addListToBasket(listId).awaitResult()
  }

  suspend fun getJumboLists(): CallResult<List<SocialList>> {
    val networkData = socialListService.getJumboLists().awaitBodyResult()
    return networkData.map { jumboListsDTO -> jumboListsDTO.items }
  }

  suspend fun getCarouselLists(): CallResult<List<SocialList>> {
    val networkData = socialListService.getCarouselLists().awaitBodyResult()
    return networkData.map { carouselListsDTO -> carouselListsDTO.items }
  }

  /**
   * Offset and limit default to null and are forwarded as given; the pagination DTO is returned
   * whole.
   */
  suspend fun getFollowedLists(offset: Int? = null, limit: Int? = null): CallResult<ListsWithPaginationDTO> = socialListService.getFollowingLists(offset, limit).awaitBodyResult()

  suspend fun getMyLists(offset: Int? = null, limit: Int? = null): CallResult<ListsWithPaginationDTO> = socialListService.getMyLists(offset, limit).awaitBodyResult()

  suspend fun getSmartLists(offset: Int?, limit: Int?): CallResult<ListsWithPaginationDTO> = socialListService.getSmartLists(offset, limit).awaitBodyResult()

  /**
   * Follow and unfollow return Unit results and do not notify listChanged.
   */
  suspend fun followList(listId: String): CallResult<Unit> = socialListService.followList(listId).awaitResult()

  suspend fun unfollowList(listId: String): CallResult<Unit> = socialListService.unfollowList(listId).awaitResult()

  /**
   * Maps the body to its isFollowing flag.
   */
  suspend fun isFollowingList(listId: String): CallResult<Boolean> {
    return socialListService.isFollowingList(listId).awaitBodyResult().map { it.isFollowing }
  }

  /**
   * Labels travel as a single string argument, forwarded as is.
   */
  suspend fun searchListsByLabel(offset: Int? = null, limit: Int? = null, labels: String): CallResult<ListsWithPaginationDTO> {
    return socialListService.searchListByLabels(offset, limit, labels).awaitBodyResult()
  }

  suspend fun getPromotedLists(): CallResult<PromotedListsDTO> = socialListService.getPromotedLists().awaitBodyResult()

  suspend fun getPopularListLabels(): CallResult<List<ListLabelDto>> {
    return socialListService.getPopularListLabels().awaitBodyResult().map { popularListLabels ->
      popularListLabels.items
    }
  }

  suspend fun getAllLabels(): CallResult<List<String>> {
    return socialListService.getAllLabels().awaitBodyResult().map { allLabels ->
      allLabels.labels
    }
  }

  /**
   * Reduces each label-with-count entry to its title, keeping the server's order and dropping the
   * counts.
   */
  suspend fun getAllLabelsInUseOnly(): CallResult<List<String>> {
    return socialListService.getAllLabelsInUseOnly().awaitBodyResult().map { labelsWithCount ->
      labelsWithCount.labels.map { label ->
        label.title
      }
    }
  }

  suspend fun editLabels(listId: String, labels: List<String>): CallResult<Unit> {
    // Edits replace the labels through EditLabelsListDTO, then notify observers of the list id.
    return socialListService.editLabelsInList(listId, EditLabelsListDTO(labels)).awaitResult().onSuccess {
      listChanged.notifyObservers { it.onSocialListChanged(listId) }
    }
  }

  /**
   * Privacy changes return the raw outcome without notifying listeners.
   */
  suspend fun editListPrivacy(listId: String, isPublic: Boolean): CallResult<Unit> {
    return socialListService.editPublicList(listId, EditPublicListDTO(isPublic)).awaitResult()
  }

  /**
   * Uses the same store and date inputs as getProductListItems, then keeps only the items field.
   */
  suspend fun retrieveRemindMeList(): CallResult<List<SocialListProduct>> {
    return socialListService.getRemindMeList(storeIdProvider.storeId, orderDateProvider.orderDateString, orderDateProvider.cutoffDateString).awaitBodyResult().map { remindMeListDTO ->
      remindMeListDTO.items
    }
  }

  /**
   * Calls the overload without paging arguments and keeps only the items; retrievePopularList
   * below passes offset and limit and returns the full pagination DTO.
   */
  suspend fun retrievePopularListFirstPage():CallResult<List<SocialList>> {
    return socialListService.retrievePopularList().awaitBodyResult().map { it.items }
  }

  suspend fun retrievePopularList(offset: Int?, limit: Int?):CallResult<ListsWithPaginationDTO> {
    return socialListService.retrievePopularList(offset, limit).awaitBodyResult()
  }

  /**
   * Implementations receive only the changed list's id and must fetch any new data themselves.
   */
  interface SocialListChangeListener {
    fun onSocialListChanged(id: String)
  }

  companion object {
    const val FAVOURITES_TITLE = "Favorieten"
    const val FAVOURITES_LIST_ID = "0"
  }
}
