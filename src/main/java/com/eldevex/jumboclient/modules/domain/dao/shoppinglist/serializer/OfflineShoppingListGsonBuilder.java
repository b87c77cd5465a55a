package com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer;

import com.eldevex.framework.parsing.gson.BaseGSonParser;
import com.eldevex.framework.parsing.gson.GSonParser;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemSerializerProvider;

/**
 * <pre>
 *Gson parser offline mode.
 *
 * This parser is a specific implementation of the ShoppingListGSonBuilder that
 * parses shopping list items with a plain BaseGSonParser.
 *
 * </pre>
 */
public class OfflineShoppingListGsonBuilder extends ShoppingListGSonBuilder {

    /**
     * Builds a new plain parser for each item, bound to the concrete class the provider reports.
     */
    @Override
    protected GSonParser<AbstractSLI> getAbstractSLIGsonParser(ShoppingListItemSerializerProvider shoppingListItemSerializerProvider) {
        return new BaseGSonParser<AbstractSLI>(shoppingListItemSerializerProvider.getClassType());
    }
}
