/*
 * Implements AutosuggestRankingManager by wrapping each AutosuggestRankingDao read or write in a
 * CafTask. Both run on the task executor set in the constructor. A read hands the DAO's map to the
 * caller's handler, while a save reports only to a handler that does nothing.
 */
package com.eldevex.jumboclient.modules.manager.shoppinglist.impl;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.AutosuggestRankingDao;
import com.eldevex.jumboclient.modules.manager.shoppinglist.AutosuggestRankingManager;

import java.util.HashMap;

public class AutosuggestRankingManagerImpl extends ThreadingManager implements AutosuggestRankingManager {

    private final AutosuggestRankingDao autosuggestRankingDao;

    public AutosuggestRankingManagerImpl(AutosuggestRankingDao autosuggestRankingDao) {
        this.autosuggestRankingDao = autosuggestRankingDao;
        // Both methods call executeTask, so the executor must be set here before either is used.
        setTaskExecutor(newSingleThreadTaskExecutor());
    }

    @Override
    public void getAutosuggestRanking(CafTaskResultHandler<HashMap<String, Integer>> cafTaskResultHandler) {
        executeTask(new CafTask<HashMap<String, Integer>>() {
            @Override
            public HashMap<String, Integer> execute() throws CafException {
                return autosuggestRankingDao.readAutosuggestRanking();
            }
        }, cafTaskResultHandler);
    }

    @Override
    public void saveAutosuggestRanking(final HashMap<String, Integer> result) {
        // Both callbacks are empty, so the caller never learns whether the write succeeded or
        // failed.
        CafTaskResultHandler<Void> taskResultHandler = new CafTaskResultHandler<Void>() {
            @Override
            public void onTaskSuccess(Void result) {

            }

            @Override
            public void onTaskFailed(CafException cafException) {

            }
        };

        executeTask(new CafTask<Void>() {
            @Override
            public Void execute() throws CafException {
                // The task keeps the same map reference, so it writes whatever the map holds when
                // the task runs, not when save was called.
                autosuggestRankingDao.writeAutosuggestRanking(result);
                // The task's type is Void, so null is the only value it can return.
                return null;
            }
        }, taskResultHandler);

    }
}
