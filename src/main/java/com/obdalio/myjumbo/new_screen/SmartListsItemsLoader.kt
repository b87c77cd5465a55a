/*
 * Loads smart lists and the user's own lists concurrently, then emits one UiResult to the state
 * flow: an error if either call failed, otherwise both lists joined.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.SocialList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

internal class SmartListsItemsLoader(
    private val flow: MutableStateFlow<UiResult<List<SocialList>>>,
    private val model: NewMyJumboViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both requests start before either is awaited, so they run in parallel in the caller's
        // scope.
        val recommendedDeferred = scope.async { SmartListsRequest(model).invoke() }
        val favoritesDeferred = scope.async { MyListsRequest(model).invoke() }

        val recommendedResult = recommendedDeferred.await()
        val favoritesResult = favoritesDeferred.await()

        // The smart-lists result is checked first, so when both calls fail the error carries its
        // exception.
        val result = when {
            // The fallback exception applies only when isFailure is true but the result is not a
            // CallResult.Failure.
            recommendedResult.isFailure -> UiResult.Error(
                (recommendedResult as? CallResult.Failure)?.exception ?: Exception("Unknown exception")
            )

            favoritesResult.isFailure -> UiResult.Error(
                (favoritesResult as? CallResult.Failure)?.exception ?: Exception("Unknown exception")
            )

            else -> {
                val recommendedItems = (recommendedResult as? CallResult.Success)?.value ?: emptyList()
                val favoritesItems = (favoritesResult as? CallResult.Success)?.value?.items ?: emptyList()
                // With two smart lists and three own lists, the result holds five items, with the
                // smart lists first.
                UiResult.Success(recommendedItems + favoritesItems)
            }
        }

        flow.emit(result)
    }
}
