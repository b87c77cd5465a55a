package com.obdalio.basketlegacy.manager

import com.eldevex.framework.caf.threading.ThreadingManager

/**
 * Loading hands its result to a handler instead of returning it, and saving reports nothing back.
 */
interface AutosuggestRankingManager {

  /**
   * Loads the Autosuggest ranking and passes it to the given result handler.
   */
  fun getAutosuggestRanking(resultHandler: ThreadingManager.CafTaskResultHandler<Map<String, Int>>)

  /**
   * Saves the given Autosuggest ranking.
   */
  fun saveAutosuggestRanking(result: Map<String, Int>)
}
