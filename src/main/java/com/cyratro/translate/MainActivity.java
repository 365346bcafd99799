package com.cyratro.translate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens the translator, the quotes and the settings, and lists the word book: the entries that
 * TranslateActivity.collection and yhyl.collection append to word.json.
 */
public class MainActivity extends Act {
	ListView listView;
	/**
	 * Replaced, not updated, on every onResume.
	 */
	JSONArray words = new JSONArray();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		listView = findViewById(R.id.main_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View v, int position, long id) {
				// position is the array index because onResume builds the rows in the same order
				// as words.
				JSONObject item = words.optJSONObject(position);
				Intent intent = new Intent(MainActivity.this, WordActivity.class);
				intent.putExtra("word", item.optString("word"));
				intent.putExtra("Original", item.optString("Original"));
				startActivity(intent);
			}
		});
	}

	/**
	 * Reads word.json again each time, so entries collected on other screens show on return. A
	 * missing, empty or unreadable file gives an empty list.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		ArrayList<String> list = new ArrayList<String>();
		try {
			words = new JSONArray(FileUtils.readfile(new File(getFilesDir(), "word.json")));
		} catch (Exception e) {
			words = new JSONArray();
		}
		for (int i = 0; i < words.length(); i++) {
			// A row shows only the word; Original is read when the row is tapped.
			list.add(words.optJSONObject(i).optString("word"));
		}
		// A new adapter each time, so the old rows are dropped, not merged.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list));
	}

	public void translate(View view) {
		startActivity(new Intent(this, TranslateActivity.class));
	}

	public void yhyl(View view) {
		startActivity(new Intent(this, yhyl.class));
	}

	public void settings(View view) {
		startActivity(new Intent(this, SettingsActivity.class));
	}
}
