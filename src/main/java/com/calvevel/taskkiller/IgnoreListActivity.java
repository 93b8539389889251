package com.calvevel.taskkiller;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.calvevel.taskkiller.database.IgnoreListStore;
import com.calvevel.taskkiller.custom.ProcessAdapter;

import java.util.ArrayList;
import java.util.List;

public class IgnoreListActivity extends Activity {

	private ProcessHelper dataSource;
	
	private ListView listView;
	
	ProgressBar progressBar;
	ProcessAdapter adapter;
	List<ProcessItem> items;
	
	/**
	 * Static so other classes can refresh the list. Does nothing before onCreate has set the
	 * adapter.
	 */
	static void refreshList(IgnoreListActivity activity) {
		if ( activity.adapter != null )
			activity.adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_ignorelist);
		
		dataSource = new ProcessHelper(this);
		// The adapter wraps this same list, so changes to items show after refreshList.
		items = new ArrayList<>();
		
		listView = (ListView) findViewById(R.id.listView);		
		progressBar = (ProgressBar) findViewById(R.id.downLoadProgress);
		progressBar.setVisibility(View.VISIBLE);
		
		adapter = new ProcessAdapter(getApplicationContext(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new IgnoreItemClickListener(this));
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		
		super.onStart();
		
		IgnoreListStore.isIgnored(this, "workaround");
		
		try {
			
			// An AsyncTask instance runs only once, so a new loader is created when none exists or
			// the last one has finished or was cancelled.
			if ( loadTask == null || loadTask.isCancelled() || loadTask.getStatus().equals(AsyncTask.Status.FINISHED) ) {
				
				loadTask = new IgnoreListLoader(this);
				loadTask.execute(new ProcessHelper[] { dataSource });
			}
		}
		catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	private IgnoreListLoader loadTask;
	
	@Override 
	public void onStop() {
		
		// An unfinished loader is cancelled with interruption when the activity stops. onStart
		// then starts a new one.
		if ( loadTask != null )
			if ( !loadTask.getStatus().equals(AsyncTask.Status.FINISHED) )
				loadTask.cancel(true);
		
		super.onStop();
	}
}
