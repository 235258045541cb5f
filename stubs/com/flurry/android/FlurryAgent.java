/*
 * Stand-in for the Flurry analytics agent (the analytics service can't be reached from here, and
 * the served agent lacks the calls this app makes). It keeps the open sessions and the events
 * logged; nothing goes on the network.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
	public static final List<Context> sessions = new ArrayList<Context>();
	public static final List<String> events = new ArrayList<String>();

	/**
	 * The apiKey is ignored here; the real agent uses it to identify the app.
	 */
	public static void onStartSession(Context context, String apiKey) {
		sessions.add(context);
	}

	public static void onEndSession(Context context) {
		sessions.remove(context);
	}

	public static void onEvent(String eventId, Map<String, String> parameters) {
		events.add(eventId);
	}
}
