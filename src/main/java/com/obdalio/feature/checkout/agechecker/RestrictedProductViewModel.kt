/*
 * Pairs a restricted product's SKU and name as a BaseViewModel value.
 */
package com.obdalio.feature.checkout.agechecker

import com.obdalio.base.core.BaseViewModel

data class RestrictedProductViewModel(
    val sku: String,
    val name: String
) : BaseViewModel
