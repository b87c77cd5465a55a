package com.eldevex.jumboclient.mvvm.view.fragment

/**
 * Argument keys shared between the sender and this fragment; both sides must use the same strings.
 */
const val ARG_ATLLOCATION = "atlLocation"
const val ARG_PRODUCTS = "products"
const val DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG = "DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG"
