/*
 * The two visual weights a config can give its order button.
 */
package com.obdalio.feature.orders.details.sections.button

enum class OrderButtonStyle {
    PRIMARY,
    SECONDARY,
}
