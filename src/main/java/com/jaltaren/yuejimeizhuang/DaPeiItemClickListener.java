/*
 * Opens the shop page for one good in WebViewActivity. The good's num_iid is appended as the id
 * parameter of a fixed redirect address, a fixed item-detail title and type 1 are passed, and a
 * push-left transition is applied.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Intent;
import android.view.View;

final class DaPeiItemClickListener implements View.OnClickListener {
	final DaPeiDetailLoadTask task;
	DaPeiItemClickListener(DaPeiDetailLoadTask task, String id) {
		this.task = task;
		this.id = id;
	}
	
	private final String id;
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(task.activity, WebViewActivity.class);
		intent.putExtra("url", "http://cloud.shop.example/goto/item.php?app_id=YOUR_APP_ID&"
				+ "sche=meilirijixxm&app_channel=Android&id=" + id);
		intent.putExtra("title", "商品详细");
		intent.putExtra("type", 1);
		task.activity.startActivity(intent);
		task.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
