package com.obdalio.uicomponent.lister.swipe

/**
 * Marker interface for Swipable Items, an implementation of the SwipableLeft or SwipableRight interfaces is required
 *
 */
@Suppress("EmptyInterface")
interface Swipable
