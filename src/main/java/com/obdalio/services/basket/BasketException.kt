/*
 * Basket-specific CafException built from an exception type and an error code; the companion lists
 * the known codes 1 to 3.
 */
package com.obdalio.services.basket

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException

class BasketException(type: IceException.IceExceptionType, errorCode: Int) :
    CafException(type, errorCode) {
    companion object {
        /**
         * JvmField exposes the code as a plain static field to Java.
         */
        @JvmField
        val SHOPPINGLIST_FULL = 1

        @JvmField
        val HAS_UNAVAILABLE_PRODUCTS = 2
        const val NOT_ALLOWED_TO_REPLACE = 3
        private const val serialVersionUID = 1L
    }
}
