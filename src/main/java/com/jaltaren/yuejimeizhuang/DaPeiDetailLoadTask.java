/*
 * Loads one outfit's detail in the background and builds its page in DaPeiXXActivity. The
 * background step stores the big picture address and the title straight on the activity. It also
 * turns the "goods" array into maps of num_iid, small_pic, title, price and url. onPreExecute
 * shows the loading bar. onPostExecute hides it, fills both title views and the big image, then
 * inflates one row per good into contentLayout, each wired to a DaPeiItemClickListener that
 * carries that good's num_iid.
 */
package com.jaltaren.yuejimeizhuang;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltaren.yuejimeizhuang.utils.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DaPeiDetailLoadTask extends AsyncTask<String, Integer, List> {

	final DaPeiXXActivity activity;
	
	DaPeiDetailLoadTask(DaPeiXXActivity activity) {
		super();
		this.activity = activity;
	}

	private List fetchDetail(String... urls) {
		// Stays null when there is no network, the request fails or the body is empty;
		// onPostExecute then only hides the loading bar.
		List items = null;
        String json = "";
        if (NetworkUtil.isNetworkAvailable(activity)) {
            try {
                json = NetworkUtil.httpGet(urls[0]);
            } catch (IOException e) {
                Log.e("IOException is : ", e.toString());
                e.printStackTrace();
                return items;
            }
        }
        System.out.println("JSON:" + json);
        if (json != null && !"".equals(json)) {
            try {
            	// Created before parsing, so a parse failure further on still returns a non-null
            	// list with the goods read so far, and onPostExecute still shows the titles and
            	// rows.
            	items = new ArrayList();
                JSONObject detailJson = new JSONObject(json);
                // These activity fields are written here on the worker thread and read back in
                // onPostExecute.
                activity.url = detailJson.getString("big_pic");
                activity.title = detailJson.getString("title");
                // optJSONArray gives null for a missing or non-array "goods"; the loop below then
                // throws, and the generic catch absorbs it.
                JSONArray goodsArray = detailJson.optJSONArray("goods");
                for (int i = 0; i < goodsArray.length(); i++) {
                    JSONObject goodJson = goodsArray.getJSONObject(i);
                    if (goodJson != null) {
						Map m = new HashMap();
                        m.put("num_iid", goodJson.getString("num_iid"));
                        m.put("small_pic", goodJson.getString("small_pic"));
                        m.put("title", goodJson.getString("title"));
                        m.put("price", goodJson.getString("price"));
                        m.put("url", goodJson.getString("url"));
                        items.add(m);
                    }
                }
                System.out.println("--> 解析成功");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        return items;
	}

	@Override
	protected List doInBackground(String... params) {
		return fetchDetail(params);
	}
	
    @Override
    protected void onPreExecute() {
    	activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(List result) {
    	activity.loadingBar.setVisibility(View.GONE);
        if (result != null) {
        	
            activity.textTitle.setText(activity.title);
            activity.titleTv.setText(activity.title);
            ImageLoader.getInstance().displayImage(activity.url, activity.imageView);

            for (Object aResult : result) {
				Map<String, String> item = (Map<String, String>) aResult;
				String num_iid = item.get("num_iid");

				View cellView = activity.getLayoutInflater().inflate(
						R.layout.dapei_xx_item, null);
				TextView nameView = (TextView) cellView.findViewById(R.id.beizhuText);
				TextView priceView = (TextView) cellView.findViewById(R.id.beizhu);
				ImageView picView = (ImageView) cellView.findViewById(R.id.pic_iv);
				nameView.setText(item.get("title"));
				// The price string is shown after a yuan sign.
				priceView.setText("￥" + item.get("price"));
				ImageLoader.getInstance().displayImage(item.get("small_pic"), picView);
				activity.contentLayout.addView(cellView);
				// Each row gets its own listener, so a tap opens the page for that row's num_iid.
				cellView.setOnClickListener(new DaPeiItemClickListener(this, num_iid));
			}
        }
        super.onPostExecute(result);
    }

}
