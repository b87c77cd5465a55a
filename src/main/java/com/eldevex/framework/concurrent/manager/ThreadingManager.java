package com.eldevex.framework.concurrent.manager;

import com.eldevex.framework.concurrent.executor.TaskExecutor;
import com.eldevex.framework.concurrent.resulthandler.TaskResultHandler;
import com.eldevex.framework.concurrent.task.Task;
import com.eldevex.framework.logger.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class is responsible for holding the static {@link TaskExecutor} and handle tasks and
 * results.
 */
public class ThreadingManager {

    private static final long KEEP_ALIVE_SEC = 10L;
    private static final int MAX_POOL_SIZE = 8;
    /**
     * Works out to 8 / 4 = 2 threads that stay alive; the pool can grow to 8 threads only under
     * load.
     */
    private static final int CORE_POOL_SIZE = MAX_POOL_SIZE / 4;
    /**
     * The pool fills this queue before it grows past the 2 core threads. A 3rd thread starts only
     * when 5 tasks are already waiting. Past 8 running and 5 queued, tasks go to the rejection
     * handler.
     */
    private static final int QUEUE_CAPACITY = 5;

    /**
     * Shared by every instance created through the constructor. It is built during static
     * initialisation, before the threadFactory initializer below runs, which is why the factory is
     * fetched lazily.
     */
    private static final TaskExecutor STATIC_EXECUTOR = new TaskExecutor(getDefaultExecutor());

    // Do not initialize here
    private static ManagerThreadFactory threadFactory = null;
    private TaskExecutor executor;

    /**
     * Each instance starts on the shared pool. setTaskExecutor replaces it for this instance only.
     */
    public ThreadingManager() {
        executor = STATIC_EXECUTOR;
    }

    /**
     * Functionality for executing a APITask particle and notifying a response to its result handler
     * when its job is complete.
     *
     * @param task the task to be executed
     * @param taskResultHandler the task result handler
     * @param <Result> the type of result returned by this task
     * @param <ExecuteTaskException> Exception type to be thrown by this task
     */
    protected <Result, ExecuteTaskException extends Exception> void executeTask(
            Task<Result, ExecuteTaskException> task,
            TaskResultHandler<Result, ExecuteTaskException> taskResultHandler) {

        executor.executeTask(task, taskResultHandler);
    }

    /**
     * Sets the executor for this Threading Manager
     *
     * @param executor the executor
     */
    public void setTaskExecutor(TaskExecutor executor) {
        this.executor = executor;
    }
    
    /**
     * Creates an executor that guarantees a FIFO order for submitted tasks.
     * Useful when a task subsequently relies on a task completed before execution.
     *
     * @return a task executor backed by a single thread
     */
    protected static TaskExecutor newSingleThreadTaskExecutor() {
        // Its single worker runs tasks one at a time in the order they were submitted, on the same
        // low-priority thread setup.
        return new TaskExecutor(Executors.newSingleThreadExecutor(getManagerThreadFactory()));
    }

    private static Executor getDefaultExecutor() {
        return new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SEC,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY, true),
                getManagerThreadFactory(),
                new RejectedExecutionHandler() {

                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        // A rejected task is logged and then run on a separate thread, so its
                        // result handler is still reached.
                        Log.w("ThreadingManager", "Task rejected");
                        getManagerThreadFactory().newThread(r).start();
                    }
                }
        );
    }

    /**
     * Creates the factory on first use, so it also works when called from the STATIC_EXECUTOR
     * initializer above.
     */
    private static ManagerThreadFactory getManagerThreadFactory() {
        if (null == threadFactory) {
            threadFactory = new ManagerThreadFactory();
        }
        return threadFactory;
    }

    private static class ManagerThreadFactory implements ThreadFactory {

        private final ThreadGroup group = new ThreadGroup("ManagerThreadGroup");

        /**
         * Constructs a new {@code Thread}.  Implementations may also initialize
         * priority, name, daemon status, {@code ThreadGroup}, etc.
         *
         * @param r a runnable to be executed by new thread instance
         * @return constructed thread, or {@code null} if the request to
         * create a thread is rejected
         */
        @Override
        public Thread newThread(Runnable r) {
            // All manager threads share one group. Minimum priority keeps background work below
            // other threads. Core threads are non-daemon and stay alive even when idle.
            Thread thread = new Thread(group, r);
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.setDaemon(false);
            return thread;
        }
    }

}
