package com.eldevex.jumboclient.modules.utils.concurrent;

/**
 * An interface for a task. All the logic of the task is done in the
 * {@link #execute()} method.
 * 
 * @param <Result>
 *            the result of the task, if any.
 * @param <ExecuteTaskException>
 *            the exception the task will throw, if any.
 */
public interface Task<Result, ExecuteTaskException extends Exception> {
	/**
	 * TaskExecutor runs this on its executor and passes a thrown IceException to onTaskFailed on
	 * the main thread.
	 */
	public Result execute() throws ExecuteTaskException;
}
