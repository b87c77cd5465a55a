// Stand-in for the Google Analytics v4 hit builders (com.google.android.gms.analytics.HitBuilders).
package com.google.android.gms.analytics

import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction

/** Builders of the parameter maps that [Tracker.send] takes. */
class HitBuilders private constructor() {

    @Suppress("UNCHECKED_CAST")
    open class HitBuilder<T : HitBuilder<T>> internal constructor() {
        private val params = LinkedHashMap<String, String>()
        private val products = mutableListOf<Product>()
        private val impressions = LinkedHashMap<String, MutableList<Product>>()
        private var productAction: ProductAction? = null

        fun set(name: String, value: String?): T {
            if (value == null) params.remove(name) else params[name] = value
            return this as T
        }

        fun setCustomDimension(index: Int, dimension: String?): T = set("&cd$index", dimension)

        fun setCustomMetric(index: Int, metric: Float): T = set("&cm$index", metric.toString())

        fun addProduct(product: Product): T {
            products.add(product)
            return this as T
        }

        fun addImpression(product: Product, impressionList: String?): T {
            impressions.getOrPut(impressionList.orEmpty()) { mutableListOf() }.add(product)
            return this as T
        }

        fun setProductAction(action: ProductAction): T {
            productAction = action
            return this as T
        }

        /**
         * Emits only the set parameters, the product action, the products and the impressions; the
         * library's builder can also carry promotions, which this stub has no way to add.
         */
        fun build(): Map<String, String> {
            val hit = LinkedHashMap(params)
            productAction?.let { hit.putAll(it.build()) }
            products.forEachIndexed { index, product -> hit.putAll(product.build("&pr${index + 1}")) }
            impressions.entries.forEachIndexed { listIndex, (listName, listProducts) ->
                val prefix = "&il${listIndex + 1}"
                hit["${prefix}nm"] = listName
                listProducts.forEachIndexed { index, product -> hit.putAll(product.build("${prefix}pi${index + 1}")) }
            }
            return hit
        }
    }

    class ScreenViewBuilder : HitBuilder<ScreenViewBuilder>() {
        init {
            set("&t", "screenview")
        }
    }

    @Deprecated("Use ScreenViewBuilder")
    class AppViewBuilder : HitBuilder<AppViewBuilder>() {
        init {
            set("&t", "screenview")
        }
    }

    class EventBuilder : HitBuilder<EventBuilder>() {
        init {
            set("&t", "event")
        }

        fun setCategory(category: String?): EventBuilder = set("&ec", category)

        fun setAction(action: String?): EventBuilder = set("&ea", action)

        fun setLabel(label: String?): EventBuilder = set("&el", label)

        fun setValue(value: Long): EventBuilder = set("&ev", value.toString())
    }

    class TransactionBuilder : HitBuilder<TransactionBuilder>() {
        init {
            set("&t", "transaction")
        }

        fun setTransactionId(transactionId: String?): TransactionBuilder = set("&ti", transactionId)

        fun setAffiliation(affiliation: String?): TransactionBuilder = set("&ta", affiliation)

        fun setRevenue(revenue: Double): TransactionBuilder = set("&tr", revenue.toString())

        fun setTax(tax: Double): TransactionBuilder = set("&tt", tax.toString())

        fun setShipping(shipping: Double): TransactionBuilder = set("&ts", shipping.toString())

        fun setCurrencyCode(currencyCode: String?): TransactionBuilder = set("&cu", currencyCode)
    }

    class ItemBuilder : HitBuilder<ItemBuilder>() {
        init {
            set("&t", "item")
        }

        fun setTransactionId(transactionId: String?): ItemBuilder = set("&ti", transactionId)

        fun setName(name: String?): ItemBuilder = set("&in", name)

        fun setSku(sku: String?): ItemBuilder = set("&ic", sku)

        fun setCategory(category: String?): ItemBuilder = set("&iv", category)

        fun setPrice(price: Double): ItemBuilder = set("&ip", price.toString())

        fun setQuantity(quantity: Long): ItemBuilder = set("&iq", quantity.toString())

        fun setQuantity(quantity: Int): ItemBuilder = setQuantity(quantity.toLong())

        fun setCurrencyCode(currencyCode: String?): ItemBuilder = set("&cu", currencyCode)
    }
}
