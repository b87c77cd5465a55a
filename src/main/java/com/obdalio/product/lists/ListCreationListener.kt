/*
 * Callback contract for asking that a new list be created.
 */
package com.obdalio.product.lists

interface ListCreationListener {
    fun createList();
}
