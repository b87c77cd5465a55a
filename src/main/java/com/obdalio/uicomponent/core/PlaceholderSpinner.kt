/*
 * Declares an internal singleton object that has no members and no behaviour.
 */
package com.obdalio.uicomponent.core

internal object PlaceholderSpinner
