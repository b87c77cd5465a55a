/*
 * Lists the two placement values, HOME and PROMO, for ads.
 */
package com.obdalio.ads.streaem

enum class StreaemPlacement {
    HOME,
    PROMO
}
