/*
 * Switches the product category grid between eight tabs. Each radio id maps to a selectedIndex
 * from 0 to 7, highlightButton marks the chosen button, and the grid adapter redraws from that
 * index.
 */
package com.jaltaren.yuejimeizhuang;

import android.widget.RadioGroup;
import android.widget.Toast;

final class DanPingCheckedListener implements
		RadioGroup.OnCheckedChangeListener {
	final DanPingActivity activity;
	DanPingCheckedListener(DanPingActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// classifyAdapter is created only by DanPingLoadTask after a non-empty result, so null
		// means the categories have not loaded yet.
		if (activity.classifyAdapter != null) {
			switch (checkedId) {
			case R.id.radio_button0:
				activity.selectedIndex = 0;
				activity.highlightButton(activity.radioButton0);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button1:
				activity.selectedIndex = 1;
				activity.highlightButton(activity.radioButton1);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button2:
				activity.selectedIndex = 2;
				activity.highlightButton(activity.radioButton2);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button3:
				activity.selectedIndex = 3;
				activity.highlightButton(activity.radioButton3);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button4:
				activity.selectedIndex = 4;
				activity.highlightButton(activity.radioButton4);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button5:
				activity.selectedIndex = 5;
				activity.highlightButton(activity.radioButton5);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button6:
				activity.selectedIndex = 6;
				activity.highlightButton(activity.radioButton6);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			case R.id.radio_button7:
				activity.selectedIndex = 7;
				activity.highlightButton(activity.radioButton7);
				activity.classifyAdapter.notifyDataSetChanged();
				break;
			// Ids outside the eight tabs leave selectedIndex and the grid unchanged.
			default:
				break;
			}
		} else {
			// Before the data arrives, a loading toast is shown and the checked state and
			// highlight return to the first tab, while selectedIndex keeps its current value.
			Toast.makeText(activity, "数据加载中。。。", Toast.LENGTH_SHORT).show();
			activity.radioButton0.setChecked(true);
			activity.highlightButton(activity.radioButton0);
		}
	}
}
