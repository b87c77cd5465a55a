/*
 * Shopping-list error that passes an `IceException` type and an integer error code straight to
 * `CafException`, adding no state of its own.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist.error

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException

class ShoppingListException(
    type: IceException.IceExceptionType,
    errorCode: Int
) : CafException(type, errorCode) {
    companion object {
        private const val serialVersionUID = 1L
    }
}
