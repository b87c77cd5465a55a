/*
 * Declares two direction constants, vertical and horizontal, for choosing a layout axis.
 */
package com.obdalio.uicomponent.views.stackedtag

enum class Orientation {
    VERTICAL, HORIZONTAL
}
