package com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer;

import com.eldevex.framework.parsing.gson.GSonParser;
import com.eldevex.jumboclient.application.date.dao.synchronization.JumboSyncGsonParser;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemSerializerProvider;

/**
 *<pre>
 * Gson parser online mode.
 *
 * This parser is a specific implementation of the ShoppingListGSonBuilder that
 * parses shopping list items with a JumboSyncGsonParser.
 *
 * </pre>
 */

public class OnlineShoppingListGsonBuilder extends ShoppingListGSonBuilder {

    /**
     * Builds a new sync-aware parser for each item, bound to the concrete class the provider
     * reports.
     */
    @Override
    protected GSonParser<AbstractSLI> getAbstractSLIGsonParser(ShoppingListItemSerializerProvider shoppingListItemSerializerProvider) {
        return new JumboSyncGsonParser<AbstractSLI>(shoppingListItemSerializerProvider.getClassType());
    }
}
