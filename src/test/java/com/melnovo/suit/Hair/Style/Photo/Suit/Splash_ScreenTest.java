/*
 * Checks that the launcher copies the bundled suits into the suit folder only when that folder is
 * empty, then opens the camera screen.
 */
package com.melnovo.suit.Hair.Style.Photo.Suit;

import static org.junit.Assert.assertArrayEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Splash_ScreenTest {

	@Test
	public void launcherFillsTheEmptySuitFolderAndOpensTheCameraScreen() throws Exception {
		CameraPreviewActivity camera = Screens.launch();

		String[] suits = new File(Environment.getExternalStorageDirectory(), Splash_Screen.Foldername).list();
		// File.list returns names in no set order, so they are sorted before the comparison.
		Arrays.sort(suits);
		assertArrayEquals(camera.getAssets().list("suits"), suits);
		System.out.println("Splash_Screen opened " + camera.getLocalClassName());
	}

	@Test
	public void aFolderThatHoldsSuitsIsKept() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), Splash_Screen.Foldername);
		folder.mkdirs();
		// An empty own.png is enough to make the folder non-empty, so nothing from assets may be
		// added.
		new File(folder, "own.png").createNewFile();

		Screens.launch();

		assertArrayEquals(new String[] { "own.png" }, folder.list());
	}
}
