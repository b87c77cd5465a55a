/*
 * Supplies the content DAO and builds a content manager around a given DAO, so the DAO is obtained
 * first.
 */
package com.eldevex.jumboclient.modules.factory.pythiacontent;

import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.ContentDao;
import com.eldevex.jumboclient.modules.manager.pythiacontent.ContentManager;

public interface ContentClassFactory {

	ContentManager getContentManager(ContentDao contentDao);

	ContentDao getContentDao();
}
