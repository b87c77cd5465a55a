package com.obdalio.feature.checkout.confirmation.processors

/**
 * Drops null-valued entries, e.g. {a=1, b=null} becomes {a=1}.
 */
private fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull { (key, value) ->
        value?.let { key to it }
    }.toMap()
