/*
 * Keeps the shopping list in a local JSON file and pushes it to the server with an HTTP PUT,
 * delaying both steps so that rapid changes collapse into one. Each local write waits a short time
 * and replaces any write still waiting; each server sync waits longer and replaces any sync still
 * waiting. File work runs on one single-thread executor and network work on another. The fields
 * delayedSavingFileTask and lastFileTask describe the one pending file write, which is run at once
 * before a read, a clear or a forced write. mustSyncTimestamp lets a sync result be dropped when a
 * newer sync or a clear has come after it.
 */
package com.eldevex.jumboclient.modules.domain.dao.shoppinglist.impl;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.eldevex.framework.icehttpconnection.HttpMethod;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonInputSerializer;
import com.eldevex.framework.icehttpconnection.impl.serializer.GsonOutputSerializer;
import com.eldevex.framework.parsing.gson.GSonSerializer;
import com.obdalio.base.data.InfoItem;
import com.eldevex.framework.caf.filehandler.CafSerializedFileHandler;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.Notifier;
import com.eldevex.framework.caf.threading.ObservableThreadingManager;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.caf.util.copyutil.CafCopyUtil;
import com.eldevex.framework.caf.util.copyutil.CafParcelableCopyUtil;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.ShoppingListDao;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.ShoppingListDaoListener;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.result.ShoppingListResult;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer.OfflineShoppingListGsonBuilder;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer.OnlineShoppingListGsonBuilder;
import com.eldevex.jumboclient.modules.domain.dao.shoppinglist.serializer.ShoppingListGSonBuilder;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListData;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListImpl;
import com.eldevex.framework.caf.concurrent.TaskExecutor;
import com.eldevex.framework.caf.concurrent.TaskResultHandler;

import java.io.FileNotFoundException;
import java.util.TimerTask;

/**
 * This class implements the {@link ShoppingListDao} interface.
 * This implementation does all actions to handle the shopping list data in the file or over network.
 */
public class ShoppingListDaoImpl extends ObservableThreadingManager<ShoppingListDaoListener> implements ShoppingListDao {
    /**
     * Delay before a server sync; every newer write or sync inside this window cancels and
     * replaces the waiting one.
     */
    private static final long SYNC_WRITE_DELAY = 5 * 1000;
    /**
     * Delay before a file write; kept shorter than the sync delay, so local saves land well before
     * the upload.
     */
    private static final long FILE_WRITE_DELAY = 1 * 1000;
    private static final String FILENAME_SHOPPINGLIST = "shoppinglist.json";
    /**
     * Appended to the service's base path and sent with PUT, carrying the whole list.
     */
    private static final String METHOD_UPDATE_SL = "/v2/basket";

    /**
     * The write task whose timer is still waiting, kept so that executeLastSavingTaskImmediately
     * can run it at once. It is null when no write is waiting.
     */
    private ThreadingManager.CafTask<ShoppingListResult> lastFileTask = null;
    private final CafSerializedFileHandler<ShoppingListResult> filehandler;
    /**
     * Timer of the waiting file write; cancelling it stops that write only if it has not started
     * yet.
     */
    private TimerTask delayedSavingFileTask = null;
    private TimerTask delayedSyncFileTask = null;
    /**
     * Each executor runs its tasks one at a time, so file reads never overlap file writes, and
     * syncs never overlap each other.
     */
    private final TaskExecutor slFileExecutor = ObservableThreadingManager.newSingleThreadTaskExecutor();
    private final TaskExecutor slNetworkExecutor = ObservableThreadingManager.newSingleThreadTaskExecutor();

    private final HttpConnectionService<CafException> httpConnectionService;
    /**
     * Records the stamp of the most recently scheduled sync. A sync result is applied only if no
     * newer sync or clear came after it.
     */
    private long mustSyncTimestamp;

    /**
     * Default constructor for new impl object to be build.
     * The constructor needs the current {@link Context} and the http connection service.
     *
     * @param context  Application context.
     * @param httpConnectionService the http connection service to do request to the server
     */
    public ShoppingListDaoImpl(Context context, HttpConnectionService<CafException> httpConnectionService) {

        // The offline builder sets the file format; the server request uses a separate online
        // builder in syncShoppingListToServer.
        final ShoppingListGSonBuilder JSON_BUILDER = new OfflineShoppingListGsonBuilder();
        GSonSerializer<ShoppingListResult> GSON_SERIALIZER = new GSonSerializer<ShoppingListResult>(JSON_BUILDER);
        filehandler = new CafSerializedFileHandler<ShoppingListResult>(context, FILENAME_SHOPPINGLIST, GSON_SERIALIZER);
        this.httpConnectionService = httpConnectionService;
    }

    @Override
    public void syncLocalShoppingListWithServer() {
        // Submits any waiting write ahead of the read on the same file executor, so the read sees
        // the latest local edits.
        executeLastSavingTaskImmediately();
        cancelLastSync();

        ThreadingManager.CafTask<ShoppingListResult> fileTask = new ThreadingManager.CafTask<ShoppingListResult>() {
            @Override
            public ShoppingListResult execute() throws CafException {
                return readShoppingListFromFile();
            }
        };

        slFileExecutor.executeTask(fileTask, new TaskResultHandler<ShoppingListResult, CafException>() {
            @Override
            public void onTaskSuccess(ShoppingListResult shoppingListResult) {
                //sync previous shopping list to server
                notifyShoppingListLoaded(shoppingListResult);

                // Sends what was read from the file after the sync delay; a writeShoppingList call
                // in that window cancels this sync and schedules its own.
                syncShoppingList(shoppingListResult.getShoppingList().getData(), null, SYNC_WRITE_DELAY);
            }

            @Override
            public void onTaskFailed(CafException e) {

            }
        });
    }

    @Override
    public void writeShoppingList(ShoppingListImpl shoppingList) {
        //write shopping list, but do in background
        writeShoppingList(shoppingList.getShoppingListData(), slSaveCafTaskResultHandler, FILE_WRITE_DELAY);

        //update server with same shoppinglist
        syncShoppingList(shoppingList.getShoppingListData(), null, SYNC_WRITE_DELAY);
    }

    @Override
    public void forceWriteShoppingList(ShoppingListImpl shoppingList, final ThreadingManager.CafTaskResultHandler<Void> handler) {
        // Runs the waiting delayed write first, so it cannot land after the forced write and
        // overwrite it.
        executeLastSavingTaskImmediately();
        writeShoppingList(shoppingList.getShoppingListData()
                , new ThreadingManager.CafTaskResultHandler<ShoppingListResult>() {
                    @Override
                    public void onTaskSuccess(ShoppingListResult shoppingListResult) {
                        notifyShoppingListLoaded(shoppingListResult);
                        delayedSavingFileTask = null;
                        lastFileTask = null;
                    }

                    @Override
                    public void onTaskFailed(CafException e) {
                        delayedSavingFileTask = null;
                        lastFileTask = null;
                    }
                }
                , 0);
        // The sync below uses no delay and reports to the caller's handler; that handler learns
        // the server outcome, not the file outcome.
        cancelLastSync(); //forced write -> shoppinglist is synced too.
        //update server with same shoppinglist
        syncShoppingList(shoppingList.getShoppingListData(), handler, 0);
    }

    private void writeShoppingList(ShoppingListData shoppingList, ThreadingManager.CafTaskResultHandler<ShoppingListResult> handler, long delay) {
        // Only one file write may be waiting: a new call cancels the earlier timer, and the last
        // snapshot wins.
        if (delayedSavingFileTask != null) {
            delayedSavingFileTask.cancel();
            delayedSavingFileTask = null;
        }

        final CafCopyUtil<ShoppingListData> ch = new CafParcelableCopyUtil<ShoppingListData>();
        // The list is put into the buffer now and read back only when the task runs, so the write
        // uses the list as it was when the write was scheduled.
        ch.copyToBuffer(shoppingList);

        lastFileTask = new ThreadingManager.CafTask<ShoppingListResult>() {
            @Override
            public ShoppingListResult execute() throws CafException {
                return saveShoppingListToFile(ch.readFromBuffer());
            }
        };

        // keepNewerWrite makes sure the handler's resetting of the pending fields does not erase a
        // newer write scheduled while this one ran.
        delayedSavingFileTask = slFileExecutor.executeTask(lastFileTask, keepNewerWrite(lastFileTask, handler), delay);
    }

    private void notifyShoppingListLoaded(final ShoppingListResult shoppingListResult) {
        notifyObservers(new Notifier<ShoppingListDaoListener>() {
            @Override
            public void notify(ShoppingListDaoListener shoppingListDaoListener) {
                shoppingListDaoListener.onShoppingListLoaded(shoppingListResult.getShoppingList().getData());
            }
        });
    }

    private void notifyShoppingListSynced(final ShoppingListResult shoppingListResult) {
        notifyObservers(new Notifier<ShoppingListDaoListener>() {
            @Override
            public void notify(ShoppingListDaoListener shoppingListDaoListener) {
                shoppingListDaoListener.onShoppingListSynced(shoppingListResult.getShoppingList().getData());
            }
        });
    }

    private ShoppingListResult readShoppingListFromFile() throws CafException {
        ShoppingListResult shoppingList;
        try {
            shoppingList = filehandler.loadData();
        }
        catch (CafException e) {
            // A missing file counts as an empty list, for example on first start; any other load
            // failure is passed on.
            if (e.getCause() instanceof FileNotFoundException) shoppingList = new ShoppingListResult();
            else throw e;
        } catch (JsonParseException e) {
            // Turns a malformed file into a CLIENT CafException, so callers only ever handle
            // CafException.
            throw new CafException(IceException.IceExceptionType.CLIENT, e);
        }

        // A load that returns null also yields an empty result, so callers can always call
        // getShoppingList().
        if (shoppingList == null) shoppingList = new ShoppingListResult();
        return shoppingList;
    }

    private ShoppingListResult saveShoppingListToFile(ShoppingListData shoppingList) throws CafException {
        ShoppingListResult shoppingListResult = new ShoppingListResult();
        // Wraps the data in an InfoItem, the same shape readShoppingListFromFile returns and the
        // listeners read through getShoppingList().getData().
        shoppingListResult.setShoppingList(new InfoItem<ShoppingListData>(shoppingList));
        filehandler.saveData(shoppingListResult);
        return shoppingListResult;
    }

    private void syncShoppingList(ShoppingListData shoppingList, final ThreadingManager.CafTaskResultHandler<Void> handler, long delay) {
        cancelLastSync();

        final CafCopyUtil<ShoppingListData> ch = new CafParcelableCopyUtil<ShoppingListData>();
        ch.copyToBuffer(shoppingList);

        ThreadingManager.CafTask<ShoppingListResult> lastSyncTask = new ThreadingManager.CafTask<ShoppingListResult>() {
            @Override
            public ShoppingListResult execute() throws CafException {
                ShoppingListResult result = syncShoppingListToServer(ch.readFromBuffer());
                return  result;
            }
        };

        // Example: a sync scheduled with stamp 100 followed by a clear at 250 finds 250 ≠ 100 on
        // success, so it neither notifies nor saves and only calls the caller's handler.
        mustSyncTimestamp = System.currentTimeMillis();
        TaskResultHandler<ShoppingListResult, CafException> syncTaskResultHandler = new TaskResultHandler<ShoppingListResult, CafException>() {
            // Captured when the handler is created, so each scheduled sync keeps its own stamp for
            // the check on success.
            long taskTimeStamp = mustSyncTimestamp;

            @Override
            public void onTaskSuccess(ShoppingListResult shoppingListResult) {
                // A stale success gives no notification and no save. Only the caller's handler is
                // called.
                if (mustSyncTimestamp == taskTimeStamp) {
                    notifyShoppingListSynced(shoppingListResult);
                    if(handler !=null) {
                        handler.onTaskSuccess(null);
                    }
                    // Writes the server's reply to the file, so the file follows the server after
                    // every current sync.
                    saveSyncedListToDisk(shoppingListResult);
                    delayedSyncFileTask = null;
                } else if (handler != null) {
                    handler.onTaskSuccess(null);
                }
            }

            @Override
            public void onTaskFailed(CafException e) {
                if(handler !=null) {
                    handler.onTaskFailed(e);
                }
                delayedSyncFileTask = null;
            }
        };

        // The returned timer is stored so that the next sync, a forced write or a clear can cancel
        // this one before it starts.
        delayedSyncFileTask = slNetworkExecutor.executeTask(lastSyncTask, syncTaskResultHandler, delay);
    }

    private void saveSyncedListToDisk(final ShoppingListResult shoppingListResult) {
        // Submits any waiting local write before the server's list, so the local write cannot be
        // queued after the server's list.
        executeLastSavingTaskImmediately();
        writeShoppingList(shoppingListResult.getShoppingList().getData()
                , new ThreadingManager.CafTaskResultHandler<ShoppingListResult>() {
                    @Override
                    public void onTaskSuccess(ShoppingListResult shoppingListResult) {
                        delayedSavingFileTask = null;
                        lastFileTask = null;
                    }

                    @Override
                    public void onTaskFailed(CafException e) {
                        delayedSavingFileTask = null;
                        lastFileTask = null;
                    }
                }
                , 0);
    }

    private void cancelLastSync() {
        if (delayedSyncFileTask != null) {
            delayedSyncFileTask.cancel();
            delayedSyncFileTask = null;
        }
    }

    private void executeLastSavingTaskImmediately() {
        // cancel() returns true only when the timer had not fired yet, so a write that is running
        // or finished is never run a second time.
        if (delayedSavingFileTask != null && delayedSavingFileTask.cancel()) {
            // Runs without delay; the fields are cleared next, because this write is no longer
            // waiting.
            slFileExecutor.executeTask(lastFileTask, keepNewerWrite(lastFileTask, slSaveCafTaskResultHandler));
            delayedSavingFileTask = null;
            lastFileTask = null;
        }
    }

    /**
     * Passes the result on to the handler. A newer write scheduled meanwhile stays marked as pending.
     */
    private ThreadingManager.CafTaskResultHandler<ShoppingListResult> keepNewerWrite(final ThreadingManager.CafTask<ShoppingListResult> fileTask, final ThreadingManager.CafTaskResultHandler<ShoppingListResult> handler) {
        return new ThreadingManager.CafTaskResultHandler<ShoppingListResult>() {
            @Override
            public void onTaskSuccess(ShoppingListResult shoppingListResult) {
                // Runs the caller's handler through keepingNewerWrite, so the pending fields stay
                // correct whatever that handler resets.
                keepingNewerWrite(fileTask, () -> handler.onTaskSuccess(shoppingListResult));
            }

            @Override
            public void onTaskFailed(CafException e) {
                keepingNewerWrite(fileTask, () -> handler.onTaskFailed(e));
            }
        };
    }

    private void keepingNewerWrite(final ThreadingManager.CafTask<ShoppingListResult> fileTask, final Runnable delivery) {
        // Handlers reset both pending fields to null. If a newer write B was scheduled while write
        // A ran, the fields saved here point at B and are put back after A's handler runs, so a
        // later flush still finds B.
        TimerTask pendingTimerTask = delayedSavingFileTask;
        ThreadingManager.CafTask<ShoppingListResult> pendingFileTask = lastFileTask;
        delivery.run();
        if (pendingFileTask != fileTask) {
            delayedSavingFileTask = pendingTimerTask;
            lastFileTask = pendingFileTask;
        }
    }

    private ShoppingListResult syncShoppingListToServer(ShoppingListData shoppingListData) throws CafException {

        ShoppingListResult shoppingListResult = new ShoppingListResult();
        shoppingListResult.setShoppingList(new InfoItem<ShoppingListData>(shoppingListData));

        // The online builder sets the wire format for both the request body and the parsing of the
        // reply.
        final ShoppingListGSonBuilder JSON_BUILDER = new OnlineShoppingListGsonBuilder();
        IceRequestBuilder<ShoppingListResult, CafException> requestBuilder = httpConnectionService.<ShoppingListResult>createRequestBuilder()
                .setInputSerializer(new GsonInputSerializer<ShoppingListResult>(JSON_BUILDER))
                .setOutputSerializer(new GsonOutputSerializer<ShoppingListResult>(JSON_BUILDER, shoppingListResult))
                .setMethod(HttpMethod.PUT)
                .appendEncodedPath(METHOD_UPDATE_SL)
                ;

        // Runs on the network executor; the returned list is what the sync handler hands to the
        // listeners and writes to the file.
        return httpConnectionService.doRequest(requestBuilder);
    }

    @Override
    public void clearShoppingList() {

        // Runs any waiting edit first, so it is queued before the empty list and cannot overwrite
        // it afterwards.
        executeLastSavingTaskImmediately();

        final ThreadingManager.CafTaskResultHandler<ShoppingListResult> slClearCafTaskResultHandler = new ThreadingManager.CafTaskResultHandler<ShoppingListResult>() {
            @Override
            public void onTaskSuccess(ShoppingListResult shoppingListResult) {
                notifyShoppingListLoaded(shoppingListResult);
                delayedSavingFileTask = null;
                lastFileTask = null;
            }

            @Override
            public void onTaskFailed(CafException e) {
                delayedSavingFileTask = null;
                lastFileTask = null;
            }
        };

        // Only the local file is emptied. No server sync is scheduled, a pending sync is
        // cancelled and a running one is made stale.
        cancelLastSync();
        mustSyncTimestamp = System.currentTimeMillis();
        // Writes an empty list without delay; on success the listeners receive it as loaded.
        writeShoppingList(new ShoppingListData(), slClearCafTaskResultHandler, 0);

    }

    /**
     * Default handler for delayed writes and flushed writes: it marks that no write is waiting,
     * and on failure it only prints the stack trace.
     */
    private final ThreadingManager.CafTaskResultHandler<ShoppingListResult> slSaveCafTaskResultHandler = new ThreadingManager.CafTaskResultHandler<ShoppingListResult>() {
        @Override
        public void onTaskSuccess(ShoppingListResult shoppingListResult) {
            delayedSavingFileTask = null;
            lastFileTask = null;
        }

        @Override
        public void onTaskFailed(CafException e) {
            e.printStackTrace();
            delayedSavingFileTask = null;
            lastFileTask = null;
        }
    };
}
