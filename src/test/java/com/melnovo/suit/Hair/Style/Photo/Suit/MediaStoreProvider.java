package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's media store, which Robolectric lacks: each image Uri is a file in the cache
 * folder named by the Uri's id, and its DATA column is that file's path.
 */
public class MediaStoreProvider extends ContentProvider {
	int inserted;

	/** Registers the provider under the media store's authority. */
	static void register() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	/** The file behind an image Uri. */
	static File file(Uri uri) {
		return new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment() + ".jpg");
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, ++inserted);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.ImageColumns.DATA });
		cursor.addRow(new Object[] { file(uri).getPath() });
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 1;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return file(uri).delete() ? 1 : 0;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}
}
