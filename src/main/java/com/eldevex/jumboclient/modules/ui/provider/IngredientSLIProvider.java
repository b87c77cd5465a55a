/*
 * Pairs the ingredient shopping-list item type string with the SLIIngredient class through the
 * ShoppingListItemSerializerProvider contract; both methods return fixed values.
 */
package com.eldevex.jumboclient.modules.ui.provider;

import com.eldevex.jumboclient.modules.domain.data.recipes.SLIIngredient;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItemType;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemSerializerProvider;

import java.lang.reflect.Type;

public class IngredientSLIProvider implements ShoppingListItemSerializerProvider {
    @Override
    public String getType() {
        return ShoppingListItemType.INGREDIENT.getValue();
    }

    @Override
    public Type getClassType() {
        return SLIIngredient.class;
    }
}
