/*
 * Opens the diary list screen for a tapped grid cell. It passes the entry's "sorttur" value under
 * the "canshu" key, along with its title, and calls PageSwitchAnim.presetOpen before the new
 * activity starts.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;

import java.util.Map;

final class ClassifyItemClickListener implements AdapterView.OnItemClickListener {

	final ZhuanJiActivity activity;

	ClassifyItemClickListener(ZhuanJiActivity activity) {
		 this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is one of the maps built by ClassifyLoadTask.
		Map<String, String> data = (Map<String, String>) 
				parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, RiJiActivity.class);
		intent.putExtra("canshu", data.get("sorttur"));
		intent.putExtra("title", data.get("title"));
		PageSwitchAnim.presetOpen();
        activity.startActivity(intent);
	}
}
