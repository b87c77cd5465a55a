/*
 * Groups one navigation route string and two bundle keys, title and subtitle, as constants.
 */
package com.obdalio.more.error

interface GeneralErrorConstants {

    object GeneralErrorRoutes {
        const val GENERAL_ERROR = "generalError"
    }

    object GeneralErrorBundleKeys {
        const val TITLE = "title"
        const val SUBTITLE = "subTitle"
    }
}
