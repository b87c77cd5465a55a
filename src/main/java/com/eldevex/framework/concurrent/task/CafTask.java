package com.eldevex.framework.concurrent.task;

import com.eldevex.framework.concurrent.exception.IceException;

/**
 * Specialized {@link Task} with pre-defined method throws exception type
 *
 *
 * @param <Result> Type of task result to receive
 */
@Deprecated
public interface CafTask<Result> extends Task<Result, IceException> {

}
