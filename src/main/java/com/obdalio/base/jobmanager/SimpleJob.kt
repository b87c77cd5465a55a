/*
 * Functional interface whose jobCreator builds the Job that JobManagerImpl stores, keyed by this
 * SimpleJob, and cancels.
 */
package com.obdalio.base.jobmanager

import kotlinx.coroutines.Job

public fun interface SimpleJob {
    public fun jobCreator(): Job
}
