/*
 * Exercises the suit editor that a photo picked from the gallery opens: Screens.openEditor plants
 * a JPEG behind a media store Uri and walks the launcher, camera screen and pick result to reach
 * it. The tests then check the photo shown, its touch moves, stepping through and choosing suits,
 * the Done path to GalleryImageSave and the back button. RealViewAnimator is installed so the
 * ImageSwitcher really alternates its two children, which assertSuit reads through getCurrentView.
 */
package com.melnovo.suit.Hair.Style.Photo.Suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public class GalleryImageActivityTest {
	/**
	 * Opaque red; the photo passes through JPEG compression, so assertRed accepts channels near
	 * this value rather than the exact value.
	 */
	static final int RED = 0xFFFF0000;

	private static Bitmap bitmap(View view) {
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
	}

	/** Asserts that the editor's switcher shows the suit at index of itemList. */
	private static void assertSuit(int index, GalleryImageActivity editor) {
		View shown = ((ImageSwitcher) editor.findViewById(R.id.switcher1)).getCurrentView();
		assertTrue(bitmap(shown).sameAs(BitmapFactory.decodeFile(GalleryImageActivity.itemList.get(index))));
	}

	private static void assertRed(int pixel) {
		assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
	}

	/** A touch event with one finger at each pair of coordinates. */
	private static MotionEvent touch(int action, float... xy) {
		// Two coordinates per finger, so an xy of length 4 makes two pointers.
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Ids equal indices, so getX(0) and getX(1) read the fingers in the order given.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void photoPickedFromTheGalleryShowsInTheEditor() throws Exception {
		GalleryImageActivity editor = Screens.openEditor(Screens.photo(RED));
		assertTrue(editor.getIntent().hasExtra("EditMode"));

		Bitmap shown = bitmap(editor.findViewById(R.id.galleryimage));
		// 200 is the width of Screens.photo, so the bitmap was decoded without shrinking; (100,
		// 75) is its centre.
		assertEquals(200, shown.getWidth());
		assertRed(shown.getPixel(100, 75));
		assertSuit(0, editor);
	}

	@Test
	public void dragMovesAndTwoFingersZoomAndTurnThePhoto() throws Exception {
		ImageView photo = (ImageView) Screens.openEditor(Screens.photo(RED)).findViewById(R.id.galleryimage);
		float[] values = new float[9];

		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 150));
		photo.getImageMatrix().getValues(values);
		// A fresh matrix moved by (130 - 100, 150 - 100) holds a translation of 30 by 50.
		assertEquals(30, values[Matrix.MTRANS_X], 0.01);
		assertEquals(50, values[Matrix.MTRANS_Y], 0.01);

		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The pointer index bits mark finger 1 as the one coming down; the two fingers start 100
		// apart on a level line.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100));
		// Finger 1 moves to 200 below finger 0: twice the distance, and the line between them
		// turns from 0 to 90 degrees.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
		photo.getImageMatrix().getValues(values);
		// Twice as far apart and turned a quarter: scale 2, rotation 90 degrees.
		assertEquals(0, values[Matrix.MSCALE_X], 0.01);
		// Scale 2 turned by 90 degrees puts cos 90 × 2 = 0 in MSCALE_X and sin 90 × 2 = 2 in
		// MSKEW_Y; the earlier drag only shifts the translation entries.
		assertEquals(2, values[Matrix.MSKEW_Y], 0.01);
	}

	@Test
	public void nextAndPreviousStepThroughTheSuitsAndWrap() throws Exception {
		GalleryImageActivity editor = Screens.openEditor(Screens.photo(RED));
		View next = editor.findViewById(R.id.next), previous = editor.findViewById(R.id.back);

		// With the three bundled suits, next from 0 goes to 1, then 2, and wraps to 0; previous
		// then goes to 2, 1 and 0, and wraps to 2.
		for (int suit : new int[] { 1, 2, 0 }) {
			next.performClick();
			assertSuit(suit, editor);
		}
		for (int suit : new int[] { 2, 1, 0, 2 }) {
			previous.performClick();
			assertSuit(suit, editor);
		}
	}

	@Test
	public void previousWithOneSuitShowsIt() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), Splash_Screen.Foldername);
		// A folder that already holds one file makes Splash_Screen skip its copy, so the editor
		// has a single suit and previous from index 0 must come back to it.
		folder.mkdirs();
		FileOutputStream suit = new FileOutputStream(new File(folder, "one.png"));
		Screens.photo(0xFF0000FF).compress(Bitmap.CompressFormat.PNG, 100, suit);
		suit.close();
		GalleryImageActivity editor = Screens.openEditor(Screens.photo(RED));

		editor.findViewById(R.id.back).performClick();

		assertSuit(0, editor);
	}

	@Test
	public void suitTappedInAddnewwallpaperShowsInTheEditor() throws Exception {
		GalleryImageActivity editor = Screens.openEditor(Screens.photo(RED));
		editor.findViewById(R.id.img_suites).performClick();
		Activity wallpapers = Screens.next(editor);
		GridView suits = (GridView) wallpapers.findViewById(R.id.gridview);
		assertEquals(3, suits.getAdapter().getCount());

		// Taps the third cell; Addnewwallpaper passes position 2 as the id extra, and the new
		// editor must show that suit.
		suits.performItemClick(null, 2, 2);

		GalleryImageActivity again = (GalleryImageActivity) Screens.next(wallpapers);
		assertSuit(2, again);
		again.findViewById(R.id.img_suites).performClick();
		// itemList is static and shared by both editors, so opening the grid again from the second
		// editor must still count three suits.
		assertEquals(3, ((GridView) Screens.next(again).findViewById(R.id.gridview)).getAdapter().getCount());
	}

	@Test
	public void doneShowsTheComposedPictureToSaveWallpaperShareAndLeave() throws Exception {
		GalleryImageActivity editor = Screens.openEditor(Screens.photo(RED));
		Bitmap suit = bitmap(((ImageSwitcher) editor.findViewById(R.id.switcher1)).getCurrentView());
		editor.findViewById(R.id.done).performClick();
		GalleryImageSave save = (GalleryImageSave) Screens.next(editor);

		Bitmap composed = bitmap(save.findViewById(R.id.galleryimage));
		assertEquals(editor.findViewById(R.id.rl_last).getWidth(), composed.getWidth());
		// Robolectric's canvas copies the suit's transparent pixels instead of blending them, so
		// the photo under them can't be read back here.
		assertEquals(suit.getPixel(150, 390), composed.getPixel(composed.getWidth() / 2, composed.getHeight() - 5));

		Screens.saveWallpaperShareAndFolder(save);
		// The camera button goes back to the camera screen, and back from GalleryImageSave starts
		// the editor again rather than only closing.
		save.findViewById(R.id.img_camera).performClick();
		Screens.assertBackToCamera(save);
		save.onBackPressed();
		Intent back = shadowOf(save).getNextStartedActivity();
		assertEquals(GalleryImageActivity.class.getName(), back.getComponent().getClassName());
	}

	@Test
	public void backFromTheEditorGoesToTheCameraScreen() throws Exception {
		GalleryImageActivity editor = Screens.openEditor(Screens.photo(RED));

		editor.onBackPressed();

		Screens.assertBackToCamera(editor);
	}
}
