/*
 * Runs the camera screen's capture button under Robolectric: a photo the camera app returns in its
 * data extra must reach Save together with the suit the camera screen shows, and a cancelled
 * capture must start no screen.
 */
package com.melnovo.suit.Hair.Style.Photo.Suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewActivityTest {

	private static Bitmap shown(Activity screen, int id) {
		return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
	}

	@Test
	public void capturedPhotoShowsUnderTheSuitInSave() throws Exception {
		CameraPreviewActivity camera = Screens.launch();
		Bitmap suit = shown(camera, R.id.imageView1);
		Bitmap photo = Screens.photo(0xFFFF0000);

		camera.findViewById(R.id.btn_capture).performClick();
		Intent capture = shadowOf(camera).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The result carries the bitmap as the data extra, which is the form onActivityResult
		// reads for a capture.
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		Save save = (Save) Screens.next(camera);

		// assertSame demands the very objects that pass through CameraPreviewActivity's static
		// photo_bmp and frame_bmp fields, not equal copies.
		assertSame(photo, shown(save, R.id.picher_img));
		assertSame(suit, shown(save, R.id.frame_img));
		Screens.saveWallpaperShareAndFolder(save);
		save.onBackPressed();
		Screens.assertBackToCamera(save);
	}

	@Test
	public void cancelledCaptureOpensNothing() throws Exception {
		CameraPreviewActivity camera = Screens.launch();
		camera.findViewById(R.id.btn_capture).performClick();

		// A cancel brings null data, which onActivityResult returns before reading; the capture
		// intent was already taken off the queue above, so anything left would be a newly started
		// screen.
		shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

		assertNull(shadowOf(camera).getNextStartedActivity());
	}

}
