/*
 * Request body that serialises only the opted flag, under the JSON name opted.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.squareup.moshi.Json

data class EarlyOrderConclusionRequest(
    @Json(name = "opted") val isOpted: Boolean
)
