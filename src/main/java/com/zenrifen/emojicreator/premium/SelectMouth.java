/*
 * Shows a scrollable grid of mouth images and returns the tapped one to the activity that started
 * it. onCreate attaches an ImageAdapter, scrolls to the startPosition extra, and on a tap sends
 * back typeFlag 2 with the tapped position as mouthID before finishing. Unlike SelectHands, the
 * icon list lives inside the adapter, which uses it both to count cells and to pick each cell's
 * image. getView decodes each image at reduced size into the activity's shared fields v and bit.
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

public class SelectMouth extends Activity {

	GridView gridMenu;
	/**
	 * Scratch fields written by the adapter on every getView call; they only reflect the last cell
	 * drawn and carry no state between cells.
	 */
	View v;
	Bitmap bit;
	BitmapFactory.Options bitopt;

	/**
	 * typeFlag 2 marks every result from this picker, and SelectHands uses 3. mouthID holds the
	 * last tapped position.
	 */
	int mouthID = 0,typeFlag=2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectmouth);

		gridMenu = (GridView) findViewById(R.id.gridMenu);
		gridMenu.setAdapter(new ImageAdapter(this));
		gridMenu.setHorizontalScrollBarEnabled(false);
		gridMenu.setFastScrollEnabled(true);
		// A missing startPosition key gives 0, so the grid starts at the top.
		int startPos = getIntent().getExtras().getInt("startPosition");
		gridMenu.setSelection(startPos);
		
		gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The position is the index into the adapter's MenuIcon, so position 12 identifies
				// hdmouths1, not a resource id.
				SelectMouth.this.mouthID=position;
				
				Intent iData = new Intent();
				// Both extras go into a fresh intent. setResult precedes finish so the result
				// reaches the caller.
				iData.putExtra("typeFlag", typeFlag);
				iData.putExtra("mouthID",mouthID);
				setResult(RESULT_OK, iData);
				finish();
			}
		});
		
	}

	/** to check network is there or not */
	public boolean isConnect() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		// A null NetworkInfo means no active network and is treated as disconnected; connecting
		// counts as connected.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		} else
			return false;
	}

	/**
	 * Adapter whose cells map one to one onto its own MenuIcon array, indexed by grid position.
	 */
	public class ImageAdapter extends BaseAdapter {
		Context mContext;

		public static final int ACTIVITY_CREATE = 10;

		public ImageAdapter(Context c) {
			mContext = c;

		}

		public int getCount() {
			// 136 cells, one per MenuIcon entry.
			return MenuIcon.length;
			
		}

		/**
		 * Placeholders only: item clicks rely on the position argument, not on getItem or
		 * getItemId.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			

			// Recycled cells are reused as they are and only receive a new image below; new cells
			// are inflated from grid_layout.
			if (convertView == null) {

				LayoutInflater li = getLayoutInflater();
				v = li.inflate(R.layout.grid_layout, null);

			} else {
				v = convertView;
			}

			ImageView imgIcon = (ImageView) v.findViewById(R.id.imgIcon);

			 
					// Decoding runs twice: first with inJustDecodeBounds to read only the
					// dimensions, which returns no bitmap, then with inSampleSize 2, which keeps
					// every second pixel in each direction, about a quarter of the full-size
					// pixels.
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
					   
			// The drawable wraps the half-size bitmap from the second decode; the first decode's
			// result has already been replaced.
			imgIcon.setImageDrawable(new BitmapDrawable(bit));
			

			

			return v;

		}

		/**
		 * Index order decides what a returned mouthID means. hdmouths34 to 45 occupy positions 0
		 * to 11 and hdmouths1 to 33 positions 12 to 44. Then come coolmouth at 45 to 53, hqmouth
		 * at 54 to 98, toonmouth0 at 99 through toonmouth15 at 114, flatmouth at 115 to 123,
		 * uniquemouth at 124 to 129 and bogmouth at 130 to 135.
		 */
		private Integer[] MenuIcon = { 
				R.drawable.hdmouths34,R.drawable.hdmouths35,R.drawable.hdmouths36,R.drawable.hdmouths37,R.drawable.hdmouths38,R.drawable.hdmouths39,R.drawable.hdmouths40,R.drawable.hdmouths41,R.drawable.hdmouths42,
				 R.drawable.hdmouths43, R.drawable.hdmouths44,R.drawable.hdmouths45,R.drawable.hdmouths1, R.drawable.hdmouths2, R.drawable.hdmouths3, R.drawable.hdmouths4, R.drawable.hdmouths5,R.drawable.hdmouths6, R.drawable.hdmouths7, R.drawable.hdmouths8,R.drawable.hdmouths9,
				R.drawable.hdmouths10, R.drawable.hdmouths11, R.drawable.hdmouths12,R.drawable.hdmouths13, R.drawable.hdmouths14, R.drawable.hdmouths15,R.drawable.hdmouths16, R.drawable.hdmouths17, R.drawable.hdmouths18,
				R.drawable.hdmouths19, R.drawable.hdmouths20, R.drawable.hdmouths21,R.drawable.hdmouths22, R.drawable.hdmouths23, R.drawable.hdmouths24,
				R.drawable.hdmouths25, R.drawable.hdmouths26, R.drawable.hdmouths27,R.drawable.hdmouths28, R.drawable.hdmouths29, R.drawable.hdmouths30,
				R.drawable.hdmouths31, R.drawable.hdmouths32, R.drawable.hdmouths33, R.drawable.coolmouth1,R.drawable.coolmouth2, R.drawable.coolmouth3,R.drawable.coolmouth4, R.drawable.coolmouth5, R.drawable.coolmouth6,R.drawable.coolmouth7, 
				R.drawable.coolmouth8, R.drawable.coolmouth9, R.drawable.hqmouth1, R.drawable.hqmouth2, R.drawable.hqmouth3,R.drawable.hqmouth4, R.drawable.hqmouth5, R.drawable.hqmouth6,
				R.drawable.hqmouth7, R.drawable.hqmouth8, R.drawable.hqmouth9, R.drawable.hqmouth10, R.drawable.hqmouth11,R.drawable.hqmouth12, R.drawable.hqmouth13,R.drawable.hqmouth14,
				R.drawable.hqmouth15, R.drawable.hqmouth16, R.drawable.hqmouth17, R.drawable.hqmouth18,R.drawable.hqmouth19, R.drawable.hqmouth20, R.drawable.hqmouth21,
				R.drawable.hqmouth22, R.drawable.hqmouth23,R.drawable.hqmouth24, R.drawable.hqmouth25,R.drawable.hqmouth26, R.drawable.hqmouth27,R.drawable.hqmouth28,
				R.drawable.hqmouth29, R.drawable.hqmouth30, R.drawable.hqmouth31, R.drawable.hqmouth32,R.drawable.hqmouth33, R.drawable.hqmouth34, R.drawable.hqmouth35,
				R.drawable.hqmouth36, R.drawable.hqmouth37, R.drawable.hqmouth38,R.drawable.hqmouth39,R.drawable.hqmouth40, R.drawable.hqmouth41, R.drawable.hqmouth42,
				R.drawable.hqmouth43,R.drawable.hqmouth44, R.drawable.hqmouth45, 
				
				
				
				
				R.drawable.toonmouth0,R.drawable.toonmouth1, R.drawable.toonmouth2,R.drawable.toonmouth3,R.drawable.toonmouth4, R.drawable.toonmouth5, R.drawable.toonmouth6,R.drawable.toonmouth7,
				R.drawable.toonmouth8, R.drawable.toonmouth9,R.drawable.toonmouth10, R.drawable.toonmouth11, R.drawable.toonmouth12,R.drawable.toonmouth13,R.drawable.toonmouth14,
				R.drawable.toonmouth15, 
				
				
				R.drawable.flatmouth1, R.drawable.flatmouth2,R.drawable.flatmouth3,R.drawable.flatmouth4,R.drawable.flatmouth5, R.drawable.flatmouth6, R.drawable.flatmouth7,R.drawable.flatmouth8, R.drawable.flatmouth9,
				R.drawable.uniquemouth1, R.drawable.uniquemouth2,R.drawable.uniquemouth3,R.drawable.uniquemouth4,R.drawable.uniquemouth5, R.drawable.uniquemouth6,
				R.drawable.bogmouth1, R.drawable.bogmouth2,R.drawable.bogmouth3,R.drawable.bogmouth4,R.drawable.bogmouth5, R.drawable.bogmouth6,
		


					};

	}

	/** Display Toast */
	public void showToast(String message) {

		// Shows the message through the application context for the long display duration.
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();

	}
}
