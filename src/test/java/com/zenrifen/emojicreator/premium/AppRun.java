package com.zenrifen.emojicreator.premium;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as a user does, for the tests. */
public class AppRun {

	/** The launcher activity that the package manager resolves, created, started and resumed. */
	@SuppressWarnings("unchecked")
	public static Activity start() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
			return Robolectric.buildActivity(cls, launch).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Draws a drawable at the size of the resource and compares the pixels. */
	public static boolean sameImage(Drawable drawable, int resId) {
		Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId);
		return draw(drawable, expected.getWidth(), expected.getHeight()).sameAs(expected);
	}

	public static Bitmap draw(Drawable drawable, int width, int height) {
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(new Canvas(out));
		return out;
	}
}
