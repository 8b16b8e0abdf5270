package com.jaltaren.yuejimeizhuang;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltaren.yuejimeizhuang.view2.XListView;
import com.jaltaren.yuejimeizhuang.view2.XListViewListener;
import com.umeng.analytics.MobclickAgent;

public class RiJiActivity extends FragmentActivity implements XListViewListener {
	ProgressBar loadingBar;
	private TextView backButton;
	private TextView titleText;

	XListView listView = null;
	RiJiAdapter adapter = null;
	int page = 0;
	RiJiLoadTask loadTask = new RiJiLoadTask(this, this, 2);
	
	private String queryParams = null;
	private String baseUrl =null;
	boolean loading = false;

	/**
	 * Builds the page URL and starts a RiJiLoadTask with the given status: 1 from refresh, 2 from
	 * load more. A non-empty baseUrl wins and must already hold a query string. Otherwise
	 * queryParams follows the "?", or "catids=1&sort=0" when it is null. Example: with no extras
	 * and index 2, the URL is topics.php?catids=1&sort=0&page=2&num=30. While a load runs nothing
	 * starts and page stays; otherwise page becomes index.
	 */
	final void loadPage(int index, int status) {
		if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}
		page = index;
		String url = "http://deals.example/api/topics.php?";
		if(this.baseUrl!=null&&!this.baseUrl.equals("")){
			url = baseUrl+"&page="+index+"&num="+30;
		}else{
			url+=(this.queryParams==null)?"catids=1&sort=0":queryParams;
			url +="&page="+index+"&num="+30;
		}

		Log.d("MainActivity", "current url:"+url);
		loadTask = new RiJiLoadTask(this, this, status);
		loading = true;
		loadTask.execute(url);
	}

	/**
	 * Ends the running load and refreshes the list.
	 */
	static void refreshAdapter(RiJiActivity activity) {
		activity.loading = false;
		activity.adapter.notifyDataSetChanged();
	}

	/**
	 * 加载指定页并追加
	 */
	final void loadNextPage(int index) {
		loadPage(index, 2);
	}

	/**
	 * 刷新数据
	 */
	@Override
	public final void onRefresh() {
		loadPage(0, 1);
	}

	/**
	 * 加载更多数据
	 */
	@Override
	public final void onLoadMore() {
		loadPage(page + 1, 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pull_to_refresh_sample);
		queryParams = getIntent().getStringExtra("canshu");
		baseUrl = getIntent().getStringExtra("inurl");	
		String title = getIntent().getStringExtra("title");
		
		this.listView = (XListView) findViewById(R.id.list);
		this.titleText = (TextView)findViewById(R.id.textTitle);
		backButton = (TextView)findViewById(R.id.back_btn);
		
		loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
		loadingBar.setVisibility(View.VISIBLE);
		
		// With no title, as when TabMainActivity starts this as a tab, this is a root screen. It
		// shows the default title and no back button.
		if(title==null||title.equals("")){
			titleText.setText("美妆");
			backButton.setVisibility(View.GONE);
		}else{
			titleText.setText(title);
			backButton.setVisibility(View.VISIBLE);
		}
		backButton.setOnClickListener(new BackClickListener(this));
		
		this.listView.prepareList();
		this.listView.setXListViewListener(this);
		this.adapter = new RiJiAdapter(this, this, this.listView);
		this.listView.setItemClickListener(new WebViewItemClickListener(this));
		this.listView.setAdapter(adapter);
		this.listView.setScrollListener(new RiJiScrollListener(this));

		loadPage(page, 1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Reports every menu selection as handled.
		return true;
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
