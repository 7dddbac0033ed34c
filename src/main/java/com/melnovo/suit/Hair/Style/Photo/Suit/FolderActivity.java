package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the pictures saved by Save and GalleryImageSave in DCIM/Camera/Hair Style Photo Suit/.
 */
public class FolderActivity extends Activity {
	GridView grid_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderactivity);

		List<String> paths = new ArrayList<String>();
		// The folder is missing until the first save, which leaves the grid empty.
		File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/Hair Style Photo Suit").listFiles();
		if (files != null) {
			for (File file : files) {
				paths.add(file.getAbsolutePath());
			}
		}
		grid_view = (GridView) findViewById(R.id.grid_view);
		grid_view.setAdapter(imageAdapter(this, paths));
	}

	/**
	 * An adapter that shows each image file of paths as a 220x220 cell, decoded at a quarter of
	 * its size; Addnewwallpaper uses it too.
	 */
	static ArrayAdapter<String> imageAdapter(Context context, List<String> paths) {
		return new ArrayAdapter<String>(context, 0, paths) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imageview = new ImageView(getContext());
				imageview.setLayoutParams(new AbsListView.LayoutParams(220, 220));
				imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 4;
				imageview.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
				return imageview;
			}
		};
	}
}
