package com.eldevex.framework.caf.threading;

import com.eldevex.framework.caf.concurrent.Task;
import com.eldevex.framework.caf.concurrent.TaskExecutor;
import com.eldevex.framework.caf.concurrent.TaskResultHandler;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.obdalio.base.logger.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadingManager {
    /**
     * ThreadPoolExecutor fills 4 core threads first, then the queue of 5, then extra threads up to
     * 8. At most 8 running plus 5 queued is 13, and the 14th concurrent submit is rejected.
     */
    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = 8;
    private static final long KEEP_ALIVE_SEC = 10;
    private static final int QUEUE_CAPACITY = 5;

    /**
     * One executor shared by every ThreadingManager unless a subclass replaces the field.
     */
    private static final TaskExecutor STATIC_EXECUTOR = new TaskExecutor(getDefaultExecutor());
    /**
     * No initializer on purpose: the static initializer of STATIC_EXECUTOR above already sets this
     * field. An "= null" here would run afterwards and reset it.
     */
    private static ManagerThreadFactory sThreadFactory;

    private TaskExecutor executor = STATIC_EXECUTOR;

    /**
     * Init a TaskExecutor with SingleThreadExecutor
     * @return a TaskExecutor with SingleThreadExecutor
     */
    public static TaskExecutor newSingleThreadTaskExecutor(){
        return new TaskExecutor(Executors.newSingleThreadExecutor(getManagerThreadFactory()));
    }

    /**
     * Default executor uses a bounded thread pool with a bounded blocking queue.
     * When the queue and pool are full the task is run on a separate thread.
     */
    private static Executor getDefaultExecutor() {
        return new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SEC, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(QUEUE_CAPACITY, true), getManagerThreadFactory(),
                (task, executor) -> {
                    Log.w("ThreadingManager", "Task rejected");
                    getManagerThreadFactory().newThread(task).start();
                });
    }

    private static ManagerThreadFactory getManagerThreadFactory() {
        if (sThreadFactory == null) {
            sThreadFactory = new ManagerThreadFactory();
        }

        return sThreadFactory;
    }

    /**
     * Sets the executor for this Threading Manager
     *
     * @param executor the executor
     */
    public void setTaskExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    protected <Result> void executeTask(final CafTask<Result> task,
                                        final CafTaskResultHandler<Result> taskResultHandler) {
        executor.executeTask(task, taskResultHandler);
    }


    private static class ManagerThreadFactory implements ThreadFactory {
        private final ThreadGroup threadGroup = new ThreadGroup("ManagerThreadGroup");

        @Override
        public Thread newThread(final Runnable r) {
            // Low priority so background work yields to the UI thread. Non-daemon threads keep the
            // JVM alive while running.
            final Thread thread = new Thread(threadGroup, r);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.setDaemon(false);
            return thread;
        }
    }

    /**
     * A CafException reaches onTaskFailed as thrown; any other unchecked one arrives wrapped in a CLIENT one.
     */
    public interface CafTask<Result> extends Task<Result, CafException> { }

    public interface CafTaskResultHandler<Result> extends TaskResultHandler<Result, CafException> { }
}
