/*
 * Describes a maintenance notice; only the message is required.
 */
package com.obdalio.network.core

data class MaintenanceModeData(
    val title: String?,
    val maintenanceMessage: String,
    val buttonTitle: String?,
    val buttonUrl: String?
)
