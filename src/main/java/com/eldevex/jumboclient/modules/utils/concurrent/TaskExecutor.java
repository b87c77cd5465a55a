package com.eldevex.jumboclient.modules.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class TaskExecutor {

	/**
	 * Bound to the main looper, so result callbacks always run on the UI thread, whichever thread
	 * finished the task; shared by every instance.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private final Executor executor;

	/**
	 * Created on the first delayed call only; one timer thread then serves every delayed task of
	 * this instance.
	 */
	private Timer timer = null;

	public TaskExecutor(Executor executor) {
		this.executor = executor;
	}

	/**
	 * Schedules the task to be executed after the given delay.
	 * 
	 * @param task
	 *            the task to execute
	 * @param taskResultHandler
	 *            the handler to be notified when the task has been executed
	 * @param delayMillisecond
	 *            the delay before the task is executed, in milliseconds
	 * @return the scheduled {@link TimerTask}
	 */
	public <Result, ExecuteTaskException extends IceException, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>> TimerTask executeTask(
		final TTask task, final TTaskResultHandler taskResultHandler, long delayMillisecond) {
		if (timer == null) {
			this.timer = new Timer();
		}
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				// The timer thread only hands the task to the executor; the task itself still runs
				// on the executor.
				executeTask(task, taskResultHandler);
			}
		};
		timer.schedule(timerTask, delayMillisecond);
		// Returned so the caller can cancel it before the delay ends.
		return timerTask;
	}

	/**
	 * Executes the task on the executor.
	 * 
	 * @param task
	 *            the task to execute
	 * @param taskResultHandler
	 *            an handler to be notified when the task has been executed.
	 * @throws RejectedExecutionException
	 *             if the task cannot be scheduled for execution
	 */
	public <Result, ExecuteTaskException extends IceException, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>> void executeTask(
		final TTask task, final TTaskResultHandler taskResultHandler) throws RejectedExecutionException {

		executor.execute(new Runnable() {

			@Override
			public void run() {
				// Only IceException is caught; any other exception ends on the executor thread and
				// no callback is posted.
				try {
					// call the execute result
					Result result = task.execute();
					// No exception was thrown, so notify the success
					notifySuccess(result, taskResultHandler);

				} catch (IceException e) {
					ExecuteTaskException executeTaskException = (ExecuteTaskException) e;
					notifyFailed(executeTaskException, taskResultHandler);

				}
			}
		});
	}

	/**
	 * Notifies the {@link TaskResultHandler} that the task was successful and
	 * in uiThread.
	 * 
	 * @param result
	 *            The result of the task
	 * @param taskResultHandler
	 *            the handler which would handle the result
	 */
	private <Result, ExecuteTaskException extends Exception, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>> void notifySuccess(
		final Result result, final TTaskResultHandler taskResultHandler) {
		// A null handler is allowed: the task still runs and the result is dropped.
		if (taskResultHandler != null) {
			// Posted rather than called, so the handler can touch views; it runs after the main
			// thread's current message.
			handler.post(new Runnable() {

				@Override
				public void run() {
					taskResultHandler.onTaskSuccess(result);
				}
			});
		}
	}

	/**
	 * Notifies the {@link TaskResultHandler} that the task was executed but
	 * something went wrong and the task did not finished in the expected way
	 * and this should be in uiThread.
	 * 
	 * @param executeTaskException
	 *            The exception thrown by the task.
	 * @param taskResultHandler
	 *            The handler of the task result.
	 */
	private <Result, ExecuteTaskException extends Exception, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>> void notifyFailed(
		final ExecuteTaskException executeTaskException, final TTaskResultHandler taskResultHandler) {
		// A null handler is allowed: the failure is dropped without notice.
		if (taskResultHandler != null) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					taskResultHandler.onTaskFailed(executeTaskException);

				}
			});
		}
	}

}
