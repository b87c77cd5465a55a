/*
 * Keeps app-wide services in static fields and creates each one on first request. Later calls
 * return the cached object until clearAllInstances drops it, and the next call then builds a new
 * one. applicationContext must be set before the first call to any getter that uses it. One Jumbo
 * HTTP connection service sits at the centre: the survey and push-preference DAOs are built on it,
 * the download manager is the same object, and the update-version manager comes from it. The
 * session observers registered here act on whatever AccountDao is cached when a session event
 * arrives.
 */
package com.eldevex.jumboclient.application.classwiring;

import android.content.Context;
import android.os.Handler;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.HttpConnectionServiceImpl;
import com.eldevex.framework.icehttpconnection.NetworkProtocol;
import com.eldevex.framework.image.data.cache.BitmapMemoryCacheManager;
import com.eldevex.framework.image.data.manager.ImageManager;
import com.eldevex.framework.image.exception.GetImageException;
import com.eldevex.framework.image.data.manager.impl.AsyncImageManager;
import com.eldevex.framework.image.data.manager.impl.CachingImageManager;
import com.eldevex.framework.image.data.manager.impl.HttpCallbackListImageManager;
import com.eldevex.jumboclient.application.classwiring.factory.impl.HttpConnectionFactory;
import com.eldevex.jumboclient.application.httpnetwork.JumboHttpConnectionService;
import com.eldevex.jumboclient.application.httpnetwork.JumboImageBlurPostProcessor;
import com.eldevex.jumboclient.application.httpnetwork.JumboImageDownloader;
import com.eldevex.jumboclient.application.manager.JumboDownloadManager;
import com.eldevex.jumboclient.application.manager.UpdateVersionManager;
import com.eldevex.jumboclient.modules.domain.dao.inbox.JumboInboxDao;
import com.eldevex.jumboclient.modules.domain.dao.inbox.imp.JumboInboxDaoImpl;
import com.obdalio.configuration.preferences.TooltipPreferencesDao;
import com.obdalio.configuration.preferences.impl.TooltipPreferencesDaoImp;
import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.PushNotificationPreferencesDao;
import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.imp.PushNotificationPreferencesDaoImpl;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.account.domain.dao.impl.AccountDaoImpl;
import com.obdalio.account.manager.IdentityManager;
import com.obdalio.account.survey.SurveyDao;
import com.obdalio.account.survey.imp.SurveyDaoImpl;
import com.obdalio.network.client.error.NetworkErrorsContainer;

import org.koin.java.KoinJavaComponent;

/**
 * The project specific Class wiring.
 */
public final class JumboClassWiring {

    //TODO: Eliminate this singleton.
    public static Context applicationContext;

    private static ImageManager imageManager;

    private static AccountDao accountDao;

    private static JumboInboxDao jumboInboxDao;

    private static PushNotificationPreferencesDao pushNotificationPreferencesDao;

    /**
     * This single instance is returned as the generic connection service, as the download manager
     * and as the owner of the update-version manager.
     */
    private static JumboHttpConnectionService httpConnectionService;

    private static SurveyDao surveyDao;

    private static TooltipPreferencesDao tooltipPreferencesDao;

    private JumboClassWiring() {
    }

    /**
     * Return an instance of AccountDao.
     *
     * @return AccountDao
     */
    public static AccountDao getAccountDao() {
        if (accountDao == null) {
            // Resolved from Koin on the first call, then served from the cache.
            accountDao = KoinJavaComponent.get(AccountDao.class);
        }

        return accountDao;
    }

    /**
     * get Jumbo Survey Dao.
     *
     * @return SurveyDao
     */
    public static SurveyDao getSurveyDao() {
        if (surveyDao == null) {
            // Building this also creates the shared HTTP service if it does not exist yet.
            surveyDao = new SurveyDaoImpl(getHttpConnectionService(), applicationContext);
        }
        return surveyDao;
    }

    /**
     * Return an instance of InboxDao.
     *
     * @return InboxDao
     */
    public static JumboInboxDao getJumboInboxDao() {
        if (jumboInboxDao == null) {
            jumboInboxDao = new JumboInboxDaoImpl();
        }

        return jumboInboxDao;
    }

    public static JumboDownloadManager getJumboDownloadManager() {
        // The Jumbo HTTP service itself serves as the download manager, so downloads use the
        // cached connection.
        return getJumboHttpConnectionService();
    }

    public static PushNotificationPreferencesDao getPushNotificationPreferencesDao() {
        if (pushNotificationPreferencesDao == null) {
            pushNotificationPreferencesDao = new PushNotificationPreferencesDaoImpl(applicationContext, getHttpConnectionService());
        }

        return pushNotificationPreferencesDao;
    }

    /***
     * Return an instance of HttpConnectionService.
     *
     * @return HttpConnectionService instance
     */
    public static HttpConnectionService<CafException> getHttpConnectionService() {
        // The same cached object, typed as the generic interface.
        return getJumboHttpConnectionService();
    }

    public static JumboHttpConnectionService getJumboHttpConnectionService() {
        if (httpConnectionService == null) {
            // Host and protocol come from NetworkConfig when the service is built. A rebuild after
            // clearAllInstances therefore picks up the configuration current at that moment.
            httpConnectionService = HttpConnectionFactory.instantiateJumboHttpConnectionService(applicationContext);
        }

        return httpConnectionService;
    }

    /**
     * Returns a new HTTP connection service for the maps host.
     */
    public static HttpConnectionService<CafException> getGeoUtilHttpConnectionService() {

        // Not cached: each call returns a new service.
        return new HttpConnectionServiceImpl<CafException>(NetworkProtocol.HTTPS_PRIVATE, "maps.google.com");
    }

    /**
     * @return a connection service for image downloads; image paths are full urls, so it has no
     * base url of its own
     */
    public static HttpConnectionServiceImpl<GetImageException> getImageHttpConnectionService() {
        // Not cached, and there is no base url because image paths are full urls.
        return new HttpConnectionServiceImpl<GetImageException>(NetworkProtocol.HTTPS_PRIVATE, null);
    }

    public static ImageManager getImageManager() {
        if (imageManager == null) {
            // The no-argument Handler binds to the calling thread's Looper, so the first call must
            // come from a thread that has one. The downloader gets its own connection service,
            // separate from the shared one.
            AsyncImageManager asyncImageManager = new AsyncImageManager(new JumboImageDownloader(new HttpConnectionServiceImpl<GetImageException>(NetworkProtocol.HTTPS_PRIVATE, null)), new Handler(), applicationContext);
            // Callers ask for the blur effect by this key.
            asyncImageManager.addPostProcessor("BLUR_EFFECT", new JumboImageBlurPostProcessor());
            // Requests pass through the memory cache first, then the callback-list manager, then
            // the asynchronous downloader.
            imageManager = new CachingImageManager(new HttpCallbackListImageManager(asyncImageManager), new BitmapMemoryCacheManager(applicationContext));
        }
        return imageManager;
    }

    /**
     * Returns TooltipPreferencesDao instance.
     *
     * @return TooltipPreferencesDao instance
     */
    public static TooltipPreferencesDao getTooltipPreferencesDao() {
        if (tooltipPreferencesDao == null) {
            tooltipPreferencesDao = new TooltipPreferencesDaoImp(applicationContext);
        }

        return tooltipPreferencesDao;
    }


    /**
     * @return the IdentityManager
     */
    public static IdentityManager getIdentityManager() {
        // Not cached here: Koin resolves it on each call.
        return KoinJavaComponent.get(IdentityManager.class);
    }

    /***
     * @return the UpdateVersion Manager
     */
    public static UpdateVersionManager getUpdateVersionManager() {
        // Comes from the current HTTP service. Once clearAllInstances has run, a later call
        // returns the manager of the rebuilt service, and observers added earlier stay on the old
        // manager.
        return getJumboHttpConnectionService().getUpdateVersionManager();
    }

    /**
     * Clears the cached instances.
     */
    public static void clearAllInstances() {
        // applicationContext is kept, so every getter can rebuild its instance afterwards.
        accountDao = null;
        jumboInboxDao = null;
        pushNotificationPreferencesDao = null;
        surveyDao = null;
        httpConnectionService = null;
        imageManager = null;
        tooltipPreferencesDao = null;
    }

    /**
     * Clears the account session when the network layer reports a cleared session or a blocked user.
     */
    public static void registerToNetworkErrorFactory() {
        KoinJavaComponent.<NetworkErrorsContainer>get(NetworkErrorsContainer.class).getOnSessionCleared().addObserver(session -> {
            // If no AccountDao is cached, because it was never requested or was cleared, the
            // instanceof test fails and the event is ignored.
            if (accountDao instanceof AccountDaoImpl) {
                ((AccountDaoImpl) accountDao).onSessionCleared();
            }
        });

        // A blocked or suspended user gets the same session clearing as a cleared session.
        KoinJavaComponent.<NetworkErrorsContainer>get(NetworkErrorsContainer.class).getOnBlockedSuspendedUser().addObserver(user -> {
            if (accountDao instanceof AccountDaoImpl) {
                ((AccountDaoImpl) accountDao).onSessionCleared();
            }
        });
    }
}
