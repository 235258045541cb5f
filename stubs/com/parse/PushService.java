/*
 * Stand-in for the Parse SDK's push service. It keeps the channels subscribed to and the activity
 * each one opens; no push arrives, as nothing goes on the network.
 */
package com.parse;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushService {
	public static final Map<String, Class<? extends Activity>> subscriptions = new HashMap<String, Class<? extends Activity>>();

	public static void subscribe(Context context, String channel, Class<? extends Activity> cls) {
		subscriptions.put(channel, cls);
	}
}
