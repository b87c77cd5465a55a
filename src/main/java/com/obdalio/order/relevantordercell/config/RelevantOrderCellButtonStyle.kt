/*
 * Lists the two button styles a relevant order cell can use.
 */
package com.obdalio.order.relevantordercell.config

enum class RelevantOrderCellButtonStyle {
    PRIMARY,
    SECONDARY,
}
