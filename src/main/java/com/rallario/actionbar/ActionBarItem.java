package com.rallario.actionbar;

import android.view.View;

/**
 * Base interface for every actionbar item. Should handle attached view and click event
 * If there is additional functionalities extend this and implement method
 * 
 * Sample, ActionItemMenu implements this to handle popupwindow 
 */
public interface ActionBarItem {

	/**
	 * Must be a valid drawable id, because DoodleActionBar loads it when the item is added.
	 */
	public int getIconRes();
	
	public void attachView(View view);
	
	public void onClick(View v);
	
}
