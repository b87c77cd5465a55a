/*
 * Holds the alternatives string constant shared within this package.
 */
package com.obdalio.search.alternatives

object Values {

    const val ALTERNATIVES = "alternatives"
}
