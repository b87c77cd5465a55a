/*
 * Persists the ranking map in one file through CafSerializedFileHandler with a Moshi serializer.
 * It converts between the map and a SuggestionResponse that holds a list of Suggestion entries.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist.impl

import android.content.Context
import com.eldevex.framework.caf.filehandler.CafSerializedFileHandler
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializer
import com.obdalio.basketlegacy.domain.dao.shoppinglist.AutosuggestRankingDao

class AutosuggestRankingDaoImpl(context: Context) : AutosuggestRankingDao {

    private val autosuggestRankingCafSerializedFileHandler: CafSerializedFileHandler<SuggestionResponse>

    companion object {
        private const val AS_RANKING_FILENAME = "autossuggestrankinglist"
    }

    init {
        autosuggestRankingCafSerializedFileHandler = CafSerializedFileHandler(
            context, AS_RANKING_FILENAME,
            MoshiSerializer(SuggestionResponse::class.java)
        )
    }

    @Throws(CafException::class)
    override fun readAutosuggestRanking(): Map<String, Int> {
        // Each stored entry becomes an id-to-ranking pair, and toMap keeps the last ranking when
        // two entries share an id.
        return autosuggestRankingCafSerializedFileHandler.loadData().rankingListItems.map { it.id to it.ranking }.toMap()
    }

    @Throws(CafException::class)
    override fun writeAutosuggestRanking(list: Map<String, Int>) {
        // Map entries become Suggestion objects in the map's iteration order, so {"milk"=3}
        // becomes Suggestion("milk", 3).
        autosuggestRankingCafSerializedFileHandler.saveData(SuggestionResponse(list.entries.map { (k: String, v: Int) -> Suggestion(k, v) }))
    }
}
