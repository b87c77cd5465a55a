/*
 * Decides which HTTP requests get the sensor-data header by matching each one against a fixed list
 * of method and path pairs built from the companion constants.
 */
package com.obdalio.botmanager

class BotFilter {

    private val whiteList: List<Endpoint> = listOf(
        Endpoint(method = GET_METHOD, path = PRODUCTS_PATH),
        Endpoint(method = GET_METHOD, path = CATEGORIES_PATH),
        Endpoint(method = GET_METHOD, path = SEARCH_PATH),
        Endpoint(method = POST_METHOD, path = REGISTER_PATH),
        Endpoint(method = POST_METHOD, path = LOGIN_PATH),
        Endpoint(method = POST_METHOD, path = BASKET_TIME_SLOT_PATH),
        Endpoint(method = POST_METHOD, path = ORDER_PURCHASE_PATH)
    )

    /**
     * The method must match ignoring case, and the path only has to contain the listed fragment
     * somewhere, also ignoring case, so GET /api/products/42 matches while POST /api/products does
     * not, and an empty path never matches.
     */
    fun acceptRequest(method: String, path: String) =
        whiteList.any { endpoint ->
            endpoint.method.equals(method, true)
                    && path.contains(endpoint.path, true)
        }

    private data class Endpoint(val method: String, val path: String)

    companion object {
        private const val GET_METHOD = "GET"
        private const val POST_METHOD = "POST"

        private const val PRODUCTS_PATH = "/products"
        private const val CATEGORIES_PATH = "/categories"
        private const val SEARCH_PATH = "/search"
        private const val REGISTER_PATH = "/users/register"
        private const val LOGIN_PATH = "/login"
        private const val BASKET_TIME_SLOT_PATH = "/basket/timeslot"
        private const val ORDER_PURCHASE_PATH = "/orders/purchase"
    }
}
