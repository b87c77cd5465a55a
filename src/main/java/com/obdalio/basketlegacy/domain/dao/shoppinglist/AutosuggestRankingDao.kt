/*
 * Declares reading and writing of a map from string keys to integer rankings, and both calls may
 * throw CafException.
 */
package com.obdalio.basketlegacy.domain.dao.shoppinglist

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException

interface AutosuggestRankingDao {
    @Throws(CafException::class)
    fun readAutosuggestRanking(): Map<String, Int>

    @Throws(CafException::class)
    fun writeAutosuggestRanking(list: Map<String, Int>)
}
