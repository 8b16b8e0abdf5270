/*
 * Receives callbacks from the Frontia push library and logs each one with its arguments. The
 * message and notification-click callbacks try to parse optional custom content as JSON and read a
 * "mykey" value. The bind and unbind callbacks record the bound state through MetaDataUtil only
 * when the error code is 0. Every callback, whether it succeeded or failed, ends by starting
 * TabMainActivity through the shared helper at the bottom.
 */
package com.jaltaren.yuejimeizhuang.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.jaltaren.yuejimeizhuang.TabMainActivity;
import com.jaltaren.yuejimeizhuang.utils.MetaDataUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息接收器
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	/**
	 * Log tag shared by every callback in this receiver.
	 */
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * 收到透传消息时调用
	 * 
	 * @param context
	 *            - 上下文
	 * 
	 * @param message
	 *            - 推送的消息
	 * 
	 * @param customContentString
	 *            - 自定义内容,为空或者json字符串
	 */

	@Override
	public final void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);

		// 自定义内容的json串
		if (!TextUtils.isEmpty(customContentString)) {
			try {
				// Malformed custom content only prints a stack trace. The main activity is still
				// started below.
				JSONObject customJson = new JSONObject(customContentString);
				// isNull is true both when the key is absent and when it maps to JSON null, so
				// getString only runs for a present, non-null value.
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		startMainActivity(context);
	}

	/**
	 * 通知被点击时调用
	 * 
	 * @param context
	 *            - 上下文
	 * 
	 * @param title
	 *            - 推送的通知的标题
	 * 
	 * @param description
	 *            - 推送的通知的描述
	 * 
	 * @param customContentString
	 *            - 自定义内容，为空或者json字符串
	 */

	@Override
	public final void onNotificationClicked(Context context, String title, String description,
			String customContentString) {

		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;

		Log.d(TAG, notifyString);

		// 自定义内容的json串
		if (!TextUtils.isEmpty(customContentString)) {
			try {
				// Same parsing as in onMessage. A JSONException is caught here and does not stop
				// the activity launch.
				JSONObject customJson = new JSONObject(customContentString);

				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		startMainActivity(context);
	}

	@Override
	public final void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		// 绑定成功，设置已绑定标志
		if (errorCode == 0) {
			MetaDataUtil.setBind(context, true);
		}

		startMainActivity(context);
	}

	@Override
	public final void onUnbind(Context context, int errorCode,
			String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		// 解绑定成功，设置未绑定标志
		if (errorCode == 0) {
			// Error code 0 means the unbind succeeded. Any other code leaves the stored flag set
			// to bound if it was set before.
			MetaDataUtil.setBind(context, false);
		}

		startMainActivity(context);
	}

	@Override
	public final void onSetTags(Context context, int errorCode,
			List sucessTags, List failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		// The tag lists are only logged. No state is kept for tag results, whatever the error
		// code.
		startMainActivity(context);
	}

	@Override
	public final void onDelTags(Context context, int errorCode,
			List sucessTags, List failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		startMainActivity(context);
	}

	@Override
	public final void onListTags(Context context, int errorCode,
			List tags) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);

		// Listing tags also only logs the result before opening the main screen.
		startMainActivity(context);
	}

	/**
	 * The application context and FLAG_ACTIVITY_NEW_TASK are needed because a broadcast receiver
	 * has no activity task of its own. Starting an activity from a non-activity context without
	 * that flag throws.
	 */
	private static void startMainActivity(Context context) {
		Log.d(TAG, "updateContent");
		Intent showMsgIntent = new Intent();
		showMsgIntent.setClass(context.getApplicationContext(),
				TabMainActivity.class);
		showMsgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.getApplicationContext().startActivity(showMsgIntent);
	}
}
