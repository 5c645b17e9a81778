/*
 * Robolectric tests of Save on the editing screen and of the share screen, run in native graphics
 * mode so that bitmaps hold real pixels. Each test reaches MainActivity through the WallpaperTest
 * and HomePageTextPicsTest helpers: launcher, then Wallpaper, then a camera result, then editing.
 * save() is the shared step that taps Save and starts Allshare from the intent that Save issued.
 */
package com.sa.write.text.on.pics.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllshareTest {

	/** Taps Save, closes its progress dialog at once and starts the share screen. */
	static Allshare save(MainActivity editing) {
		editing.findViewById(R.id.saves_suits_id).performClick();
		// Takes the newest dialog to be Save's progress dialog; follow then fails unless Save has
		// already started Allshare.
		ShadowDialog.getLatestDialog().dismiss();
		return HomePageTextPicsTest.follow(editing, Allshare.class);
	}

	@Test
	public void saveWritesCompositionOnce() throws Exception {
		MainActivity editing = WallpaperTest.camera(WallpaperTest.wallpaper());
		// The test takes this view's size as the expected size of the saved image.
		View llf = editing.findViewById(R.id.llf);
		save(editing);
		// The image goes into the app's private directory "imageDir" as image_suits.jpg.
		File saved = new File(editing.getDir("imageDir", Context.MODE_PRIVATE), "image_suits.jpg");
		Bitmap written = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(llf.getWidth(), written.getWidth());
		assertEquals(llf.getHeight(), written.getHeight());

		byte[] first = Files.readAllBytes(saved.toPath());
		// Dragging the canvas changes what a capture would contain, so identical bytes after the
		// second Save show that the file is not rewritten.
		WallpaperTest.touch(editing.findViewById(R.id.canvas_view), MotionEvent.ACTION_DOWN, 50, 50);
		WallpaperTest.touch(editing.findViewById(R.id.canvas_view), MotionEvent.ACTION_MOVE, 100, 100);
		save(editing);
		assertArrayEquals(first, Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void leavingEditingClosesSaveDialog() {
		MainActivity editing = WallpaperTest.camera(WallpaperTest.wallpaper());
		editing.findViewById(R.id.saves_suits_id).performClick();
		editing.recreate(); // as turning the device does
		// Runs queued main-looper work so that the old activity's teardown finishes before the
		// dialog is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void shareScreenShowsAndSharesComposition() throws Exception {
		Allshare share = save(WallpaperTest.camera(WallpaperTest.wallpaper()));
		ImageView shown = (ImageView) share.findViewById(R.id.img_share_id);
		// assertSame requires the very bitmap object from MainActivity, not an equal copy.
		assertSame(MainActivity.bitmaps, ((BitmapDrawable) shown.getDrawable()).getBitmap());

		Intent chooser = HomePageTextPicsTest.click(share, R.id.share_suits_id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// Opening the EXTRA_STREAM uri through the content resolver shows that the gallery insert
		// stored readable image data.
		try (InputStream in = share.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
			Bitmap sent = BitmapFactory.decodeStream(in);
			assertEquals(MainActivity.bitmaps.getWidth(), sent.getWidth());
			int red = sent.getPixel(10, 60); // JPEG keeps the picture's red near, not exact
			assertTrue(Color.red(red) > 240 && Color.green(red) < 16);
		}
	}
}
