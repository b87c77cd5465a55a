/*
 * Holds one set of strings; duplicates collapse and equality compares contents.
 */
package com.obdalio.network.model

data class FolderWhitelistConfig(
    val whitelist: Set<String>
)
