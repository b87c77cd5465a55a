/*
 * Names three button variants as a fixed set of enum constants.
 */
package com.obdalio.uicompose.buttons

enum class ButtonType { PRIMARY, SECONDARY, TERTIARY }
