/*
 * Item kinds together with the lowercase strings stored in BaseDataSLI.type.
 */
package com.eldevex.jumboclient.modules.domain.data.shoppinglist;

public enum ShoppingListItemType {
    /**
     * Ordinals follow this order, and SLICustom uses CUSTOM's ordinal as its item type id.
     */
    CUSTOM("custom"),
    INGREDIENT("ingredient"),
    UNSUPPORTED("unsupported"),
    PRODUCT("product");

    private String stringValue;

    ShoppingListItemType(String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * Case-insensitive lookup, so "Product" yields PRODUCT. Null or unknown text throws
     * IllegalArgumentException instead of returning null.
     */
    public static ShoppingListItemType fromString(String stringValue) {
        ShoppingListItemType[] items;

        if (stringValue != null) {
            items = ShoppingListItemType.values();

            for (ShoppingListItemType item : items) {
                if (stringValue.equalsIgnoreCase(item.stringValue)) {
                    return item;
                }
            }
        }

        throw new IllegalArgumentException("\"" + stringValue
                + " \" is not a constant in com.eldevex.lib.android.caf.shoppinglist.data.enums.ShoppingListItemType");
    }

    public String getValue() {
        return stringValue;
    }
}
