/*
 * Lists the two outlines the highlight overlay can cut: circle or rectangle.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

enum class Shape {
    CIRCLE, RECT
}
