// Stand-in for the Google Analytics v4 enhanced-ecommerce action (com.google.android.gms.analytics.ecommerce.ProductAction).
package com.google.android.gms.analytics.ecommerce

/** What happened to the products of a hit ("checkout", "checkout_option", ...). */
class ProductAction(val action: String) {

    private var checkoutStep: Int? = null
    private var checkoutOptions: String? = null

    fun setCheckoutStep(step: Int): ProductAction = apply { checkoutStep = step }

    fun setCheckoutOptions(options: String?): ProductAction = apply { checkoutOptions = options }

    internal fun build(): Map<String, String> = buildMap {
        put("&pa", action)
        checkoutStep?.let { put("&cos", it.toString()) }
        checkoutOptions?.let { put("&col", it) }
    }

    companion object {
        const val ACTION_CHECKOUT = "checkout"
        const val ACTION_CHECKOUT_OPTION = "checkout_option"
    }
}
