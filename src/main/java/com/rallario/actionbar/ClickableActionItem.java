package com.rallario.actionbar;

import android.view.View;

/**
 * Actionbar item that reports its position to an {@link ItemClickListener}
 * when clicked. The attached view is kept by the item.
 */
public final class ClickableActionItem implements ActionBarItem {

	private int iconRes = 2130837571;
	/**
	 * Never changed in this class, so every click reports position 0.
	 */
	private int position = 0;
	private View view;
	
	private ItemClickListener listener;
	
	public ClickableActionItem(ItemClickListener listener) {
		 this.listener = listener;
	}
	
	@Override
	public int getIconRes() {
		 return iconRes;
	}

	@Override
	public void attachView(View view) {
		 this.view = view;
	}

	@Override
	public void onClick(View v) {
		
		// With a null listener, clicks do nothing.
		if ( listener != null ) {
			listener.onItemClick(position);
		}
	}
}
