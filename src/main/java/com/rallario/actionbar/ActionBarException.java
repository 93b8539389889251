/*
 * Checked exception thrown when an actionbar layout lacks its items container.
 */
package com.rallario.actionbar;

public final class ActionBarException extends Exception {

	public ActionBarException() {
	}

	public ActionBarException(String detailMessage) {
		super(detailMessage);
	}

}
