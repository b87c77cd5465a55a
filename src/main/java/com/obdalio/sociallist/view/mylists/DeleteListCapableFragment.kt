package com.obdalio.sociallist.view.mylists

/**
 * Marker interface with no members; a Fragment must implement it to use handleDeleteListEvent.
 */
interface DeleteListCapableFragment
