/*
 * Runs the main task killer screen: a memory ring with the free percentage, a count of listed
 * apps, and a list of running apps with a kill button. Scans and kills run as background tasks
 * that write into appList and call refreshUi, which redraws the list, the count and the memory
 * display. A refresh receiver, registered between onResume and onPause, triggers delayed rescans;
 * onResume rereads the service setting and starts a scan; onStop cancels unfinished tasks. Row
 * clicks, long presses and dialog actions are handled by separate listener classes that reach back
 * into this activity's package-private fields.
 */
package com.calvevel.taskkiller;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallario.actionbar.ActionBarException;
import com.rallario.actionbar.ActionItemMenu;
import com.rallario.actionbar.ClickableActionItem;
import com.rallario.actionbar.DoodleActionBar;
import com.rallario.actionbar.ItemClickListener;
import com.rallario.actionbar.MenuItemClickListener;
import com.calvevel.taskkiller.custom.DoodleTextView;
import com.calvevel.taskkiller.custom.FontCache;
import com.calvevel.taskkiller.custom.TaskAdapter;
import com.calvevel.taskkiller.database.IgnoreListStore;
import com.calvevel.taskkiller.database.UncheckedListStore;
import com.calvevel.taskkiller.memory.PermissionCheck;
import com.calvevel.taskkiller.memory.SystemMemory;
import com.calvevel.taskkiller.widget.TaskkillerBroadcastReceiver;
import com.doodlemobile.appcenter.DoodleMobileAnaylise;
import com.flurry.android.FlurryAgent;
import com.yx.circle.CircleProgress;

import java.util.ArrayList;
import java.util.List;

public class TaskKillerActivity extends Activity implements
		ItemClickListener, MenuItemClickListener {

	private ProcessHelper processHelper;
	Button killButton;
	private ListView listView;
	/**
	 * Shared row list: the scan task clears and fills it, the kill task reads it, and the row
	 * listeners index into it.
	 */
	List<ProcessItem> appList;
	private DoodleTextView memoryText;
	private DoodleTextView unitText;
	private CircleProgress progressRing;
	private TextView percentText;
	private DoodleTextView countText;
	private TaskAdapter appAdapter;
	private ScanProcessesTask scanTask;
	/**
	 * Package-private so KillButtonListener can check and replace it; onStop cancels it when it is
	 * unfinished.
	 */
	KillProcessesTask killTask;
	/**
	 * The current info dialog, replaced on each long press and dismissed by the dialog's action
	 * listeners.
	 */
	Dialog dialog;
	private DoodleActionBar actionBar;
	private ActionItemMenu actionBarMenu;
	
	/**
	 * Read from the showservice preference on each resume; when false, the scan leaves out
	 * processes that have a running service.
	 */
	boolean showService = true;

	/**
	 * Created once with the activity and registered only while the activity is resumed.
	 */
	private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

	/**
	 * A new scan starts only when there is none yet or the last one has finished or was cancelled
	 * in onStop, so calls from resume, the refresh broadcast and the kill task never overlap. A
	 * cancelled scan publishes nothing more. Both stores are reloaded
	 * first so the scan reads the current ignore and unchecked lists. Errors are printed and
	 * dropped.
	 */
	final void startScan() {
		try {
			// isCancelled is checked because a cancelled task can still report RUNNING while its
			// background work winds down; without that check, a resume right after a stop would
			// start no scan.
			if (scanTask == null || scanTask.isCancelled()
					|| scanTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
				IgnoreListStore.refresh(this);
				UncheckedListStore.refresh(this);
				scanTask = new ScanProcessesTask(this);
				scanTask.execute(new ProcessHelper[] { processHelper });
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fills the memory widgets: the available-memory text, and a ring and percentage showing the
	 * free share. For example, 70 percent used gives 30 on the ring and 30%. Level 2 uses
	 * progress_ring, level 1 uses mid_progress_ring, and any other value uses low_progress_ring.
	 */
	private void updateMemoryDisplay() {
		String memStr = SystemMemory.getAvailableMemoryText(this);
		int progress = 100 - SystemMemory.getUsedPercent(this);
		String progressText = progress + "%";
		if (SystemMemory.getMemoryLevel(this) == 2) {
			progressRing.setProgressDrawable(R.drawable.progress_ring);
		} else if (SystemMemory.getMemoryLevel(this) == 1) {
			progressRing.setProgressDrawable(R.drawable.mid_progress_ring);
		} else {
			progressRing.setProgressDrawable(R.drawable.low_progress_ring);
		}

		memoryText.setText(memStr);
		progressRing.setProgress(progress);
		percentText.setText(progressText);
		memoryText.clearAnimation();
	}

	/**
	 * Drops the rows of this process, wherever the last scan put them.
	 */
	final void removeApp(String processName) {
		// Walks from the end so that removing an entry does not shift the entries still to be
		// checked; rows at 2 and 3 with the same name are both removed.
		for (int i = appList.size() - 1; i >= 0; i--)
			if (processName.equals(appList.get(i).getProcessName()))
				appList.remove(i);
	}

	/**
	 * Each part is skipped when its view is null. The count text is the running string with the
	 * list size appended, so five rows give that string followed by 5.
	 */
	public final void refreshUi() {
		if (appAdapter != null) {
			appAdapter.notifyDataSetChanged();
		}
		if (countText != null) {
			countText.setText(getResources().getString(R.string.running) + appList.size());
		}
		if (memoryText != null) {
			updateMemoryDisplay();
			memoryText.requestLayout();
		}
		// check if home screen widget is started
		TaskkillerBroadcastReceiver.checkAndShow(this);
	}

	@Override
	public final void onItemClick(int position) {
		// Position 0 of the action bar redraws without rescanning; other positions do nothing.
		switch (position) {
		case 0:
			refreshUi();
			break;
			
		default:
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before any content view is set, or the window
		// rejects the request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		processHelper = new ProcessHelper(this);
		// Must exist before the adapter below is built on it and before any scan can run.
		appList = new ArrayList<>();

		// An action bar error is printed, and the screen goes on without those items.
		try{
			actionBar = (DoodleActionBar) findViewById(R.id.actionbar);
			ClickableActionItem refreshItem = new ClickableActionItem(this);
			actionBarMenu = new ActionItemMenu(this,this);
			actionBar.addActionItem(refreshItem);
			actionBar.addActionItem(actionBarMenu);
		} catch(ActionBarException e){
			e.printStackTrace();
		}
				
		memoryText = (DoodleTextView) findViewById(R.id.memoryText);
		unitText  = (DoodleTextView) findViewById(R.id.unitText);
		progressRing = (CircleProgress) findViewById(R.id.progressbar);


		percentText = (TextView) findViewById(R.id.percent);
		countText = (DoodleTextView) findViewById(R.id.runningCount);
		unitText.setText("MB");
		killButton = (Button) findViewById(R.id.killbutton);

		Typeface face = FontCache.loadTypeface(getAssets(),"BRLNSDB.TTF");
		killButton.setTypeface(face);
		
		killButton.setOnClickListener(new KillButtonListener(this));
		listView = (ListView) findViewById(R.id.proclist);
		appAdapter = new TaskAdapter(this, getApplicationContext(),appList);
		listView.setAdapter(appAdapter);
		// Fills the memory widgets once before the first scan has produced any rows.
		updateMemoryDisplay();

		listView.setOnItemClickListener(new ListItemClickListener(this));
		listView.setOnItemLongClickListener(new ListItemLongClickListener(this));
		
		SharedPreferences settings = getSharedPreferences(
				"com.calvevel.taskkiller_preferences", MODE_PRIVATE);
		// The notification is shown by default when the preference was never set.
		if (settings.getBoolean("showNotification", true)) {
			TaskkillerBroadcastReceiver.showNotification(this);
		}
		// start the background service of the widget receiver
		TaskkillerBroadcastReceiver.startService(this);
		try{
			DoodleMobileAnaylise.onCreate(this);
		} catch(Exception e){
			e.printStackTrace();
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The hardware menu key toggles the action bar's menu, since the options menu stays empty;
	    // the key event still goes on to the default handling.
	    if (keyCode == KeyEvent.KEYCODE_MENU && actionBarMenu != null) {		
	    	actionBarMenu.toggleMenu();
	    }	  
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onMenuItemClick(View view) {
		switch(view.getId()){
		    // Id 0 starts a rescan and redraws the current rows at once; the scan redraws again as
		    // its rows arrive.
		    case 0:
	        	startScan();
	        	refreshUi();
		        break;
		    case R.id.feedback_item:
	            // Opens a mail composer for feedback; if no app can handle it, a toast shows
	            // instead.
	            Intent email = new Intent(Intent.ACTION_SEND);
	            email.setType("message/rfc822");
	            email.putExtra(Intent.EXTRA_EMAIL,
	                        new String[] { "feedback@mail.example" });
	            email.putExtra(Intent.EXTRA_SUBJECT, "TaskKiller Feedback");
	            email.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n");
	            try {
	                startActivity(email);
	            } catch (ActivityNotFoundException anfe) {
	                Toast.makeText(this, getResources().getString(R.string.error_mail),
	                        Toast.LENGTH_SHORT).show();
	            }
		        break;
		    case R.id.rate_item:
		        // Opens this app's store page through the market scheme; a toast shows when no app
		        // handles that scheme.
		        try {
		               Intent intent = new Intent(Intent.ACTION_VIEW);
		               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		               intent.setData(Uri
		                          .parse("market://details?id=com.calvevel.taskkiller"));
		               startActivity(intent);
		            } catch (ActivityNotFoundException anfe) {
		                  Toast.makeText(this,
		                             getResources().getString(R.string.error_market),
		                              Toast.LENGTH_SHORT).show();
		           }
		        break;
		    case R.id.information_item:
		    	// A permission warning is shown when the information screen cannot be opened.
		    	if(!PermissionCheck.tryOpenInformation(this)){
					Toast.makeText(this,
		            getResources().getString(R.string.permission_warning), Toast.LENGTH_SHORT)
		            .show();
				}
		        break;
		    case R.id.about_item:
		    	if(!PermissionCheck.tryOpenAbout(this)){
					Toast.makeText(this,
		            getResources().getString(R.string.permission_warning), Toast.LENGTH_SHORT)
		            .show();
				}
		        break;
		    case R.id.settings_item:
	            // Changed settings take effect on the next onResume, which rereads showservice.
	            Intent intent = new Intent(this, SettingsActivity.class);
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(intent);
		        break;
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume. Refresh broadcasts sent while paused are not
		// received, but onResume scans anyway.
		unregisterReceiver(refreshReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.calvevel.taskkiller.refresh");
		// Only the refresh action is delivered here, which is the same action RefreshReceiver
		// checks.
		registerReceiver(refreshReceiver, filter);
		// update setting
		SharedPreferences settings = getSharedPreferences(
				"com.calvevel.taskkiller_preferences", MODE_PRIVATE);
		// Read before startScan, so the scan this resume starts uses the current setting.
		showService = settings
				.getBoolean("showservice", true);
		//scan processes
		startScan();
	}

	@Override
	public void onStart() {
		super.onStart();
		try{
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		} catch(Exception e){
			e.printStackTrace();
		}
		
	}

	@Override
	public void onStop() {
		super.onStop();
		// Unfinished tasks are cancelled when the screen is no longer visible; startScan treats a
		// cancelled scan as replaceable on the next resume.
		if (scanTask != null
				&& !scanTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
			scanTask.cancel(true);
		}
		// A cancelled kill task turns the button back on in onCancelled instead of onPostExecute.
		if (killTask != null
				&& !killTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
			killTask.cancel(true);
		}
		try{
			FlurryAgent.onEndSession(this);
			DoodleMobileAnaylise.onStop(this);
		} catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
