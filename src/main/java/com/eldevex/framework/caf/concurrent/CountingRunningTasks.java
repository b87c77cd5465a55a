package com.eldevex.framework.caf.concurrent;

/**
 * interface for counting the number of tasks to get callback counting result
 */
public interface CountingRunningTasks {
    /**
     * Called with the new total of started tasks whose result has not yet been delivered.
     */
    void updateRunningTasksCount(final int count);
}
