/*
 * Loads images on a pool of low-priority worker threads and posts each result to its callback
 * through an Android Handler, so callbacks run on that handler's thread. getImage queues a
 * DownloadTask. A worker then calls the download service, applies the post-processor registered
 * under the image's post-processor name if there is one, and posts success or failure. Cancelling
 * only flags a task still waiting in the queue, so it skips the download when a worker takes it; a
 * task already running goes on to the end.
 */
package com.eldevex.framework.image.data.manager.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.data.manager.ImageDownloadService;
import com.eldevex.framework.image.data.manager.ImageManager;
import com.eldevex.framework.image.data.manager.ImagePostProcessor;
import com.eldevex.framework.image.exception.GetImageException;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageManager extends ImageManager {

    /**
     * Five core and five maximum threads; the 120-second idle timeout applies only to threads
     * above the core count.
     */
    private static final int DEFAULT_CORE_POOL_SIZE = 5;
    private static final int DEFAULT_MAX_POOL_SIZE = 5;
    private static final long DEFAULT_KEEP_ALIVE_SEC = 2 * 60L;

    private final ImageDownloadService httpConnectionService;
    private final ThreadPoolExecutor imageDownloader;
    private final Handler handler;
    private final Context context;

    /**
     * Post-processors by name, held in a plain HashMap that worker threads read without any lock.
     */
    private final Map<String, ImagePostProcessor> postProcessors = new HashMap<String, ImagePostProcessor>();

    private AsyncImageManager(ImageDownloadService httpConnectionService,
                              Handler handler,
                              Context context,
                              int core,
                              int max,
                              long keepSec

    ) {
        this.httpConnectionService = httpConnectionService;
        this.handler = handler;
        this.context = context;
        // The LinkedBlockingQueue has no capacity bound, so execute never rejects for a full queue
        // and the pool never grows past its core size; extra requests wait in the queue.
        imageDownloader = new ThreadPoolExecutor(core, max, keepSec, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ImageDownloaderThreadFactory());
    }

    public AsyncImageManager(ImageDownloadService httpConnectionService,
                             Handler handler,
                             Context context
    )
    {
        this(httpConnectionService,handler,context, DEFAULT_CORE_POOL_SIZE, DEFAULT_MAX_POOL_SIZE, DEFAULT_KEEP_ALIVE_SEC);
    }

    public AsyncImageManager(ImageDownloadService httpConnectionService,
                             Handler handler,
                             Context context,
                             int poolSize
    )
    {
        // Uses the same count for core and maximum, which gives a fixed-size pool.
        this(httpConnectionService,handler,context, poolSize, poolSize, DEFAULT_KEEP_ALIVE_SEC);
    }

    public void addPostProcessor(String processorName, ImagePostProcessor processor){
        postProcessors.put(processorName, processor);
    }

    public void getImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {
        imageDownloader.execute(new DownloadTask(imageInfo,onGetImageResultHandler));
    }

    public void cancelImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {
        // getQueue holds only tasks that no worker has taken yet, so a download already in
        // progress still runs and reports its result.
        final Queue<Runnable> tasks = imageDownloader.getQueue();
        for (Runnable task:tasks){
            DownloadTask downloadTask = (DownloadTask) task;
            // Matches on equal image info and on the very same handler instance; only the first
            // match is flagged, so a second queued request with the same pair stays live.
            if (downloadTask.imageInfo.equals(imageInfo) && (downloadTask.onGetImageResultHandler == onGetImageResultHandler)){
                downloadTask.setCancelled(true);
                break;
            }
        }
    }

    private void downloadImageAndNotify(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler){
        downloadImageAndNotify(httpConnectionService,imageInfo,onGetImageResultHandler);
    }

    protected void downloadImageAndNotify(ImageDownloadService httpConnectionService,ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler){
        Bitmap bitmap;
        try {
            // Runs on a worker thread; a thrown GetImageException becomes a posted failure and
            // ends the method.
            bitmap = httpConnectionService.fetchImage(imageInfo);
        } catch (final GetImageException e) {
            notifyFailed(imageInfo,e,onGetImageResultHandler);
            return;
        }
        // When the service returns null without throwing, neither callback is posted.
        if (bitmap != null) {
            postProcessAndNotify(imageInfo,bitmap,onGetImageResultHandler);
        }
    }

    protected final void postProcessAndNotify(ImageInfo imageInfo,Bitmap bitmap, OnGetImageResultHandler onGetImageResultHandler){
        // The lookup key comes from the image info; a name with nothing registered leaves the
        // bitmap unchanged.
        final ImagePostProcessor postProcessor = postProcessors.get(imageInfo.getPostProcessorName());
        Bitmap resultBitmap = (postProcessor != null)?
                postProcessor.postProcess(bitmap):
                bitmap;
        notifySuccess(imageInfo, resultBitmap, onGetImageResultHandler);
    }

    protected void notifySuccess(final ImageInfo imageInfo, final Bitmap bitmap, final OnGetImageResultHandler onGetImageResultHandler){
        // Posting to the handler moves the callback off the worker thread onto the handler's
        // looper thread.
        handler.post(() -> onGetImageResultHandler
                .onGetImageSuccess(imageInfo, bitmap));
    }

    protected void notifyFailed(final ImageInfo imageInfo,final GetImageException e, final OnGetImageResultHandler onGetImageResultHandler) {
        handler.post(() -> onGetImageResultHandler
                .onGetImageFailed(imageInfo, e));
    }

    private class DownloadTask implements Runnable {

        /**
         * Volatile because cancelImage writes it from the caller's thread while a worker thread
         * reads it in run.
         */
        private volatile boolean cancelled = false;
        public final OnGetImageResultHandler onGetImageResultHandler;
        public final ImageInfo imageInfo;

        DownloadTask(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler){
            this.onGetImageResultHandler = onGetImageResultHandler;
            this.imageInfo = imageInfo;
        }

        @Override
        public void run() {
            // Checked once at the start, so a cancel that lands after this check has no effect.
            if (!cancelled){
                downloadImageAndNotify(imageInfo,onGetImageResultHandler);
            }
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

    private static class ImageDownloaderThreadFactory implements ThreadFactory{
        final ThreadGroup group = new ThreadGroup("ImageDownloaderThreadGroup");
        @Override
        public Thread newThread(Runnable r) {
            final Thread thread = new Thread(group,r,"ImageDownloaderThread");
            // Every thread shares one name and group; minimum priority keeps downloads from
            // competing with higher-priority threads for CPU time.
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.setDaemon(false);
            return thread;
        }
    }
}
