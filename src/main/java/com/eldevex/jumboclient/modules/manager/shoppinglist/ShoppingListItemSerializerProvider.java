package com.eldevex.jumboclient.modules.manager.shoppinglist;

import java.lang.reflect.Type;

/**
 * Provides GSON object for the deserialization of objects by GSON.
 *
 */
public interface ShoppingListItemSerializerProvider {
  /**
   * Provides type of object that is handled by this SLISerializerProvider.
   *
   * @return type of the object
   */
  public String getType();

  /**
   * Provides Class type of object that is handled by this SLISerializerProvider.
   *
   * @return Class type of the object
   */
  public Type getClassType();
}
