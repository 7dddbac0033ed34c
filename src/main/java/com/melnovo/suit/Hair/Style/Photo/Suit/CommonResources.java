/*
 * Static bitmaps shared between activities: the picked photo and the composed result.
 */
package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.graphics.Bitmap;

public class CommonResources {

	public static Bitmap pickedimage = null;

	public static Bitmap lastcreateimage = null;
}
