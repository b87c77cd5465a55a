/*
 * Pairs the CUSTOM shopping-list type string with the SLICustom class. The serializer provider
 * contract reads them through getType and getClassType, and the class is marked deprecated.
 */
package com.eldevex.jumboclient.modules.ui.provider.shoppinglist;

import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.manager.ShoppingListItemSerializerProvider;

import java.lang.reflect.Type;

/**
 * Custom product in shopping list provider.
 */
@Deprecated
public class CustomSLIProvider implements ShoppingListItemSerializerProvider {
    @Override
    public String getType() {
        // This is the same string CustomSLIViewProvider.getType returns, so both providers key on
        // the CUSTOM value.
        return ShoppingListItemType.CUSTOM.getValue();
    }

    @Override
    public Type getClassType() {
        return SLICustom.class;
    }
}
