/*
 * Declares a single compile-time string constant shared within this package.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

const val EXTERNAL_LOCATION = "external"
