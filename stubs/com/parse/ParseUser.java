/*
 * Stand-in for the Parse SDK's user. It keeps whether automatic anonymous users are on; nothing goes
 * on the network.
 */
package com.parse;

public class ParseUser {
	public static boolean automaticUser;

	public static void enableAutomaticUser() {
		automaticUser = true;
	}
}
