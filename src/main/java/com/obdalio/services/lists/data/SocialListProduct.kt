/*
 * Parcelable item that pairs a product with its quantity and an optional id; Moshi generates its
 * adapter, which SocialList's listItems uses.
 */
package com.obdalio.services.lists.data

import android.os.Parcelable
import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.obdalio.services.product.data.ProductListItem
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SocialListProduct(
    val quantity: ProductInformation.Quantity,
    val product: ProductListItem,
    val id: String? = null,
) : Parcelable
