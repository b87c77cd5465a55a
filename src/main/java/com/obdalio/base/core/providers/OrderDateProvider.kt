/*
 * Supplies an optional order date plus optional date strings.
 */
package com.obdalio.base.core.providers

import java.time.LocalDate

interface OrderDateProvider {
    val orderDate: LocalDate?
    val orderDateString: String?
    val cutoffDateString: String?
}
