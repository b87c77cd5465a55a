/*
 * Loads article content info by wrapping the ContentDao lookup in a task and running it through
 * the executeTask method inherited from ThreadingManager. The caller's handler is passed along to
 * executeTask unchanged.
 */
package com.eldevex.jumboclient.modules.manager.pythiacontent.impl;

import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.ContentDao;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.result.ContentInfoResult;
import com.eldevex.jumboclient.modules.manager.pythiacontent.ContentManager;

public class ContentManagerImpl extends ThreadingManager implements ContentManager {

    private final ContentDao contentDao;

    public ContentManagerImpl(ContentDao contentDao) {
        this.contentDao = contentDao;
    }

    @Override
    public void getContentInfo(String articleId, ThreadingManager.CafTaskResultHandler<ContentInfoResult> handler) {
        // The lambda defers the DAO call until executeTask runs it rather than calling it here on
        // the caller's thread.
        executeTask(() -> contentDao.getContent(articleId), handler);
    }
}
