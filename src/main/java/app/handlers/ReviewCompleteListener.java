/*
 * Runs when a review-info task finishes. On success it raises the stored review mode by the number
 * of elapsed week periods and then starts the review flow. If k() on the review info returns true,
 * it builds an already-completed PendingTask with a null result. Otherwise it starts
 * PlayCoreDialogWrapperActivity with a ReviewResultReceiver, whose TaskSource task completes
 * later. In both cases a CompletionCallback on the default runner is attached and the flow's
 * listeners are notified.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.obvelio.vrgb.jack.R;
import com.obvelio.vrgb.jack.activityMain;

import reviewflow.ReviewFlowManager;
import reviewflow.ReviewResultReceiver;
import tasks.CompletionCallback;
import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskRunner;
import tasks.TaskRunners;
import tasks.TaskSource;

public final class ReviewCompleteListener implements TaskCompleteListener {
    private final activityMain activity;
    private final SharedPreferences prefs;
    private final int reviewCount;
    private final long firstLaunch;
    private final long installTime;
    private final ReviewFlowManager reviewManager;

    public ReviewCompleteListener(activityMain activity, SharedPreferences prefs, int reviewCount, long firstLaunch, long installTime, ReviewFlowManager reviewManager) {
        this.activity = activity;
        this.prefs = prefs;
        this.reviewCount = reviewCount;
        this.firstLaunch = firstLaunch;
        this.installTime = installTime;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onTaskComplete(PendingTask task) {
        // A failed task leaves the preference untouched and starts no flow.
        if (!task.isSuccessful()) return;
        // advance the stored review mode by the weeks elapsed beyond the first 15 days
        long msSincePrompt = firstLaunch - installTime - 1296000000L - reviewCount * 604800000L;
        int periodCount = (int) Math.ceil((double) msSincePrompt / 604800000L);
        prefs.edit().putInt(activity.getString(R.string.reviewMode), reviewCount + periodCount).apply();

        ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
        ReviewFlowManager manager = reviewManager;

        PendingTask<Void> flow;
        if (reviewInfo.k()) {
            flow = new PendingTask<>();
            // Completion is set under the task's lock. flush then hands the finished task to any
            // listeners already queued.
            synchronized (flow.lock) {
                if (flow.complete) throw new IllegalStateException("Task is already complete");
                flow.complete = true;
                flow.result = null;
            }
            flow.listeners.flush(flow);
        } else {
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.j());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

            TaskSource source = new TaskSource();
            // The receiver links the outcome to source, so flow completes only when the wrapper
            // activity reports back through manager.resultHandler.
            intent.putExtra("result_receiver", new ReviewResultReceiver(manager.resultHandler, source));

            activity.startActivity(intent);
            flow = source.task;
        }

        ServiceLoaders serviceLoaders = new ServiceLoaders();
        TaskRunner runner = TaskRunners.DEFAULT;
        // The callback is added after both branches, so notifyListeners must follow to deliver a
        // flow that may already be complete.
        flow.listeners.add(new CompletionCallback(runner, serviceLoaders));
        flow.notifyListeners();
    }
}
