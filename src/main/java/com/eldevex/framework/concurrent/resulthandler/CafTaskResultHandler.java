package com.eldevex.framework.concurrent.resulthandler;

import com.eldevex.framework.concurrent.exception.IceException;

/**
 * Specialized {@link TaskResultHandler} for receiving task completion feedback with an
 * {@link IceException} as failure type
 *
 *
 * @param <Result> Type of task result to receive
 */
@Deprecated
public interface CafTaskResultHandler<Result> extends
        TaskResultHandler<Result, IceException> {
}
