/*
 * Callback contract for fetching content: the implementer receives either the resulting
 * ContentInfo or the CafException that ended the request.
 */
package com.eldevex.jumboclient.modules.manager.pythiacontent.listener;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo;

/**
 * Listener for handling content manager events.
 *
 */
public interface ContentManagerListener {

    public void onGetContentSuccess(ContentInfo contentInfo);

    public void onGetContentFailed(CafException cafEx);
}
