/*
 * Base for search filters, each tagged with a FilterGroupType.
 */
package com.obdalio.services.product.data

sealed class SearchFilter(val type: FilterGroupType)
