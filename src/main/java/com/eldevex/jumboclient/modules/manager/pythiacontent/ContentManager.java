/*
 * Contract for loading content info for an article, with the result passed to a
 * CafTaskResultHandler.
 */
package com.eldevex.jumboclient.modules.manager.pythiacontent;

import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.result.ContentInfoResult;

public interface ContentManager {

    void getContentInfo(String articleId, ThreadingManager.CafTaskResultHandler<ContentInfoResult> handler);
}
