/*
 * Maps the PRODUCT shopping-list item type to the SLIProduct class, so items stored under that
 * type are read back as SLIProduct objects.
 */
package com.eldevex.jumboclient.modules.ui.provider;

import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.manager.ShoppingListItemSerializerProvider;

import java.lang.reflect.Type;

public class ProductSLIProvider implements ShoppingListItemSerializerProvider {


  @Override
  public Type getClassType() {
    return SLIProduct.class;
  }

  @Override
  public String getType() {
    return ShoppingListItemType.PRODUCT.getValue();
  }
}
