/*
 * Keeps a list of favourite recipes in a Moshi-serialized local file, keeps a weakly held copy in
 * memory, and pushes the list to a server endpoint with PUT. The add and remove calls change the
 * memory copy on the caller's thread and notify listeners at once. They then queue file work on a
 * single-thread executor, so loads and saves run one after another in the order they were
 * submitted. File tasks that change data queue a network sync. When the reply belongs to the
 * newest sync started, it is written back to the file and announced to listeners if it differs
 * from the memory copy. Listener notifications also refresh or create the memory copy, and a
 * static counter tracks pending syncs across all instances.
 */
package com.eldevex.jumboclient.application.synchronization;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.eldevex.framework.caf.concurrent.CountingRunningTasks;
import com.eldevex.framework.caf.concurrent.TaskExecutor;
import com.eldevex.framework.caf.concurrent.TaskResultHandler;
import com.eldevex.framework.caf.filehandler.CafSerializedFileHandler;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ArrayListObservable;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.HttpMethod;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiOutputSerializerKt;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializer;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiSerializerHelperKt;
import com.eldevex.jumboclient.application.threading.favouritesyncing.FavouriteSyncingThreadPoolManager;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeFavourites;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeFavouritesRequest;
import com.obdalio.basketlegacy.synchronisation.FavouriteDao;
import com.obdalio.basketlegacy.synchronisation.FavouriteListener;
import com.obdalio.basketlegacy.synchronisation.data.BaseFavouriteSyncItem;
import com.obdalio.configuration.classwiring.ConfigurationClassWiring;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TimerTask;

public class BaseFavouriteDaoImpl implements FavouriteDao {
    /**
     * Delay in milliseconds before an add or remove is pushed to the server, so quick successive
     * edits collapse into one PUT carrying the latest state.
     */
    private static final long NETWORK_SYNC_DELAY = 5000L;

    private final String endpoint;
    private final HttpConnectionService<CafException> httpConnectionService;
    private final CafSerializedFileHandler<RecipeFavourites> fileHandler;
    /**
     * Single-thread executor for every file load and save, which keeps reads and writes of the
     * file from overlapping.
     */
    private final TaskExecutor fileExecuter;
    private final TaskExecutor networkExecutor;
    private final String type;

    private final ArrayListObservable<FavouriteListener> observable;

    /**
     * Handle of the last delayed sync; only this one can be cancelled, because immediate syncs are
     * never stored here.
     */
    private TimerTask delayedNetworkTask;
    /**
     * Start time of the latest sync; network result handlers compare it with their own start time
     * to drop replies from older syncs. It is volatile because it is written inside file tasks and
     * read by network result handlers.
     */
    private volatile long mustSyncTimestamp;

    /**
     * Pending sync count shared by all instances and changed only through updateRunningTasks.
     */
    private static int runningTasks;
    /**
     * Optional sink, set from outside, that is told the new total each time the count changes.
     */
    public static CountingRunningTasks countingRunningTasks;

    /**
     * Memory copy of the favourites; the garbage collector may clear it at any time, so every use
     * first checks get() for null.
     */
    private WeakReference<RecipeFavourites> memCachedWeakRef;

    /**
     * Cap on stored favourites, refreshed by getFavourites and addFavourites before they queue
     * work; the add task reads the field only when it executes.
     */
    private int maxFavouriteProducts;

    public BaseFavouriteDaoImpl(final Context context,
                                final String filename,
                                final String endpoint,
                                final HttpConnectionService<CafException> httpConnectionService,
                                final String type) {
        // The file executor belongs to this instance, while the network executor comes from a
        // shared pool.
        this.fileExecuter = ThreadingManager.newSingleThreadTaskExecutor();
        this.networkExecutor = FavouriteSyncingThreadPoolManager.getFavouriteSyncingThreadPool();

        this.observable = new ArrayListObservable<>();
        this.delayedNetworkTask = null;
        this.memCachedWeakRef = null;


        this.endpoint = endpoint;
        this.httpConnectionService = httpConnectionService;
        this.fileHandler = new CafSerializedFileHandler<>(context,
                filename,
                new MoshiSerializer<>(RecipeFavourites.class));
        this.type = type;
    }

    @Override
    public void syncFavourites() {
        // Pushes the stored state to the server right away instead of after the delay, or an empty
        // set when no file exists. The empty result handlers mean listeners hear nothing from the
        // load itself, only from the later sync reply or its failure.
        final ThreadingManager.CafTask<RecipeFavourites> task = () -> {
            RecipeFavourites favourites;
            if (fileHandler.exists()) {
                favourites = fileHandler.loadData();
            } else {
                favourites = getNewResultInstance();
            }
            final String jsonFile = writeToString(favourites);
            if (shouldSync()) {
                syncFavourite(jsonFile, false);
            }
            return favourites;
        };

        fileExecuter.executeTask(task, new TaskResultHandler<RecipeFavourites, CafException>() {
            @Override
            public void onTaskSuccess(final RecipeFavourites result) {
            }

            @Override
            public void onTaskFailed(final CafException error) {
            }
        });
    }

    private String writeToString(final RecipeFavourites favourites) {
        // The PUT body uses the request form of the favourites, not the form the file handler
        // stores.
        final RecipeFavouritesRequest request = favourites.toRequest();
        return MoshiOutputSerializerKt.writeJson(request, RecipeFavouritesRequest.class);
    }

    @Override
    public void getFavourites() {

        readMaxFavouriteProducts();

        //Always return from memory when it's available
        if (null != memCachedWeakRef && null != memCachedWeakRef.get()) {
            notifyFavouritesChanged(memCachedWeakRef.get());
        }

        //Sync with local storage
        final ThreadingManager.CafTask<RecipeFavourites> task = () -> {
            if (fileHandler.exists()) {
                return fileHandler.loadData();
            } else {
                return getNewResultInstance();
            }
        };

        // Listeners can get two change callbacks per call: the cached copy first, then the file
        // contents once the load finishes.
        fileExecuter.executeTask(task, new TaskResultHandler<RecipeFavourites, CafException>() {
            @Override
            public void onTaskSuccess(final RecipeFavourites result) {
                notifyFavouritesChanged(result);
            }

            @Override
            public void onTaskFailed(final CafException error) {
                notifyFavouritesFailed(error);
            }
        });
    }

    /**
     * Read on every get and add and used by addFavourites as its cap. Falls back to 300 when the
     * configuration can't be read.
     */
    private void readMaxFavouriteProducts() {
        try {
            // Any failure along this chain, including a null link, lands in the catch below.
            maxFavouriteProducts = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration()
                    .getOnlineConfiguration().getFavourites().getMaxFavouriteProducts();
        } catch (Exception ex) {
            maxFavouriteProducts = 300;
            Log.e(BaseFavouriteDaoImpl.class.getName(), ex.getMessage());
        }
    }

    private RecipeFavourites getNewResultInstance() {
        return new RecipeFavourites();
    }

    @Override
    public void addFavourites(final List<Recipe> list) {
        // An empty list returns before the cap is read, with no task queued and no listener
        // callback.
        if (list.isEmpty()) {
            return;
        }

        readMaxFavouriteProducts();

        final ThreadingManager.CafTask<RecipeFavourites> task = () -> {
            RecipeFavourites favourites;
            if (fileHandler.exists()) {
                favourites = fileHandler.loadData();
            } else {
                favourites = getNewResultInstance();
            }

            // The cap counts the whole batch, including items that are already favourites. With
            // 295 stored, a batch of 5 and a cap of 300, the sum is 300, so the batch is rejected
            // and the unchanged state is still sent to listeners as a change.
            final int num_favourites = favourites.getFavourites().getFavouriteData().getFavourites().size() + list.size();
            if (num_favourites >= maxFavouriteProducts) {
                return favourites;
            }

            boolean changed = false;
            for (final Recipe item : list) {
                // Each item goes through a parcel round trip, so the stored entry is a separate
                // instance from the caller's object.
                final CafParcelableCopyUtil<Recipe> copy = new CafParcelableCopyUtil<>();
                copy.copyToBuffer(item);
                final Recipe itemCopy = copy.readFromBuffer();

                // Items already present are skipped, so a batch made only of existing favourites
                // leaves changed false and nothing is saved or synced.
                if (favourites.getFavourites().getFavouriteData().isFavourite(itemCopy)) {
                    continue;
                }

                final BaseFavouriteSyncItem syncItem = new BaseFavouriteSyncItem<>(itemCopy, type);
                favourites.getFavourites().getFavouriteData().addItem(syncItem);
                changed = true;
            }

            if (changed) {
                // The file is saved before the sync is queued, so it already holds the change
                // whatever the server call does.
                fileHandler.saveData(favourites);
                final String jsonFile;
                jsonFile = writeToString(favourites);
                if (shouldSync()) {
                    syncFavourite(jsonFile, true);
                }
            }
            return favourites;
        };

        fileExecuter.executeTask(task, new ThreadingManager.CafTaskResultHandler<RecipeFavourites>() {
            @Override
            public void onTaskSuccess(final RecipeFavourites result) {
                notifyFavouritesChanged(result);
            }

            @Override
            public void onTaskFailed(final CafException e) {
                notifyFavouritesFailed(e);
            }
        });

        // The memory copy is updated on the caller's thread using the caller's own objects, so
        // listeners see the change before the file task finishes.
        if (null != memCachedWeakRef && null != memCachedWeakRef.get()) {
            boolean changed = false;
            for (final Recipe item : list) {
                if (!memCachedWeakRef.get().getFavourites().getFavouriteData().isFavourite(item)) {
                    final BaseFavouriteSyncItem itemCopy = new BaseFavouriteSyncItem<>(item, type);
                    memCachedWeakRef.get().getFavourites().getFavouriteData().addItem(itemCopy);
                    changed = true;
                }
            }
            if (changed) {
                notifyFavouritesChanged(memCachedWeakRef.get());
            }
        }
    }

    @Override
    public void removeFavourite(final Recipe item) {
        // The item is written into the buffer here, before the task is queued, and read back as a
        // new instance inside the task.
        final CafParcelableCopyUtil<Recipe> copy = new CafParcelableCopyUtil<>();
        copy.copyToBuffer(item);
        final ThreadingManager.CafTask<RecipeFavourites> task = () -> {
            //We need to remove the favourite on a separate instance of the object.
            final Recipe itemCopy = copy.readFromBuffer();

            final RecipeFavourites favourites = fileHandler.loadData();

            favourites.getFavourites().getFavouriteData().removeItem(itemCopy);
            fileHandler.saveData(favourites);
            final String jsonFile = writeToString(favourites);
            if (shouldSync()) {
                syncFavourite(jsonFile, true);
            }
            return favourites;
        };

        fileExecuter.executeTask(task, new TaskResultHandler<RecipeFavourites, CafException>() {
            @Override
            public void onTaskSuccess(final RecipeFavourites result) {
                notifyFavouritesChanged(result);
            }

            @Override
            public void onTaskFailed(final CafException error) {
                notifyFavouritesFailed(error);
            }
        });

        // Removal from memory uses the caller's own object and notifies at once, ahead of the
        // queued file task.
        if (null != memCachedWeakRef && null != memCachedWeakRef.get()) {
            memCachedWeakRef.get().getFavourites().getFavouriteData().removeItem(item);
            notifyFavouritesChanged(memCachedWeakRef.get());
        }
    }

    @Override
    public void clearFavourites() {
        final ThreadingManager.CafTask<RecipeFavourites> task = () -> {
            RecipeFavourites favourites = null;

            if (fileHandler.exists()) {
                favourites = fileHandler.loadData();
            }
            if (null == favourites) {
                favourites = getNewResultInstance();
            }

            // Clearing is saved locally only and no sync is queued, so the server keeps its list
            // until a later sync sends the file's state.
            favourites.getFavourites().getFavouriteData().clear();
            fileHandler.saveData(favourites);
            return favourites;
        };

        fileExecuter.executeTask(task, new TaskResultHandler<RecipeFavourites, CafException>() {
            @Override
            public void onTaskSuccess(final RecipeFavourites result) {
                notifyFavouritesChanged(result);
            }

            @Override
            public void onTaskFailed(final CafException error) {
                notifyFavouritesFailed(error);
            }
        });

        // With the cache dropped, the success notification starts a new cache from the cleared
        // result instead of merging into the old instance.
        memCachedWeakRef = null;
    }

    private void syncFavourite(final String jsonFile, final boolean delayed) {
        // Each new sync stamps the time, and the handler below keeps the stamp it saw, so a reply
        // is written to the file only if no later sync has started. Example: syncs stamped 1000
        // and 1200 are both in flight. The first reply finds 1000 differs from 1200 and is
        // discarded, while the second is saved.
        mustSyncTimestamp = System.currentTimeMillis();

        // Counted before queuing, so the total includes a task still waiting out its delay;
        // success, failure and cancellation each bring it back down by one.
        updateRunningTasks(1);

        syncFavourite(jsonFile, delayed, new TaskResultHandler<RecipeFavourites, CafException>() {
            private final long taskTimeStamp = mustSyncTimestamp;

            @Override
            public void onTaskSuccess(final RecipeFavourites result) {
                if (mustSyncTimestamp == taskTimeStamp) {
                    saveSyncedFavouritesToFile(result);
                }
                updateRunningTasks(-1);
            }

            @Override
            public void onTaskFailed(final CafException error) {
                // Failures reach listeners whatever their stamp, unlike successes.
                notifyFavouritesFailed(error);
                updateRunningTasks(-1);
            }
        });
    }

    /**
     * Static and synchronized, so the count and the value reported stay consistent across all
     * instances and threads.
     */
    private static synchronized void updateRunningTasks(final int delta) {
        runningTasks += delta;
        if (countingRunningTasks != null) {
            countingRunningTasks.updateRunningTasksCount(runningTasks);
        }
    }

    private void syncFavourite(final String jsonFile,
                               final boolean delayed,
                               final TaskResultHandler<RecipeFavourites, CafException> networkHandler) {
        //Only one delayed sync is kept in the queue: the previous one is cancelled and replaced
        if (delayedNetworkTask != null) {
            // cancel() returns true only when the delayed task had not yet run, and then its
            // increment is undone here. A task that already ran returns false and leaves the count
            // to its handler.
            if (delayedNetworkTask.cancel()) {
                updateRunningTasks(-1);
            }
        }

        final ThreadingManager.CafTask<RecipeFavourites> task = () -> syncFavouriteToServer(jsonFile);
        // Immediate syncs are not recorded, so a later call cannot cancel them, though they still
        // cancel any pending delayed one above.
        if (delayed) {
            this.delayedNetworkTask = this.networkExecutor.executeTask(task, networkHandler, NETWORK_SYNC_DELAY);
        } else {
            this.networkExecutor.executeTask(task, networkHandler);
        }

    }

    private RecipeFavourites syncFavouriteToServer(final String jsonFile) throws CafException {
        IceRequestBuilder requestBuilder = httpConnectionService.createRequestBuilder();

        // Runs on the network executor. The body is the JSON prepared earlier, sent as UTF-8, and
        // the parsed reply is returned as the new favourites state.
        RecipeFavourites favourites = (RecipeFavourites) httpConnectionService.doRequest(requestBuilder
                .setInputSerializer(MoshiSerializerHelperKt.inputSerializerFor(RecipeFavourites.class))
                .setOutputSerializer(outputStream -> {
                    outputStream.write(jsonFile.getBytes(StandardCharsets.UTF_8));

                })
                .setMethod(HttpMethod.PUT)
                .appendEncodedPath(endpoint));
        return favourites;
    }

    private void saveSyncedFavouritesToFile(final RecipeFavourites favourites) {
        // The reply is saved through the file executor, so it queues behind file work already
        // submitted instead of writing alongside it.
        final ThreadingManager.CafTask<RecipeFavourites> task = () -> {
            fileHandler.saveData(favourites);
            return favourites;
        };

        fileExecuter.executeTask(task, new ThreadingManager.CafTaskResultHandler<RecipeFavourites>() {
            @Override
            public void onTaskSuccess(final RecipeFavourites result) {
                // When the memory copy matches the reply by size and ids, listeners are not told
                // again.
                if (memCachedWeakRef != null && memCachedWeakRef.get() != null
                        && isTheSame(memCachedWeakRef.get(), result)) {
                    //Nothing has changed
                    return;
                }
                // Otherwise the cache is dropped, so notifyFavouritesChanged builds a fresh one
                // from the server reply instead of merging into the old instance.
                memCachedWeakRef = null; //Clear Memory Cache
                notifyFavouritesChanged(result);
            }

            @Override
            public void onTaskFailed(final CafException e) {
                //Eat the error
            }
        });
    }

    private void notifyFavouritesChanged(final RecipeFavourites favourites) {
        // The listener callback runs first and the cache update second; both sit inside the
        // notifier, so the cache is touched only when the observable invokes it for a listener.
        notifyObservers(listener -> {
            listener.onFavoriteChanged(favourites);

            if (favourites != null && favourites.getFavourites() != null) {
                //Update the memory cache if it exists
                if (memCachedWeakRef != null && memCachedWeakRef.get() != null) {
                    // An existing cached instance keeps its identity and just takes the new
                    // favourite data; with no live cache, the notified object itself becomes the
                    // cache.
                    memCachedWeakRef.get().getFavourites().setFavouriteData(favourites.getFavourites().getFavouriteData());
                } else {
                    memCachedWeakRef = new WeakReference<>(favourites);
                }
            }
        });
    }

    private void notifyFavouritesFailed(final CafException err) {
        notifyObservers(listener -> listener.onFavoriteError(err));
    }

    /**
     * Doesn't do a full check. Just does a size and item uuid check.
     *
     * @return true if the same, otherwise false.
     */
    private boolean isTheSame(final RecipeFavourites cached,
                              final RecipeFavourites compare) {
        // Lists of different length never match; for example, 3 cached against 4 returned gives
        // false without looking at ids.
        if (cached.getFavourites().getFavouriteData().getData().size() != compare.getFavourites().getFavouriteData().getData().size()) {
            return false;
        }
        return isListContentsTheSame(cached, compare);
    }

    private boolean isListContentsTheSame(final RecipeFavourites cached,
                                          final RecipeFavourites compare) {
        // Ids are compared position by position, ignoring case, so the same items in a different
        // order count as different, and an empty or null id on either side counts as a mismatch.
        for (int i = 0; i < cached.getFavourites().getFavouriteData().getData().size(); i++) {
            final String first = ((BaseFavouriteSyncItem) cached.getFavourites().getFavouriteData().getData().get(i)).getUuid();
            final String second = ((BaseFavouriteSyncItem) compare.getFavourites().getFavouriteData().getData().get(i)).getUuid();
            if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second) || !first
                    .equalsIgnoreCase(second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void addObserver(final FavouriteListener observer) {
        observable.addObserver(observer);
    }

    @Override
    public void removeObserver(final FavouriteListener oldObserver) {
        observable.removeObserver(oldObserver);
    }

    @Override
    public void notifyObservers(final Notifier<FavouriteListener> notifier) {
        observable.notifyObservers(notifier);
    }

    /**
     * Should the dao sync to the server.
     *
     * @return true by default
     */
    protected boolean shouldSync() {
        // Subclasses may return false to keep changes local: the file is still saved, but no PUT
        // is queued and the pending count is left untouched.
        return true;
    }
}
