/*
 * Turns a tapped category cell into a product list request. It opens DanPingListActivity with that
 * address and uses the cell's name as the title.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;

import java.util.Map;

final class DanPingItemClickListener implements
		AdapterView.OnItemClickListener {
	final DanPingActivity activity;
	DanPingItemClickListener(DanPingActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Map<String, String> data = (Map<String, String>) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(activity, DanPingListActivity.class);

		String cid = data.get("cid");
		String baseUrl = "http://catalog.shop.example/jkjby/view/tmzk_api.php?sort=s";
		String paramsUrl;
		// "zt" selects whether the value is a category id or a keyword, and the price range
		switch (Integer.valueOf(data.get("zt"))) {
		case 0:
			paramsUrl = baseUrl + "&cid=" + cid + "&price=0,200";
			break;
		case 1:
			paramsUrl = baseUrl + "&keyword=" + cid + "&price=0,200";
			
			break;
		case 3:
			paramsUrl = baseUrl + "&keyword=" + cid + "&price=0, 99999";
			
			break;
		case 4:
			// For example, zt 4 with cid "50" appends "&cid=50&price=0, 99999" to the base
			// address.
			paramsUrl = baseUrl + "&cid=" + cid + "&price=0, 99999";
			
			break;
		default:
			// zt 2 and any other number land here and use the base address with no filter.
			// Integer.valueOf above throws NumberFormatException for a missing or non-numeric zt.
			paramsUrl = baseUrl;
			break;
		}
		intent.putExtra("url", paramsUrl);
		intent.putExtra("title", data.get("name"));
		PageSwitchAnim.presetOpen();
		activity.startActivity(intent);
	}
}
