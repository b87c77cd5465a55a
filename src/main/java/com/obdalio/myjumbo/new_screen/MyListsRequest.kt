/*
 * Fetches lists through the repository's getMyLists with the fixed arguments 0 and 11 and returns
 * the CallResult unchanged.
 */
package com.obdalio.myjumbo.new_screen

import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.ListsWithPaginationDTO

internal class MyListsRequest(
    private val model: NewMyJumboViewModel,
) {
    suspend operator fun invoke(): CallResult<ListsWithPaginationDTO> =
        model.listsRepository.getMyLists(0, 11)
}
