/*
 * Marker type that the showSortDialog extensions require of the calling fragment.
 */
package com.obdalio.uicomponent.sort

interface SortCapableFragment
