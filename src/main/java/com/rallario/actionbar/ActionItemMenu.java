package com.rallario.actionbar;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Default implementation of the ActionBar Item menu. Clicking the item shows the menu layout
 * in a popupwindow, and the MenuItemClickListener is told which view inside the menu
 * was clicked.
 */
public final class ActionItemMenu implements View.OnClickListener, ActionBarItem {

	private int iconRes;
	private int layoutRes;
	
	/**
	 * Package-private so ActionItemMenuClickHandler can dismiss the popup and reach the listener.
	 */
	PopupWindow popupWindow;
	MenuItemClickListener listener;
	
	private View menuView;
	private Context context;
	private View anchorView;
	
	public ActionItemMenu(Context context, MenuItemClickListener listener) {
		this.context = context;
		iconRes = 2130837570;
		layoutRes = R$layout.actionbar_menu_taskkiller;
		this.listener =  listener;
	}

	/**
	 * Every descendant gets its own handler, groups included. A click anywhere in the menu
	 * therefore dismisses the popup and reports the exact view that was clicked.
	 */
	private void bindChildClicks(ViewGroup root) {
		// iterate through all views recursively
		for (int i = 0; i < root.getChildCount(); i++) {

			View childView = root.getChildAt(i);
			childView.setOnClickListener(new ActionItemMenuClickHandler(this));
			// if the view is an instance of layout cast it and process one
			// by one
			if (childView instanceof ViewGroup) {
				bindChildClicks((ViewGroup) childView);
			}
		}
	}
	
	public final int getIconRes() {
		return iconRes;
	}
	
	public final void attachView(View view) {
		anchorView = view;
	}
	
	public final void toggleMenu() {

		// Does nothing until the first onClick has created the popup.
		if ( popupWindow != null ) {
			if ( popupWindow.isShowing() ) {
				popupWindow.dismiss();
			}
			else {
				popupWindow.showAsDropDown(anchorView, 0, 0);
			}
		}
	}
	
	@Override
	public final void onClick(View actionitem) {
		Log.d("DoodleActionBarItemMenu", "onClick");
		
		// The menu view and popup are built once, on the first click, and reused after that.
		if ( popupWindow == null ) {

			menuView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					layoutRes, null);

			// The menu layout's root must be a ViewGroup, or this cast fails.
			bindChildClicks((ViewGroup) menuView);
			popupWindow = new PopupWindow(menuView,
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		
		// These settings are applied again on every click. Focus, a background and outside touch
		// together let touches outside the popup close it.
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R$drawable.actionbar_menu_shape));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// anchorView comes from attachView, which DoodleActionBar calls before the item's view is
		// added, so the anchor is set before any click.
		popupWindow.showAsDropDown(anchorView, 0, 0);

	}
}
