/*
 * Shows a scrollable grid of eye images and sends the tapped choice back to the activity that
 * started this one for a result. onCreate builds the grid with an ImageAdapter, scrolls to the
 * index passed in the "startPosition" extra, and installs a click listener. On a tap, the listener
 * puts the tapped position ("eyesID") and a fixed "typeFlag" of 1 into the result intent and
 * closes the screen. The adapter maps each grid position to one drawable in its MenuIcon array and
 * decodes it at reduced size each time a cell is drawn, writing into fields it shares with the
 * outer activity. Two helpers report network state and show a long toast.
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
 * The caller learns the pick only in onActivityResult: a tap gives RESULT_OK with the two extras,
 * while leaving by the back key sets no result, so the caller gets the default cancelled result
 * with no data.
 */
public class SelectEyes extends Activity{
	/**
	 * Bound to the adapter in onCreate; its positions line up one-to-one with MenuIcon entries.
	 */
	GridView gridMenu;
	/**
	 * Written by getView on every call, so it holds only the most recently bound cell; the click
	 * listener's own v parameter shadows it.
	 */
	View v;

	/**
	 * Holds the bitmap from the latest decode in getView; the bounds-only decode sets it to null
	 * before the full decode replaces it.
	 */
	Bitmap bit;
	/**
	 * Index of the tapped cell; it stays 0 until a tap and is read only to fill the result intent.
	 */
	int eyesID = 0;
	/**
	 * Sent back unchanged as "typeFlag" with each result; nothing in this class changes it from 1.
	 */
	int typeFlag = 1;

	/**
	 * Replaced by a fresh instance on each getView call, so inSampleSize and inJustDecodeBounds
	 * set for one cell never carry over into the next.
	 */
	BitmapFactory.Options bitopt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView and any view lookup, as the Activity lifecycle requires.
		super.onCreate(savedInstanceState);
		// The layout must contain a GridView with id gridMenu, or the lookup below returns null
		// and the next calls throw.
		setContentView(R.layout.selecteyes);

		gridMenu = (GridView) findViewById(R.id.gridMenu);
		// Passing the activity as context lets the adapter reach getResources for decoding.
		gridMenu.setAdapter(new ImageAdapter(this));  
		gridMenu.setHorizontalScrollBarEnabled(false);
		// Fast scroll adds a draggable thumb, which helps on a list this long.
		gridMenu.setFastScrollEnabled(true);

		Intent i = getIntent();
		// The launching intent must carry an extras bundle, because getExtras returns null
		// otherwise and this line throws. If the bundle lacks the key, getInt yields 0 and the
		// grid opens at the first cell.
		int startPos = i.getExtras().getInt("startPosition");

		// Lets the caller reopen the grid at a given index, such as the one it received as eyesID
		// last time.
		gridMenu.setSelection(startPos);

		// Only the position is used. The id argument is always 0 because getItemId returns 0, so
		// this handler must keep working from position.
		gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				// Position equals the MenuIcon index; for example, tapping the third cell returns
				// 2, and the caller must use the same ordering to map it back to an image.
				eyesID = position;

				// A new intent that carries only the two result extras and no data URI.
				Intent iData=new Intent(); 
				iData.putExtra("typeFlag", typeFlag);
				iData.putExtra("eyesID", eyesID);
				// setResult must come before finish, or the caller would not receive this intent.
				setResult(RESULT_OK,iData);
				// Closes the picker right after one tap, so each launch yields at most one
				// selection.
				finish(); 
			}
		});

	}

	/**
	 * Supplies the grid cells: the count is the array length, and each cell shows the drawable at
	 * the same index.
	 */
	public class ImageAdapter extends BaseAdapter {  
		public static final int ACTIVITY_CREATE=10;
		/**
		 * Captured in the constructor and used only to reach resources while decoding.
		 */
		Context mContext;  

		public ImageAdapter(Context c) {  
			mContext = c;  
		}  

		/**
		 * The grid size equals the array length, so adding or removing an entry changes both the
		 * number of cells and the range of eyesID values a caller can get.
		 */
		public int getCount() {  
			return MenuIcon.length;  
		}  

		/**
		 * getItem returns null and getItemId returns 0 for every position. The click handler works
		 * from position alone, so these values never reach the result.
		 */
		public Object getItem(int position) {  
			return null;  
		}  

		public long getItemId(int position) {  
			return 0;  
		}  

		/**
		 * Reuses the recycled view when the grid offers one and inflates grid_layout otherwise,
		 * then fills its image with a freshly decoded bitmap. Each call decodes from resources
		 * again, with no cache between scrolls.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {  
			if (convertView == null) {
				// Uses the outer activity's inflater rather than mContext; in this class both
				// refer to the same activity.
				LayoutInflater li = getLayoutInflater();
				// Inflating with a null parent means the root layout params of grid_layout are not
				// applied at inflate time.
				v = li.inflate(R.layout.grid_layout, null);
			} else {
				v = convertView;
			}
			// grid_layout must contain an ImageView with id imgIcon. It is looked up on each call
			// because no view holder is kept.
			ImageView imgIcon = (ImageView) v.findViewById(R.id.imgIcon);
			
			bitopt= new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeResource reads only the image header, fills
			// outWidth and outHeight in bitopt, and returns null, so no pixel memory is allocated.
			bitopt.inJustDecodeBounds = true;

			bit = BitmapFactory.decodeResource(mContext.getResources(),MenuIcon[position], bitopt);
			
			// decode the thumbnail at half size
			bitopt.inJustDecodeBounds = false;
			// inSampleSize 2 keeps every second pixel in each dimension: a 200 by 160 source is
			// sampled to 100 by 80, a quarter of the pixel memory.
			bitopt.inSampleSize = 2;
			
			
			// Same resource and the same options object, now with bounds-only mode switched off,
			// so this call returns a real bitmap.
			bit = BitmapFactory.decodeResource(mContext.getResources(),MenuIcon[position], bitopt);
			// Replaces whatever image a recycled cell showed before, so stale images never stay
			// visible after scrolling.
			imgIcon.setImageDrawable(new BitmapDrawable(bit));
			// This is the same view object now stored in the activity field v.
			return v;
		}

		/**
		 * Order defines identity: the grid position, the startPosition extra and the returned
		 * eyesID all index this array. Inserting or reordering entries shifts which image every
		 * existing index refers to. Entries are grouped by drawable name prefix, one group after
		 * another.
		 */
		private Integer[] MenuIcon={
				R.drawable.prettyeyes1,
				R.drawable.prettyeyes2,
				R.drawable.prettyeyes3,
				R.drawable.prettyeyes4,
				R.drawable.prettyeyes5,
				R.drawable.prettyeyes6,
				R.drawable.prettyeyes7,
				R.drawable.prettyeyes8,
				R.drawable.prettyeyes9,
				R.drawable.prettyeyes10,
				R.drawable.prettyeyes11,
				R.drawable.prettyeyes12,
				R.drawable.prettyeyes13,
				R.drawable.prettyeyes14,
				R.drawable.prettyeyes15,
				R.drawable.prettyeyes16,
				R.drawable.prettyeyes17,
				R.drawable.prettyeyes18,
				R.drawable.prettyeyes19,
				R.drawable.prettyeyes20,
				R.drawable.prettyeyes21,
				R.drawable.prettyeyes22,
				R.drawable.prettyeyes23,
				R.drawable.prettyeyes24,
				R.drawable.prettyeyes25,
				R.drawable.prettyeyes26,
				R.drawable.prettyeyes27,
				R.drawable.prettyeyes28,
				R.drawable.prettyeyes29,
				R.drawable.prettyeyes30,
				R.drawable.prettyeyes31,
				R.drawable.prettyeyes32,
				R.drawable.prettyeyes33,
				R.drawable.prettyeyes34,
				R.drawable.prettyeyes35,
				R.drawable.prettyeyes36,
				R.drawable.prettyeyes37,
				R.drawable.prettyeyes38,
				R.drawable.prettyeyes39,
				R.drawable.prettyeyes40,
				R.drawable.prettyeyes41,
				R.drawable.prettyeyes42,
				R.drawable.prettyeyes43,
				R.drawable.prettyeyes44,
				R.drawable.prettyeyes45,
				R.drawable.prettyeyes46,
				R.drawable.prettyeyes47,
				R.drawable.prettyeyes48,
				R.drawable.prettyeyes49,
				R.drawable.prettyeyes50,
				R.drawable.prettyeyes51,
				R.drawable.prettyeyes52,
				R.drawable.prettyeyes53,
				R.drawable.prettyeyes54,
				R.drawable.prettyeyes55,
				R.drawable.prettyeyes56,
				R.drawable.prettyeyes57,
				R.drawable.prettyeyes58,
				R.drawable.prettyeyes59,
				R.drawable.prettyeyes60,
				R.drawable.prettyeyes61,
				R.drawable.prettyeyes62,
				R.drawable.prettyeyes63,
				R.drawable.prettyeyes64,
				R.drawable.prettyeyes65,
				R.drawable.prettyeyes66,
				R.drawable.prettyeyes67,
				R.drawable.prettyeyes68,
				R.drawable.prettyeyes69,
				R.drawable.prettyeyes70,
				R.drawable.prettyeyes71,
				R.drawable.prettyeyes72,
				R.drawable.prettyeyes73,
				R.drawable.prettyeyes74,
				R.drawable.prettyeyes75,
				R.drawable.hqeyes1,
				R.drawable.hqeyes2,
				R.drawable.hqeyes3,
				R.drawable.hqeyes4,
				R.drawable.hqeyes5,
				R.drawable.hqeyes6,
				R.drawable.hqeyes7,
				R.drawable.hqeyes8,
				R.drawable.hqeyes9,
				R.drawable.hqeyes10,
				R.drawable.hqeyes11,
				R.drawable.hqeyes12,
				R.drawable.hqeyes13,
				R.drawable.hqeyes14,
				R.drawable.hqeyes15,
				R.drawable.hqeyes16,
				R.drawable.hqeyes17,
				R.drawable.hqeyes18,
				R.drawable.hqeyes19,
				R.drawable.hqeyes20,
				R.drawable.hqeyes21,
				R.drawable.hqeyes22,
				R.drawable.hqeyes23,
				R.drawable.hqeyes24,
				R.drawable.hqeyes25,
				R.drawable.hqeyes26,
				R.drawable.hqeyes27,
				R.drawable.hqeyes28,
				R.drawable.hqeyes29,
				R.drawable.hqeyes30,
				R.drawable.hqeyes31,
				R.drawable.hqeyes32,
				R.drawable.hqeyes33,
				R.drawable.hqeyes34,
				R.drawable.hqeyes35,
				R.drawable.hqeyes36,
				R.drawable.hqeyes37,
				R.drawable.hqeyes38,
				R.drawable.hqeyes39,
				R.drawable.hqeyes40,
				R.drawable.hqeyes41,
				R.drawable.hqeyes42,
				R.drawable.hqeyes43,
				R.drawable.hqeyes44,
				R.drawable.hqeyes45,
				R.drawable.hqeyes46,
				R.drawable.hqeyes47,
				R.drawable.hqeyes48,
				R.drawable.hqeyes49,
				R.drawable.hqeyes50,
				R.drawable.hqeyes51,
				R.drawable.hqeyes52,
				R.drawable.hqeyes53,
				R.drawable.hqeyes54,
				R.drawable.hqeyes55,
				R.drawable.hqeyes56,
				R.drawable.hqeyes57,
				R.drawable.animeeyes1,
				R.drawable.animeeyes2,
				R.drawable.animeeyes3,
				R.drawable.animeeyes4,
				R.drawable.animeeyes5,
				R.drawable.animeeyes6,
				R.drawable.animeeyes7,
				R.drawable.animeeyes8,
				R.drawable.animeeyes9,
				R.drawable.blackeyes1,
				R.drawable.blackeyes2,
				R.drawable.blackeyes3,
				R.drawable.blackeyes4,
				R.drawable.blackeyes5,
				R.drawable.blackeyes6,
				R.drawable.blackeyes7,
				R.drawable.blackeyes8,
				R.drawable.blackeyes9,
				R.drawable.blackeyes10,
				R.drawable.blackeyes11,
				R.drawable.blackeyes12,
				R.drawable.blackeyes13,
				R.drawable.blackeyes14,
				R.drawable.blackeyes15,
				R.drawable.coloreyes1,
				R.drawable.coloreyes2,
				R.drawable.coloreyes3,
				R.drawable.coloreyes4,
				R.drawable.coloreyes5,
				R.drawable.coloreyes6,
				R.drawable.coloreyes7,
				R.drawable.coloreyes8,
				R.drawable.coloreyes9,
				R.drawable.coloreyes10,
				R.drawable.coloreyes11,
				R.drawable.coloreyes12,
				R.drawable.coloreyes13,
				R.drawable.coloreyes14,
				R.drawable.coloreyes15,
				R.drawable.coloreyes16,
				R.drawable.coloreyes17,
				R.drawable.coloreyes18,
				R.drawable.expressions1,
				R.drawable.expressions2,
				R.drawable.expressions3,
				R.drawable.expressions4,
				R.drawable.expressions5,
				R.drawable.expressions6,
				R.drawable.expressions7,
				R.drawable.expressions8,
				R.drawable.expressions9,
				R.drawable.expressions10,
				R.drawable.expressions11,
				R.drawable.expressions12,
				R.drawable.expressions13,
				R.drawable.expressions14,
				R.drawable.expressions15,
				R.drawable.expressions16,
				R.drawable.expressions17,
				R.drawable.expressions18,
				R.drawable.cooleyes1,
				R.drawable.cooleyes2,
				R.drawable.cooleyes3,
				R.drawable.cooleyes4,
				R.drawable.cooleyes5,
				R.drawable.cooleyes6,
				R.drawable.cooleyes7,
				R.drawable.cooleyes8,
				R.drawable.cooleyes9,
				R.drawable.cooleyes10,
				R.drawable.cooleyes11,
				R.drawable.cooleyes12,
				R.drawable.cooleyes13,
				R.drawable.cooleyes14,
				R.drawable.cooleyes15,
				R.drawable.cooleyes16,
				R.drawable.cooleyes17,
				R.drawable.cooleyes18,
				R.drawable.cooleyes19,
				R.drawable.cooleyes20,
				R.drawable.cooleyes21,
				R.drawable.cooleyes22,
				R.drawable.cooleyes23,
				R.drawable.cooleyes24,
				R.drawable.cooleyes25,
				R.drawable.cooleyes26,
				R.drawable.cooleyes27,
				R.drawable.cooleyes28,
				R.drawable.cooleyes29,
				R.drawable.cooleyes30,
				R.drawable.bogeyes1,
				R.drawable.bogeyes2,
				R.drawable.bogeyes3,
				R.drawable.bogeyes4,
				R.drawable.bogeyes5,
				R.drawable.bogeyes6,
				R.drawable.bogeyes7,
				R.drawable.bogeyes8,
				R.drawable.bogeyes9,
				R.drawable.bogeyes10,
				R.drawable.bogeyes11,
				R.drawable.bogeyes12,
				R.drawable.bogeyes13,
				R.drawable.bogeyes14,
				R.drawable.bogeyes15,
				R.drawable.bogeyes16,
				R.drawable.bogeyes17,
				R.drawable.bogeyes18,
				R.drawable.bogeyes19,
				R.drawable.bogeyes20,
				R.drawable.bogeyes21,
				R.drawable.bogeyes22,
				R.drawable.bogeyes23,
				R.drawable.bogeyes24,
				R.drawable.bogeyes25,
				R.drawable.bogeyes26,
				R.drawable.bogeyes27,
				R.drawable.bogeyes28,
				R.drawable.bogeyes29,
				R.drawable.bogeyes30,
				R.drawable.bogeyes31,
				R.drawable.bogeyes32,
				R.drawable.bogeyes33,
				R.drawable.bogeyes34,
				R.drawable.bogeyes35,
				R.drawable.bogeyes36,
				R.drawable.bogeyes37,
				R.drawable.bogeyes38,
				R.drawable.bogeyes39,
				R.drawable.bogeyes40,
				R.drawable.bogeyes41,
				R.drawable.bogeyes42,
				R.drawable.bogeyes43,
				R.drawable.bogeyes44,
				R.drawable.bogeyes45,
				R.drawable.bogeyes46,
				R.drawable.bogeyes47,
				R.drawable.bogeyes48,
				R.drawable.bogeyes49,
				R.drawable.bogeyes50,
				R.drawable.bogeyes51,
				R.drawable.bogeyes52,
				R.drawable.bogeyes53,
				R.drawable.bogeyes54,
				R.drawable.bogeyes55,
				R.drawable.bogeyes56,
				R.drawable.bogeyes57,
				R.drawable.bogeyes58,
				R.drawable.bogeyes59,
				R.drawable.bogeyes60,
				R.drawable.bogeyes61,
				R.drawable.bogeyes62,
				R.drawable.bogeyes63,
				R.drawable.bogeyes64,
				R.drawable.bogeyes65,
				R.drawable.bogeyes66,
				R.drawable.bogeyes67,
				R.drawable.bogeyes68,
				R.drawable.bogeyes69,
				R.drawable.bogeyes70,
				R.drawable.bogeyes71,
				R.drawable.bogeyes72,
				R.drawable.bogeyes73,
				R.drawable.bogeyes74,
				R.drawable.bogeyes75,
				R.drawable.bogeyes76,
				R.drawable.bogeyes77,
				R.drawable.bogeyes78,
				R.drawable.bogeyes79,
				R.drawable.bogeyes80,
				R.drawable.bogeyes81,
				R.drawable.bogeyes82,
				R.drawable.bogeyes83,
				R.drawable.bogeyes84,
				R.drawable.bogeyes85,
				R.drawable.bogeyes86,
				R.drawable.bogeyes87,
				R.drawable.bogeyes88,
				R.drawable.bogeyes89,
				R.drawable.bogeyes90,
				R.drawable.bogeyes91,
				R.drawable.bogeyes92,
				R.drawable.bogeyes93,
				R.drawable.bogeyes94,
				R.drawable.bogeyes95,
				R.drawable.bogeyes96,
				R.drawable.bogeyes97,
				R.drawable.bogeyes98,
				R.drawable.bogeyes99,
				R.drawable.glasses1,
				R.drawable.glasses2,
				R.drawable.glasses3,
				R.drawable.glasses4,
				R.drawable.glasses5,
				R.drawable.glasses6,
				R.drawable.glasses7,
				R.drawable.glasses8,
				R.drawable.glasses9,
				R.drawable.funeye1,
				R.drawable.funeye2,
				R.drawable.funeye3,
				R.drawable.funeye4,
				R.drawable.funeye5,
				R.drawable.funeye6,
				R.drawable.funeye7,
				R.drawable.funeye8,
				R.drawable.funeye9,
				R.drawable.funeye10,
				R.drawable.funeye11,
				R.drawable.funeye12,
				R.drawable.funeye13,
				R.drawable.funeye14,
				R.drawable.funeye15,
				R.drawable.funeye16,
				R.drawable.funeye17,
				R.drawable.funeye18,
				R.drawable.funeye19,
				R.drawable.funeye20,
				R.drawable.funeye21,
				R.drawable.deyes1,
				R.drawable.deyes1blue,
				R.drawable.deyes1brown,
				R.drawable.deyes1darkblue,
				R.drawable.deyes1grey,
				R.drawable.deyes1orange,
				R.drawable.deyes1purple,
				R.drawable.deyes1red,
				R.drawable.deyes1yellow,
				R.drawable.deyes2,
				R.drawable.deyes2darkpink,
				R.drawable.deyes2grey,
				R.drawable.deyes2lightblue,
				R.drawable.deyes2magenta,
				R.drawable.deyes2purple,
				R.drawable.deyes3,
				R.drawable.deyes3brown,
				R.drawable.deyes3green,
				R.drawable.deyes3purple,
				R.drawable.deyes3red,
				R.drawable.deyes3yellow,
				R.drawable.deyes4,
				R.drawable.deyes4blue,
				R.drawable.deyes4grey,
				R.drawable.deyes4pink,
				R.drawable.deyes4purple,
				R.drawable.deyes4yellow,
				R.drawable.deyes5,
				R.drawable.deyes5blue,
				R.drawable.deyes5brown,
				R.drawable.deyes5darkblue,
				R.drawable.deyes5darkpurple,
				R.drawable.deyes5green,
				R.drawable.deyes5grey,
				R.drawable.deyes5orange,
				R.drawable.deyes5red,
				R.drawable.deyes6,
				R.drawable.deyes6blue,
				R.drawable.deyes6brown,
				R.drawable.deyes6green,
				R.drawable.deyes6pink,
				R.drawable.deyes6red,
				R.drawable.deyes7,
				R.drawable.deyes7brown,
				R.drawable.deyes7green,
				R.drawable.deyes7grey,
				R.drawable.deyes7purple,
				R.drawable.deyes7red,
				R.drawable.deyes8,
				R.drawable.deyes8blue,
				R.drawable.deyes8green,
				R.drawable.deyes8purple,
				R.drawable.deyes8red,
				R.drawable.deyes8yellow,
				R.drawable.cartooneyes1,
				R.drawable.cartooneyes2,
				R.drawable.cartooneyes3,
				R.drawable.cartooneyes4,
				R.drawable.cartooneyes5,
				R.drawable.cartooneyes6,
				R.drawable.cartooneyes7,
				R.drawable.cartooneyes8,
				R.drawable.cartooneyes9,
				R.drawable.cartooneyes10,
				R.drawable.cartooneyes11,
				R.drawable.cartooneyes12,
				R.drawable.cartooneyes13,
				R.drawable.cartooneyes14,
				R.drawable.cartooneyes15,
				R.drawable.cartooneyes16,
				R.drawable.cartooneyes17,
				R.drawable.cartooneyes18,
				R.drawable.cartooneyes19,
				R.drawable.cartooneyes20,
				R.drawable.cartooneyes21,
				R.drawable.cartooneyes22,
				R.drawable.cartooneyes23,
				R.drawable.cartooneyes24,
				R.drawable.cartooneyes25,
				R.drawable.cartooneyes26,
				R.drawable.cartooneyes27,
				R.drawable.cartooneyes28,
				R.drawable.cartooneyes29,
				R.drawable.cartooneyes30,
				R.drawable.cartooneyes31,
				R.drawable.cartooneyes32,
				R.drawable.cartooneyes33,
				R.drawable.cartooneyes34,
				R.drawable.cartooneyes35,
				R.drawable.cartooneyes36,
				R.drawable.cartooneyes37,
				R.drawable.cartooneyes38,
				R.drawable.cartooneyes39,
				R.drawable.cartooneyes40,
				R.drawable.cartooneyes41,
				R.drawable.cartooneyes42,
				R.drawable.cartooneyes43,
				R.drawable.cartooneyes44,
				R.drawable.cartooneyes45,
				R.drawable.cartooneyes46,
				R.drawable.cartooneyes47,
				R.drawable.cartooneyes48,
				R.drawable.cartooneyes49,
				R.drawable.cartooneyes50,
				R.drawable.cartooneyes51,
				R.drawable.cartooneyes52,
				R.drawable.cartooneyes53,
				R.drawable.cartooneyes54,
				R.drawable.cartooneyes55,
				R.drawable.cartooneyes56,
				R.drawable.cartooneyes57,
				R.drawable.cartooneyes58,
				R.drawable.cartooneyes59,
				R.drawable.cartooneyes60,
				R.drawable.cartooneyes61,
				R.drawable.cartooneyes62,
				R.drawable.cartooneyes63,
				R.drawable.cartooneyes64,
				R.drawable.cartooneyes65,
				R.drawable.cartooneyes66,
				R.drawable.cartooneyes67,
				R.drawable.cartooneyes68,
				R.drawable.cartooneyes69,
				R.drawable.cartooneyes70,
				R.drawable.cartooneyes71,
				R.drawable.cartooneyes72,
				R.drawable.cartooneyes73,
				R.drawable.cartooneyes74,
				R.drawable.cartooneyes75,
				R.drawable.cartooneyes76,
				R.drawable.cartooneyes77,
				R.drawable.cartooneyes78,
				R.drawable.cartooneyes79,
				R.drawable.cartooneyes80,
				R.drawable.cartooneyes81,
				R.drawable.cartooneyes82,
				R.drawable.cartooneyes83,
				R.drawable.cartooneyes84,
				R.drawable.cartooneyes85,
				R.drawable.cartooneyes86,
				R.drawable.cartooneyes87,
				R.drawable.cartooneyes88,
				R.drawable.cartooneyes89,
				R.drawable.cartooneyes90,
				R.drawable.cartooneyes91,
				R.drawable.cartooneyes92,
				R.drawable.cartooneyes93,
				R.drawable.cartooneyes94,
				R.drawable.cartooneyes95,
				R.drawable.cartooneyes96,
				R.drawable.emotioneyes1,
				R.drawable.emotioneyes2,
				R.drawable.emotioneyes3,
				R.drawable.emotioneyes4,
				R.drawable.emotioneyes5,
				R.drawable.emotioneyes6,
				R.drawable.emotioneyes7,
				R.drawable.emotioneyes8,
				R.drawable.emotioneyes9,
				R.drawable.emotioneyes10,
				R.drawable.emotioneyes11,
				R.drawable.emotioneyes12,
				R.drawable.emotioneyes13,
				R.drawable.emotioneyes14,
				R.drawable.emotioneyes15,
				R.drawable.crazyeyes1,
				R.drawable.crazyeyes2,
				R.drawable.crazyeyes3,
				R.drawable.crazyeyes4,
				R.drawable.crazyeyes5,
				R.drawable.crazyeyes6,
				R.drawable.crazyeyes7,
				R.drawable.crazyeyes8,
				R.drawable.crazyeyes9,
				R.drawable.crazyeyes10,
				R.drawable.crazyeyes11,
				R.drawable.crazyeyes12,
				R.drawable.crazyeyes13,
				R.drawable.crazyeyes14,
				R.drawable.crazyeyes15,
				R.drawable.uniqueeyes01,
				R.drawable.uniqueeyes02,
				R.drawable.uniqueeyes03,
				R.drawable.uniqueeyes04,
				R.drawable.uniqueeyes05,
				R.drawable.uniqueeyes06,
				R.drawable.uniqueeyes07,
				R.drawable.uniqueeyes08,
				R.drawable.uniqueeyes09,
				R.drawable.uniqueeyes10,
				R.drawable.uniqueeyes11,
				R.drawable.uniqueeyes12,
				R.drawable.uniqueeyes13,
				R.drawable.uniqueeyes14,
				R.drawable.uniqueeyes15,
				R.drawable.uniqueeyes16,
				R.drawable.uniqueeyes17,
				R.drawable.uniqueeyes18,
				R.drawable.uniqueeyes19,
				R.drawable.uniqueeyes20,
				R.drawable.uniqueeyes21,
				R.drawable.uniqueeyes22,
				R.drawable.uniqueeyes23,
				R.drawable.uniqueeyes24,
				R.drawable.uniqueeyes25,
				R.drawable.uniqueeyes26,
				R.drawable.uniqueeyes27,
				R.drawable.uniqueeyes28,
				R.drawable.uniqueeyes29,
				R.drawable.uniqueeyes30,
				R.drawable.uniqueeyes31,
				R.drawable.uniqueeyes32,
				R.drawable.uniqueeyes33,
				R.drawable.uniqueeyes34,
				R.drawable.uniqueeyes35,
				R.drawable.uniqueeyes36,
                R.drawable.uniqueeyes37,
                R.drawable.uniqueeyes38,
                R.drawable.uniqueeyes39,
                R.drawable.uniqueeyes40,
                R.drawable.uniqueeyes41,
                R.drawable.uniqueeyes42,
                R.drawable.uniqueeyes43,
                R.drawable.uniqueeyes44,
                R.drawable.uniqueeyes45,
                R.drawable.uniqueeyes46,
                R.drawable.uniqueeyes47,
                R.drawable.uniqueeyes48                
			};
	} 

	/**
	 * Returns true only when an active network exists and is connected or in the middle of
	 * connecting.
	 */
	public boolean isConnect(){
		// Stays false when no network information is available.
		boolean isConnect = false;          
		// This service name yields the ConnectivityManager, hence the cast.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
		// Returns null when no default network is active, for example with all radios off; that
		// case leaves the result false.
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if(ni != null) {
			// A network that is still connecting counts as true, so callers may see true before
			// traffic can flow.
			isConnect = ni.isConnectedOrConnecting();
		}
		return isConnect;
	}

	/**
	 * Shows the given text as a toast.
	 */
	public void showToast(String result){
		// Uses the application context rather than the activity; LENGTH_LONG picks the longer of
		// the two standard durations.
		Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
	}
}
