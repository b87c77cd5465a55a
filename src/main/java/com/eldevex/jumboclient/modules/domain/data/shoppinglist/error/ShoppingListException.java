package com.eldevex.jumboclient.modules.domain.data.shoppinglist.error;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;

/**
 * Shopping list exception.
 */
public class ShoppingListException extends CafException {

    private static final long serialVersionUID = 1L;

    /**
     * Construct a <code>ShoppingListException</code>.
     *
     * @param type      the exception type
     * @param errorCode the shopping list error
     */
    public ShoppingListException(final IceException.IceExceptionType type, final int errorCode) {
        // Type and error code go straight to CafException; this subclass adds no state and only
        // gives shopping list errors their own type.
        super(type, errorCode);
    }

}
