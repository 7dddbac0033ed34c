package com.melnovo.suit.Hair.Style.Photo.Suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.RelativeLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Follows the app from its launcher, one started screen at a time, as a user would. */
class Screens {
	/** Builds and shows the screen that intent names. */
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen that from started last, built and shown. */
	static Activity next(Activity from) throws Exception {
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Starts the manifest's launcher, on a device with a media store, and returns the camera screen it opens. */
	static CameraPreviewActivity launch() throws Exception {
		MediaStoreProvider.register();
		Application app = RuntimeEnvironment.getApplication();
		return (CameraPreviewActivity) next(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
	}

	/** A photo of one colour, as the camera app hands it back. */
	static Bitmap photo(int colour) {
		Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
		photo.eraseColor(colour);
		return photo;
	}

	/** Launches the app, picks a photo served by the media store and returns the editor it opens. */
	static GalleryImageActivity openEditor(Bitmap photo) throws Exception {
		Uri uri = Uri.parse("content://media/external/images/media/7");
		FileOutputStream out = new FileOutputStream(MediaStoreProvider.file(uri));
		photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		CameraPreviewActivity camera = launch();
		camera.findViewById(R.id.img_gallery).performClick();
		Intent pick = shadowOf(camera).getNextStartedActivity();
		shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		return (GalleryImageActivity) next(camera);
	}

	/**
	 * Runs the folder, save, wallpaper and share buttons that Save and GalleryImageSave share:
	 * the folder is empty before any save, each save adds a JPEG file that the folder lists, and
	 * a save or share that fails says nothing.
	 */
	static void saveWallpaperShareAndFolder(Activity screen) throws Exception {
		screen.findViewById(R.id.img_folder).performClick();
		assertEquals(0, ((GridView) next(screen).findViewById(R.id.grid_view)).getAdapter().getCount());
		File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/Hair Style Photo Suit");
		folder.getParentFile().mkdirs();
		folder.createNewFile(); // a file where the folder goes, so nothing can be saved
		screen.findViewById(R.id.save_but).performClick();
		assertEquals(0, ShadowToast.shownToastCount());
		folder.delete();

		screen.findViewById(R.id.save_but).performClick();
		assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.save_but).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/Hair Style Photo Suit").listFiles();
		assertEquals(2, saved.length);
		FileInputStream in = new FileInputStream(saved[0]);
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();

		screen.findViewById(R.id.setwallpaper).performClick();
		assertEquals("Set as Wallpaper", ShadowToast.getTextOfLatestToast());
		Bitmap composed = ((RelativeLayout) screen.findViewById(R.id.child_rel)).getDrawingCache();
		assertTrue(composed.sameAs(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM)));

		screen.findViewById(R.id.img_share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertTrue(MediaStoreProvider.file((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).length() > 0);

		screen.findViewById(R.id.img_folder).performClick();
		assertEquals(2, ((GridView) next(screen).findViewById(R.id.grid_view)).getAdapter().getCount());

		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null); // no media store
		screen.findViewById(R.id.img_share).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/** Asserts that from went back or over to the camera screen, on top of the one already there. */
	static void assertBackToCamera(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(CameraPreviewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
	}
}
