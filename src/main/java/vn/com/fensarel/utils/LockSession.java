/*
 * Declares two public string constants, PRIVATE_BOX and LOCK_APP, and nothing else.
 */
package vn.com.fensarel.utils;

public class LockSession {

	public static final String PRIVATE_BOX = "private_box";

	public static final String LOCK_APP = "lock_app";
}
