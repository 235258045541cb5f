/*
 * Stand-in for the Parse SDK's access control list. It keeps the default ACL it is given; nothing
 * goes on the network.
 */
package com.parse;

public class ParseACL {
	public static ParseACL defaultACL;
	public static boolean withAccessForCurrentUser;

	public static void setDefaultACL(ParseACL acl, boolean withAccessForCurrentUser) {
		defaultACL = acl;
		ParseACL.withAccessForCurrentUser = withAccessForCurrentUser;
	}
}
