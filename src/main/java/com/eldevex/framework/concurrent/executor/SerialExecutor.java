package com.eldevex.framework.concurrent.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This executor can be used to serialize access to tasks.  When another task is
 * executed, the last task finishes first.  Within a thread, you could do the following
 * 
 * <pre>
 * 1.  final SerialExecutor executor = new SerialExecutor();
 * 2.  executor.execute(new Runnable() {
 *         public void run() {
 *             // do some work
 *         }
 *     });
 *
 * 3.  executor.execute(new Runnable() {
 *         public void run() {
 *             // wait until the first execute finishes before starting this work
 *         }
 *     });
 *     
 * </pre>
 */
public class SerialExecutor implements Executor {

	/**
	 * With one core thread, one max thread and an unbounded queue, tasks run one at a time in
	 * submission order.
	 */
	private static final int MAX_POOL_SIZE = 1;
	private static final int CORE_POOL_SIZE = 1;
	/**
	 * 2 * 60 = 120 seconds of idle time, in the unit passed below.
	 */
	private static final long KEEP_ALIVE_SEC = 2 * 60; //2 mins


	private final ThreadPoolExecutor threadPoolExecutor;

	public SerialExecutor() {

		threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SEC,
				TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				new SerialExecutorThreadFactory());
	}

	/* (non-Javadoc)
	 * @see Executor#execute(java.lang.Runnable)
	 */
	synchronized public void execute(Runnable r) {
		// Serial order comes from the single worker draining the queue first-in, first-out.
		threadPoolExecutor.execute(r);
	}
	
	/* SerialExecutorThreadFactory */
	private static class SerialExecutorThreadFactory implements ThreadFactory {
	
		ThreadGroup group;
		
		public SerialExecutorThreadFactory() {
			group = new ThreadGroup("SerialExecutorThreadGroup");
		}
		
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(group, r);
			// Workers run at minimum priority. They are non-daemon, so a live worker keeps the JVM
			// from exiting.
			t.setPriority(Thread.MIN_PRIORITY);
			t.setDaemon(false);
			return t;
		}
		
	}
	
}
