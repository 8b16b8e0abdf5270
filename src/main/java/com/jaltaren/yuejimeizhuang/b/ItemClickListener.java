/*
 * Opens the outfit detail screen when a list cell is tapped. It looks up the tapped Outfit through
 * the adapter view and passes its param value as an Intent extra. It then presets the page switch
 * animation and starts the activity from the owning fragment.
 */
package com.jaltaren.yuejimeizhuang.b;

import android.content.Intent;

import com.jaltaren.yuejimeizhuang.DaPeiXXActivity;
import com.jaltaren.yuejimeizhuang.a.Outfit;
import com.jaltaren.yuejimeizhuang.utils.PageSwitchAnim;
import com.jaltaren.yuejimeizhuang.view.AdapterItemClickListener;
import com.jaltaren.yuejimeizhuang.view.PLA_AdapterView;

/**
 * OutfitListFragment的Item点击事件监听器
 */
final class ItemClickListener implements AdapterItemClickListener {
	final OutfitListFragment fragment;

	ItemClickListener(final OutfitListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final PLA_AdapterView parent, final int position) {
		// The cast holds as long as the fragment's item list contains only Outfit objects, which
		// is what the load task puts there.
		Outfit item = (Outfit) parent.getItemAtPosition(position);

		// 创建转向详细信息页面的Intent
		Intent intent = new Intent(fragment.getActivity(),
				DaPeiXXActivity.class);

		intent.putExtra("param", item.getParam());

		// The switch animation is preset before the detail page is started.
		PageSwitchAnim.presetOpen();

		// 转向详细信息页面
		fragment.startActivity(intent);
	}

}
