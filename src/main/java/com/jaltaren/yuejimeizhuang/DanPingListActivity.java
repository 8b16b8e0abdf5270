/*
 * Shows a paged product list in an XListView, 30 items per page. onCreate reads the "url" and
 * "title" extras, starts the first DanPingListLoadTask at start=0, and wires the list, item-click
 * and scroll listeners. Pull-to-refresh and load-more then start new tasks with page-based
 * offsets, and the back button finishes with the main_in/out transition.
 */
package com.jaltaren.yuejimeizhuang;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.view2.XListView;
import com.jaltaren.yuejimeizhuang.view2.XListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品列表
 */
public class DanPingListActivity extends Activity implements View.OnClickListener,
		XListViewListener {
	ProgressBar loadingBar;
	private TextView backButton;
	private TextView titleView;

	DanPingAdapter listAdapter; // 数据源适配器
	int page = 0; // 页号，从0开始
	XListView listView = null;

	List items = new ArrayList(); // 列表项
	DanPingListLoadTask loadTask = null; // the latest load, which the guards below check

	int imageSize = 210;
	String url = ""; // 访问地址

	// 数据加载类型
	boolean isLoading = false;
	int refreshMode = 1;

	static void showLoadingBar(DanPingListActivity activity) {
		activity.loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onRefresh() {
		// A running load blocks both refresh and load-more, so page never changes mid-load;
		// loadTask is set in onCreate, so the null check matters only before then.
		if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}
		// 刷新数据
		page = 0;
		loadTask = new DanPingListLoadTask(this);
		// The offset is page × 30, so a refresh always requests start=0.
		loadTask.execute(url + "&start=" + page * 30);
	}

	@Override
	public final void onLoadMore() {
		if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}
		// 加载更多数据
		page++;
		loadTask = new DanPingListLoadTask(this);
		loadTask.execute(url + "&start=" + page * 30);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn: {
			this.finish();
			overridePendingTransition(R.anim.main_in, R.anim.out);
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pull_to_refresh_sample);

		// A missing extra leaves url null, and each request then begins with the text "null".
		url = getIntent().getStringExtra("url");
		listView = (XListView) findViewById(R.id.list);

		loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
		backButton = (TextView) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.textTitle);

		loadingBar.setVisibility(View.VISIBLE);

		listAdapter = new DanPingAdapter(this);
		// 加载数据
		loadTask = new DanPingListLoadTask(this);
		loadTask.execute(url + "&start=" + page * 30);

		listView.prepareList();
		listView.setAdapter(listAdapter);
		listView.setXListViewListener(this);
		listView.setItemClickListener(new DanPingListItemClickListener(this));
		listView.setScrollListener(new DanPingScrollListener(this));

		backButton.setOnClickListener(this);
		titleView.setText(getIntent().getStringExtra("title"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
