package com.eldevex.framework.caf.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Provides a means to execute {@link Task}s on another thread and notify on the main thread.
 */
public class TaskExecutor {

    private final Executor executor;

    /**
     * Shared listener notified whenever the number of running tasks changes
     */
    public static CountingRunningTasks countingRunningTasks = null;

    /**
     * Raised by executeTask and lowered inside the main-thread posts that deliver results.
     */
    private static int runningTaskCount = 0;

    private static final Handler HANDLER =
            new Handler(Looper.getMainLooper());

    /*for manage pending task in background thread to delay execution:*/
    private Timer timer = null;

    public TaskExecutor(final Executor executor) {
        this.executor = executor;
    }

    /**
     * Start execution on a background thread.
     *
     * @param task          The {@link Task} to execute.
     * @param taskResultHandler Handles the task result.
     * @return  the scheduled TimerTask object for aborting execution
     */
    public <Result,
            ExecuteTaskException extends IceException,
            TTask extends Task<Result, ExecuteTaskException>,
            TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>>
    TimerTask executeTask(final TTask task, final TTaskResultHandler taskResultHandler, final long startDelay) {

        // Created once per executor. All delayed tasks of this executor run through its single
        // timer thread, in start-time order.
        if (timer == null) {
            timer = new Timer();
        }
        // Hops from the timer thread to the main thread before submitting. The count update and
        // the submit then happen on the main thread. Cancelling the returned TimerTask before it
        // fires means the task never runs.
        final TimerTask scheduledTask = new TimerTask() {
            @Override
            public void run() {
                HANDLER.post(new Runnable() {

                    @Override
                    public void run() {
                        executeTask(task, taskResultHandler);
                    }
                });
            }
        };
        /*schedule on shared thread:*/
        timer.schedule(scheduledTask, startDelay);

        return scheduledTask;
    }

    /**
     * Start execution on a background thread.
     *
     * @param task          The {@link Task} to execute.
     * @param taskResultHandler Handles the task result.
     */
    public <Result,
            ExecuteTaskException extends IceException,
            TTask extends Task<Result, ExecuteTaskException>,
            TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>>
    void executeTask(final TTask task, final TTaskResultHandler taskResultHandler) throws RejectedExecutionException {
        // Counted before submitting, so a listener sees the task as running even while it is still
        // queued.
        runningTaskCount++;
        if (countingRunningTasks != null) {
            countingRunningTasks.updateRunningTasksCount(runningTaskCount);
        }

        // The task body runs on the executor thread. Results and failures are handed back through
        // HANDLER, so handlers always run on the main thread.
        this.executor.execute(() -> {
            try {
                final Result result = task.execute();
                notifySuccess(result, taskResultHandler);
            } catch (final IceException ice) {
                @SuppressWarnings("unchecked")
                final ExecuteTaskException taskException = (ExecuteTaskException) ice;
                notifyFailed(taskException, taskResultHandler);
            } catch (final RuntimeException e) {
                // Any other unchecked failure reaches the handler as a CLIENT CafException.
                @SuppressWarnings("unchecked")
                final ExecuteTaskException taskException = (ExecuteTaskException) new CafException(IceException.IceExceptionType.CLIENT, e);
                notifyFailed(taskException, taskResultHandler);
            }
        });
    }

    private <Result,
            ExecuteTaskException extends Exception,
            TTask extends Task<Result, ExecuteTaskException>,
            TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>>
            void notifySuccess(final Result result, final TTaskResultHandler taskResultHandler) {

        // The count is lowered even without a handler, so successes always balance the increment.
        HANDLER.post(() -> {
            runningTaskCount--;
            if (countingRunningTasks != null) {
                countingRunningTasks.updateRunningTasksCount(runningTaskCount);
            }
            if (taskResultHandler != null) {
                taskResultHandler.onTaskSuccess(result);
            }
        });
    }

    private <Result,
            ExecuteTaskException extends Exception,
            TTask extends Task<Result, ExecuteTaskException>,
            TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>>
            void notifyFailed(final ExecuteTaskException ice, final TTaskResultHandler taskResultHandler) {
        // The count is lowered even without a handler, so failures always balance the increment.
        HANDLER.post(() -> {
            runningTaskCount--;
            if (countingRunningTasks != null) {
                countingRunningTasks.updateRunningTasksCount(runningTaskCount);
            }

            if (taskResultHandler != null) {
                taskResultHandler.onTaskFailed(ice);
            }
        });
    }
}
