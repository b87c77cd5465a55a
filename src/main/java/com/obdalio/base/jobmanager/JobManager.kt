/*
 * Contract for starting coroutine jobs keyed by a SimpleJob, and for cancelling one key or every
 * key.
 */
package com.obdalio.base.jobmanager

public interface JobManager {
    public fun startNewJob(simpleJob: SimpleJob)
    public fun cancelJob(simpleJob: SimpleJob)
    public fun cancelAll()
}
