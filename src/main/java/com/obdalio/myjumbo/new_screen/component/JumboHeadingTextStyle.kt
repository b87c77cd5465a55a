/*
 * Heading levels H1 to H6, each also in a handwritten variant.
 */
package com.obdalio.myjumbo.new_screen.component

enum class JumboHeadingTextStyle{
    H1,
    H2,
    H3,
    H4,
    H5,
    H6,
    H1_HANDWRITTEN,
    H2_HANDWRITTEN,
    H3_HANDWRITTEN,
    H4_HANDWRITTEN,
    H5_HANDWRITTEN,
    H6_HANDWRITTEN
}
