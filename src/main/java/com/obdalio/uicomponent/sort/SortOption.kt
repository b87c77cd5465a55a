/*
 * One sort choice: a display title, plus the key that is compared with activeOption and passed on
 * click.
 */
package com.obdalio.uicomponent.sort

interface SortOption {
    val title: String
    val sort: String
}
