package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Home screen: shows the suit the camera photo will wear, takes a photo with the camera app for
 * Save, or picks one from the gallery for GalleryImageActivity.
 */
public class CameraPreviewActivity extends Activity {
	static final int CAPTURE = 1, PICK = 2;
	/** The captured photo and the suit over it, read by Save. */
	public static Bitmap photo_bmp, frame_bmp;
	ImageView suit, capture, gallery;
	Bitmap suit_bmp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The first file of the suit folder, as GalleryImageActivity shows first.
		File[] files = new File(Environment.getExternalStorageDirectory(), Splash_Screen.Foldername).listFiles();
		suit_bmp = BitmapFactory.decodeFile(files[0].getAbsolutePath());
		suit = (ImageView) findViewById(R.id.imageView1);
		suit.setImageBitmap(suit_bmp);

		capture = (ImageView) findViewById(R.id.btn_capture);
		capture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
			}
		});
		gallery = (ImageView) findViewById(R.id.img_gallery);
		gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == CAPTURE) {
			photo_bmp = (Bitmap) data.getExtras().get("data");
			frame_bmp = suit_bmp;
			startActivity(new Intent(CameraPreviewActivity.this, Save.class));
		} else if (requestCode == PICK) {
			Intent i = new Intent(CameraPreviewActivity.this, GalleryImageActivity.class);
			i.putExtra("EditMode", true);
			i.setData(data.getData());
			startActivity(i);
		}
	}
}
