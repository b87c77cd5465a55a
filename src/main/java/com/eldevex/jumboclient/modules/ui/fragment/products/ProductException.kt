package com.eldevex.jumboclient.modules.ui.fragment.products

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException

/**
 * This class represents any exception raised,
 * Which are related to product module.
 */
class ProductException(type: IceException.IceExceptionType, errorCode: Int) : CafException(type, errorCode) {
    companion object {
        /**
         * Fixed so the serialized form of this exception stays stable.
         */
        private const val serialVersionUID = 1L
        /**
         * Error code for a failed product search.
         */
        const val PRODUCT_SEARCH_FAILS = 1
    }
}
