/*
 * Maps a type string to an enum constant by matching it case-insensitively against each constant's
 * value; `fromString` throws `IllegalArgumentException` rather than falling back to `UNSUPPORTED`.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist

enum class ShoppingListItemType(val value: String) {
    CUSTOM("custom"),
    INGREDIENT("ingredient"),
    UNSUPPORTED("unsupported"),
    PRODUCT("product");

    companion object {
        @JvmStatic
        fun fromString(typeString: String?): ShoppingListItemType {
            for (type in values()) {
                // For example, "Product" returns `PRODUCT`, while null fails the `== true` check
                // for every constant and reaches the throw.
                if (typeString?.equals(type.value, ignoreCase = true) == true) {
                    return type
                }
            }

            throw IllegalArgumentException("\"$typeString \" is not a constant in $IN_ENUM_VALUES_OF_EXCEPTION_MSG")
        }

        private const val IN_ENUM_VALUES_OF_EXCEPTION_MSG =
            "com.eldevex.lib.android.caf.shoppinglist.data.enums.ShoppingListItemType"
    }
}
