/*
 * Stand-in for the Parse SDK's entry point (the Parse server can't be reached from here, and the
 * served SDK lacks the calls this app makes). It keeps what it is told; nothing goes on the network.
 */
package com.parse;

import android.content.Context;

public class Parse {
	public static String applicationId;
	public static String clientKey;

	/**
	 * Unlike the real SDK, the context goes unused.
	 */
	public static void initialize(Context context, String applicationId, String clientKey) {
		Parse.applicationId = applicationId;
		Parse.clientKey = clientKey;
	}
}
