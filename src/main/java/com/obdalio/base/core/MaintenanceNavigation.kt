/*
 * Interface with one method that takes a URL; implementers decide what navigation happens.
 */
package com.obdalio.base.core

interface MaintenanceNavigation {

    fun navigateToMaintenance(url: String)
}
