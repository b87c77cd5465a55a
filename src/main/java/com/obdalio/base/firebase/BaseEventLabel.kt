/*
 * Lists label values; only one label constant is defined here.
 */
package com.obdalio.base.firebase

interface BaseEventLabel {
    val value: String

    enum class Values(override val value: String) : BaseEventLabel {
        REPLACE("vervang")
    }
}
