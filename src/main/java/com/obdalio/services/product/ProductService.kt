/*
 * Declares the product catalog HTTP endpoints for Retrofit, all GET requests that return an
 * unexecuted Call for the caller to execute or enqueue. Most product endpoints share the store_id,
 * reservationDate and cutoffDate query parameters. These have no defaults, so every caller must
 * pass them, though null is allowed. Retrofit leaves a null query value out of the URL. Some paths
 * are reused with different parameters, such as categories and products.
 */
package com.obdalio.services.product

import com.obdalio.services.product.data.AllergensResponse
import com.obdalio.services.product.data.AutoCompleteResult
import com.obdalio.services.product.data.CategoryListResult
import com.obdalio.services.product.data.ProductDetailsResult
import com.obdalio.services.product.data.ProductListResult
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.ProductsDetailsResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {

	@GET("autocomplete") fun getAutoCompleteTerms(): Call<AutoCompleteResult>

	/**
	 * The flag defaults to true, so Kotlin callers get thematic aisles unless they pass false.
	 */
	@GET("categories") fun retrieveCategories(
		@Query(value = "withThematicAisles") withThematicAisles: Boolean = true
	): Call<CategoryListResult>

	/**
	 * This hits the same categories path and narrows it by an id query instead of the aisles flag.
	 */
	@GET("categories") fun retrieveSubCategories(
		@Query(value = "id") categoryId: String
	): Call<CategoryListResult>

	/**
	 * The offset and limit default to 0 and 10 for the first page. The nullable filter values are
	 * left out of the URL when null.
	 */
	@GET("search") fun search(
		@Query(value = "q") query: String? = null,
		@Query(value = "offset") offset: Int = 0,
		@Query(value = "limit") limit: Int = 10,
		@Query(value = "filters") filters: String? = null,
		@Query(value = "sort") sort: String? = null,
		@Query(value = "skuFilter") skuFilter: String? = null,
		@Query(value = "listID") listId: String? = null,
		@Query(value = "orderId") orderId: String? = null,
		@Query(value = "from_aisle") fromAisle: Boolean = false,
		@Query(value = "store_id") storeId: String?,
		@Query(value = "reservationDate") reservationDate: String?,
		@Query(value = "cutoffDate") cutoffDate: String?,
		@Query(value = "searchType") searchType: String? = null
	): Call<ProductSearchResult>

	/**
	 * The id fills the path segment, and Retrofit URL-encodes it.
	 */
	@GET("products/{id}") fun getProductDetails(
		@Path(value = "id") productId: String,
		@Query(value = "store_id") storeId: String?,
		@Query(value = "reservationDate") reservationDate: String?,
		@Query(value = "cutoffDate") cutoffDate: String?,
	): Call<ProductDetailsResult>

	/**
	 * It returns the same ProductSearchResult shape as search, so the same parsing applies.
	 */
	@GET("products/{id}/alternatives") fun getProductAlternatives(
		@Path(value = "id") productId: String,
		@Query(value = "category") category: String?,
		@Query(value = "store_id") storeId: String?,
		@Query(value = "reservationDate") reservationDate: String?,
		@Query(value = "cutoffDate") cutoffDate: String?,
	): Call<ProductSearchResult>

	/**
	 * This shares the products path with getProductsDetails but sends only the id and returns a
	 * different result type.
	 */
	@GET("products") fun getProducts(
		@Query(value = "id") id: String
	): Call<ProductListResult>

	/**
	 * The ids go in one string, so the caller must join several ids before the call.
	 */
	@GET("products") fun getProductsDetails(
		@Query(value = "id") idList: String,
		@Query(value = "store_id") storeId: String?,
		@Query(value = "reservationDate") reservationDate: String?,
		@Query(value = "cutoffDate") cutoffDate: String?,
	): Call<ProductsDetailsResult>

	/**
	 * The SKUs are sent as one products string built by the caller.
	 */
	@GET("cross-sell-products") fun getCrossSellProductsForSkuList(
		@Query(value = "products") productSkus: String,
		@Query(value = "store_id") storeId: String?,
		@Query(value = "reservationDate") reservationDate: String?,
		@Query(value = "cutoffDate") cutoffDate: String?,
	): Call<ProductSearchResult>

	/**
	 * This takes no parameters and depends on no store or date.
	 */
	@GET("allergens") fun getAllergens(): Call<AllergensResponse>
}
