/*
 * Starts the app from its launcher intent and checks the first screen. It checks that the
 * manifest's application class is ParseApplication, that Home opens with the instructionsextras
 * preview and twelve visible buttons that each have an image, and that the message box is hidden.
 * Native graphics mode is needed for the drawable comparison and for the saved screenshot to hold
 * real pixels.
 */
package com.zenrifen.emojicreator.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as Android does: the manifest's application, then the launcher activity from a
 * MAIN/LAUNCHER intent. Run alone (mvn -B test -Dtest=AppStartTest), it prints what opened and
 * draws the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void startOpensHomeWithInstructionsAndButtons() throws IOException {
		Activity home = AppRun.start();
		// The application object comes from the manifest and exists before any activity, so this
		// checks the manifest rather than anything Home does.
		assertTrue(RuntimeEnvironment.getApplication() instanceof ParseApplication);
		assertTrue(home instanceof Home);

		ImageView preview = (ImageView) home.findViewById(R.id.preview);
		assertTrue(AppRun.sameImage(preview.getDrawable(), R.drawable.instructionsextras));
		// A button whose image failed to load would still be VISIBLE, so the drawable check below
		// is what catches it.
		int[] buttons = {R.id.body, R.id.eyes, R.id.mouth, R.id.hands, R.id.blend, R.id.random,
				R.id.share, R.id.save, R.id.keyboard, R.id.reset, R.id.gallery, R.id.close};
		StringBuilder shown = new StringBuilder();
		for (int id : buttons) {
			View button = home.findViewById(id);
			assertEquals(View.VISIBLE, button.getVisibility());
			assertTrue(((ImageView) button).getDrawable() != null);
			// Builds the printed list from entry names, so R.id.body shows as "body".
			shown.append(' ').append(home.getResources().getResourceEntryName(id));
		}
		// The message box stays GONE until the keyboard button is pressed, as EditorTest shows.
		assertEquals(View.GONE, home.findViewById(R.id.text).getVisibility());
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		System.out.println("Opened: " + home.getClass().getName() + " (" + home.getTitle() + ")");
		System.out.println("Preview: instructionsextras; buttons:" + shown);

		View screen = home.getWindow().getDecorView();
		// setup has laid out the decor view, so its size is nonzero; a zero width or height would
		// make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The relative path resolves against the working directory, so target must already exist
		// there; try-with-resources closes the stream even if compress throws.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/home.png");
	}
}
