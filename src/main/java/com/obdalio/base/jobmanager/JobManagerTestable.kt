/*
 * Exposes the manager's job map as read-only, so its contents can be inspected alongside the
 * JobManager operations.
 */
package com.obdalio.base.jobmanager

import kotlinx.coroutines.Job

internal interface JobManagerTestable : JobManager {
    val jobsPool: Map<SimpleJob, Job>
}
