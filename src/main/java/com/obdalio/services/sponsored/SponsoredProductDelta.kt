/*
 * Holds one SKU and a quantity, passed in lists of quantity changes.
 */
package com.obdalio.services.sponsored

class SponsoredProductDelta(val sku: String, val quantitiy: Int)
