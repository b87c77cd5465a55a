/*
 * Analytics event actions for the relevant-order cell, each carrying the string value exposed
 * through BaseEventAction.
 */
package com.obdalio.order.relevantordercell.analytics

import com.obdalio.base.firebase.BaseEventAction

enum class RelevantOrderCellEventAction(override val value: String) : BaseEventAction {
    CREATE_AN_ACCOUNT_OR_LOGIN("create an account or login")
}
