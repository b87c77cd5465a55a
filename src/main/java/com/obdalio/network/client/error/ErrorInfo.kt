/*
 * Holds an error's title and message plus optional, reassignable button labels.
 */
package com.obdalio.network.client.error

data class ErrorInfo(
    val title: String,
    val message: String,
    var positiveButton: String? = null,
    var negativeButton: String? = null,
)
