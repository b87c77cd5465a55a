/*
 * Contract for the persisted network session values and a clear operation.
 */
package com.obdalio.services.network.storage

interface NetworkSharedPreferences {
    var sessionId: String

    var userSessionId: String

    var assortmentId: String

    var currentEnvironment: String

    var storeId: String

    fun clear()
}
