/*
 * Screen names for the relevant-order cell's analytics, each exposing its string value through
 * ScreenName.
 */
package com.obdalio.order.relevantordercell.analytics

import com.obdalio.base.firebase.ScreenName

enum class RelevantOrderCellScreenName(override val value: String) : ScreenName {
    CREATE_AN_ACCOUNT_OR_LOGIN("login en registratie opties")
}
