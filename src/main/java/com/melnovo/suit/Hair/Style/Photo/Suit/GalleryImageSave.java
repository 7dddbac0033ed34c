/*
 * Shows the composed image from CommonResources.lastcreateimage and offers actions on it. The
 * save, wallpaper and share handlers each snapshot the child_rel layout's drawing cache into
 * cpture_bmp first. They then write it as a JPEG under DCIM, hand it to WallpaperManager, or
 * insert it into MediaStore and offer it to an ACTION_SEND chooser. The folder and camera buttons
 * open other screens, and back reopens GalleryImageActivity.
 */
package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class GalleryImageSave extends Activity {
	ImageView save_but,setwallpaper, share,galleryimage, folder, camera;
	RelativeLayout child;
	Bitmap cpture_bmp;
	String fieName;
	Uri uri;
	int quality = 100;

	ImageView frame_img, picher_img;

	Button share_but;
	private StartAppAd startAppAd = new StartAppAd(this);
	File isfile;

	/**
	 * Writes child_rel's current drawing cache as JPEG at quality 40 into DCIM/Camera/Hair Style
	 * Photo Suit/, naming the file from the fieName field. Returns whether it was written.
	 */
	private boolean SaveImage(String fileName, int quality, Bitmap bmp) {
		String FOLDER_NAME = "/DCIM/Camera/";
		String SUBFOLDER_NAME = "Hair Style Photo Suit/";
		// Resolves to the external storage root followed by /DCIM/Camera/Hair Style Photo Suit/,
		// which mkdirs creates on the first save.
		String SCREENSHOTS_LOCATIONS = new StringBuilder(Environment
				.getExternalStorageDirectory().toString()).append(FOLDER_NAME)
				.append(SUBFOLDER_NAME).toString();
		child = (RelativeLayout) findViewById(R.id.child_rel);
		child.setDrawingCacheEnabled(true);
		cpture_bmp = child.getDrawingCache();
		try {
			File sddir = new File(SCREENSHOTS_LOCATIONS);
			if (!sddir.exists()) {
				sddir.mkdirs();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			// The file name comes from the fieName field, so the caller must set it first; the
			// save button sets it to a fresh random UUID just before calling.
			File f = new File(SCREENSHOTS_LOCATIONS, fieName + ".jpg");
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);

			f.createNewFile();

			// Opened in append mode, so if a file with that name already existed, the new JPEG
			// bytes would follow its old content.
			FileOutputStream fo = new FileOutputStream(f, true);
			// The whole JPEG is built in memory and then written in one call; close runs even if
			// the write fails.
			cpture_bmp.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
			try {
				fo.write(bytes.toByteArray());
			} finally {
				fo.close();
			}
			// The scan is asked for once the file is written, so the gallery lists it.
			sendBroadcast(mediaScanIntent);
			return true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryimagesave);
		child = (RelativeLayout) findViewById(R.id.child_rel);
		Bundle bundle = getIntent().getExtras();
		// Without the save extra, the image view keeps whatever the layout gives it.
		if (bundle != null) {
			if (bundle.get("save") != null) {
				galleryimage = (ImageView) findViewById(R.id.galleryimage);
				galleryimage
						.setImageBitmap(CommonResources.lastcreateimage);
			}
		}
		save_but = (ImageView) findViewById(R.id.save_but);
		save_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				child = (RelativeLayout) findViewById(R.id.child_rel);
				child.setDrawingCacheEnabled(true);
				cpture_bmp = child.getDrawingCache();

				// A random UUID name means each save makes a new file instead of replacing an
				// earlier one.
				fieName = UUID.randomUUID().toString();

				// As with the wallpaper, a failure is only logged and no toast appears.
				if (SaveImage(fieName, 50, cpture_bmp)) {
					Toast.makeText(getApplicationContext(), "Image saved",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		setwallpaper = (ImageView) findViewById(R.id.setwallpaper);
		setwallpaper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				child = (RelativeLayout) findViewById(R.id.child_rel);
				child.setDrawingCacheEnabled(true);
				cpture_bmp = child.getDrawingCache();

				WallpaperManager m = WallpaperManager
						.getInstance(GalleryImageSave.this);
				try {

					// Sets the current snapshot of child_rel as the device wallpaper.
					m.setBitmap(cpture_bmp);
					Toast.makeText(GalleryImageSave.this,
							"Set as Wallpaper", Toast.LENGTH_LONG)
							.show();

				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		});
		folder = (ImageView) findViewById(R.id.img_folder);
		folder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GalleryImageSave.this,
						FolderActivity.class);
				startActivity(i);
			}
		});
		camera = (ImageView) findViewById(R.id.img_camera);
		camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GalleryImageSave.this,
						CameraPreviewActivity.class);
				// CLEAR_TOP returns to an existing CameraPreviewActivity in the task and removes
				// the activities above it, this one included.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});

		share = (ImageView) findViewById(R.id.img_share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				child = (RelativeLayout) findViewById(R.id.child_rel);
				child.setDrawingCacheEnabled(true);
				cpture_bmp = child.getDrawingCache();

				final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/jpeg");

				// Each share inserts a new image into the media store, even when the same picture
				// was saved or shared before.
				uri = getImageUri(getApplicationContext(), cpture_bmp);
				// Without an image in the media store there is nothing to share.
				if (uri != null) {
					sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

					startActivity(Intent.createChooser(sharingIntent,
							"Share image using"));
				}
			}

		});
	}

	/**
	 * Inserts the bitmap into MediaStore with the title "Title" and returns the content Uri used
	 * for sharing, or null when the media store takes no image.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		return path == null ? null : Uri.parse(path);
	}

	@Override
	public void onBackPressed() {
		// Starts a new GalleryImageActivity and does not call super, so this activity is not
		// finished here and stays beneath it.
		startAppAd.onBackPressed();
		Intent i = new Intent(GalleryImageSave.this,
				GalleryImageActivity.class);
		startActivity(i);
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
}
