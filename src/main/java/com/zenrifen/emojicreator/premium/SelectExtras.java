/*
 * Shows a grid of extra images for the user to pick from and returns the choice to the activity
 * that started it. onCreate scrolls the grid to the "startPosition" extra, and a tap sends back
 * RESULT_OK with "typeFlag" and "extrasID", the tapped position, then finishes. The inner adapter
 * builds each cell by decoding the matching MenuIcon resource at reduced size.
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

/**
 * Class used to manage the extras selection
 * screen.
 *  
 */
public class SelectExtras extends Activity {

	/**
	 * Shared by every getView call, so it only ever holds the cell built most recently.
	 */
	View itemView;
	GridView gridMenu;

	/**
	 * Also overwritten on each getView call; neither keeps a value that matters between calls.
	 */
	BitmapFactory.Options bitmapOptions;
	Bitmap bitmap;

	//User inputs
	int extrasID = 0;

	// selection type reported back to the caller
	int typeFlag = 5;

	// Menu Item Icon
	private Integer[] MenuIcon = {

			R.drawable.uniqueextra01,
			R.drawable.uniqueextra02,
			R.drawable.uniqueextra03,
			R.drawable.uniqueextra04,
			R.drawable.uniqueextra05,
			R.drawable.uniqueextra06,

			R.drawable.helmet01,
			R.drawable.helmet02,
			R.drawable.helmet03, 
			R.drawable.helmet04,
			R.drawable.helmet05,
			R.drawable.helmet06,
			R.drawable.helmet07,
			R.drawable.helmet08,
			R.drawable.helmet09,
			R.drawable.helmet10,
			R.drawable.helmet11,
			R.drawable.helmet12,

			R.drawable.lionhair01,
			R.drawable.lionhair02,
			R.drawable.lionhair03,
			R.drawable.lionhair04,
			R.drawable.lionhair05,
			R.drawable.lionhair06,
			R.drawable.lionhair07,
			R.drawable.lionhair08,
			R.drawable.lionhair09,

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectextra);

		gridMenu = (GridView) findViewById(R.id.gridMenu);
		gridMenu.setAdapter(new ImageAdapter(this));
		gridMenu.setHorizontalScrollBarEnabled(false);
		gridMenu.setFastScrollEnabled(true);
		// The launching intent must carry an extras bundle; a missing "startPosition" key reads as
		// 0, the first cell.
		int startPos = getIntent().getExtras().getInt("startPosition");
		gridMenu.setSelection(startPos);


		// Handles Selection
		gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id)
			{  
				// The position indexes MenuIcon order: 0-5 are the unique extras, 6-17 the helmets
				// and 18-26 the lion hair.
				extrasID = position;

				Intent data = new Intent();
				// typeFlag is always 5 from this screen; the caller gets it alongside the index.
				data.putExtra("typeFlag", typeFlag);
				data.putExtra("extrasID", extrasID);
				setResult(RESULT_OK, data);
				finish();

			}
		});      

	} //end of OnCreate

	// check for network connectivity
	public boolean isConnect(){

		// Reports true while the active network is connected or still connecting, and false when
		// there is no active network at all.
		ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo netinfo = cm.getActiveNetworkInfo();

		// connectivity check
		if (netinfo != null && netinfo.isConnectedOrConnecting())
		{
			// connectivity is good
			return true;
		}
		return false;
	}
	// display system toast
	public void showToast(String message){
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	} 

	// -----------------------  Helper Functions for getting images  --------------------------
	public class ImageAdapter extends BaseAdapter {

		public static final int ACTIVITY_CREATE = 10;
		Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			// One cell per MenuIcon entry, 27 in total.
			return MenuIcon.length;
		}

		public Object getItem(int position) {
			// These return the same value for every cell; the click listener relies on the
			// position argument instead.
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// Create a new ImageView for each item referenced by the Adapter
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell is reused as is, and only its image is replaced below.
			if (convertView == null) {  
				LayoutInflater inflater = getLayoutInflater();
				itemView = inflater.inflate(R.layout.grid_layout, null);
			} else{
				itemView = convertView;
			}

			ImageView imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);

			// Read the image bounds first
			bitmapOptions = new BitmapFactory.Options();
			// With this flag the decode returns no bitmap and only fills the size fields of
			// bitmapOptions.
			bitmapOptions.inJustDecodeBounds = true;
			bitmap = BitmapFactory.decodeResource(mContext.getResources(), MenuIcon[position], bitmapOptions);  

			// Set the size of the new bitmap.  This is important in speeding up drawing.
			bitmapOptions.inJustDecodeBounds = false;
			// A sample size of 2 keeps every second pixel in each direction, so a 200x200 resource
			// decodes to 100x100, a quarter of the memory.
			bitmapOptions.inSampleSize = 2;
			bitmap = BitmapFactory.decodeResource(mContext.getResources(), MenuIcon[position], bitmapOptions);  
			imgIcon.setImageDrawable(new BitmapDrawable(bitmap));

			return itemView;
		}
	}
}
