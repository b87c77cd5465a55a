package com.eldevex.jumboclient.application.threading;

import com.eldevex.framework.logger.Log;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.utils.concurrent.Task;
import com.eldevex.jumboclient.modules.utils.concurrent.TaskExecutor;
import com.eldevex.jumboclient.modules.utils.concurrent.TaskResultHandler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Wrapper class of {@link TaskExecutor} which
 * provides a default {@link java.util.concurrent.Executor}.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ThreadingManager {

    /**
     * Interface specific for handling results from executing CAF tasks.
     *
     * @param <Result> The type of result the task returns when executed.
     */
    public interface CafTaskResultHandler<Result> extends TaskResultHandler<Result, CafException> {
    }

    /**
     * Interface specific for defining CAF tasks.
     *
     * @param <Result> The type of result the task returns when executed.
     */
    public interface CafTask<Result> extends Task<Result, CafException> {
    }

    // Four threads stay alive. Extra threads, up to eight, start only once five tasks are waiting.
    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = 8;
    private static final int QUEUE_CAPACITY = 5;
    private static final long KEEP_ALIVE_SEC = 10;
    // Every ThreadingManager instance shares this executor unless setTaskExecutor replaces it.
    private static final TaskExecutor STATIC_EXECUTOR = new TaskExecutor(getDefaultExecutor());

    // Field initializers run in textual order, so this null assignment runs after STATIC_EXECUTOR
    // has already built its pool.
    private static ManagerThreadFactory threadFactory = null;
    // Each instance starts on the shared pool and can be switched, for example to
    // newSingleThreadTaskExecutor().
    private TaskExecutor executor = STATIC_EXECUTOR;

    /**
     * Convenience method for executing an {@link com.eldevex.jumboclient.modules.utils.concurrent.Task}.
     *
     * @param task              The task to be executed.
     * @param taskResultHandler The {@link com.eldevex.jumboclient.modules.utils.concurrent.TaskResultHandler}
     *                          to be invoked when the task completes.
     * @param <Result>          Generic type of the result the {@code task} is expected to return.
     */
    protected <Result> void executeTask(CafTask<Result> task,
                                        CafTaskResultHandler<Result> taskResultHandler) {

        // The task runs on whichever executor this instance currently holds.
        executor.executeTask(task, taskResultHandler);
    }

    // This changes only this instance. The shared pool is left running.
    public void setTaskExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    // Each call creates a new executor with one thread of its own, so its tasks run one at a time
    // in submission order.
    public static TaskExecutor newSingleThreadTaskExecutor() {
        return new TaskExecutor(Executors.newSingleThreadExecutor(getManagerThreadFactory()));
    }

    private static Executor getDefaultExecutor() {

        // With four busy core threads, the next five tasks queue, and only then do threads five to
        // eight start. A 14th concurrent task is rejected. The true flag makes the queue grant
        // blocked threads access in FIFO order.
        return new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SEC, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY, true),
                getManagerThreadFactory(),
                new RejectedExecutionHandler() {
                    // A rejected task is logged and run on a separate thread. No exception
                    // reaches the caller.
                    @Override
                    public void rejectedExecution(Runnable r,
                                                  ThreadPoolExecutor executor) {
                        Log.w("ThreadingManager",
                                "Task rejected");
                        getManagerThreadFactory().newThread(r).start();
                    }
                });
    }

    // Creates the factory when threadFactory is null and reuses it after that.
    private static ManagerThreadFactory getManagerThreadFactory() {

        if (threadFactory == null) {
            threadFactory = new ManagerThreadFactory();
        }

        return threadFactory;
    }

    /**
     * Simple thread factory which creates new threads on a common {@link java.lang.ThreadGroup}.
     */
    private static class ManagerThreadFactory implements ThreadFactory {

        /**
         * Every thread this factory creates joins this one group.
         */
        private final ThreadGroup group = new ThreadGroup("ManagerThreadGroup");

        @Override
        public Thread newThread(final Runnable r) {

            Thread thread = new Thread(group, r);

            // Run this thread with the lowest priority
            thread.setPriority(Thread.MIN_PRIORITY);

            // The thread must finish before we close the app
            thread.setDaemon(false);

            return thread;
        }
    }
}
