/*
 * Shows the product-category screen. onCreate starts a DanPingLoadTask on the categories endpoint,
 * sends category grid clicks to DanPingItemClickListener, and titles eight radio buttons from
 * classifyNames. Checked-change events on main_radio go to DanPingCheckedListener, and
 * highlightButton marks the current button by enlarging its text, starting with the first.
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

/**
 * 单品Activity
 */
public class DanPingActivity extends FragmentActivity {
	GridView classifyGrid;// 商品种类
	RadioButton radioButton0, radioButton1, radioButton2, radioButton3,
			radioButton4, radioButton5, radioButton6, radioButton7;
	ClassifyGridAdapter classifyAdapter = null;// 种类列表适配器

	/**
	 * Built when the activity is constructed; onCreate starts a separate DanPingLoadTask rather
	 * than this one.
	 */
	DanPingLoadTask loadTask = new DanPingLoadTask(this, this);// 取商品分类
	int selectedIndex = 0;// 当前选择的按钮

	List items = new ArrayList();
	/**
	 * One title per radio button by index: radioButton0 to radioButton7 take entries 0 to 7, so
	 * the array needs at least eight entries.
	 */
	String[] classifyNames = { "推荐", "女人", "美妆", "数码", "居家", "零食", "男人", "创意" };

	/**
	 * Sets all eight buttons to 12 sp, then the chosen one to 14 sp, so exactly one button stands
	 * out; it must run after onCreate has looked the buttons up, or it fails with a
	 * NullPointerException.
	 */
	final void highlightButton(RadioButton button) {
		radioButton0.setTextSize(12);
		radioButton1.setTextSize(12);
		radioButton2.setTextSize(12);
		radioButton3.setTextSize(12);
		radioButton4.setTextSize(12);
		radioButton5.setTextSize(12);
		radioButton6.setTextSize(12);
		radioButton7.setTextSize(12);
		button.setTextSize(14);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.danping_activity);
		// 取商品分类
		new DanPingLoadTask(this, this)
		.execute("http://deals.example/api/categories.php");
		classifyGrid = (GridView) findViewById(R.id.gridClassfiy);
		classifyGrid.setOnItemClickListener(new DanPingItemClickListener(this));
		
		radioButton0 = (RadioButton) findViewById(R.id.radio_button0);
		radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton5 = (RadioButton) findViewById(R.id.radio_button5);
		radioButton6 = (RadioButton) findViewById(R.id.radio_button6);
		radioButton7 = (RadioButton) findViewById(R.id.radio_button7);
		
		// 导航按钮标题
		radioButton0.setText(classifyNames[0]);
		radioButton1.setText(classifyNames[1]);
		radioButton2.setText(classifyNames[2]);
		radioButton3.setText(classifyNames[3]);
		radioButton4.setText(classifyNames[4]);
		radioButton5.setText(classifyNames[5]);
		radioButton6.setText(classifyNames[6]);
		radioButton7.setText(classifyNames[7]);
		// 选择了默认按钮
		highlightButton(radioButton0);
		
		RadioGroup rg = (RadioGroup) findViewById(R.id.main_radio);
		rg.setOnCheckedChangeListener(new DanPingCheckedListener(this));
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
