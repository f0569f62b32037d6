/*
 * Stand-in for the Bmob SDK (its cloud can't be had here): keeps the application id that
 * BmobObject.save needs before it stores anything.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
	static String applicationId;

	public static void initialize(Context context, String appId) {
		applicationId = appId;
	}
}
