/*
 * Holds one row of the process lists: label, icon, process and package names, formatted memory and
 * two flags. Selection starts as true, and setDetails overwrites it with the caller's value.
 * toggleKill flips the selection and mirrors the change in the unchecked store, so a deselected
 * app stays deselected in later scans.
 */
package com.calvevel.taskkiller;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.calvevel.taskkiller.database.UncheckedListStore;

public final class ProcessItem {

	private String label;

	private String memoryText;

	private Drawable icon;

	private String processName;

	private String packageName;

	/**
	 * True means the kill task will kill this process.
	 */
	private boolean selected = true;

	private boolean serviceRunning = false;

	// previously selected, now unselected - > store else remove from store
	public final void toggleKill(Context context) {

		this.selected = !this.selected;
		if (this.selected) {
			UncheckedListStore.remove(context, this.processName);
		} else {
			UncheckedListStore.add(context, this.processName);
		}
	}

	public final void setDetails(String label, Drawable icon, int memory,
			String processName, boolean selected, String packageName,
			boolean serviceRunning) {
		this.label = label;
		this.icon = icon;
		// Divides by 1024 and rounds to two decimals. For example, 1000 gives 0.9765625, then
		// 97.65625, rounded to 98, shown as 0.98MB; 1536 gives 1.5MB; 0 gives 0.0MB.
		this.memoryText = String.valueOf(Math
				.round((memory / (double) 1024) * 100) / 100d)
				+ "MB";
		this.processName = processName;
		this.selected = selected;
		this.packageName = packageName;
		this.serviceRunning = serviceRunning;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final boolean isServiceRunning() {
		return this.serviceRunning;
	}

	public final String getLabel() {
		return this.label;
	}

	public final String getPackageName() {
		return this.packageName;
	}

	public final Drawable getIcon() {
		return this.icon;
	}

	public final String getMemoryText() {
		return this.memoryText;
	}

	public final String getProcessName() {
		return this.processName;
	}

}
