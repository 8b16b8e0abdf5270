/*
 * Shows one outfit category in a pull-to-refresh list. newInstance stores the category under
 * "position", and onCreate reads it back. onCreateView builds the views, starts a LoadOutfitsTask
 * on a URL made from the category and imageWidth, and attaches the adapter, the refresh listener
 * and the click listener. The task, the adapter and the click listener all read and write the
 * package-private fields listView, progressBar, items, adapter and imageWidth directly, so those
 * fields are shared state among them.
 */
package com.jaltaren.yuejimeizhuang.b;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.jaltaren.yuejimeizhuang.R;
import com.jaltaren.yuejimeizhuang.view2.XListView;
import com.jaltaren.yuejimeizhuang.view2.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 衣服列表fragment
 */
public final class OutfitListFragment extends Fragment implements
		XListViewListener {

	XListView listView = null;

	OutfitAdapter adapter;

	/**
	 * Starts empty so the adapter reports zero rows before the first load. The load task replaces
	 * this list rather than appending to it.
	 */
	List items = new ArrayList();

	/**
	 * 当前时尚分类
	 */
	private String category;

	/**
	 * 加载任务
	 */
	private LoadOutfitsTask loadTask = null;

	/**
	 * 创建fragement
	 * 
	 * @param tabId
	 * @return
	 */
	public static OutfitListFragment newInstance(final String tabId) {

		OutfitListFragment listFragment = new OutfitListFragment();

		Bundle bundle = new Bundle();

		bundle.putString("position", tabId);

		listFragment.setArguments(bundle);

		return listFragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 返回已储存的参数
		this.category = getArguments().getString("position");
	}

	ProgressBar progressBar;

	/**
	 * Pixel width that is sent in the request URL and that the adapter uses for every picture.
	 */
	int imageWidth = 300;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dapei_fragment, null);

		listView = (XListView) view.findViewById(R.id.list);

		progressBar = (ProgressBar) view.findViewById(R.id.loading_bar);

		adapter = new OutfitAdapter(this);

		// 加载时尚请求任务
		loadTask = new LoadOutfitsTask(this);
		// The task starts before the adapter is attached. Its onPostExecute runs on the UI thread
		// only after this method returns, so the adapter is in place by then.
		loadTask.execute(new String[] { "http://shop.example/lws/view/zhou_meizhuangsj.php?app_id=YOUR_APP_ID&sche=meilirijixxm"
				+ this.category + "/" + imageWidth + "x" });

		// 设置适配器
		listView.disablePullLoad();
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);

		// 设置点击事件监听器
		listView.setItemClickListener(new ItemClickListener(this));
		return view;
	}

	@Override
	public void onRefresh() {

		// Checks the latest task: the one started in onCreateView or by an earlier refresh.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.RUNNING) {

			String url = "http://shop.example/lws/view/zhou_meizhuangsj.php?app_id=YOUR_APP_ID&sche=meilirijixxm"
					+ this.category + "/" + imageWidth + "x";

			loadTask = new LoadOutfitsTask(this);
			loadTask.execute(new String[] { url });
		}
	}

	/**
	 * Pull loading is turned off in onCreateView, so there is no further page to fetch.
	 */
	@Override
	public void onLoadMore() {
	}
}
