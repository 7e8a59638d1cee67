/*
 * Starts an update check from an activity. The first call builds the update manager from a
 * process-wide component, which is created once under a lock on its class. Each call then takes a
 * pending task from the manager, adds a result listener bound to this updater and the activity, to
 * run on the default task runner, and asks the task to notify its listeners. The install-state
 * handler also receives this updater.
 */
package com.obvelio.vrgb.jack;

import app.handlers.InstallStateListener;
import app.handlers.UpdateResultListener;

import android.app.Activity;
import android.content.Context;

import tasks.PendingTask;
import tasks.TaskRunner;
import tasks.TaskRunners;

public final class AppUpdater {

	public r2.b_2 updateManager = null;
	public int pendingCount;
	public UpdateCompleteListener listener = null;

	public final InstallStateListener handler = new InstallStateListener(this);


	/**
	 * The first call creates the update manager and keeps helper as listener. Later calls reuse it,
	 * and isNew tells the result listener which case ran.
	 */
	public final void checkForUpdate(Activity context, com.obvelio.vrgb.jack.UpdateCompleteListener helper) {
		boolean isNew = false;
		if (updateManager == null){
			listener = helper;
			isNew = true;
			r2.e_2 component;
			synchronized (r2.d.class) {
				if (r2.d.a == null) {
					Context applicationContext = context.getApplicationContext();
					// Prefers the application context, which outlives the activity, and falls back
					// to the activity when it is null.
					r2.d.a = new r2.e_2(new r2.j_2(applicationContext == null ? context : applicationContext));
				}
				component = r2.d.a;
			}
			updateManager = (r2.b_2) component.a.a();
		}
		PendingTask tcs = updateManager.d();
		UpdateResultListener listener = new UpdateResultListener(this, context, isNew);
		TaskRunner executor = TaskRunners.DEFAULT;
		tcs.listeners.add(new c3.h_2(executor, listener));
			tcs.notifyListeners();


	}
}
