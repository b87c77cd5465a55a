/*
 * Holds the bundle keys for this fragment's products and atlLocation arguments.
 */
package com.obdalio.sociallist.view.mylists

const val ARG_PRODUCTS = "products"
const val ARG_ATLLOCATION = "atlLocation"
