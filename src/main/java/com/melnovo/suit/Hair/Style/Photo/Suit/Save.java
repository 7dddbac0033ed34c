/*
 * Shows a photo with a frame overlay, both bitmaps read from static fields of
 * CameraPreviewActivity, inside the child_rel layout. The user can save that layout as a JPEG, set
 * it as wallpaper, share it, or open FolderActivity. Each action grabs child_rel's drawing cache
 * at that moment, so the result is exactly what is on screen. Ads are shown before opening the
 * folder and before sharing, and back navigation returns to CameraPreviewActivity.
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

public class Save extends Activity{
	
	 /**
	  * Built with this activity as its context; onResume and onBackPressed forward their events to
	  * it.
	  */
	 private StartAppAd startAppAd = new StartAppAd(this);
	 
	RelativeLayout child;
	ImageView picher_img, frame_img, share, folder, save_but, setwallpaper;
	Button share_but;
	Uri uri;
	/**
	 * Holds the most recent capture of child_rel; every button overwrites it before use.
	 */
	Bitmap cpture_bmp;
	File isfile;
	/**
	 * Set by the save button just before SaveImage runs, which builds the file name from this
	 * field.
	 */
	String fieName;
	int quality = 100;
	
	
	/** Returns whether the picture was written. */
	private boolean SaveImage(String fileName, int i, Bitmap bitmap) {
		// directory on external storage where the captured images are saved
 		 String SCREENSHOTS_LOCATIONS=Environment.getExternalStorageDirectory().toString() +"/DCIM/Camera/Hair Style Photo Suit/";
 		 
 		// The pixels written come from a fresh capture of child_rel, and the name comes from the
 		// fieName field.
 		RelativeLayout childView = (RelativeLayout) findViewById(R.id.child_rel);
 		childView.setDrawingCacheEnabled(true);
 		cpture_bmp = childView.getDrawingCache();
		File sddir = new File(SCREENSHOTS_LOCATIONS);
		// The result of mkdirs is not checked; if the folder still is not there, createNewFile
		// throws IOException, which is logged, and false is returned.
		if (!sddir.exists()) {
			sddir.mkdirs();
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// For example, a UUID name gives "<uuid>.jpg" inside the Hair Style Photo Suit folder
			// under DCIM/Camera.
			File f = new File(SCREENSHOTS_LOCATIONS, fieName + ".jpg");

			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);

			f.createNewFile(); // if file already exists will do nothing
			// A fresh random name means the appending stream writes into an empty file, so the
			// file holds just this JPEG.
			FileOutputStream fo = new FileOutputStream(f, true);
			// The JPEG is encoded at quality 40 into memory and then written in one call; the
			// finally block closes the stream even if the write throws.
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


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.save);
		
		child = (RelativeLayout) findViewById(R.id.child_rel);
		
		picher_img = (ImageView) findViewById(R.id.picher_img);
		// Both static bitmaps must already be set by CameraPreviewActivity before this screen
		// opens.
		picher_img.setImageBitmap(CameraPreviewActivity.photo_bmp);
		
		frame_img = (ImageView)findViewById(R.id.frame_img);
		frame_img.setImageBitmap(CameraPreviewActivity.frame_bmp);
		
		save_but = (ImageView) findViewById(R.id.save_but);
		
		save_but.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				
				RelativeLayout child1 = (RelativeLayout) findViewById(R.id.child_rel);
				child1.setDrawingCacheEnabled(true);
				
				cpture_bmp = child1.getDrawingCache();
				// Each tap draws a new UUID, so repeated saves produce separate files rather than
				// overwriting one.
				fieName = UUID.randomUUID().toString();
				// As with the wallpaper, a failure is only logged and no toast appears.
				if (SaveImage(fieName, 50,cpture_bmp)) {
					Toast.makeText(getApplicationContext(),"Image saved", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
		
		setwallpaper = (ImageView) findViewById(R.id.setwallpaper);
		
		setwallpaper.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RelativeLayout child2 = (RelativeLayout) findViewById(R.id.child_rel);
				child2.setDrawingCacheEnabled(true);
				
				cpture_bmp = child2.getDrawingCache();
				WallpaperManager m = WallpaperManager.getInstance(Save.this);
				
				try {
					// Replaces the system wallpaper with the current capture; an IOException is
					// only logged.
					m.setBitmap(cpture_bmp);
					
					Toast.makeText(Save.this, "Set as Wallpaper", Toast.LENGTH_LONG).show();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		});
		
		folder = (ImageView)findViewById(R.id.img_folder);

		folder.setOnClickListener(new View.OnClickListener() {
			
		
			public void onClick(View v) {
				// Shows an ad, then loads the next one before moving on to FolderActivity.
				startAppAd.showAd();
	    		startAppAd.loadAd();
				Intent i = new Intent(Save.this,FolderActivity.class);
				startActivity(i);
			}
		});
		
		
		share = (ImageView) findViewById(R.id.img_share);

		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				
				startAppAd.showAd();
	    		startAppAd.loadAd();
				
				RelativeLayout child1 = (RelativeLayout) findViewById(R.id.child_rel);
				child1.setDrawingCacheEnabled(true);
					
				cpture_bmp = child1.getDrawingCache();
				
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				
			sharingIntent.setType("image/jpeg");
			// This inserts a copy into the media store and yields its content URI for the chooser.
			uri = getImageUri(getApplicationContext(), cpture_bmp);
			// Without an image in the media store there is nothing to share.
			if (uri != null) {
				sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(sharingIntent, "Share image using"));
			}
			}

		

			
		});
	
		
	}
	
	
	/**
	 * Each call inserts a new image into the MediaStore gallery, so every share adds an entry
	 * titled "Title". Returns null when the media store takes no image.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		  ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		  inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		  String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
		  return path == null ? null : Uri.parse(path);
		}
	
	@Override
	public void onBackPressed() {

		startAppAd.onBackPressed();

        Intent i=new Intent(Save.this,CameraPreviewActivity.class);
        // CLEAR_TOP reuses an existing CameraPreviewActivity and finishes the activities above it,
        // including this one, since super.onBackPressed is never called.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Lets the ad object resume alongside the activity.
	    startAppAd.onResume();
	}
	
	
}
