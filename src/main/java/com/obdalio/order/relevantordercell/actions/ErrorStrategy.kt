/*
 * Navigation action for the error cell; it ignores both arguments and does nothing.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import com.obdalio.services.order.dto.Order

object ErrorStrategy : RelevantOrderCellCommandStrategy {
    override val navigationAction: (Order?, Fragment) -> Unit = { _, _ -> }
}
