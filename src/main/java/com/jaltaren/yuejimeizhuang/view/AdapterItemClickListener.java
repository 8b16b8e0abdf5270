/*
 * PLA_AdapterView reports row taps here; the position counts header rows.
 */
package com.jaltaren.yuejimeizhuang.view;

/**
 * 列表项点击监听
 */
public interface AdapterItemClickListener {
	void onItemClick(PLA_AdapterView parent, int position);
}
