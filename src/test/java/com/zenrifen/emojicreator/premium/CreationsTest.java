/*
 * Tests the saved-emoji gallery, Creations, and the messenger picker, CreationsMessengers, against
 * two PNGs that saveTwoEmojis writes through Home's save button. Every test launches again, so
 * state passes only through the "Emoji Creator" folder, the "Emoji Creator Shared" folder where
 * JPEG copies for sharing land, and Robolectric's records of started intents and dialogs. A shared
 * JPEG counts as correct when its top-left pixel is near white, meaning the emoji was drawn on
 * white before encoding.
 */
package com.zenrifen.emojicreator.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The gallery and the messenger picker, from emojis that Home saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {
	/**
	 * The two saved PNGs sorted by file name, so saved[0] is the first save and saved[1] the
	 * second only while names grow with save time.
	 */
	File[] saved;

	/** Saves two emojis from Home, a moment apart, with different bodies. */
	@Before
	public void saveTwoEmojis() {
		Activity home = AppRun.start();
		AppRun.pick(home, R.id.body, 3);
		AppRun.pick(home, R.id.eyes, 1);
		AppRun.pick(home, R.id.mouth, 2);
		home.findViewById(R.id.save).performClick();
		// Moves the main looper's clock a second on before the second save; the length check below
		// fails if both saves end up under one name.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Only the body changes, to position 8, so the two images differ and shows can tell which
		// one is displayed.
		AppRun.pick(home, R.id.body, 8);
		home.findViewById(R.id.save).performClick();
		saved = new File(Environment.getExternalStorageDirectory(), "Emoji Creator").listFiles();
		// listFiles gives no order, hence the sort; had no folder been made it returns null and
		// this line throws.
		java.util.Arrays.sort(saved);
		assertEquals(2, saved.length);
	}

	private Creations openGallery() {
		Activity home = AppRun.start();
		home.findViewById(R.id.gallery).performClick();
		// Home starts Creations, so its started intent is taken from Home and launched, carrying
		// whatever extras Home put in.
		return (Creations) AppRun.launch(shadowOf(home).getNextStartedActivity());
	}

	private static boolean shows(Activity screen, File file) {
		// The large view ImageView01 must hold a BitmapDrawable, or this cast throws.
		Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ImageView01)).getDrawable()).getBitmap();
		// Compares with a fresh decode of the file, so the displayed bitmap must be the saved PNG
		// at its own size.
		return AppRun.samePixels(shown, BitmapFactory.decodeFile(file.getPath()));
	}

	private static File[] sharedFiles() {
		// Gives null rather than an empty array while nothing has been shared, which
		// messengerStartedWithoutGetContentReturnsNothing relies on.
		return new File(Environment.getExternalStorageDirectory(), "Emoji Creator Shared").listFiles();
	}

	private static boolean whiteCorner(File jpeg) {
		int corner = BitmapFactory.decodeFile(jpeg.getPath()).getPixel(0, 0);
		// JPEG is lossy and has no alpha, so white is accepted as any channel above 245 rather
		// than exactly 255.
		return Color.red(corner) > 245 && Color.green(corner) > 245 && Color.blue(corner) > 245;
	}

	@Test
	public void browseShowsTheLastSaveThenTheTappedOne() {
		Creations creations = openGallery();
		Gallery gallery = (Gallery) creations.findViewById(R.id.gallery);
		assertEquals(2, gallery.getAdapter().getCount());
		// Selection starts on the last of the two items, so the newest save shows first.
		assertEquals(1, gallery.getSelectedItemPosition());
		assertTrue(shows(creations, saved[1]));
		// Position 0 is the older save; a null view is passed because the position picks the item.
		gallery.performItemClick(null, 0, 0);
		assertTrue(shows(creations, saved[0]));
	}

	@Test
	public void backButtonReturnsHomeAndTheBackKeyDoesNothing() {
		Creations creations = openGallery();
		// A back press is sent as a down and up pair, as the hardware key does; Creations must
		// swallow it.
		creations.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		creations.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(creations.isFinishing());
		// The on-screen back button is the way out: it starts Home and finishes Creations.
		creations.findViewById(R.id.back).performClick();
		assertEquals(Home.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
		assertTrue(creations.isFinishing());
	}

	@Test
	public void rateOpensTheMarketPage() {
		Creations creations = openGallery();
		creations.findViewById(R.id.rating).performClick();
		Intent market = shadowOf(creations).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.zenrifen.emojicreator.premium", market.getDataString());
	}

	/**
	 * Registers a fake app that answers ACTION_SEND of image/jpeg, so the email button's lookup
	 * finds it; registrations add up over one test.
	 */
	private static void install(String packageName, String activity) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = packageName;
		app.activityInfo.name = activity;
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"), app);
	}

	@Test
	public void emailGoesOnlyToTheFirstMailApp() {
		Creations creations = openGallery();
		install("org.example.chat", "org.example.chat.Send");
		creations.findViewById(R.id.email).performClick();
		// With only the chat app answering, pressing email starts nothing.
		assertNull(shadowOf(creations).getNextStartedActivity());

		// Once a mailer is present as well, the send intent is pinned to the mailer's package.
		install("org.example.mailer", "org.example.mailer.Compose");
		creations.findViewById(R.id.email).performClick();
		// What starts is a chooser; the actual send intent travels inside it as EXTRA_INTENT.
		Intent send = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("org.example.mailer", send.getPackage());
		assertEquals("I created this cool Emoji!", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Emoji Creator"));
		// The stream is a file Uri, so its path is the JPEG that was written for sharing.
		File jpeg = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Emoji Creator Shared"), jpeg.getParentFile());
		assertTrue(jpeg.getName().endsWith(".jpg") && whiteCorner(jpeg));
	}

	@Test
	public void shareSendsTheEmojiAsJpegOrTheAppsText() {
		Creations creations = openGallery();
		creations.findViewById(R.id.share).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
		// The test holds no reference to the menu, so its buttons are reached through
		// Robolectric's latest dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.shareEmoji).performClick();
		Intent send = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// Index 0 assumes the share wrote exactly one JPEG.
		assertEquals(Uri.fromFile(sharedFiles()[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(whiteCorner(sharedFiles()[0]));

		// No other dialog has opened since, so the latest is still the share menu.
		ShadowDialog.getLatestDialog().findViewById(R.id.shareApp).performClick();
		send = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/html", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenrifen.emojicreator.premium"));
	}

	@Test
	public void messengerGetsANewJpegOfTheTappedEmoji() {
		Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(getContent, PackageManager.MATCH_DEFAULT_ONLY);
		assertEquals(CreationsMessengers.class.getName(), found.activityInfo.name);
		// Makes the intent explicit, since launch needs a component.
		getContent.setClassName(found.activityInfo.packageName, found.activityInfo.name);
		Activity messengers = AppRun.launch(getContent);

		((Gallery) messengers.findViewById(R.id.gallery)).performItemClick(null, 0, 0);
		// Tapping an emoji writes a JPEG copy, returns its Uri with RESULT_OK and finishes the
		// picker.
		assertEquals(Activity.RESULT_OK, shadowOf(messengers).getResultCode());
		assertTrue(messengers.isFinishing());
		File jpeg = new File(shadowOf(messengers).getResultIntent().getData().getPath());
		// The result must be the only shared file, so the tap made exactly one copy.
		assertEquals(sharedFiles()[0], jpeg);
		assertTrue(whiteCorner(jpeg));
	}

	@Test
	public void messengerStartedWithoutGetContentReturnsNothing() {
		// ACTION_VIEW is not a content request, so a tap must neither answer nor write a copy;
		// sharedFiles() stays null because the folder is never made.
		Intent view = new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), CreationsMessengers.class);
		Activity messengers = AppRun.launch(view);
		((Gallery) messengers.findViewById(R.id.gallery)).performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(messengers).getResultCode());
		assertFalse(messengers.isFinishing());
		assertNull(sharedFiles());
	}

	@Test
	public void messengerWithNothingSavedClosesWithoutAResult() {
		// Deleting both saves leaves the folder empty, so the picker has nothing to offer and
		// cancels as soon as it starts.
		for (File file : saved) file.delete();
		Activity messengers = AppRun.launch(new Intent(Intent.ACTION_GET_CONTENT).setClass(RuntimeEnvironment.getApplication(), CreationsMessengers.class));
		assertTrue(messengers.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(messengers).getResultCode());
	}
}
