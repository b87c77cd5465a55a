package com.eldevex.jumboclient.modules.utils.concurrent;

/**
 * A handler to be notified about the result of a {@link Task}.
 * 
 * @param <Result>
 *            the Result of the {@link Task}
 * @param <TaskException>
 *            the Exception of the {@link Task}
 */
public interface TaskResultHandler<Result, TaskException extends Exception> {

	/**
	 * Notify the {@link TaskResultHandler} that the task was successful and
	 * should do something with the results of the task. The result can be
	 * null.
	 * 
	 * @param result
	 *            The result of the task
	 */
	public void onTaskSuccess(Result result);

	/**
	 * Notify the {@link TaskResultHandler} that the task was executed but
	 * something went wrong and the task did not finished in the expected way
	 * and this should be in uiThread.
	 * 
	 * @param taskException
	 *            The exception thrown by the task.
	 */
	public void onTaskFailed(TaskException taskException);
}
