/*
 * Fetches the favourite lists from the service and returns only the first list, with any failure
 * carried as a call result.
 */
package com.obdalio.services.lists.repository

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.lists.SocialListService
import com.obdalio.services.lists.data.SocialList

class FavoritesRepository(
    private val socialListService: SocialListService
) {

    suspend fun getFavoritesList() : CallResult<SocialList> {
        return when (val result = socialListService.getFavouriteLists().awaitBodyResult()) {
            is CallResult.Success -> try {
                // first() throws on an empty items list. The catch turns that, or any other
                // throwable, into a Failure.
                CallResult.Success(result.value.items.first())
            } catch (e: Throwable) {
                CallResult.Failure(e)
            }
            is CallResult.Failure -> result
        }
    }

}
