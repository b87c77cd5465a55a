/*
 * Keeps at most one coroutine Job per SimpleJob key in a map. Starting a key cancels its current
 * job, creates a new one and stores it. A completion handler then drops the entry once that job
 * finishes.
 */
package com.obdalio.base.jobmanager

import kotlinx.coroutines.Job

internal class JobManagerImpl : JobManagerTestable {

    override val jobsPool: MutableMap<SimpleJob, Job> = mutableMapOf()

    private fun removeJobOnCompletion(job: Job, simpleJob: SimpleJob): Job {
        job.invokeOnCompletion {
            // Removes the entry only if it still holds this job, because a restarted key now maps
            // to a newer job that this older completion must not evict.
            if (jobsPool[simpleJob] == job) {
                jobsPool.remove(simpleJob)
            }
        }
        return job
    }

    final override fun startNewJob(simpleJob: SimpleJob) {
        // The old entry is only cancelled, then overwritten below, so its later completion fails
        // the equality check and leaves the new job in place.
        cancelJob(simpleJob)
        val job = simpleJob.jobCreator()
        jobsPool[simpleJob] = job
        removeJobOnCompletion(job, simpleJob)
    }

    final override fun cancelJob(simpleJob: SimpleJob) {
        val job = jobsPool[simpleJob]
        if (job?.isActive == true) {
            job.cancel()
        }
    }

    final override fun cancelAll() {
        // Entries are not removed here; each one leaves through its own completion handler.
        jobsPool.values
            .filter { it.isActive }
            .forEach { it.cancel() }
    }
}
