/*
 * Shows one outfit's detail: onCreate wires the back button, stretches the image to the screen
 * width, and starts a DaPeiDetailLoadTask on a URL that appends the intent's "param" extra as-is,
 * so a missing extra appends the text "null".
 */
package com.jaltaren.yuejimeizhuang;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class DaPeiXXActivity extends Activity implements View.OnClickListener {
	String title = "商品详细";
	String url = ""; // 链接地址
	LinearLayout contentLayout;// 容器
	TextView textTitle;// 标题文字
	private TextView backButton;// 返回
	TextView titleTv;// 顶部标题
	ProgressBar loadingBar; // 加载
	ImageView imageView;

	@Override
	public void onClick(View v) {
		// Only the back button is handled; finishing plays the main_in/out transition.
		switch (v.getId()) {
		case R.id.back_btn:
			this.finish();
			overridePendingTransition(R.anim.main_in, R.anim.out);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dapei_xx_activity);
		loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
		backButton = (TextView) findViewById(R.id.back_btn);
		textTitle = (TextView) findViewById(R.id.textTitle);
		titleTv = (TextView) findViewById(R.id.title_tv);
		contentLayout = (LinearLayout) findViewById(R.id.dp_ll);
		imageView = (ImageView) findViewById(R.id.image);

		backButton.setOnClickListener(this);

		// The image gets a 1 : 1.6 width-to-height box, e.g. a 720 px wide display gives 720 ×
		// 1152 px, with any fraction truncated by the cast.
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams para = imageView.getLayoutParams();
		para.width = width;
		para.height = (int) (width * 1.6);
		imageView.setLayoutParams(para);
		// 获取内容
		new DaPeiDetailLoadTask(this)
				.execute("http://outfits.example/api/suit_data_get.php?param="
						+ getIntent().getStringExtra("param"));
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
