/*
 * Fetches one page of products in the background and merges it into DanPingListActivity.
 * onPreExecute raises isLoading. doInBackground downloads JSON from the first execute argument and
 * turns each entry of its "list" array into a ProductInfo. onPostExecute then runs on the UI
 * thread: it stops the list's refresh and load-more states and clears isLoading. It then either
 * appends the rows or, when refreshMode is 1, replaces the activity's list.
 */
package com.jaltaren.yuejimeizhuang;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.jaltaren.yuejimeizhuang.a.ProductInfo;
import com.jaltaren.yuejimeizhuang.utils.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DanPingListLoadTask extends AsyncTask<String, Void, List<ProductInfo>> {

    /**
     * Activity
     */
    final DanPingListActivity activity;

    /**
     * 构造函数
     *
     * @param danPingListActivity
     */
    DanPingListLoadTask(DanPingListActivity danPingListActivity) {
        this.activity = danPingListActivity;
    }

    @Override
    protected List<ProductInfo> doInBackground(String... params) {
        return loadItems(params);
    }


    /**
     * Returns null when the request throws IOException or the body is null or empty, which
     * includes the case where no network is available and no request is made. A JSON error instead
     * returns the list built so far, so an entry missing a key ends parsing and keeps the earlier
     * entries.
     */
    private List<ProductInfo> loadItems(String... params) {
        List<ProductInfo> items = null;
        String result = "";
        System.out.println("url=" + params[0]);
        if (NetworkUtil.isNetworkAvailable(activity)) {
            try {
                result = NetworkUtil.httpGet(params[0]);
            } catch (IOException e) {
                Log.e("IOException is : ", e.toString());
                e.printStackTrace();
                return items;
            }
        }
        System.out.println("JSON:" + result);
        if (result != null && !"".equals(result)) {
            try {
                // The list is created before parsing, so a body without a "list" array yields an
                // empty list rather than null.
                items = new ArrayList<ProductInfo>();
                JSONObject json = new JSONObject(result);
                JSONArray itemJsonArray = json.getJSONArray("list");

                for (int i = 0; i < itemJsonArray.length(); i++) {
                    JSONObject itemJson = itemJsonArray.getJSONObject(i);
                    if (itemJson != null) {
                        ProductInfo item = new ProductInfo();
                        item.setItemId(itemJson.getString("item_id"));
                        item.setProductName(itemJson.getString("title")); // 单品名称
                        item.setImageUrl(itemJson.getString("pic_path")); // 图片地址
                        item.setPriceWithRate(itemJson.getString("price_with_rate"));
                        item.setPriceText(itemJson.getString("price"));     // 价格
                        item.setDiscount(itemJson.getString("discount"));

                        items.add(item);
                    }
                }
                System.out.println("--> 解析成功");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            return null;
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<ProductInfo> result) {
        // 加载进度条
        activity.loadingBar.setVisibility(View.GONE);

        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();

        // The bar is hidden, refresh and load more stopped and isLoading cleared even when the
        // result is null.
        // 设置状态
        activity.isLoading = false;
        if (result != null) {
            // 普通更新
            if (activity.refreshMode != 1) {
                for (ProductInfo item : result) {
                    activity.items.add(item);
                }
                activity.listAdapter.notifyDataSetChanged();
            } else {
                // 下拉更新
                activity.items = result;
                // On refresh, the task's own ArrayList becomes the activity's list, so later pages
                // are appended into it. An empty result here leaves the list empty.
                activity.listAdapter.notifyDataSetChanged();
            }
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        // 设置状态
        activity.isLoading = true;
        // onPreExecute runs on the calling thread before execute returns, so the flag is already
        // set when the next scroll event checks it.
        super.onPreExecute();
    }

}
