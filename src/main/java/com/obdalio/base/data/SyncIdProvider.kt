/*
 * Gives each implementer a single read-only string id.
 */
package com.obdalio.base.data

interface SyncIdProvider {
    val id: String
}
