/*
 * Fetches the product categories in the background for DanPingActivity. The response must be one
 * JSON object holding an array for every name in classifyNames. For each name, the entries after
 * the first become maps of name, cid and zt, and the resulting list is appended to the activity's
 * own items list. onPostExecute then creates the ClassifyGridAdapter, which reads that list.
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

final class DanPingLoadTask extends AsyncTask<String, Integer, List> {

	private Context context;
	final DanPingActivity activity;
	
	public DanPingLoadTask(DanPingActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	private List parseCategories(String url) {

		String json = "";
		if (NetworkUtil.isNetworkAvailable(context))
			{
			try {
				json = NetworkUtil.httpGet(url);
			} catch (IOException e) {
				Log.e("IOException is : ", e.toString());
				e.printStackTrace();
				// A failed request returns null, so onPostExecute skips creating the adapter.
				return null;
			}
		} 
		
		Log.d("MainActiivty", "json:" + json);
		if (json != null) {
			try {
				JSONObject obj = new JSONObject(json);
				for (String name : activity.classifyNames) {
					List list = new ArrayList();
					
					JSONArray categoryArray = obj.getJSONArray(name);
					// the first entry of each category is skipped
					for (int i = 1; i < categoryArray.length(); i++) {
						Map m = new HashMap();
						JSONObject categoryJson = categoryArray.getJSONObject(i);
						m.put("name", categoryJson.getString("name"));
						m.put("cid", categoryJson.getString("cid"));
						m.put("zt", categoryJson.getString("zt"));
						list.add(m);
						
					}
					// Lists go into activity.items rather than a fresh list, so each run adds to
					// what it already holds. A JSONException keeps the lists added before it.
					activity.items.add(list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return activity.items;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected List doInBackground(String... urls) {
		return parseCategories(urls[0]);
	}

	@Override
	protected void onPostExecute(List result) {
		if(result != null && result.size() > 0){
			activity.classifyAdapter = new ClassifyGridAdapter(activity);
			activity.classifyGrid.setAdapter(activity.classifyAdapter);
		}
	}
}
