/*
 * Pairs a display name with the domain that URLs are rewritten to.
 */
package com.obdalio.network.debug

data class Environment(val name: String, val domain: String)
