/*
 * Sealed root of all row states, which keeps the adapter's type switch exhaustive.
 */
package com.obdalio.uicomponent.filter

sealed class FilterViewState
