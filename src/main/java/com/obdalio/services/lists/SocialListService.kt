/*
 * Declares the Retrofit HTTP endpoints for reading, creating, editing, following and searching
 * product lists, plus the remind-me and list-item queries. Each method only builds a Retrofit
 * Call. No request goes out until the caller executes or enqueues it, and the response body is
 * then converted into the named DTO type. All paths are relative, so the implementation must come
 * from a Retrofit instance that has a base URL. Several methods share one endpoint and differ only
 * in their body or result type, so the method chosen decides what is sent and how the reply is
 * parsed.
 */
package com.obdalio.services.lists

import com.obdalio.services.lists.data.AllLabelsResult
import com.obdalio.services.lists.data.CarouselListsDTO
import com.obdalio.services.lists.data.ContainsSkuDTO
import com.obdalio.services.lists.data.EditLabelsListDTO
import com.obdalio.services.lists.data.EditPublicListDTO
import com.obdalio.services.lists.data.EditSocialListDTO
import com.obdalio.services.lists.data.IsFollowingList
import com.obdalio.services.lists.data.JumboListsDTO
import com.obdalio.services.lists.data.ListLabelsDto
import com.obdalio.services.lists.data.ListsWithPaginationDTO
import com.obdalio.services.lists.data.ProductListItemsDTO
import com.obdalio.services.lists.data.PromotedListsDTO
import com.obdalio.services.lists.data.SimpleListLabelDto
import com.obdalio.services.lists.data.SmartListsDTO
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.data.SocialListProduct
import com.obdalio.services.lists.data.SocialListProductQuantityUpdate
import com.obdalio.services.lists.data.SocialListsDTO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Default page size for retrievePopularList. As a private top-level constant it is visible only
 * inside this file.
 */
private const val ONE_PAGE_SIZE = 10

interface SocialListService {

    @GET("users/me/social-lists")
    fun getSocialLists(): Call<SocialListsDTO>

    @GET("users/me/smart-lists")
    fun getSmartLists(): Call<SmartListsDTO>

    /**
     * Retrofit leaves out a query parameter whose value is null. A call with no arguments
     * therefore sends neither offset nor limit, and paging is left unspecified.
     */
    @GET("lists/mylists")
    fun getMyLists(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null
    ): Call<ListsWithPaginationDTO>

    @GET("lists/favorites")
    fun getFavouriteLists(): Call<SmartListsDTO>

    @GET("lists/jumbo-lists")
    fun getJumboLists(): Call<JumboListsDTO>

    @GET("lists/carousel")
    fun getCarouselLists(): Call<CarouselListsDTO>

    @GET("lists/promoted-lists")
    fun getPromotedLists(): Call<PromotedListsDTO>

    @GET("lists/promoted-labels")
    fun getPopularListLabels(): Call<ListLabelsDto>

    @GET("lists/labels")
    fun getAllLabels(): Call<SimpleListLabelDto>

    /**
     * The inUseOnly filter is fixed in the relative URL itself, so this call takes no parameters.
     * It returns AllLabelsResult rather than the SimpleListLabelDto of getAllLabels.
     */
    @GET("lists/labels?inUseOnly=true")
    fun getAllLabelsInUseOnly(): Call<AllLabelsResult>

    /**
     * Uses the same search endpoint as searchListByLabels, but limit defaults to ONE_PAGE_SIZE, so
     * a bare call asks for 10 results without an offset. q is always present because labels is
     * non-null.
     */
    @GET("lists/search")
    fun retrievePopularList(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = ONE_PAGE_SIZE,
        @Query("q") labels: String = ""
    ): Call<ListsWithPaginationDTO>

    /**
     * labels has no default here, so every caller must supply the q value. offset and limit stay
     * out of the URL when null.
     */
    @GET("lists/search")
    fun searchListByLabels(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("q") labels: String
    ): Call<ListsWithPaginationDTO>

    /**
     * Paginated overload of getSmartLists on the same path, parsed as ListsWithPaginationDTO
     * instead of SmartListsDTO. Kotlin requires both arguments, yet passing null still drops them
     * from the query.
     */
    @GET("users/me/smart-lists")
    fun getSmartLists(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Call<ListsWithPaginationDTO>

    @GET("lists/following")
    fun getFollowingLists(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Call<ListsWithPaginationDTO>

    /**
     * storeId may be null, in which case store_id is left out of the request.
     */
    @GET("users/me/social-lists/{listId}")
    fun getSocialList(
        @Path("listId") listId: String,
        @Query("store_id") storeId: String?
    ): Call<SocialList>

    /**
     * getSocialListDetails and getListDetails issue the same GET on lists/{listId} and return the
     * same type.
     */
    @GET("lists/{listId}")
    fun getSocialListDetails(@Path("listId") listId: String): Call<SocialList>

    @GET("lists/smart-lists/{smartListType}")
    fun getSmartListDetails(@Path("smartListType") smartListType: String): Call<SocialList>

    @GET("lists/{listId}")
    fun getListDetails(@Path("listId") listId: String): Call<SocialList>

    /**
     * store_id is always sent. reservationDate and cutoffDate are sent only when non-null.
     */
    @GET("remindme")
    fun getRemindMeList(
        @Query("store_id") storeId: String,
        @Query("reservationDate") reservationDate: String?,
        @Query("cutoffDate") cutoffDate: String?
    ): Call<ProductListItemsDTO>

    /**
     * Overloads getSocialLists by taking the SKU twice: productSKUString goes out as a productSKU
     * request header, and productSKU fills the path segment. Both values are sent independently,
     * and nothing here checks that they match.
     */
    @GET("users/me/social-lists-contains-product/{productSKU}")
    fun getSocialLists(@Header("productSKU") productSKUString: String, @Path("productSKU") productSKU: String): Call<SocialListsDTO>

    @POST("users/me/social-lists")
    fun postSocialList(@Body editSocialList: EditSocialListDTO): Call<Unit>

    /**
     * updateSocialList, editLabelsInList and editPublicList all PUT to
     * users/me/social-lists/{listId}. Only the serialized body differs, so the DTO passed decides
     * which fields change.
     */
    @PUT("users/me/social-lists/{listId}")
    fun updateSocialList(@Path("listId") listId: String, @Body editSocialList: EditSocialListDTO): Call<Unit>

    /**
     * The list id travels twice, once as the listID header and once in the path. The body is
     * serialized as a JSON array, so several products go in one request.
     */
    @POST("users/me/social-lists/{listId}/list-items")
    fun postProductToSocialList(
        @Header("listID") listIdString: String,
        @Path("listId") listId: String,
        @Body json: List<SocialListProduct>
    ): Call<Unit>

    /**
     * Sends a batch of quantity updates in one body, using PUT on the same list-items path that
     * postProductToSocialList POSTs to.
     */
    @PUT("users/me/social-lists/{listId}/list-items")
    fun updateProductQuantity(@Path("listId") listId: String, @Body json: List<SocialListProductQuantityUpdate>): Call<Unit>

    @PUT("users/me/social-lists/{listId}")
    fun editLabelsInList(@Path("listId") listId: String, @Body editLabelsListDTO: EditLabelsListDTO): Call<Unit>

    @PUT("users/me/social-lists/{listId}")
    fun editPublicList(@Path("listId") listId: String, @Body editPublicListDTO: EditPublicListDTO): Call<Unit>

    /**
     * Deprecated because this path addresses a list item id. The suggested replacement,
     * removeProductFromList, identifies the item by product SKU on a different path. Both ids are
     * also sent as headers here.
     */
    @DELETE("users/me/social-lists/{listID}/list-items/{listItemID}")
    @Deprecated("Endpoint is using listItemId instead of productId", ReplaceWith("removeProductFromList"))
    fun deleteProductFromSocialList(
        @Header("listID") listIdString: String,
        @Header("listItemID") listItemIDString: String,
        @Path("listID") listId: String,
        @Path("listItemID") listItemID: String
    ): Call<Unit>

    @DELETE("lists/{listId}/sku/{productSKU}")
    fun removeProductFromList(
        @Path("listId") listId: String,
        @Path("productSKU") productSKU: String
    ): Call<Unit>

    @DELETE("users/me/social-lists/{listId}")
    fun deleteSocialList(@Path("listId") listId: String): Call<Unit>

    /**
     * followList and unfollowList are bodiless PUTs, and isFollowingList reads the resulting
     * state.
     */
    @PUT("lists/{listId}/follow")
    fun followList(@Path("listId") listId: String): Call<Unit>

    @PUT("lists/{listId}/unfollow")
    fun unfollowList(@Path("listId") listId: String): Call<Unit>

    @GET("lists/{listId}/following")
    fun isFollowingList(@Path("listId") listId: String): Call<IsFollowingList>

    /**
     * Counterpart of deleteSocialList on the same list path, with undelete appended.
     */
    @PUT("users/me/social-lists/{listId}/undelete")
    fun undeleteSocialList(@Path("listId") listId: String): Call<Unit>

    /**
     * Fetches one page of a list's items. store_id is always sent, while the dates, offset and
     * limit are optional and dropped when null.
     */
    @GET("lists/{listId}/items")
    fun getProductListItems(@Path("listId") listId: String, @Query("store_id") storeId: String, @Query("reservationDate") reservationDate: String?, @Query("cutoffDate") cutoffDate: String?, @Query("offset") offset: Int? = null, @Query("limit") limit: Int? = null): Call<ProductListItemsDTO>

    @GET("lists/{listId}/delisted-products")
    fun getDelistedProductListItems(@Path("listId") listId: String, @Query("limit") limit: Int? = null): Call<ProductListItemsDTO>

    @GET("lists/{listId}/containsSku/{sku}")
    fun listContainsSKU(@Path("listId") listId: String, @Path("sku") sku: String): Call<ContainsSkuDTO>

    /**
     * Takes only the SKU, with no list id, and returns the same ContainsSkuDTO as listContainsSKU.
     */
    @GET("lists/userCreatedContainsSku/{sku}")
    fun userCreatedContainsSku(@Path("sku") sku: String): Call<ContainsSkuDTO>

    /**
     * Bodiless PUT: the list id in the path is the only input.
     */
    @PUT("lists/{listId}/add-to-basket")
    fun addListToBasket(@Path("listId") listId: String): Call<Unit>

}
