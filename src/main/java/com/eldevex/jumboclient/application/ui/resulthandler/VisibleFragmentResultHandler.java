package com.eldevex.jumboclient.application.ui.resulthandler;

import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.httpconnection.service.ConditionalTaskResultHandler;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;

/**
 * This class is used when the ResultHandler of a task should only be executed if a fragment is still visible or not
 *
 * @param <TaskResult> the result type of the task
 */
public class VisibleFragmentResultHandler<TaskResult> extends ConditionalTaskResultHandler<TaskResult> {

    private final Fragment fragment;

    /**
     * @param fragment       the fragment that will be used to check if it is visible
     * @param resultListener the actual result listener
     */
    public VisibleFragmentResultHandler(Fragment fragment, ResultListener<TaskResult> resultListener) {
        super(resultListener);

        this.fragment = fragment;
    }

    @Override
    public final boolean wantsResult() {
        // Checked against the fragment's current state on every call, so a fragment that was
        // hidden or removed after the task started makes this false. It is final so subclasses
        // cannot change the condition.
        return this.fragment.isVisible();
    }
}
