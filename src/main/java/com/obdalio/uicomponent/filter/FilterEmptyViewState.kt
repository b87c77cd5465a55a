/*
 * Singleton state for the empty row; it carries no data.
 */
package com.obdalio.uicomponent.filter

object FilterEmptyViewState : FilterViewState()
