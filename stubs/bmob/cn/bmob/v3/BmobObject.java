/*
 * Stand-in for the Bmob SDK and its cloud: save stores the object's own fields as a new record of
 * its class in the app's private SharedPreferences ("bmob_" + class name, one JSON record per key)
 * and answers on the main thread after it returns. Without an application id it stores nothing
 * and answers onFailure.
 */
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cn.bmob.v3.listener.SaveListener;

public class BmobObject {
	/** The code answered when no application id was given to Bmob.initialize. */
	public static final int NOT_INITIALIZED = 9002;

	public void save(Context context, final SaveListener listener) {
		final boolean initialized = !TextUtils.isEmpty(Bmob.applicationId);
		final String error = initialized ? store(context)
				: "Bmob.initialize was not called with an application id";
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (error == null)
					listener.onSuccess();
				else
					listener.onFailure(initialized ? -1 : NOT_INITIALIZED, error);
			}
		});
	}

	private String store(Context context) {
		try {
			JSONObject record = new JSONObject();
			for (Field field : getClass().getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()))
					continue;
				field.setAccessible(true);
				record.put(field.getName(), field.get(this));
			}
			SharedPreferences table = context.getSharedPreferences(
					"bmob_" + getClass().getSimpleName(), Context.MODE_PRIVATE);
			int count = table.getInt("count", 0);
			table.edit().putString(String.valueOf(count), record.toString())
					.putInt("count", count + 1).commit();
			return null;
		} catch (Exception e) {
			return e.toString();
		}
	}
}
