/*
 * Supplies a cell strategy whose navigation does nothing, ignoring both the order and the
 * fragment.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import com.obdalio.services.order.dto.Order

object LoadingStrategy : RelevantOrderCellCommandStrategy {
    override val navigationAction: (Order?, Fragment) -> Unit = { _, _ -> }
}
