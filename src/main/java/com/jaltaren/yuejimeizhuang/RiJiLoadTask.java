/*
 * Downloads one page of articles off the UI thread and hands it to RiJiActivity's adapter.
 * doInBackground fetches the URL given as the first execute argument and parses the "articleList"
 * array into PageConfig objects. onPostExecute on the UI thread ends the loading state, then uses
 * pageType to choose: it replaces the rows for a refresh (1) or appends them for the next page
 * (2). The task only clears the activity's loading flag and never sets it.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.jaltaren.yuejimeizhuang.a.PageConfig;
import com.jaltaren.yuejimeizhuang.utils.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RiJiLoadTask extends AsyncTask<String, Void, List<PageConfig>> {

    /**
     * Context
     */
    private Context context;

    /**
     * 参数
     */
    private int pageType = 1;
    final RiJiActivity activity;

    public RiJiLoadTask(RiJiActivity activity, Context context, int pageType) {
        this.activity = activity;
        // pageType is fixed per task, and an AsyncTask executes only once, so a refresh and a
        // next-page load each need a new instance.
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    protected List<PageConfig> doInBackground(String... strings) {
        return this.getArticles(strings);
    }

    @Override
    protected void onPostExecute(List<PageConfig> articles) {
        // A null or empty page adds no rows, but the load still ends: the loading bar is hidden,
        // refresh and load more are stopped and loading is cleared.
        if (activity.loadingBar.getVisibility() == View.VISIBLE) {
            activity.loadingBar.setVisibility(View.GONE);
        }
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        activity.loading = false;
        // An empty refresh result therefore keeps the old rows rather than clearing them.
        if (articles != null && articles.size() > 0) {
            // Any pageType other than 1 or 2 adds no rows.
            if (pageType == 1) {
                // 刷新
                activity.adapter.replaceItems(articles);
                activity.adapter.notifyDataSetChanged();
            } else if (pageType == 2) {
                // 加载
                activity.adapter.appendItems(articles);
                activity.adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Always returns a list, never null. An IOException gives an empty list. A missing network
     * leaves the body empty, so JSON parsing fails and the list also comes back empty.
     */
    private List<PageConfig> getArticles(String... params) {
        List<PageConfig> items = new ArrayList<PageConfig>();
        String result = "";
        System.out.println("url:" + params[0]);
        if (NetworkUtil.isNetworkAvailable(context)) {
            try {
                result = NetworkUtil.httpGet(params[0]);
            } catch (IOException e) {
                Log.e("IOException is : ", e.toString());
                e.printStackTrace();
                return items;
            }
        }
        System.out.println("json:" + result);
        // A JSON error keeps the articles parsed before it, so an entry missing any of these keys
        // ends the page at that entry.
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                JSONArray itemJsonArray = json.getJSONArray("articleList");

                for (int i = 0; i < itemJsonArray.length(); i++) {
                    JSONObject itemJson = itemJsonArray.getJSONObject(i);
                    if (itemJson != null) {
                        PageConfig item = new PageConfig();
                        item.setTitle(itemJson.getString("title"));
                        item.setArticleId(itemJson.getString("articleId"));
                        item.setAuthorId(itemJson.getString("authorId"));
                        item.setCover(itemJson.getString("cover"));
                        item.setCreateTime(itemJson.getString("createTime"));
                        item.setSummary(itemJson.getString("abstract"));
                        item.setNick(itemJson.getString("nick"));
                        item.setAuthorPhoto(itemJson.getString("authorPhoto"));
                        item.setViewCount(itemJson.getString("viewCount"));
                        item.setCommentCount(itemJson.getString("commentCount"));
                        item.setTalentHome(itemJson.getString("talentHome"));
                        item.setArticleDetailLink(itemJson.getString("articleDetailLink"));
                        // width and height are read as ints and later size each row's image
                        // through the adapter.
                        item.setWidth(itemJson.getInt("width"));
                        item.setHeight(itemJson.getInt("height"));
                        items.add(item);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            return items;
        }
        return items;
    }
}
