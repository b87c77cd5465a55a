/*
 * Represents the lists component as loading, failed with the Throwable that caused it, or loaded
 * with its SocialList entries.
 */
package com.obdalio.myjumbo.new_screen.composables.lists

import com.obdalio.services.lists.data.SocialList

sealed class ListsComponentUiState {

    object Loading: ListsComponentUiState()

    data class Error(val throwable: Throwable): ListsComponentUiState()

    data class Success(val lists: List<SocialList>): ListsComponentUiState()
}
