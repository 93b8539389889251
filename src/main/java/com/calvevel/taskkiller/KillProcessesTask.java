/*
 * Off the UI thread, kills every selected row of the activity's list and records the unselected
 * ones in the unchecked store. Afterwards it turns the kill button back on and starts a rescan.
 */
package com.calvevel.taskkiller;

import android.os.AsyncTask;

import com.calvevel.taskkiller.database.UncheckedListStore;
import com.calvevel.taskkiller.memory.ProcessKiller;

import java.util.ArrayList;

final class KillProcessesTask extends AsyncTask {

	final TaskKillerActivity activity;

	KillProcessesTask(TaskKillerActivity activity) {
		this.activity = activity;
	}

	private Integer killProcesses() {
		final int appListSize = activity.appList.size();
		ArrayList<String> unchecked = new ArrayList<>();
		ArrayList<String> killed = new ArrayList<>();
		// A row that throws is skipped, and the loop goes on with the next one.
		for (int i = 0; i < appListSize; i++) {
			try{
			ProcessItem myProcess = activity.appList.get(i);
			if (myProcess != null) {
				String name = myProcess.getProcessName();
				if (myProcess.isSelected()) {
					ProcessKiller.killProcess(activity, name);
					killed.add(name);
				} else {
					unchecked.add(myProcess.getProcessName());
				}
			}
			}catch(Exception ex){
				
			}
		}
		// Unchecked names are added before killed names are removed. A name on both lists, as with
		// two rows of one process with different selections, therefore ends up out of the store.
		UncheckedListStore.addAll(activity, unchecked);
		UncheckedListStore.removeAll(activity, killed);
		return 0;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return killProcesses();
	}

	@Override
	protected final void onPostExecute(Object result) {
		try{
		activity.killButton.setEnabled(true);
		activity.killButton.setClickable(true);
		// The rescan shows which processes are still running after the kill.
		activity.startScan();
		}
		catch(Exception ex){
			
		}
	}

	/**
	 * onStop cancels an unfinished task, which then skips onPostExecute: the button comes back
	 * here.
	 */
	@Override
	protected final void onCancelled() {
		activity.killButton.setEnabled(true);
		activity.killButton.setClickable(true);
	}
}
