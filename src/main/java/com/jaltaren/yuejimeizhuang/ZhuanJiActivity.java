/*
 * Shows the category screen: six tabs above a grid filled from a downloaded list. onCreate starts
 * a ClassifyLoadTask and wires the grid click and tab listeners. The task later stores groups and
 * creates the adapter; after that, the tab listener changes selectedIndex and refreshes the grid.
 */
package com.jaltaren.yuejimeizhuang;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ZhuanJiActivity extends FragmentActivity  {

	GridView gridView;
	/**
	 * Null until the load task delivers a non-empty result; the tab listener treats null as still
	 * loading.
	 */
	ClassifyAdapter adapter = null;
	/**
	 * Holds one inner list of title, sorttur and sortnow maps per tab.
	 */
	List groups = new ArrayList();
	ClassifyLoadTask loader = new ClassifyLoadTask(this,this);
	int selectedIndex = 0;
	RadioButton radioButton0;
	RadioButton radioButton1;
	RadioButton radioButton2;
	RadioButton radioButton3;
	RadioButton radioButton4;
	RadioButton radioButton5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuanji_activity);
		
		String url = "http://tips.example/lws/view/zhuangtip.php";
		ClassifyLoadTask loader = new ClassifyLoadTask(this, this);
		// onPostExecute runs on the main thread only after onCreate returns, so gridView is
		// assigned before the task sets its adapter.
		loader.execute(url);		
		
		gridView = (GridView) this.findViewById(R.id.gridClassfiy);
		gridView.setOnItemClickListener(new ClassifyItemClickListener(this));
		
		radioButton0 = (RadioButton) this.findViewById(R.id.radio_button0);
		radioButton1 = (RadioButton) this.findViewById(R.id.radio_button1);
		radioButton2 = (RadioButton) this.findViewById(R.id.radio_button2);
		radioButton3 = (RadioButton) this.findViewById(R.id.radio_button3);
		radioButton4 = (RadioButton) this.findViewById(R.id.radio_button4);
		radioButton5 = (RadioButton) this.findViewById(R.id.radio_button5);
		highlightTab(radioButton0);

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_radio);
		radioGroup.setOnCheckedChangeListener(new ClassifyCheckedListener(this));
	}
	
	/**
	 * setTextSize takes scaled pixels; every tab is reset to 12 and the chosen one is raised to
	 * 14.
	 */
	final void highlightTab(RadioButton selected) {
		radioButton0.setTextSize(12);
		radioButton1.setTextSize(12);
		radioButton2.setTextSize(12);
		radioButton3.setTextSize(12);
		radioButton4.setTextSize(12);
		radioButton5.setTextSize(12);
		selected.setTextSize(14);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
