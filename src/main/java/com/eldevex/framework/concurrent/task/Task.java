package com.eldevex.framework.concurrent.task;

/**
 * Task interface for handling tasks.
 * 
 *
 * @param <Result>
 *            the type of result returned by this task
 * @param <ExecuteTaskException>
 *            the type of exception thrown by this task
 */
public interface Task<Result, ExecuteTaskException extends Exception> {

	/**
	 * used by the task executor to execute a task
	 * 
	 * @return expected return result for the task
	 * @throws ExecuteTaskException
	 *             exception type thrown by task
	 */
	public Result execute() throws ExecuteTaskException;

}
