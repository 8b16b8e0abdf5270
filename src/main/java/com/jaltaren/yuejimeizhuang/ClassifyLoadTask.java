/*
 * Downloads and parses the category groups off the main thread, then hands them to
 * ZhuanJiActivity. The response must be a JSON array of objects, each holding a "data" array.
 * Every entry after the first becomes a map of title, sorttur and sortnow, and each group becomes
 * one inner list. onPostExecute stores the lists and creates the ClassifyAdapter, which lets the
 * tab listener start switching tabs.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.jaltaren.yuejimeizhuang.utils.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ClassifyLoadTask extends AsyncTask<String, Void, List> {
	private Context context;
	final ZhuanJiActivity activity;
	
	public ClassifyLoadTask(ZhuanJiActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	private List parseGroups(String url) {

		List items = new ArrayList();
		String json = "";
		// Without a network the text stays empty, the JSONArray constructor throws, and an empty
		// list comes back.
		if(NetworkUtil.isNetworkAvailable(context)){
			
			try {
				json = NetworkUtil.httpGet(url);
			} catch (IOException e) {
				Log.e("IOException is : ", e.toString());
				e.printStackTrace();
				return items;
			}
		} 

		Log.d("MainActiivty", "json:" + json);
		if (json != null) {
			try {
				JSONArray groupArray = new JSONArray(json);
				for (int i = 0; i < groupArray.length(); i++) {

					JSONObject groupJson = groupArray.getJSONObject(i);
					if (groupJson != null) {
						JSONArray entries = groupJson.getJSONArray("data");

						List group = new ArrayList();
						// the first entry of each group is skipped
						for(int j = 1; j < entries.length(); j++) {

							JSONObject entryJson = entries.getJSONObject(j);
							if (entryJson != null) {

								Map m = new HashMap();
								String title = entryJson.getString("title");
								// Only the part before the first slash is kept, so "Eyes/Brows" is
								// stored as "Eyes".
								if (title.contains("/"))
									title = title
											.split("/")[0];
								m.put("title", title);
								m.put("sorttur",
										entryJson.getString("sorttur"));
								m.put("sortnow",
										entryJson.getString("sortnow"));
								group.add(m);

							}

						}
						// A group is added only after all its entries parse. A JSONException drops
						// that group and every later one but keeps the earlier ones.
						items.add(group);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return items;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected List doInBackground(String... urls) {
		return parseGroups(urls[0]);
	}

	@Override
	protected void onPostExecute(List result) {
		// An empty result leaves the adapter null, so the tabs keep showing the loading toast.
		if(result != null && result.size() > 0){
			activity.groups = result;
			activity.adapter = new ClassifyAdapter(activity);
			activity.gridView.setAdapter(activity.adapter);
		}
	}

}
