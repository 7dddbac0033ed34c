package com.melnovo.suit.Hair.Style.Photo.Suit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A grid of the suits in GalleryImageActivity.itemList; a tap opens the editor with that suit,
 * handing its position on as the "id" extra.
 */
public class Addnewwallpaper extends Activity {
	GridView gridview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnewwallpaper);

		gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(FolderActivity.imageAdapter(this, GalleryImageActivity.itemList));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(Addnewwallpaper.this, GalleryImageActivity.class);
				i.putExtra("id", position);
				startActivity(i);
			}
		});
	}
}
