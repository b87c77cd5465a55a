/*
 * Runs Autosuggest ranking reads and writes off the calling thread by wrapping each
 * AutosuggestRankingDao call in a CafTask and handing it to the executor inherited from
 * ThreadingManager.
 */
package com.obdalio.basketlegacy.manager.impl

import com.eldevex.framework.caf.threading.ThreadingManager
import com.obdalio.basketlegacy.domain.dao.shoppinglist.AutosuggestRankingDao
import com.obdalio.basketlegacy.manager.AutosuggestRankingManager

class AutosuggestRankingManagerImpl(
  private val autosuggestRankingDao: AutosuggestRankingDao
) : ThreadingManager(), AutosuggestRankingManager {

  init {
    // The executor is set once at construction, before any task is submitted, so
    // getAutosuggestRanking and saveAutosuggestRanking always run on this single-thread executor.
    setTaskExecutor(newSingleThreadTaskExecutor())
  }

  override fun getAutosuggestRanking(resultHandler: CafTaskResultHandler<Map<String, Int>>) {
    executeTask(object : CafTask<Map<String, Int>> {
      override fun execute(): Map<String, Int> {
        // The map read here is passed to resultHandler by executeTask.
        return autosuggestRankingDao.readAutosuggestRanking()
      }
    }, resultHandler)
  }

  override fun saveAutosuggestRanking(result: Map<String, Int>) {
    executeTask(object : CafTask<Unit> {
      override fun execute() {
        autosuggestRankingDao.writeAutosuggestRanking(result)
      }
    }, null)
  }
}
