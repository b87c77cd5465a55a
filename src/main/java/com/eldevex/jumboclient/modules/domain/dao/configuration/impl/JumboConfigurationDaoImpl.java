/*
 * Keeps one in-memory client configuration that combines a server-fetched configuration with the
 * last viewed news and season versions stored in private SharedPreferences, and tells registered
 * listeners whenever it changes. initializeJumboConfiguration queues two preference reads on a
 * separate file executor. Each successful read stores its version, notifies listeners and starts a
 * network fetch, so one initialization issues two fetches. A successful fetch replaces the
 * configuration object while carrying over the stored versions. The save methods update memory and
 * notify listeners right away, then write the value to preferences in the background. Failed reads
 * and fetches leave the current state untouched and notify no one.
 */
package com.eldevex.jumboclient.modules.domain.dao.configuration.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonInputSerializer;
import com.eldevex.framework.parsing.gson.BaseGSonParser;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.jumboclient.application.threading.ObservableThreadingManager;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.configuration.JumboConfigurationDao;
import com.eldevex.jumboclient.modules.domain.dao.configuration.listener.JumboConfigurationListener;
import com.eldevex.jumboclient.modules.domain.data.configuration.JumboClientConfiguration;
import com.eldevex.jumboclient.modules.domain.data.configuration.JumboConfiguration;
import com.eldevex.jumboclient.modules.utils.concurrent.TaskExecutor;

/**
 * Listener registration and the notifyObservers(Notifier) and executeTask calls used below come
 * from the inherited ObservableThreadingManager.
 */
public class JumboConfigurationDaoImpl extends ObservableThreadingManager<JumboConfigurationListener> implements JumboConfigurationDao {

    /**
     * Relative path appended to the HTTP service's request builder for the configuration fetch.
     */
    public static final String V2_CONFIGURATION = "/v2/configuration";

    private final SharedPreferences versionPreferences;
    public final static String JUMBOCONFIGURATION_PREFS = "JUMBOCONFIGURATION_PREFS";
    public final static String LASTVIEWEDNEWSVERSION = "LASTVIEWEDNEWSVERSION";
    public final static String LASTVIEWEDSEASONVERSION = "LASTVIEWEDSEASONVERSION";
    /**
     * The -1 versions match the default used by the preference reads, so "nothing viewed yet"
     * reads as -1 both before and after loading.
     */
    private JumboClientConfiguration jumboClientConfiguration = new JumboClientConfiguration(new JumboConfiguration(false), -1,-1);

    private HttpConnectionService<CafException> httpConnectionService;
    /**
     * Preference reads and writes go to this executor, while network fetches go through the
     * inherited executeTask.
     */
    private final TaskExecutor fileExecuter = ThreadingManager.newSingleThreadTaskExecutor();

    public JumboConfigurationDaoImpl(HttpConnectionService<CafException> httpConnectionService, Context applicationContext) {
        this.httpConnectionService = httpConnectionService;
        // MODE_PRIVATE limits this preferences file to the app.
        versionPreferences = applicationContext.getSharedPreferences(JUMBOCONFIGURATION_PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void initializeJumboConfiguration() {
        // Both reads are queued one after the other, and neither waits for the other's result.
        readLastViewedVersion();
        readLastViewedSeasonVersion();
    }

    private void readLastViewedVersion() {
        ThreadingManager.CafTask<Integer> fileTask = new ThreadingManager.CafTask<Integer>() {
            @Override
            public Integer execute() throws CafException {
                // getInt returns -1 when the key was never written. For example, on a fresh
                // install the news version stays -1.
                int lastViewedVersion = versionPreferences.getInt(LASTVIEWEDNEWSVERSION, -1);
                return lastViewedVersion;
            }
        };

        fileExecuter.executeTask(fileTask, new ThreadingManager.CafTaskResultHandler<Integer>() {
            @Override
            public void onTaskSuccess(Integer lastViewedVersion) {
                jumboClientConfiguration.setLastViewedNewsVersion(lastViewedVersion);
                // Listeners see the stored version before the network configuration arrives.
                notifyObservers();
                // The fetch is started only after a successful read. A failed read leaves the
                // configuration at its defaults.
                fetchJumboConfiguration();
            }

            @Override
            public void onTaskFailed(CafException exception) {
            }
        });
    }

    private void readLastViewedSeasonVersion() {
        ThreadingManager.CafTask<Integer> fileTask = new ThreadingManager.CafTask<Integer>() {
            @Override
            public Integer execute() throws CafException {
                int lastViewedSeasonVersion = versionPreferences.getInt(LASTVIEWEDSEASONVERSION, -1);
                return lastViewedSeasonVersion;
            }
        };

        fileExecuter.executeTask(fileTask, new ThreadingManager.CafTaskResultHandler<Integer>() {
            @Override
            public void onTaskSuccess(Integer lastViewedSeasonVersion) {
                jumboClientConfiguration.setLastViewedSeasonVersion(lastViewedSeasonVersion);
                notifyObservers();
                fetchJumboConfiguration();
            }

            @Override
            public void onTaskFailed(CafException exception) {
            }
        });
    }

    /**
     * Helper used by the read and fetch callbacks. The save methods build the same notifier
     * inline.
     */
    private void notifyObservers() {
        notifyObservers(new Notifier<JumboConfigurationListener>() {
            @Override
            public void notify(JumboConfigurationListener jumboConfigurationListener) {
                jumboConfigurationListener.onConfigurationChanged();
            }
        });
    }

    private void fetchJumboConfiguration() {
        ThreadingManager.CafTask<JumboConfiguration> networkTask = new ThreadingManager.CafTask<JumboConfiguration>() {
            @Override
            public JumboConfiguration execute() throws CafException {
                JumboConfiguration jumboConfiguration = fetchConfiguration();
                return jumboConfiguration;
            }
        };

        // Uses the inherited executor rather than fileExecuter, so the blocking HTTP call does not
        // share the preference executor.
        executeTask(networkTask, new ThreadingManager.CafTaskResultHandler<JumboConfiguration>() {
            @Override
            public void onTaskSuccess(JumboConfiguration jumboConfiguration) {
                // A new instance replaces the field. The current last viewed versions are copied
                // in so the fetch does not reset them to -1. A reference taken earlier from
                // getConfiguration keeps the old server configuration.
                jumboClientConfiguration = new JumboClientConfiguration(jumboConfiguration,
                        jumboClientConfiguration.getLastViewedNewsVersion(),
                        jumboClientConfiguration.getLastViewedSeasonVersionVersion());
                notifyObservers();
            }

            @Override
            public void onTaskFailed(CafException e) {
            }
        });
    }

    @Override
    public void saveLastViewedNewsVersion(final int lastViewedNewsVersion) {
        // Memory is updated and listeners are notified before the value is persisted, so they may
        // see it before the write finishes.
        jumboClientConfiguration.setLastViewedNewsVersion(lastViewedNewsVersion);
        notifyObservers(new Notifier<JumboConfigurationListener>() {
            @Override
            public void notify(JumboConfigurationListener jumboConfigurationListener) {
                jumboConfigurationListener.onConfigurationChanged();
            }
        });

        ThreadingManager.CafTask<Void> fileTask = new ThreadingManager.CafTask<Void>() {
            @Override
            public Void execute() throws CafException {
                // commit() writes synchronously, which is acceptable here because it runs on the
                // file executor. Passing a null handler means the outcome is not reported.
                versionPreferences.edit().putInt(LASTVIEWEDNEWSVERSION, lastViewedNewsVersion).commit();
                return null;
            }
        };

        fileExecuter.executeTask(fileTask, null);
    }

    @Override
    public JumboClientConfiguration getConfiguration() {
        // Returns the live shared instance, not a copy.
        return jumboClientConfiguration;
    }

    private JumboConfiguration fetchConfiguration() throws CafException {
        // Builds a Gson-backed request that deserializes the response body into a
        // JumboConfiguration and appends the already-encoded configuration path. doRequest blocks
        // and throws CafException on failure, which ends up in onTaskFailed.
        IceRequestBuilder<JumboConfiguration, CafException> requestBuilder = httpConnectionService.createRequestBuilder();
        requestBuilder.setInputSerializer(new GsonInputSerializer<JumboConfiguration>(
                new BaseGSonParser<JumboConfiguration>(JumboConfiguration.class)))
                .appendEncodedPath(V2_CONFIGURATION);
        return httpConnectionService.doRequest(requestBuilder);
    }

    @Override
    public void saveLastViewedSeasonVersion(final int lastViewedSeasonVersion) {
        // Same order as the news save: update memory, notify listeners, then persist in the
        // background.
        jumboClientConfiguration.setLastViewedSeasonVersion(lastViewedSeasonVersion);
        notifyObservers(new Notifier<JumboConfigurationListener>() {
            @Override
            public void notify(JumboConfigurationListener jumboConfigurationListener) {
                jumboConfigurationListener.onConfigurationChanged();
            }
        });

        ThreadingManager.CafTask<Void> fileTask = new ThreadingManager.CafTask<Void>() {
            @Override
            public Void execute() throws CafException {
                versionPreferences.edit().putInt(LASTVIEWEDSEASONVERSION, lastViewedSeasonVersion).commit();
                return null;
            }
        };

        fileExecuter.executeTask(fileTask, null);
    }
}
