/*
 * Downloads and parses the outfit list off the UI thread and hands the result to the owning
 * fragment. onPreExecute shows the fragment's progress bar. doInBackground takes the URL as its
 * first parameter, fetches JSON with an HTTP GET when the network is reported available, and
 * builds Outfits from the "content" array. onPostExecute hides the bar, stops the refresh and
 * replaces the fragment's items with any list that came back.
 */
package com.jaltaren.yuejimeizhuang.b;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.jaltaren.yuejimeizhuang.a.Outfit;
import com.jaltaren.yuejimeizhuang.utils.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步任务获取服装
 */
final class LoadOutfitsTask extends AsyncTask {
	final OutfitListFragment fragment;

	LoadOutfitsTask(final OutfitListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(final Object... params) {
		// The varargs arrive as the String[] the fragment passed to execute, so this cast holds
		// only while callers keep passing a String array.
		return this.fetchOutfits((String[]) params);
	}

	/**
	 * 抓取时尚资讯
	 * 
	 * @param uri
	 * @return
	 */
	private List fetchOutfits(final String... uri) {
		List outfits = null;
		String jsonStr = "";
		// With no network, jsonStr stays empty and the method returns null below.
		if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
			try {
				jsonStr = NetworkUtil.httpGet(uri[0]);
			} catch (IOException e) {
				Log.e("IOException is : ", e.toString());
				e.printStackTrace();

				// outfits is still null here, so an I/O failure leaves the fragment's current list
				// in place.
				return outfits;
			}
		}
		System.out.println("JSON:" + jsonStr);
		if (jsonStr == null || "".equals(jsonStr)) {
			return null;
		} else {
			try {
				outfits = new ArrayList();

				JSONObject responseObj = new JSONObject(jsonStr);

				JSONArray contentJsonArray = responseObj.optJSONArray("content");

				// A missing "content" array makes optJSONArray return null, and the length call
				// then throws. The catch below turns that into an empty list.
				for (int i = 0; i < contentJsonArray.length(); i++) {
					JSONObject itemJsonObj = contentJsonArray.getJSONObject(i);

					if (itemJsonObj != null) {
						Outfit outfit = new Outfit();

						outfit.setParam(itemJsonObj.getString("param"));

						outfit.setTitle(itemJsonObj.getString("title"));

						outfit.setPicUrl(itemJsonObj.getString("pic_url"));

						outfit.setPicWidth(itemJsonObj.getInt("pic_width"));
						outfit.setPicHeight(itemJsonObj.getInt("pic_height"));

						outfit.setGoodsNum(itemJsonObj.getInt("goods_num"));

						outfit.setLoveNum(itemJsonObj.getInt("love_num"));

						outfits.add(outfit);
					}
				}

				System.out.println("--> 解析成功");
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return outfits;
	}

	@Override
	protected void onPostExecute(final Object result) {
		List items = (List) result;

		fragment.progressBar.setVisibility(View.GONE);

		fragment.listView.stopRefresh();

		// Null keeps the old list, but an empty list replaces it.
		if (items != null) {
			fragment.items = items;

			fragment.adapter.notifyDataSetChanged();
		}
		super.onPostExecute(items);
	}

	@Override
	protected void onPreExecute() {
		fragment.progressBar.setVisibility(View.VISIBLE);

		super.onPreExecute();
	}
}
