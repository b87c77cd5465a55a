/*
 * Lazily builds one shared single-thread TaskExecutor for favourite syncing, so submitted sync
 * tasks run one at a time in submission order. Its thread comes from a factory that puts it in a
 * named thread group at minimum priority as a non-daemon thread.
 */
package com.eldevex.jumboclient.application.threading.favouritesyncing;

import com.eldevex.framework.caf.concurrent.TaskExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FavouriteSyncingThreadPoolManager {

	private static TaskExecutor favouriteSingleThreadExecutor;
	private static ManagerThreadFactory threadFactory;

	private FavouriteSyncingThreadPoolManager() {
	}

	public static TaskExecutor getFavouriteSyncingThreadPool() {
		if (favouriteSingleThreadExecutor == null) {
			favouriteSingleThreadExecutor = new TaskExecutor(Executors.newSingleThreadExecutor(getManagerThreadFactory()));
		}
		return favouriteSingleThreadExecutor;
	}

	private static ThreadFactory getManagerThreadFactory() {
		if (threadFactory == null) {
			threadFactory = new ManagerThreadFactory();
		}
		return threadFactory;
	}

	private static class ManagerThreadFactory implements ThreadFactory {
		private final ThreadGroup group = new ThreadGroup("FavouriteSynchingThreadGroup");

		@Override
		public Thread newThread(final Runnable r) {
			final Thread thread = new Thread(group, r);
			thread.setPriority(Thread.MIN_PRIORITY);
			// Non-daemon, so a running sync thread does not stop the JVM from exiting.
			thread.setDaemon(false);

			return thread;
		}
	}
}
