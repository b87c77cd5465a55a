/*
 * Reads and stores a map from String keys to Integer ranking values. Reading hands the map to a
 * CafTaskResultHandler rather than returning it.
 */
package com.eldevex.jumboclient.modules.manager.shoppinglist;

import com.eldevex.framework.caf.threading.ThreadingManager;

import java.util.HashMap;

/**
 * Interface for AutosuggestRankingManager
 *
 */
public interface AutosuggestRankingManager {
  public void getAutosuggestRanking(ThreadingManager.CafTaskResultHandler<HashMap<String, Integer>> cafTaskResultHandler);
  public void saveAutosuggestRanking(HashMap<String, Integer> result);
}
