// Stand-in for the Google Analytics v4 enhanced-ecommerce product (com.google.android.gms.analytics.ecommerce.Product).
package com.google.android.gms.analytics.ecommerce

/** A product in a hit; its fields are sent under the hit's product prefix (e.g. "&pr1"). */
class Product {

    private val fields = LinkedHashMap<String, String>()

    internal fun build(prefix: String): Map<String, String> = fields.mapKeys { (key, _) -> "$prefix$key" }

    override fun toString(): String = "Product$fields"
}
