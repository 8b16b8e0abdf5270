package com.jaltaren.yuejimeizhuang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * One-column adapter list on the platform's ListView. A row tap reaches the
 * AdapterItemClickListener with the list position, header rows counted, which
 * getItemAtPosition resolves to the row's item.
 */
public class PLA_AdapterView extends ListView implements AdapterView.OnItemClickListener {
	private AdapterItemClickListener itemClickListener;

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemClickListener(AdapterItemClickListener listener) {
		itemClickListener = listener;
		setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		itemClickListener.onItemClick(this, position);
	}
}
