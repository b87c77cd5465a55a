/*
 * Runs deferred WorkManager tasks and picks which one by the "type" string in its input data. A
 * passbook relevance update calls the passbook manager. An inbox expiry reads an "id" and passes
 * it to the inbox manager. A missing or unknown type, or a manager that Notificare.shared()
 * returns as null, ends the work with Result.failure().
 */
package re.notifica.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import re.notifica.Notificare;
import re.notifica.NotificareInboxManager;
import re.notifica.NotificarePassbookManager;
import re.notifica.util.Log;

public class TaskWorker extends Worker {

    private final static String TAG = TaskWorker.class.getSimpleName();

    /**
     * Input-data keys: "type" chooses the task, and "id" is read only for inbox expiry.
     */
    public static final String TASK_WORKER_ID_KEY = "id";
    public static final String TASK_WORKER_TYPE_KEY = "type";

    public TaskWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {

        String workType = getInputData().getString(TASK_WORKER_TYPE_KEY);
        if (workType != null) {
            Log.d(TAG, "Received " + workType);

            // Type strings must match exactly; any other value ends the work as failure, as a null
            // type does.
            switch (workType) {
                case "re.notifica.task.passbook.RelevanceUpdate":
                    return taskRelevanceUpdate();
                case "re.notifica.task.inbox.Expire":
                    // This is null if the enqueued data holds no id, and it is passed on without a
                    // check.
                    String id = getInputData().getString(TASK_WORKER_ID_KEY);
                    return taskExpire(id);
                default:
                    return Result.failure();
            }
        } else {
            return Result.failure();
        }
    }

    /**
     * This succeeds whenever the passbook manager exists, so a failure here only means the manager
     * was null.
     */
    protected Result taskRelevanceUpdate() {
        NotificarePassbookManager passbookManager = Notificare.shared().getPassbookManager();
        if (passbookManager != null) {
            passbookManager.handleScheduledRelevanceUpdate();
            return Result.success();
        } else {
            return Result.failure();
        }
    }

    /**
     * As with the relevance update, the result reflects only whether the inbox manager exists, not
     * what handleExpire did with the id.
     */
    protected Result taskExpire(String id){
        NotificareInboxManager inboxManager = Notificare.shared().getInboxManager();
        if (inboxManager != null){
            inboxManager.handleExpire(id);
            return Result.success();
        } else {
            return Result.failure();
        }
    }

}
