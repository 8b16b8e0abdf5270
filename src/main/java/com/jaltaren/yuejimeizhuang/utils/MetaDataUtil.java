package com.jaltaren.yuejimeizhuang.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * 读取清单元数据，保存推送绑定标志
 */
public final class MetaDataUtil {

	/**
	 * The application entry's meta-data string of that name, or null when it is absent.
	 */
	public static String getMetaValue(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			return metaData == null ? null : metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Writes the bind_flag that WelcomeActivity reads: "ok" once bound, "" after an unbind.
	 */
	public static void setBind(Context context, boolean bound) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("bind_flag", bound ? "ok" : "").commit();
	}
}
