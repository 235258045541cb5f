/*
 * Tests Home's editing jobs one at a time, each from a fresh launch made in startApp and driven
 * through AppRun. Pickers are chosen by grid position and their results are fed back to Home.
 * Outcomes are read from the preview's layers, toasts, started intents, dialogs, Home's id fields
 * and files under external storage. Body, eyes and mouth are the core parts that hands, blend,
 * extras, save and share wait for. The preview stacks body, mouth and eyes, then hands or extras
 * on top.
 */
package com.zenrifen.emojicreator.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The editor's jobs on Home, each run as a user runs it from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
	/**
	 * Toast text shown by every button that needs the core parts first; it must match Home's
	 * message exactly.
	 */
	private static final String NEED_PARTS = "Select body, eyes and mouth first.";
	Home home;

	@Before
	public void startApp() {
		// This start is also the first launch that the rate prompt counts.
		home = (Home) AppRun.start();
	}

	/**
	 * Positions 3, 1 and 2 give origamiball4, prettyeyes2 and hdmouths36, the resources the
	 * previews are compared with.
	 */
	private void pickCoreParts() {
		AppRun.pick(home, R.id.body, 3);
		AppRun.pick(home, R.id.eyes, 1);
		AppRun.pick(home, R.id.mouth, 2);
	}

	private void click(int id) {
		home.findViewById(id).performClick();
	}

	@Test
	public void pickBodyEyesMouthStacksThemAndReopensAtLastPick() {
		Activity picker = AppRun.pick(home, R.id.body, 3);
		// The picker finishes itself after the tap, which is what makes its result available.
		assertTrue(picker.isFinishing());
		assertTrue(AppRun.sameImage(((ImageView) home.findViewById(R.id.preview)).getDrawable(), R.drawable.origamiball4));
		AppRun.pick(home, R.id.eyes, 1);
		AppRun.pick(home, R.id.mouth, 2);
		// Layer order is body, mouth, eyes, not the order of picking: the mouth sits below the
		// eyes.
		assertTrue(AppRun.previewShows(home, R.drawable.origamiball4, R.drawable.hdmouths36, R.drawable.prettyeyes2));

		click(R.id.body);
		// The picker is told to open at the last body chosen, position 3.
		assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("startPosition", -1));
	}

	@Test
	public void handsAreRefusedUntilCorePartsThenGoOnTop() {
		// Without all three core parts, hands only toast and start no picker.
		click(R.id.hands);
		assertEquals(NEED_PARTS, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());

		pickCoreParts();
		// Hands position 1 is newhands2, added above the eyes as a fourth layer.
		AppRun.pick(home, R.id.hands, 1);
		assertTrue(AppRun.previewShows(home, R.drawable.origamiball4, R.drawable.hdmouths36, R.drawable.prettyeyes2,
				R.drawable.newhands2));
	}

	@Test
	public void handsStayWhenAnotherPartIsPickedAgain() {
		pickCoreParts();
		AppRun.pick(home, R.id.hands, 1);
		// Re-picking eyes at position 0 swaps layer 2 to prettyeyes1 while the hands stay on top.
		AppRun.pick(home, R.id.eyes, 0);
		assertTrue(AppRun.previewShows(home, R.drawable.origamiball4, R.drawable.hdmouths36, R.drawable.prettyeyes1,
				R.drawable.newhands2));
	}

	@Test
	public void extrasOpenFromThePreviewOnceCorePartsAreChosen() {
		// The preview itself opens extras; before the core parts are chosen it shows a toast of
		// its own that differs from NEED_PARTS.
		click(R.id.preview);
		assertEquals("Select body, eyes and mouth first before adding Extras", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());

		pickCoreParts();
		// Extras position 4 is uniqueextra05, added as the top layer.
		AppRun.pick(home, R.id.preview, 4);
		assertTrue(AppRun.previewShows(home, R.drawable.origamiball4, R.drawable.hdmouths36, R.drawable.prettyeyes2,
				R.drawable.uniqueextra05));
	}

	/**
	 * Hard light on one 0..255 channel, with integer division by 256 and the base deciding the
	 * branch: blend 200 on base 100 gives 2*200*100/256 = 156, and on base 200 gives 255 -
	 * 2*55*55/256 = 255 - 23 = 232.
	 */
	private static int hardlight(int blend, int base) {
		return base < 128 ? 2 * blend * base / 256 : 255 - 2 * (255 - blend) * (255 - base) / 256;
	}

	@Test
	public void blendHardLightsTheBodyWithTheBlendBody() {
		click(R.id.blend);
		assertEquals(NEED_PARTS, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());

		pickCoreParts();
		// Blend position 0 is origamiball1; the blended body replaces layer 0, so the count stays
		// at 3.
		AppRun.pick(home, R.id.blend, 0);
		LayerDrawable preview = (LayerDrawable) ((ImageView) home.findViewById(R.id.preview)).getDrawable();
		assertEquals(3, preview.getNumberOfLayers());
		Bitmap blended = ((BitmapDrawable) preview.getDrawable(0)).getBitmap();
		Bitmap body = BitmapFactory.decodeResource(home.getResources(), R.drawable.origamiball4);
		Bitmap blend = BitmapFactory.decodeResource(home.getResources(), R.drawable.origamiball1);
		// Samples the centre, the left edge and the corner, each checked per channel with alpha
		// expected to be 255.
		for (int[] xy : new int[][] {{48, 48}, {10, 48}, {0, 0}}) {
			int b = body.getPixel(xy[0], xy[1]), l = blend.getPixel(xy[0], xy[1]);
			assertEquals(Color.argb(255, hardlight(Color.red(l), Color.red(b)), hardlight(Color.green(l), Color.green(b)),
					hardlight(Color.blue(l), Color.blue(b))), blended.getPixel(xy[0], xy[1]));
		}
		// The eyes stay on layer 2, untouched by the blend.
		assertTrue(AppRun.sameImage(preview.getDrawable(2), R.drawable.prettyeyes2));
	}

	@Test
	public void randomPicksCorePartsAndClearsTheRest() {
		pickCoreParts();
		AppRun.pick(home, R.id.hands, 1);
		click(R.id.random);
		LayerDrawable preview = (LayerDrawable) ((ImageView) home.findViewById(R.id.preview)).getDrawable();
		assertEquals(3, preview.getNumberOfLayers());
		// Afterwards the optional parts read -1 and each core id is at least 0, so -1 marks a part
		// not chosen.
		assertEquals(-1, home.handsID);
		assertEquals(-1, home.blendID);
		assertEquals(-1, home.extrasID);
		assertTrue(home.bodyID >= 0 && home.eyesID >= 0 && home.mouthID >= 0);
	}

	@Test
	public void resetBringsBackTheInstructionsAndClearsEveryChoice() {
		pickCoreParts();
		AppRun.pick(home, R.id.hands, 1);
		click(R.id.reset);
		assertEquals("Image Reset.", ShadowToast.getTextOfLatestToast());
		assertTrue(AppRun.sameImage(((ImageView) home.findViewById(R.id.preview)).getDrawable(), R.drawable.instructionsextras));
		click(R.id.save);
		assertEquals(NEED_PARTS, ShadowToast.getTextOfLatestToast());
		click(R.id.body);
		// After reset the body picker opens at position 0 instead of the earlier 3.
		assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("startPosition", -1));
	}

	@Test
	public void saveWritesThePngWithTheLayersInOrder() {
		click(R.id.save);
		assertEquals(NEED_PARTS, ShadowToast.getTextOfLatestToast());
		File folder = new File(Environment.getExternalStorageDirectory(), "Emoji Creator");
		// A refused save must not even create the folder.
		assertFalse(folder.exists());

		pickCoreParts();
		AppRun.pick(home, R.id.hands, 1);
		click(R.id.save);
		assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));

		// Builds the expected image by drawing the four resources at the origin on a 96x96 canvas
		// in stacking order; the saved PNG must match every pixel, alpha included.
		Bitmap expected = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(expected);
		for (int id : new int[] {R.drawable.origamiball4, R.drawable.hdmouths36, R.drawable.prettyeyes2, R.drawable.newhands2}) {
			canvas.drawBitmap(BitmapFactory.decodeResource(home.getResources(), id), 0, 0, null);
		}
		assertTrue(AppRun.samePixels(BitmapFactory.decodeFile(saved[0].getPath()), expected));
	}

	@Test
	public void keyboardShowsTheMessageBoxAndTappingClearsIt() {
		EditText text = (EditText) home.findViewById(R.id.text);
		click(R.id.keyboard);
		assertEquals(View.VISIBLE, text.getVisibility());
		// The box starts with its hint as real text, and one tap clears it.
		assertEquals("Touch Here To Add Text Message", text.getText().toString());
		click(R.id.text);
		assertEquals("", text.getText().toString());
		// The keyboard button toggles, so a second press hides the box.
		click(R.id.keyboard);
		assertEquals(View.GONE, text.getVisibility());
	}

	@Test
	public void shareEmojiWritesAJpegOnWhiteAndSendsItWithTheMessage() {
		pickCoreParts();
		click(R.id.keyboard);
		// Tapping first clears the hint, so "Hello" becomes the whole message.
		click(R.id.text);
		((EditText) home.findViewById(R.id.text)).setText("Hello");
		click(R.id.share);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
		dialog.findViewById(R.id.shareEmoji).performClick();

		File[] shared = new File(Environment.getExternalStorageDirectory(), "Emoji Creator Shared").listFiles();
		assertEquals(1, shared.length);
		Bitmap jpeg = BitmapFactory.decodeFile(shared[0].getPath());
		// Red and blue above 245 at the corner show the emoji was drawn on white before encoding
		// as JPEG, which has no transparency.
		assertTrue(Color.red(jpeg.getPixel(0, 0)) > 245 && Color.blue(jpeg.getPixel(0, 0)) > 245);

		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(shared[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// The chooser may come back OK with no data; the editor keeps its emoji.
		shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, null);
		assertTrue(AppRun.previewShows(home, R.drawable.origamiball4, R.drawable.hdmouths36, R.drawable.prettyeyes2));
	}

	@Test
	public void shareEmojiWithoutCorePartsClosesTheDialog() {
		click(R.id.keyboard);
		click(R.id.share);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.shareEmoji).performClick();
		// With no parts, Share Emoji closes the menu as well as showing the toast.
		assertFalse(dialog.isShowing());
		assertEquals(NEED_PARTS, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void shareAppSendsTheAppsText() {
		click(R.id.share);
		ShadowDialog.getLatestDialog().findViewById(R.id.shareApp).performClick();
		Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("I created my first Emoji with this app!", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zenrifen.emojicreator.premium"));
	}

	@Test
	public void galleryOpensCreationsOnlyAfterASave() {
		click(R.id.gallery);
		assertEquals("Create then Save an emoji first. ^_~", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		// A folder left empty, as after a failed save, has nothing to show either.
		new File(Environment.getExternalStorageDirectory(), "Emoji Creator").mkdirs();
		click(R.id.gallery);
		assertNull(shadowOf(home).getNextStartedActivity());

		pickCoreParts();
		click(R.id.save);
		click(R.id.gallery);
		assertEquals(Creations.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Opening the gallery finishes Home, so Creations' back button has to start Home again.
		assertTrue(home.isFinishing());
	}

	@Test
	public void closeAsksFirstAndNoKeepsTheAppOpen() {
		click(R.id.close);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CustomDialog && dialog.isShowing());
		dialog.findViewById(R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());

		// The hardware back key is swallowed too, so only the close dialog leads out.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(home.isFinishing());
	}

	@Test
	public void ratePromptShowsOnceAfterAFewLaunchesAndOpensTheMarketPage() {
		// startApp's launch was the first, so nothing yet; the second start still shows nothing,
		// and the third reaches LAUNCHES_UNTIL_PROMPT.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		AppRun.start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Activity third = AppRun.start();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's click reaches its listener through a main-looper message, so the looper is
		// idled before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The market intent is started from the third launch, whose context built the dialog.
		Intent market = shadowOf(third).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.zenrifen.emojicreator.premium", market.getDataString());

		// Clearing Robolectric's dialog record means the null after the fourth launch shows that
		// no new prompt opened.
		ShadowAlertDialog.reset();
		AppRun.start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
