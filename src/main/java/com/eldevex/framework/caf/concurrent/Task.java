package com.eldevex.framework.caf.concurrent;

/**
 * Basic interface for Tasks to be executed asynchronously with {@link TaskExecutor}.
 */
public interface Task <Result, ExecuteTaskException extends Exception> {

    /**
     * Implements the operation to be executed on another Thread.
     *
     * @return Operation result.
     * @throws ExecuteTaskException Failure details.
     */
    Result execute() throws ExecuteTaskException;

}
