package com.obdalio.myjumbo.new_screen.component.mapper

// Padding from BE
enum class HomeComponentPadding {
    /**
     * PaddingMapper looks these up by lowercase class suffix, for example "xs" to XS.
     */
    XS,
    S,
    M,
    L,
    XL
}
