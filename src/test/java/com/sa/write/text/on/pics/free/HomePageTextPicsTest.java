/*
 * Robolectric tests of the home screen, plus static helpers that the other test classes chain
 * together. launch starts the launcher activity, follow turns the last started intent into a
 * running activity, and click taps a view and returns the intent that the tap started. Each helper
 * asserts the expected class, so a wrong navigation fails at the step where it happens rather than
 * at a later check.
 */
package com.sa.write.text.on.pics.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageTextPicsTest {
	/**
	 * Store page prefix, the same one RecommendedAppsActivity builds; a package id is appended to
	 * it.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=";

	/** Starts the activity that the manifest names as launcher, as a device's home screen does. */
	static HomePageTextPics launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sa.write.text.on.pics.free");
		// Confirms that the manifest's launcher entry is HomePageTextPics, so the tests start from
		// the real entry point.
		assertEquals(HomePageTextPics.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(HomePageTextPics.class, launcher).setup().get();
	}

	/** Checks and starts the screen that the given one started. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent from the shadow's queue, so each follow needs
		// a fresh start.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// setup drives the new activity through create, start and resume until it is visible.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/**
	 * Returns null when the tap starts no activity.
	 */
	static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void launcherOpensHomeWithItsFont() {
		HomePageTextPics home = launch();
		Typeface face = ((TextView) home.findViewById(R.id.head_home_id)).getTypeface();
		assertNotNull(face);
		assertNotSame(Typeface.DEFAULT, face);
		for (int id : new int[] { R.id.text_s_id_1, R.id.text_s_id_2, R.id.text_s_id_3, R.id.text_s_id_4, R.id.text_s_id_5 }) {
			// The heading and all five labels must hold the same Typeface object, which is not the
			// default face.
			assertSame(face, ((TextView) home.findViewById(id)).getTypeface());
		}
		assertEquals("Recommended apps", ((TextView) home.findViewById(R.id.text_s_id_5)).getText().toString());
	}

	@Test
	public void selectStartsWallpaper() {
		// wallpaper() makes its own assertions, so this test passes only if Select starts
		// Wallpaper.
		WallpaperTest.wallpaper();
	}

	@Test
	public void instructionsShowAndOkCloses() {
		launch().findViewById(R.id.instr_suits_id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(((TextView) dialog.findViewById(R.id.text_inst_id)).getText().toString().contains("rotate, drag"));
		dialog.findViewById(R.id.button_ok_fram).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateOpensStoreLink() {
		Intent rate = click(launch(), R.id.rate_app_id);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE + "com.sa.write.text.on.pics.free", rate.getDataString());
	}

	@Test
	public void shareOffersStoreLinkInChooser() {
		Intent chooser = click(launch(), R.id.share_app_id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/*", share.getType());
		// Requires only that the store link appears somewhere in the shared text.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "com.sa.write.text.on.pics.free"));
	}

	@Test
	public void recommendedAppsAndBackLeaveHome() {
		// Runs the same checks for a tap on Recommended and for Back: each must finish home and
		// start RecommendedAppsActivity.
		for (boolean back : new boolean[] { false, true }) {
			// A fresh home is launched on each pass because follow has consumed the previous
			// start.
			HomePageTextPics home = launch();
			if (back) {
				home.onBackPressed();
			} else {
				home.findViewById(R.id.btn_recom_id).performClick();
			}
			assertTrue(home.isFinishing());
			follow(home, RecommendedAppsActivity.class);
		}
	}

	@Test
	public void recommendedAppsListAndOpenTheTappedStorePage() {
		HomePageTextPics home = launch();
		home.findViewById(R.id.btn_recom_id).performClick();
		RecommendedAppsActivity screen = follow(home, RecommendedAppsActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.list_recom_id);
		assertEquals("Google Photos", ((TextView) list.getChildAt(0)).getText().toString());
		assertEquals("Snapseed", ((TextView) list.getChildAt(1)).getText().toString());
		// Tapping the second entry must open the Snapseed page, which shows that titles and ids
		// line up at the same index.
		shadowOf(list).performItemClick(1);
		assertEquals(STORE + "com.niksoftware.snapseed", shadowOf(screen).getNextStartedActivity().getDataString());
	}
}
