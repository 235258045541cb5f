/*
 * Shows a scrollable grid of hand images and returns the tapped one to the activity that started
 * it. onCreate attaches an ImageAdapter that draws one cell per MenuIcon entry and scrolls to the
 * position passed in as startPosition. A tap puts typeFlag 3 and the tapped position as handsID
 * into the result intent, then finishes. getView decodes each image at reduced size into the
 * shared fields v and bit every time a cell is drawn.
 */
package com.zenrifen.emojicreator.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

public class SelectHands extends Activity {

	GridView gridMenu;
	/**
	 * Scratch fields written by the adapter: getView overwrites v, bitopt and bit for every cell
	 * it draws, so they only ever hold the most recently built cell.
	 */
	View v;
	Bitmap bit;
	BitmapFactory.Options bitopt;

	/**
	 * typeFlag 3 is sent back with every result, while SelectMouth sends 2, so one receiver can
	 * tell the pickers apart; handsID keeps the last tapped position.
	 */
	int handsID = 0,typeFlag=3;
	/**
	 * Grid order is 21 newhands entries followed by 49 hand entries, 70 in all. The returned
	 * handsID is an index into this array, so position 21 means hand1, and reordering entries
	 * changes what a stored index points to.
	 */
	private Integer[] MenuIcon = { 
			R.drawable.newhands1, R.drawable.newhands2,R.drawable.newhands3, R.drawable.newhands4, R.drawable.newhands5, R.drawable.newhands6, R.drawable.newhands7,R.drawable.newhands8, R.drawable.newhands9, R.drawable.newhands10, R.drawable.newhands11, R.drawable.newhands12,R.drawable.newhands13, R.drawable.newhands14, R.drawable.newhands15, R.drawable.newhands16, R.drawable.newhands17,R.drawable.newhands18, R.drawable.newhands19, R.drawable.newhands20,R.drawable.newhands21,
			R.drawable.hand1, R.drawable.hand2, R.drawable.hand3, R.drawable.hand4,R.drawable.hand5, R.drawable.hand6, R.drawable.hand7,
			R.drawable.hand8, R.drawable.hand9, R.drawable.hand10, R.drawable.hand11,R.drawable.hand12, R.drawable.hand13, R.drawable.hand14,
			R.drawable.hand15, R.drawable.hand16, R.drawable.hand17, R.drawable.hand18,R.drawable.hand19, R.drawable.hand20, R.drawable.hand21,
			R.drawable.hand22, R.drawable.hand23, R.drawable.hand24, R.drawable.hand25,R.drawable.hand26, R.drawable.hand27,R.drawable.hand28,
			R.drawable.hand29, R.drawable.hand30, R.drawable.hand31, R.drawable.hand32,R.drawable.hand33, R.drawable.hand34, R.drawable.hand35,
			R.drawable.hand36, R.drawable.hand37, R.drawable.hand38, R.drawable.hand39,R.drawable.hand40, R.drawable.hand41, R.drawable.hand42,
			R.drawable.hand43, R.drawable.hand44, R.drawable.hand45, R.drawable.hand46,R.drawable.hand47,R.drawable.hand48, R.drawable.hand49,
			 
				
	};

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selecthands);

		gridMenu = (GridView) findViewById(R.id.gridMenu);
		gridMenu.setAdapter(new ImageAdapter(this));
		gridMenu.setHorizontalScrollBarEnabled(false);
		
		gridMenu.setFastScrollEnabled(true);
		// Bundle.getInt yields 0 when the key is absent, so the grid then opens at the first cell.
		int startPos = getIntent().getExtras().getInt("startPosition");
		gridMenu.setSelection(startPos);
		gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				SelectHands.this.handsID=position;
				
				Intent iData = new Intent();
				// The result carries the grid position, not a drawable id. setResult has to run
				// before finish for the caller to receive it.
				iData.putExtra("typeFlag", typeFlag);
				iData.putExtra("handsID",handsID);
				setResult(RESULT_OK, iData);
				finish();
			}
		});
	}

	/** to check network is there or not */
	public boolean isConnect() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		// A null NetworkInfo means there is no active network, which is reported as not connected.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		} else
			return false;
	}

	public class ImageAdapter extends BaseAdapter {
		Context mContext;

		public static final int ACTIVITY_CREATE = 10;

		public ImageAdapter(Context c) {
			mContext = c;

		}

		public int getCount() {
			// One cell per MenuIcon entry. getItem and getItemId return placeholders because the
			// click listener reads only the position.
			return MenuIcon.length;
			
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			

			// Reuse the recycled cell when the grid offers one; only new cells inflate
			// grid_layout.
			if (convertView == null) {

				LayoutInflater li = getLayoutInflater();
				v = li.inflate(R.layout.grid_layout, null);

			} else {
				v = convertView;
			}

			ImageView imgIcon = (ImageView) v.findViewById(R.id.imgIcon);

			 
					// The first decode, with inJustDecodeBounds set, reads only the image size and
					// returns no bitmap. The second decode fills pixels with inSampleSize 2,
					// keeping every second pixel in each direction, about a quarter of the
					// full-size pixel count.
					bitopt = new BitmapFactory.Options();
					bitopt.inJustDecodeBounds = true;
					bit = BitmapFactory.decodeResource(
							mContext.getResources(),
							MenuIcon[position], bitopt);
					bitopt.inJustDecodeBounds = false;
					bitopt.inSampleSize = 2;
					bit = BitmapFactory.decodeResource(
							mContext.getResources(),
							MenuIcon[position], bitopt);
					   
			imgIcon.setImageDrawable(new BitmapDrawable(bit));
			

			

			return v;

		}

	}

	
	/** Display Toast */
	public void showToast(String message) {

		// Uses the application context and the long display duration.
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();

	}
}
