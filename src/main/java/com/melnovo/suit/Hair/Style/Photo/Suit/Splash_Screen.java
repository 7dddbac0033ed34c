package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher: fills the suit folder on external storage with the suits the app ships in
 * assets/suits when it holds none, then opens the camera screen.
 */
public class Splash_Screen extends Activity {
	/** The suit folder, under the external storage directory. */
	public static String Foldername = "Hair Style Photo Suit";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		File folder = new File(Environment.getExternalStorageDirectory(), Foldername);
		String[] files = folder.list();
		if (files == null || files.length == 0) {
			folder.mkdirs();
			try {
				for (String suit : getAssets().list("suits")) {
					InputStream in = getAssets().open("suits/" + suit);
					FileOutputStream out = new FileOutputStream(new File(folder, suit));
					byte[] buffer = new byte[8192];
					int read;
					while ((read = in.read(buffer)) > 0) {
						out.write(buffer, 0, read);
					}
					out.close();
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		startActivity(new Intent(Splash_Screen.this, CameraPreviewActivity.class));
		finish();
	}
}
