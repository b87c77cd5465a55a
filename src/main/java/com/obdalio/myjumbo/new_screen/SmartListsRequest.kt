/*
 * Fetches smart lists through the model's repository and returns the CallResult unchanged, so
 * callers decide how to handle failure.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.SocialList

internal class SmartListsRequest(
    private val model: NewMyJumboViewModel,
) {
    suspend operator fun invoke(): CallResult<List<SocialList>> =
        model.listsRepository.getSmartLists()
}
