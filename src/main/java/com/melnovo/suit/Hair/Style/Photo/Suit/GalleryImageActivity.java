/*
 * Lists every file in the external-storage folder named by Splash_Screen.Foldername into the
 * static itemList and pages through them in an ImageSwitcher, wrapping at both ends. When started
 * with an EditMode extra, it decodes the image at the intent's Uri, downscaled against the screen
 * width. It stores that image in CommonResources.pickedimage and shows it in a touch-enabled view.
 * The done button snapshots the rl_last layout into CommonResources.lastcreateimage and then opens
 * GalleryImageSave, which reads that field, so the field must be set before that start. An id
 * extra jumps the switcher to that list position.
 */
package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GalleryImageActivity extends Activity {
	Bitmap bitmap;
	/**
	 * Number of files found in the folder by the last onCreate; next and previous wrap against it,
	 * so it must match the size of itemList.
	 */
	public static int suitCount;
	private static ImageSwitcher imageSwitcher;
	private Uri imageUri;
	ImageView done, galleryimage, next, previous, suiteview;
	Animation in, out, in1, out1;
	/**
	 * Used only by next; it starts at the first file, the one onCreate shows.
	 */
	int currentIndex = 0;
	int presentIndex = 31;
	RelativeLayout rl_last;
	/**
	 * Static, so it outlives any one activity and is shared with ImageAdapter; onCreate clears and
	 * refills it.
	 */
	public static ArrayList<String> itemList = new ArrayList<String>();
	private StartAppAd startAppAd = new StartAppAd(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryimageactivity);

		String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String targetPath = ExternalStorageDirectoryPath + "/" + Splash_Screen.Foldername + "/";

		File targetDirector = new File(targetPath);
		// The folder must exist and hold at least one file, because the array's length and
		// itemList.get(0) are read without checks.
		File[] files = targetDirector.listFiles();
		suitCount = files.length;
		// The first file, shown on open: one press of previous wraps to the last.
		presentIndex = 1;

		// The list is static: it is filled afresh so that it holds this folder's files once.
		itemList.clear();
		for (File file : files) {
			itemList.add(file.getAbsolutePath());
		}

		/** inflate widgets from xml layout */
		galleryimage = (ImageView) findViewById(R.id.galleryimage);
		galleryimage.setOnTouchListener(new TouchWithRotate());
		done = (ImageView) findViewById(R.id.done);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.get("EditMode") != null) {
				imageUri = getIntent().getData();

					System.out.println("ImageUri = " + imageUri);
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// The first pass reads only the image's size, here from the file path the
					// media store gives for the Uri.
					opt.inJustDecodeBounds = true;
					try {
						BitmapFactory.decodeFile(getRealPathFromURI(imageUri), opt);

					WindowManager wm = getWindowManager();
					@SuppressWarnings("deprecation")
					Display windowManagerDisplay = wm.getDefaultDisplay();
					// The sample size is outWidth over the display width in integer division, then
					// rounded; 3000 over 1080 gives 2, so the image decodes at half size, and any
					// image narrower than twice the display width stays at 1.
					opt.inSampleSize = Math.round(opt.outWidth / windowManagerDisplay.getWidth());
					if (opt.inSampleSize <= 1){
						opt.inSampleSize = 1;
					}
					opt.inJustDecodeBounds = false;
					// The pixels are read through the content resolver from the Uri itself, not
					// from the file path.
					InputStream in = getContentResolver().openInputStream(imageUri);
					bitmap = BitmapFactory.decodeStream(in, null, opt);
					in.close();
				    // Kept in the shared field so onResume can show it again when the activity
				    // returns to the front.
				    CommonResources.pickedimage = bitmap;
				    galleryimage.setImageBitmap(bitmap);
					} catch (IOException e) {
						e.printStackTrace();
			}
		}}
		done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rl_last = (RelativeLayout) findViewById(R.id.rl_last);
				rl_last.setDrawingCacheEnabled(true);

				// call to build a bitmap copy of this layout.
				rl_last.buildDrawingCache();
				Bitmap bm = rl_last.getDrawingCache();

				// The snapshot travels through CommonResources, not the intent; the save extra
				// tells GalleryImageSave to display it.
				CommonResources.lastcreateimage = bm;
				Intent myIntent = new Intent(GalleryImageActivity.this, GalleryImageSave.class);
				myIntent.putExtra("save", "passbitmap");

				startActivity(myIntent);

			}
		});

		in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
		in1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		out1 = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

		imageSwitcher = (ImageSwitcher) findViewById(R.id.switcher1);
		imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				// Each child the switcher creates fills its frame, and FIT_XY stretches the
				// picture to that frame, ignoring aspect ratio.
				ImageView imageView = new ImageView(getApplicationContext());
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				return imageView;
			}
		});

		// Shows the first file at start, matching currentIndex 0.
		Bitmap gallery_bm = decodeSampledBitmapFromFile(itemList.get(0), 220, 220);
		Drawable gallery_drawable = new BitmapDrawable(getResources(),gallery_bm);
		imageSwitcher.setImageDrawable(gallery_drawable);

		next = (ImageView) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps after the last file: with three files, presses give indexes 1, 2, then 0.
				// presentIndex is not changed here, so previous keeps its own position.
				currentIndex++;
				imageSwitcher.setInAnimation(in1);
				imageSwitcher.setOutAnimation(out1);
				
				if (currentIndex == suitCount) {
					currentIndex = 0;
				}
				
				Bitmap gallery_bm = decodeSampledBitmapFromFile(itemList.get(currentIndex), 220, 220);
				Drawable gallery_drawable = new BitmapDrawable(getResources(),gallery_bm);
				imageSwitcher.setImageDrawable(gallery_drawable);
				
			}
		});
		previous = (ImageView) findViewById(R.id.back);
		previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows itemList.get(presentIndex - 1); starting from 1 with three files, presses
				// show indexes 2, 1, 0, then 2 again.
				presentIndex--;
				Log.i("present after click", "" + presentIndex);

				imageSwitcher.setInAnimation(in);
				imageSwitcher.setOutAnimation(out);
				// On reaching 0, the index jumps to suitCount so that get(presentIndex - 1)
				// shows the last file.
				if (presentIndex == 0) {
					Log.i("present in if", "" + presentIndex);
					presentIndex = suitCount;
					Log.i("present end of if", "" + presentIndex);

				}
				Bitmap gallery_bm = decodeSampledBitmapFromFile(itemList.get(presentIndex - 1), 220, 220);
				Drawable gallery_drawable = new BitmapDrawable(getResources(),gallery_bm);
				imageSwitcher.setImageDrawable(gallery_drawable);
				
			}
		});
		suiteview = (ImageView) findViewById(R.id.img_suites);
		suiteview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GalleryImageActivity.this,
						Addnewwallpaper.class);
				startActivity(i);
			}
		});
		if (bundle != null) {
			if (bundle.get("id") != null) {
				Log.i("getsuite", "asfnas");
				// The position must be a valid itemList index; the next and previous counters keep
				// their old values, so the following press moves from there.
				int position = bundle.getInt("id");
				Bitmap gallery_bm1 = decodeSampledBitmapFromFile(itemList.get(position), 220, 220);
				Drawable gallery_drawable1 = new BitmapDrawable(getResources(),gallery_bm1);
				imageSwitcher.setImageDrawable(gallery_drawable1);
			}
		}

	}

	protected void onResume() {
		// Runs before super.onResume. Outside edit mode pickedimage may be null, which leaves the view
		// without an image.
		galleryimage.setImageBitmap(CommonResources.pickedimage);
		super.onResume();
		startAppAd.onResume();
	}
	
	/**
	 * Reads the DATA column of the first row the query returns; when that column is absent it
	 * returns the four-letter string null, not a null reference.
	 */
	private String getRealPathFromURI(Uri contentURI) {
		Cursor cursor = getContentResolver().query(contentURI,null,null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        System.out.println("idx = " + idx);
        String path = idx == -1 ? "null" : cursor.getString(idx);
        cursor.close();
        return path;
	}
	
	/**
	 * The ad library handles back first; FLAG_ACTIVITY_CLEAR_TOP removes activities above an
	 * existing CameraPreviewActivity in the task, and super then finishes this one.
	 */
	public void onBackPressed() {
		startAppAd.onBackPressed();
		Intent i = new Intent(GalleryImageActivity.this,
				CameraPreviewActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		super.onBackPressed();
	}

	/**
	 * Grid adapter over the static itemList; add appends to the same shared list the switcher
	 * pages through.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		void add(String path) {
			itemList.add(path);
		}

		@Override
		public int getCount() {
			return itemList.size();

		}

		/**
		 * No item objects or stable ids are provided: getItem returns null and getItemId returns 0
		 * for every position.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageview;
			// Recycled views are reused as they are; new ones are 220 by 220 pixels,
			// center-cropped, with 8 pixels of padding.
			if (convertView == null) {
				imageview = new ImageView(mContext);
				imageview.setLayoutParams(new AbsListView.LayoutParams(220, 220));
				imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageview.setPadding(8, 8, 8, 8);
			} else {
				imageview = (ImageView) convertView;

			}
			
			// Decodes the file again on every call, on the calling thread, with no cache.
			Bitmap bm = decodeSampledBitmapFromFile(itemList.get(position), 220,220);

			imageview.setImageBitmap(bm);
			

			return imageview;

		}

	}

	/**
	 * Two-pass decode: the first pass reads only the size into options, the second decodes the
	 * pixels reduced by the sample size. It returns null when the file cannot be decoded.
	 */
	public Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth,
			int reqHeight) {

		Bitmap bm = null;

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(filename, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		bm = BitmapFactory.decodeFile(filename, options);

		return bm;
	}

	/**
	 * Divides the shorter side by its requested size and rounds: a 1000 by 500 image with 220 by
	 * 220 gives round(500 / 220) = 2. Images within both bounds keep 1. A ratio under 0.5, as with
	 * 1000 by 100, rounds to 0, which BitmapFactory treats like 1.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			if (width > height) {
				inSampleSize = Math.round((float) height / reqHeight);
			} else {
				inSampleSize = Math.round((float) width / reqWidth);
			}
		}
		return inSampleSize;
	}
}
