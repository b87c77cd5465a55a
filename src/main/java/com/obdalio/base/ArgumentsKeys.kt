/*
 * Groups string key constants. Code that stores a value under one of these keys and code that
 * reads it must use the same constant, since only the string value is compared at runtime.
 */
package com.obdalio.base

object ArgumentsKeys {
    const val IS_LIST_UPDATED_KEY = "is_list_updated"
    const val DELETED_LIST_ID_KEY = "deleted_list_id"
    const val LISTS_RESULT_KEY = "lists"
    const val LIST_ID = "list_id"
    const val RECIPE_ID = "recipe_id"
    const val ADD_TO_SOCIAL_LIST_RESULT = "add_to_social_list_result"
    const val RECIPE_CATEGORIES_RESULT_KEY = "recipe_categories"
    const val RECIPES_RESULT_KEY = "recipes"
    const val PRODUCT_ADDED_OR_REMOVED = "product_added_or_removed"
    const val IS_FAVOURITE = "is_favourite"
    const val IS_RECIPE_ADDED_TO_CATEGORY = "is_recipe_added_to_category"
}
