/*
 * Keeps a launch count in the private preferences file "apprater". On the third counted call it
 * shows an alert whose Rate button opens the app's market page. Each call to app_launched raises
 * the count. When the count reaches LAUNCHES_UNTIL_PROMPT, the call sets dontshowagain before
 * showing the dialog, so the prompt appears at most once, whichever button is tapped.
 */
package com.zenrifen.emojicreator.premium;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the launches of Home and, once a few have passed, offers one time to rate the app on its
 * market page.
 */
public class AppRater {
	private final static int LAUNCHES_UNTIL_PROMPT = 3;

	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the prompt has been shown it is never offered again.
		if (prefs.getBoolean("dontshowagain", false)) return;

		// The stored count starts at 0, so the first call saves 1 and the third call is the first
		// to reach 3.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("launch_count", launchCount);
		if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
			editor.putBoolean("dontshowagain", true);
			showRateDialog(mContext);
		}
		// commit writes at once, so the new count and the flag are kept even if the dialog is
		// never answered.
		editor.commit();
	}

	// The same market page that the rating button of Creations opens.
	private static void showRateDialog(final Context mContext) {
		// No thanks has no listener and only dismisses the dialog; the flag set above already
		// stops any later prompt.
		new AlertDialog.Builder(mContext)
			.setTitle("Rate Emoji Creator")
			.setMessage("If you enjoy Emoji Creator, please take a moment to rate it. Thanks for your support!")
			.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.zenrifen.emojicreator.premium")));
				}
			})
			.setNegativeButton("No, thanks", null)
			.show();
	}
}
