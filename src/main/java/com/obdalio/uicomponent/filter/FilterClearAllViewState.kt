/*
 * Singleton state for the clear-all row; it carries no data.
 */
package com.obdalio.uicomponent.filter

object FilterClearAllViewState : FilterViewState()
