package com.rallario.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View that inflates either the default actionbar layout or the layout named by the
 * actionbar_layout attribute. Action items implement the {@link ActionBarItem} interface,
 * which supplies the icon, receives the attached view and handles click events.
 * 
 * Action items are added to a LinearLayout with the id actionbar_actioncitems.
 */
public class DoodleActionBar extends RelativeLayout 
	implements View.OnClickListener{

	private static String namespace = "com.rallario.custom"; 
	private static String locationAttr = "actionbar_location";
	private static String layoutAttr = "actionbar_layout";
	
	private String actionBarLocation = null;
	private String actionBarLayout = null;
	
	private TextView titleView;
	private ImageView iconView;
	private LinearLayout itemsLayout;
	private View actionBarView;
	
    private LayoutInflater inflater;
    
	/**
	 * Requires a non-null AttributeSet, which is read directly, so this bar can only be built with
	 * attributes, such as from XML.
	 */
	public DoodleActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		actionBarLocation = attrs.getAttributeValue(namespace, 
				"ATTR_ACTIONBAR_LOCATION");
		actionBarLayout = attrs.getAttributeValue(namespace, 
				"ATTR_ACTIONBAR_LAYOUT");
		
		// Matches any attribute named exactly actionbar_layout in any namespace and overrides the
		// value read above. If the name appears more than once, the last one wins.
		for (int i=0; i<attrs.getAttributeCount(); i++) {
			
			if ( attrs.getAttributeName(i).equals(layoutAttr) ) {
				actionBarLayout = attrs.getAttributeValue(i);
			}
		}

		context.obtainStyledAttributes(attrs, 
                R$styleable.DoodleActionBar).recycle();
		
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        String packageName = context.getPackageName();
        int layoutId = context.getResources().getIdentifier("doodleactionbar", "layout", packageName);
        
        // A custom layout name replaces the default one. getIdentifier returns 0 when the app
        // package has no layout of that name.
        if(actionBarLayout != null) {
        	layoutId = context.getResources().getIdentifier(actionBarLayout,"layout", packageName);
        }
        
        // get as reference for members custom view ...
        actionBarView = inflater.inflate(layoutId, null);
        
        // only the default actionbar layout has the icon and title views ...
        if ( layoutId == R$layout.doodleactionbar ) {
        	
            iconView = (ImageView) actionBarView.findViewById(R$id.actionbar_icon);
            titleView = (TextView) actionBarView.findViewById(R$id.actionbar_title);
            
            // The launcher icon is set as the icon's background, not its image. The title is the
            // application label, from its resource or its plain text.
            iconView.setBackgroundResource(context.getApplicationInfo().icon);
            titleView.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
        
        // Stays null when the inflated layout has no actionbar_actioncitems view. addActionItem
        // then throws ActionBarException.
        itemsLayout = (LinearLayout) actionBarView.findViewById(R$id.actionbar_actioncitems);

        this.addView(actionBarView);
	}

	/**
	 * Adds the action items to the actionbar based on if the 
	 * members used custom layout controls the layout of the items ...
	 * 
	 * NOTE: The parent view container of action items should be LinearLayout
	 * and its identifier should be actionbar_actioncitems
	 * 
	 * @param itembar the action item to add
	 * @return View returns the view which was already setup via memebers implementation
	 */
	public View addActionItem(ActionBarItem itembar) 
			throws ActionBarException {
		
		if ( itemsLayout == null ) {
			throw new ActionBarException(
					"You must have a LinearLayout named actionbar_'actioncitems' in actionbar layout");
		}
		
		// The index equals the current child count, so each item goes at the end and items appear
		// in the order they were added.
		int index = itemsLayout.getChildCount();
		
		View actionView = inflater.inflate(R$layout.doodleactionbar_button, null, false);
		final ImageButton actionButton = (ImageButton) actionView.findViewById(R$id.actionbar_item);
		
		actionButton.setImageDrawable(getResources().getDrawable(itembar.getIconRes()));
		// The tag must be the item itself, because onClick only dispatches when the tag is an
		// ActionBarItem.
		actionButton.setTag(itembar);
		actionButton.setOnClickListener(this);
		
		// attach view and implement specifi implementation inside here ...
		itembar.attachView(actionView);
		
		itemsLayout.addView(actionView, index);
		
		return actionView;
	}
	
	@Override
	public void onClick(View v) {

		// A view whose tag is not an ActionBarItem is ignored.
		Object data = v.getTag();
		
        if (data instanceof ActionBarItem) {
            final ActionBarItem action = (ActionBarItem) data;
            action.onClick(v);
        }
	}
	
	public void setActionBarBackground(int resource) {
		if ( actionBarView != null )
			actionBarView.setBackgroundResource(resource);
	}
	
	public void setActionBarBackground(Drawable background) {
		if ( actionBarView != null )
			actionBarView.setBackgroundDrawable(background);
	}
	
	/**
	 * iconView and titleView are only set for the default layout, so the icon and title setters do
	 * nothing with a custom layout.
	 */
	public void setActionBarIcon(int resource) {
		if ( iconView != null ) 
			iconView.setBackgroundResource(resource);
	}
	
	public void setActionBarIcon(Drawable background) {
		if ( iconView != null ) 
			iconView.setBackgroundDrawable(background);
	}
	
	public void setActionBarTitle(int resource) {
		if ( titleView != null ) 
			titleView.setText(resource);
	}
	
	public void setActionBarTitle(CharSequence text) {
		if ( titleView != null ) 
			titleView.setText(text);
	}
}
