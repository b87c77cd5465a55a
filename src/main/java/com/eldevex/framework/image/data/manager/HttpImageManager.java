/*
 * Downloads images on a fixed pool of background threads and hands each result back through the
 * Android Handler given to the constructor, so callbacks run on that Handler's thread rather than
 * on the pool. getImage wraps each request in a DownloadTask and queues it. A task runs
 * downloadImageAndNotify only if cancelImage has not flagged it while it waited in the queue.
 * Results go out through scaleAndNotifySuccess, which may shrink the bitmap to the preferred
 * dimensions, or through notifyFailed.
 */
package com.eldevex.framework.image.data.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.image.ImageUtil;
import com.eldevex.framework.image.data.ImageDimensions;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.exception.GetImageException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This manager class fetches an image from web server. If an image is requested
 * using the preferred dimensions the image is scaled with a ratio.
 *
 */
public class HttpImageManager extends ImageManager {

    /**
     * Core and maximum size are equal and the queue is unbounded, so at most five downloads run at
     * once and any further tasks wait in the queue.
     */
    private static final int CORE_POOL_SIZE = 5;

    private static final int MAX_POOL_SIZE = 5;

    private static final long KEEP_ALIVE_SEC = 120L;

    private final Context context;

    private final ThreadPoolExecutor imageDownloader;

    private final HttpConnectionService httpConnectionService;

    private final Handler handler;

    public HttpImageManager(HttpConnectionService cs, Handler handler, Context context) {

        this.httpConnectionService = cs;
        this.handler = handler;
        this.context = context;
        // The LinkedBlockingQueue created here is the queue that cancelImage searches for pending
        // tasks.
        imageDownloader = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_SEC, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ImageDownloaderThreadFactory());
    }

    /**
     * Downloads the image represented by imageInfo instance.
     * {@inheritDoc}
     */
    @Override
    public void getImage(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {

        // Each call queues its own task, even when the same image is already queued or
        // downloading.
        imageDownloader.execute(new DownloadTask(imageInfo, onGetImageResultHandler));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancelImage(ImageInfo imageInfo,OnGetImageResultHandler onGetImageResultHandler) {

        // Only tasks still waiting in the queue can be cancelled; a task that a thread has already
        // taken runs to the end.
        BlockingQueue<Runnable> queue = imageDownloader.getQueue();

        for (Runnable r : queue) {
            // The cast holds because getImage is the only place that submits tasks, and it submits
            // only DownloadTask instances.
            DownloadTask task = (DownloadTask) r;
            // The image is matched by equals, but the handler must be the same object. Only the
            // first matching task is flagged, so a handler that asked twice for one image needs
            // two cancels.
            if (task.imageInfo.equals(imageInfo) && task.onGetImageResultHandler == onGetImageResultHandler) {
                task.setCancelled(true);
                break;
            }
        }
    }
    private void downloadImageAndNotify(final ImageInfo imageInfo,
                                        final OnGetImageResultHandler onGetImageResultHandler) {
        downloadImageAndNotify(httpConnectionService, imageInfo, onGetImageResultHandler);
    }
    /**
     * Called on a pool thread, once for each task that was not cancelled before it started, with
     * the service passed to the constructor.
     */
    protected void downloadImageAndNotify(HttpConnectionService httpConnectionService, final ImageInfo imageInfo,
                                          final OnGetImageResultHandler onGetImageResultHandler) {
    }
    protected final void scaleAndNotifySuccess(final ImageInfo imageInfo,
                                               final Bitmap bitmap, final OnGetImageResultHandler onGetImageResultHandler) {

        final ImageDimensions id = imageInfo.getPreferredDimensions();
        Bitmap scaledBitmap = null;
        // With no preferred dimensions, no scaling is tried and the original bitmap is delivered.
        if (id != null) {
            scaledBitmap = ImageUtil.createScaledBitmapWithRatio(bitmap,
                    id.width, id.height);
        }

        if (scaledBitmap != null) {
            // The original is recycled only when scaling produced a separate bitmap; if the same
            // object came back, recycling it would hand the caller a dead bitmap.
            if (bitmap != scaledBitmap) {
                bitmap.recycle();
            }

            notifySuccess(imageInfo, scaledBitmap, onGetImageResultHandler);
        } else {

            notifySuccess(imageInfo, bitmap, onGetImageResultHandler);
        }
    }

    protected void notifySuccess(final ImageInfo imageInfo, final Bitmap bitmap, final OnGetImageResultHandler onGetImageResultHandler) {
        // Posting moves the callback onto the Handler's thread, so receivers such as
        // HttpCallbackListImageManager are called there rather than on a download thread.
        handler.post(new Runnable() {

            @Override
            public void run() {
                onGetImageResultHandler.onGetImageSuccess(imageInfo, bitmap);
            }
        });
    }

    protected void notifyFailed(final ImageInfo imageInfo, final GetImageException e, final OnGetImageResultHandler onGetImageResultHandler) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                onGetImageResultHandler.onGetImageFailed(imageInfo, e);
            }
        });
    }

    private static class ImageDownloaderThreadFactory implements ThreadFactory {

        ThreadGroup group;

        public ImageDownloaderThreadFactory() {
            group = new ThreadGroup("ImageDownloaderThreadGroup");
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every thread gets the same name and lowest priority; because they are not daemon
            // threads, they do not let the JVM exit on their own.
            Thread t = new Thread(group, r, "ImageDownloaderThread");
            t.setPriority(Thread.MIN_PRIORITY);
            t.setDaemon(false);
            return t;
        }
    }

    private class DownloadTask implements Runnable {

        public final ImageInfo imageInfo;

        public final OnGetImageResultHandler onGetImageResultHandler;

        private boolean cancelled = false;

        public DownloadTask(ImageInfo imageInfo, OnGetImageResultHandler onGetImageResultHandler) {

            this.onGetImageResultHandler = onGetImageResultHandler;
            this.imageInfo = imageInfo;
        }

        @Override
        public void run() {

           // The flag is checked only once, at start, so a cancel has no effect after this point.
           if(!cancelled)  {
            downloadImageAndNotify(imageInfo, onGetImageResultHandler);
            }
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

}
