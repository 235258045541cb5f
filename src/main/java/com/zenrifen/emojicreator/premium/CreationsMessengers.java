package com.zenrifen.emojicreator.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Class used to manage the creations view.
 *  
 */
public class CreationsMessengers extends Activity implements View.OnClickListener {


	ImageView imageView;

	// load our files from external storage
	File file = new File(Environment.getExternalStorageDirectory()+ File.separator + "Emoji Creator" + File.separator);
	/**
	 * As in Creations, the file list is a snapshot taken when this activity object is built.
	 */
	File[] imageList = file.listFiles();
	int currentPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Another app may open this screen before any emoji was saved; it then gets no result.
		if (imageList == null || imageList.length == 0) {
			Toast.makeText(getApplicationContext(), "Create then Save an emoji first. ^_~", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		setContentView(R.layout.creationsmessengers);

		imageView = (ImageView)findViewById(R.id.ImageView01);
		imageView.setOnClickListener(this);

		// Expects at least one saved file, since index 0 is read directly.
		Bitmap myBitmap = BitmapFactory.decodeFile(imageList[0].getAbsolutePath());
		imageView.setImageBitmap(myBitmap);

		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new ImageAdapter(this));
		// Opens on the last entry, but currentPosition stays 0 until an item is tapped.
		gallery.setSelection(imageList.length-1);

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				currentPosition = position;

				Intent intent = getIntent();
				// A tap returns a result only when this screen was started with
				// ACTION_GET_CONTENT; otherwise it just updates currentPosition. The intent must
				// carry an action, because equals is called on it.
				if (intent.getAction().equals(Intent.ACTION_GET_CONTENT)) {

					FlurryAgent.onEvent("InsertEmoji", null);

					// The caller receives the URI of a new flattened JPEG copy, not of the file in
					// imageList.
					Uri imageUri = saveImageForUri();

					Intent result = new Intent();
					result.setData(imageUri);
					setResult(imageUri == null ? RESULT_CANCELED : RESULT_OK, result);

					finish();

				}

			}
		});



	}

	@Override
	public void onStart()
	{
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	public class ImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
			TypedArray attributes = obtainStyledAttributes(R.styleable.Creations);
			attributes.recycle();
		}

		public int getCount() {
			return imageList.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView imageItem = new ImageView(mContext);
			Bitmap myBitmap = BitmapFactory.decodeFile(imageList[position].getAbsolutePath());
			imageItem.setImageBitmap(myBitmap);
			imageItem.setLayoutParams(new Gallery.LayoutParams(300, 300));
			imageItem.setScaleType(ImageView.ScaleType.FIT_XY);
			imageItem.setBackgroundResource(mGalleryItemBackground);
			return imageItem;
		}		
	}

	/**
	 * Disable back key.
	 * */
	@Override	
	public void onBackPressed() {
		// no function
	}

	public void onClick(View v) {
	}

	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Flattens the current image onto white, writes it as a JPEG into "Emoji Creator Shared" and
	 * returns its file URI, or null when the write failed.
	 */
	public Uri saveImageForUri() {


		// Copy our emoji onto a white background
		Drawable mDrawable = Drawable.createFromPath(imageList[currentPosition].getAbsolutePath());
		Bitmap emoji = ((BitmapDrawable) mDrawable).getBitmap();
		// Get Measurements so we can make its new parent the same size
		int width = emoji.getWidth();
		int height = emoji.getHeight();

		Bitmap comboImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); 

		Canvas comboCanvas = new Canvas(comboImage);
		// Transparent colors go fully white
		comboCanvas.drawColor(Color.WHITE);
		// draw emoji on top of white background
		comboCanvas.drawBitmap(emoji, 0f, 0f, null);

		// Same millisecond naming as in Creations; saves in the same millisecond overwrite each
		// other.
		String tmpImg = String.valueOf(System.currentTimeMillis()) + ".jpg"; 
		File imgFolder = new File(Environment.getExternalStorageDirectory(), "Emoji Creator Shared");
		// create our directory if it does not exist
		if (!imgFolder.exists()) {
			imgFolder.mkdirs();
		}
		File picFile = new File(imgFolder + "/" + tmpImg);
		Uri imageUri = Uri.fromFile(picFile);

		OutputStream os;
		try {
			os = new FileOutputStream(picFile);
			comboImage.compress(Bitmap.CompressFormat.JPEG, 100, os);  
			os.close();
		}
		catch (IOException e) {
			Log.e("saveImage" , "problem combining images", e);
			return null;
		}

		// return our image
		return imageUri;
	}

}
