/*
 * Lists the titles from one string array and opens the Play Store page of the tapped entry,
 * building its address from the matching entry of a second array.
 */
package com.sa.write.text.on.pics.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Recommended-apps screen. Each entry opens its app's store page; Back leaves the app.
 */
public class RecommendedAppsActivity extends Activity {
	ListView recomm_list;
	String[] titles, ids;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommended_apps);

		// Titles and store package ids stand at the same index in their arrays.
		titles = getResources().getStringArray(R.array.recom_titles);
		ids = getResources().getStringArray(R.array.recom_ids);

		recomm_list = (ListView) findViewById(R.id.list_recom_id);
		// The adapter's positions are the indexes of titles, so a position picks ids directly, and
		// ids needs at least as many entries as titles or a tap beyond its end throws.
		recomm_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		recomm_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + ids[position]));
				startActivity(intent);
			}
		});
	}
}
