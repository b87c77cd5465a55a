package com.eldevex.framework.concurrent.executor;

import android.os.Handler;
import android.os.Looper;

import com.eldevex.framework.concurrent.exception.IceException;
import com.eldevex.framework.concurrent.resulthandler.TaskResultHandler;
import com.eldevex.framework.concurrent.task.Task;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Object that can be used to execute common tasks.  A common task should take some sort of input 
 * and do something, such as a network operation.  This task executes on a different than the current
 * thread.  After completion, the result will be delivered to a callback listener on the UI thread.
 *
 */
public class TaskExecutor {

	private final Executor executor;
	/**
	 * Static and bound to the main looper, so every instance posts its result callbacks to the UI
	 * thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created lazily on the first delayed call and shared by all delayed tasks. A Timer runs its
	 * tasks on one background thread.
	 */
	private Timer timer = null;
	
	
	/**
	 * Constructs a TaskExecutor that runs tasks on the given executor.
	 */
	public TaskExecutor(Executor executor) {
		this.executor = executor;
	}
	
	
	/**
	 * Executes a task on a different thread.  That result of the call will be delivered to 
	 * a result callback handler once the request is completed.
	 * 
	 * @param task The task to execute on a different thread
	 * @param taskResultHandler The callback on the UI thread to report the result of the task
	 * @param delayInMs How many ms should pass before executing the task
	 */
	public <Result, ExecuteTaskException extends IceException, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>> 
	    TimerTask executeTask(final TTask task, final TTaskResultHandler taskResultHandler, long delayInMs) {
		if (timer == null){
			timer = new Timer();
		}
		TimerTask timerTask = new TimerTask() {			
			@Override
			public void run() {
				// The timer thread only hands the task to the executor; the task itself runs on
				// the executor.
				executeTask(task, taskResultHandler);				
			}
		};
		timer.schedule(timerTask, delayInMs);
		// Returned so the caller can cancel() it before the delay expires.
		return timerTask;		
	}
	
	
	/**
	 * Executes a task on a different thread.  That result of the call will be delivered to 
	 * a result callback handler once the request is completed.
	 * 
	 * @param task The task to execute on a different thread
	 * @param taskResultHandler The callback on the UI thread to report the result of the task
	 */
	public <Result, ExecuteTaskException extends Exception, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>> 
	    void executeTask(final TTask task, final TTaskResultHandler taskResultHandler) throws RejectedExecutionException {
		// A RejectedExecutionException from the executor is thrown on the caller's thread, and no
		// callback is posted.
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					Result result = task.execute();
					notifySuccess(result, taskResultHandler);
				} catch (RuntimeException e) {
					// Unchecked exceptions are not the handler's declared type, so they propagate.
					throw e;
				} catch (Exception e) {
					// Only checked exceptions from execute reach this block.
					// Under erasure the cast checks nothing, so it never throws here.
					@SuppressWarnings("unchecked")
                    ExecuteTaskException taskException = (ExecuteTaskException)e;
					notifyFailed(taskException, taskResultHandler);
				}
				
			}
			
		});
		
	}
	
	private <Result, ExecuteTaskException extends Exception, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>> 
	void notifySuccess(final Result result_, final TTaskResultHandler taskResultHandler) {
		// The callback runs later on the main thread, not on the worker that produced the result.
		handler.post(new Runnable() {			
			@Override
			public void run() {
				taskResultHandler.onTaskSuccess(result_);
			}
		});
	}
	
	private <Result, ExecuteTaskException extends Exception, TTask extends Task<Result, ExecuteTaskException>, TTaskResultHandler extends TaskResultHandler<Result, ExecuteTaskException>> void notifyFailed(final ExecuteTaskException e, final TTaskResultHandler taskResultHandler) {
		handler.post(new Runnable() {			
			@Override
			public void run() {
				taskResultHandler.onTaskFailed(e);
			}
		});
	}
}
