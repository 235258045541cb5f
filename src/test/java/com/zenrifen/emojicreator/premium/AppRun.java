/*
 * Drives the app through Robolectric the way a user would, for the tests. Starting resolves the
 * manifest's launcher intent, and launching builds an activity through its full lifecycle. Picking
 * clicks a button on one screen, launches the activity that click started, taps a grid cell there
 * and hands the picker's result back by hand. The preview checks then draw drawables at a
 * resource's size and compare them with that resource pixel by pixel.
 */
package com.zenrifen.emojicreator.premium;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as a user does, for the tests. */
public class AppRun {

	/** The launcher activity that the package manager resolves, created, started and resumed. */
	public static Activity start() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns the MAIN/LAUNCHER intent with an explicit component,
		// which launch needs.
		return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** The activity that an intent names, created, started and resumed. */
	@SuppressWarnings("unchecked")
	public static Activity launch(Intent intent) {
		try {
			// The intent must name a component; an implicit intent has none and fails here with a
			// NullPointerException, which is why the messenger tests resolve first.
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup runs create, start, postCreate, resume and visible, so views are laid out and
			// clickable on return.
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			// Turns a bad class name into a test failure, so callers need not declare a checked
			// exception.
			throw new AssertionError(e);
		}
	}

	/**
	 * Presses a button that opens a picker, taps the grid cell at position there and hands the
	 * picker's result back, as Android does. Returns the picker.
	 */
	public static Activity pick(Activity from, int buttonId, int position) {
		from.findViewById(buttonId).performClick();
		// getNextStartedActivity removes the oldest started intent still queued, so an earlier
		// start left unconsumed would be taken instead of the picker.
		Intent started = shadowOf(from).getNextStartedActivity();
		Activity picker = launch(started);
		GridView grid = (GridView) picker.findViewById(R.id.gridMenu);
		// A fresh cell view from the adapter stands in for the tapped cell; it reaches the grid's
		// item-click listener with the position.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		// Robolectric does not deliver the result when the picker finishes, so the code and data
		// are passed to from's onActivityResult here, matched to the started intent.
		shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return picker;
	}

	/** The layers of the preview, checked bottom to top against the given resources. */
	public static boolean previewShows(Activity home, int... resIds) {
		Drawable preview = ((ImageView) home.findViewById(R.id.preview)).getDrawable();
		// A preview that is not a LayerDrawable, such as the instructions image or a lone body,
		// fails here; callers check those cases with sameImage.
		if (!(preview instanceof LayerDrawable) || ((LayerDrawable) preview).getNumberOfLayers() != resIds.length) return false;
		for (int i = 0; i < resIds.length; i++) {
			// Layer 0 is the bottom, so ids must follow drawing order, for example body, mouth,
			// eyes, hands.
			if (!sameImage(((LayerDrawable) preview).getDrawable(i), resIds[i])) return false;
		}
		return true;
	}

	/** Draws a drawable at the size of the resource and compares the pixels. */
	public static boolean sameImage(Drawable drawable, int resId) {
		Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId);
		// The resource's own width and height set the canvas, so the drawable is compared at the
		// resource's dimensions whatever its intrinsic size.
		return samePixels(draw(drawable, expected.getWidth(), expected.getHeight()), expected);
	}

	public static boolean samePixels(Bitmap a, Bitmap b) {
		int w = a.getWidth(), h = a.getHeight();
		// Bitmaps of different size count as different before any pixel is read.
		if (b.getWidth() != w || b.getHeight() != h) return false;
		// Each buffer holds w*h ARGB ints, for example 9216 for a 96x96 emoji, and equals fails on
		// a single differing value, alpha included.
		int[] pa = new int[w * h], pb = new int[w * h];
		a.getPixels(pa, 0, w, 0, 0, w, h);
		b.getPixels(pb, 0, w, 0, 0, w, h);
		return java.util.Arrays.equals(pa, pb);
	}

	public static Bitmap draw(Drawable drawable, int width, int height) {
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The bounds stretch the drawable to width x height, so a smaller drawable is scaled up
		// before the comparison.
		drawable.setBounds(0, 0, width, height);
		drawable.draw(new Canvas(out));
		return out;
	}
}
