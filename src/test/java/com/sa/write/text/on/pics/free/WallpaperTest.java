/*
 * Robolectric tests of the picture-choosing screen and of dragging and pinching on the editing
 * canvas, with helpers that AllshareTest reuses. wallpaper() reaches Wallpaper from home. answer()
 * taps a button, checks the request's action and feeds back a result as if the camera or gallery
 * had replied, and camera() answers with a solid red picture and follows into MainActivity.
 * drawn() renders a view into an offscreen bitmap to read one pixel, and touch() builds
 * multi-pointer MotionEvents by hand. Native graphics mode makes those pixels real.
 */
package com.sa.write.text.on.pics.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	static Wallpaper wallpaper() {
		HomePageTextPics home = HomePageTextPicsTest.launch();
		home.findViewById(R.id.next_pg_id).performClick();
		return HomePageTextPicsTest.follow(home, Wallpaper.class);
	}

	/** Answers Wallpaper's request, then lets the screen lay out as a device does. */
	static void answer(Wallpaper screen, int button, String action, int result, Intent data) {
		Intent request = HomePageTextPicsTest.click(screen, button);
		assertEquals(action, request.getAction());
		// receiveResult delivers the reply to onActivityResult, and the following idle runs posted
		// work such as layout.
		shadowOf(screen).receiveResult(request, result, data);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Bitmap solid(int color) {
		// ARGB_8888 with an opaque colour lets pixels compare exactly with Color constants.
		Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		picture.eraseColor(color);
		return picture;
	}

	/** The camera returns a red picture; Wallpaper shows it 200 x 200 and starts the editing screen. */
	static MainActivity camera(Wallpaper screen) {
		// The bitmap travels in the "data" extra, as camera apps return a thumbnail for
		// ACTION_IMAGE_CAPTURE.
		answer(screen, R.id.suit_cam_id, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK,
				new Intent().putExtra("data", solid(Color.RED)));
		MainActivity editing = HomePageTextPicsTest.follow(screen, MainActivity.class);
		// This second idle lets the editing canvas lay out, so it has a size before any pixel is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return editing;
	}

	static int drawn(View view, int x, int y) {
		// The view must already be laid out, because createBitmap throws for a zero width or
		// height.
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot.getPixel(x, y);
	}

	static void touch(View view, int action, float... xy) {
		// xy holds one x, y pair per pointer: (100, 150, 200, 150) gives two pointers, at (100,
		// 150) and (200, 150), with ids 0 and 1; an odd trailing value is ignored.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// Down and event time are 0, meta and button state are 0, precision is 1, and device, edge
		// flags, source and flags are all 0; dispatchTouchEvent sends the event down the view's
		// normal touch path.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void galleryPickStartsEditingAndCancelStartsNothing() throws Exception {
		Wallpaper screen = wallpaper();
		answer(screen, R.id.suit_gal_id, Intent.ACTION_PICK, Activity.RESULT_CANCELED, null);
		// A cancelled pick must start no activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
		// A provider with no file path still leads to editing.
		answer(screen, R.id.suit_gal_id, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
		HomePageTextPicsTest.follow(screen, MainActivity.class);

		// Inserts an empty media row and then writes PNG bytes into it, so the picked uri decodes
		// to a blue picture.
		Uri picked = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		try (OutputStream out = screen.getContentResolver().openOutputStream(picked)) {
			solid(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		answer(screen, R.id.suit_gal_id, Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(picked));
		MainActivity editing = HomePageTextPicsTest.follow(screen, MainActivity.class);
		// Pixel (100, 100) lies outside a 100 x 100 picture drawn at the origin, so finding blue
		// there shows that the picture was enlarged.
		assertEquals(Color.BLUE, drawn(editing.findViewById(R.id.canvas_view), 100, 100));
	}

	@Test
	public void cameraPictureStartsEditingAndCancelStartsNothing() {
		Wallpaper screen = wallpaper();
		answer(screen, R.id.suit_cam_id, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(screen).getNextStartedActivity());
		camera(screen);
	}

	@Test
	public void editingAndShareStartedInNewProcessClose() {
		Wallpaper.image = null; // a new process
		MainActivity.bitmaps = null;
		// Both screens must finish in onCreate when their static field is empty.
		assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(Allshare.class).setup().get().isFinishing());
	}

	@Test
	public void editingShowsPictureAndDragAndPinchMoveAndScaleIt() {
		View canvas = camera(wallpaper()).findViewById(R.id.canvas_view);
		// The red picture fills 0 to 199 on each axis, so (240, 240) is still transparent.
		assertEquals(Color.RED, drawn(canvas, 10, 10));
		assertEquals(0, drawn(canvas, 240, 240));

		touch(canvas, MotionEvent.ACTION_DOWN, 50, 50);
		touch(canvas, MotionEvent.ACTION_MOVE, 100, 100);
		touch(canvas, MotionEvent.ACTION_UP, 100, 100);
		// The drag from (50, 50) to (100, 100) moves the picture to cover 50 to 249, which empties
		// (10, 10) and fills (240, 240), while (300, 250) stays outside.
		assertEquals(0, drawn(canvas, 10, 10));
		assertEquals(Color.RED, drawn(canvas, 240, 240));
		assertEquals(0, drawn(canvas, 300, 250));

		// Two fingers 100 px apart spread to 200 px about the picture's centre (150, 150): twice the size.
		touch(canvas, MotionEvent.ACTION_DOWN, 100, 150);
		// Putting index 1 into the pointer-index bits marks the second finger going down;
		// getActionMasked strips those bits.
		touch(canvas, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 150, 200, 150);
		// The spread goes from 100 to 200 with no change of angle, so a scale of 2 about (150,
		// 150) stretches 50 to 249 into about -50 to 348, which covers both (10, 10) and (300,
		// 250).
		touch(canvas, MotionEvent.ACTION_MOVE, 50, 150, 250, 150);
		assertEquals(Color.RED, drawn(canvas, 10, 10));
		assertEquals(Color.RED, drawn(canvas, 300, 250));
	}
}
