/*
 * Default wiring for content lookups: each call builds either a fresh ContentDaoImpl on the shared
 * HTTP connection service or a ContentManagerImpl around the DAO passed in.
 */
package com.eldevex.jumboclient.modules.factory.pythiacontent.impl;

import android.content.Context;

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.ContentDao;
import com.eldevex.jumboclient.modules.domain.dao.pythiacontent.impl.ContentDaoImpl;
import com.eldevex.jumboclient.modules.factory.pythiacontent.ContentClassFactory;
import com.eldevex.jumboclient.modules.manager.pythiacontent.ContentManager;
import com.eldevex.jumboclient.modules.manager.pythiacontent.impl.ContentManagerImpl;

public class DefaultContentClassFactory implements ContentClassFactory {

	protected final Context context;

	public DefaultContentClassFactory(final Context context) {
		// Keeps the application context rather than the given one, so the factory does not hold on
		// to an activity.
		this.context = context.getApplicationContext();
	}

	@Override
	public ContentManager getContentManager(ContentDao contentDao) {
		return new ContentManagerImpl(contentDao);
	}


	public ContentDao getContentDao() {
		return new ContentDaoImpl(JumboClassWiring.getHttpConnectionService());
	}
}
