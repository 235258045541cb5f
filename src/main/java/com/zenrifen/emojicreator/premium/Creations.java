package com.zenrifen.emojicreator.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import java.util.Arrays;
import java.util.List;

/**
 * Class used to manage the creations view.
 *  
 */
public class Creations extends Activity implements View.OnClickListener {


	Gallery gallery;
	ImageView imageView;
	// load our files from external storage
	File file = new File(Environment.getExternalStorageDirectory()+ File.separator + "Emoji Creator" + File.separator);
	/**
	 * imageList is read once, when the activity object is built, so files saved later show up only
	 * in a new instance. The gallery cells, the large preview and currentPosition all index this
	 * same array, sorted in onCreate by name, which is the save time.
	 */
	File[] imageList = file.listFiles();
	/**
	 * Index into imageList of the image in the large view; the email and share actions both read
	 * it.
	 */
	int currentPosition = 0;
	ShareDialog shareDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.creations);

		imageView = (ImageView)findViewById(R.id.ImageView01);
		imageView.setOnClickListener(this);

		// Files are named by their save time, so after sorting the last entry is the newest save.
		Arrays.sort(imageList);
		// Expects at least one file in the folder, since index 0 here and length-1 below are read
		// directly. This first preview is replaced at once by the last entry.
		Bitmap myBitmap = BitmapFactory.decodeFile(imageList[0].getAbsolutePath());
		imageView.setImageBitmap(myBitmap);

		ImageView backBtn = (ImageView)findViewById(R.id.back);
		backBtn.setOnClickListener(this);

		ImageView ratingBtn = (ImageView)findViewById(R.id.rating);
		ratingBtn.setOnClickListener(this);

		ImageView emailBtn = (ImageView)findViewById(R.id.email);
		emailBtn.setOnClickListener(this);

		ImageView shareBtn = (ImageView)findViewById(R.id.share);
		shareBtn.setOnClickListener(this);


		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new ImageAdapter(this));
		// Opens on the last entry. With three files, the selection, the preview and
		// currentPosition all become 2.
		gallery.setSelection(imageList.length-1);
		Bitmap startBitmap = BitmapFactory.decodeFile(imageList[imageList.length-1].getAbsolutePath());
		imageView.setImageBitmap(startBitmap);
		currentPosition = imageList.length-1;

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			// position equals the imageList index, because the adapter maps cells to the array in
			// order.
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// grab our current position to easily reference when
				// email button is clicked.
				currentPosition = position;
				Bitmap myBitmap = BitmapFactory.decodeFile(imageList[position].getAbsolutePath());
				imageView.setImageBitmap(myBitmap);
			}
		});

	}

	@Override
	public void onStart()
	{
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	/**
	 * One gallery cell per file in imageList, in array order; getItem and getItemId both return
	 * the position itself.
	 */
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

			// Every call builds a new view and decodes the file again; convertView is not reused.
			// Cells are fixed at 300 by 300 pixels, and FIT_XY stretches the image to fill that
			// regardless of its aspect ratio.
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

	/**
	 * Handles the four buttons wired in onCreate. The large image view also routes clicks here but
	 * matches no case.
	 */
	public void onClick(View v) {
		switch(v.getId()){


		case R.id.back:
			// The back key does nothing on this screen, so this button is the way out. Home is
			// started explicitly, and finish removes this screen from the stack.
			Intent home = new Intent(Creations.this, Home.class);
			startActivity(home);
			finish();
			break;

		case R.id.rating:
			// Grab App Rating & track flurry events
			FlurryAgent.onEvent("RateApp", null);
			Intent intent = new Intent(Intent.ACTION_VIEW); 
			intent.setData(Uri.parse("market://details?id=com.zenrifen.emojicreator.premium"));
			startActivity(intent);
			break;

		case R.id.email:

			// Track Flurry event
			FlurryAgent.onEvent("EmailEmoji", null);

			// Email our Emoji
			Drawable mDrawable = Drawable.createFromPath(imageList[currentPosition].getAbsolutePath());
			// The cast holds only when createFromPath yields a BitmapDrawable, as it does for a
			// decodable image file.
			Bitmap emoji = ((BitmapDrawable) mDrawable).getBitmap();
			// Get Measurements so we can make its new parent the same size
			int width = emoji.getWidth();
			int height = emoji.getHeight();

			// JPEG stores no alpha, so the emoji is flattened onto opaque white first. The new
			// bitmap has the source size, so drawing it at 0,0 covers it exactly.
			Bitmap emojiEmailBG = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); 
			Canvas comboCanvas = new Canvas(emojiEmailBG);
			// Transparent colors go fully white
			comboCanvas.drawColor(Color.WHITE);
			// draw emoji on top of white background
			comboCanvas.drawBitmap(emoji, 0f, 0f, null);

			// The file name is the current time in milliseconds. Two saves in the same millisecond
			// would share a name, and the second would overwrite the first.
			String tmpImg = String.valueOf(System.currentTimeMillis()) + ".jpg"; 
			File imgFolder = new File(Environment.getExternalStorageDirectory(), "Emoji Creator Shared");
			// create our directory if it does not exist
			if (!imgFolder.exists()) {
				imgFolder.mkdirs();
			}
			File picFile = new File(imgFolder + "/" + tmpImg);

			OutputStream os;
			try {
				os = new FileOutputStream(picFile);
				// Quality 100 is the highest JPEG setting. On an IOException no email is started.
				emojiEmailBG.compress(Bitmap.CompressFormat.JPEG, 100, os);  
				os.close();
			}
			catch (IOException e) {
				Log.e("saveImage" , "problem combining images", e);
				showToast("Whoops, File Not Saved :/");
				break;
			}

			// Grab URI of file to attach to email
			initShareIntent(picFile);

			break;

		case R.id.share:
			// create our share dialog, callback will be defined below...
			shareDialog = new ShareDialog(this);
			shareDialog.show();
			ImageView shareEmoji = (ImageView)shareDialog.findViewById(R.id.shareEmoji);
			shareEmoji.setOnClickListener(new View.OnClickListener() {				
				public void onClick(View arg0) {

					// Track Flurry event
					FlurryAgent.onEvent("ShareEmoji", null);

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

					String tmpImg = String.valueOf(System.currentTimeMillis()) + ".jpg"; 
					File imgFolder = new File(Environment.getExternalStorageDirectory(), "Emoji Creator Shared");
					// create our directory if it does not exist
					if (!imgFolder.exists()) {
						imgFolder.mkdirs();
					}
					File picFile = new File(imgFolder + "/" + tmpImg);

					OutputStream os;
					try {
						os = new FileOutputStream(picFile);
						comboImage.compress(Bitmap.CompressFormat.JPEG, 100, os);  
						os.close();
					}
					catch (IOException e) {
						Log.e("saveImage" , "problem combining images", e);
						showToast("Whoops, File Not Saved :/");
						return;
					}


					try {
						// create a temp file for sharing
						File.createTempFile("sharedImage", ".jpg",
								getExternalCacheDir()
								);

						final Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("image/jpeg");
						share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picFile));
						// The chooser offers every app that accepts image/jpeg; the stream points
						// at the flattened copy in picFile.
						startActivityForResult(Intent.createChooser(share, "Share Emoji"), 64);
					} catch (IOException e) {
						e.printStackTrace();
					}

					// Decodes the current image again into the large preview after sharing.
					Bitmap currentImage = BitmapFactory.decodeFile(imageList[currentPosition].getAbsolutePath());
					imageView.setImageBitmap(currentImage);

				}
			});
			ImageView shareApp = (ImageView)shareDialog.findViewById(R.id.shareApp);
			shareApp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {

					// Shares a text invitation to the app rather than the image.
					Intent emailIntent = new Intent(Intent.ACTION_SEND);  
					emailIntent.setType("text/html"); 
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I created my first Emoji with this app!");
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Emoji Creator" + "\n\n'Personalize your Emojis today!'" + '\n'
							+ '\n' + "Download It On Google Play!" + '\n' + '\n' 
							+ "https://market.android.com/details?id=com.zenrifen.emojicreator.premium" + '\n');
					FlurryAgent.onEvent("ShareApp", null);

					startActivity(Intent.createChooser(emailIntent, "Send your email in:"));
				}
			});
		// The share case has no break and falls through to default, which only breaks.
		default:
			break;
		}

	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Pairs with onStartSession in onStart, so each visible period of this screen is one
		// analytics session.
		FlurryAgent.onEndSession(this);
	}

	// handle our email concerning
	private void initShareIntent(File myFile) {
		// Sends the image only to the first activity whose package or class name contains "mail",
		// ignoring case. If no such activity matches, or none handles image/jpeg at all, the
		// method returns without any message to the user.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		boolean found = false;

		String type = "mail";
		// gets the list of intents that can be loaded.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()){
			for (ResolveInfo info : resInfo) {
				if (info.activityInfo.packageName.toLowerCase().contains(type) || 
						info.activityInfo.name.toLowerCase().contains(type) ) {
					share.putExtra(Intent.EXTRA_SUBJECT,  "I created this cool Emoji!");
					share.putExtra(Intent.EXTRA_TEXT,     "Emoji Creator" + "\n\n'Personalize your Emojis today!'" + '\n'
							+ '\n' + "Download It On Google Play!" + '\n' + '\n' 
							+ "https://market.android.com/details?id=com.zenrifen.emojicreator.premium" + '\n');
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(myFile));
					// Fixing the package limits the chooser to that one matched app.
					share.setPackage(info.activityInfo.packageName);
					found = true;
					break;
				}
			}
			if (!found)
				return;

			startActivity(Intent.createChooser(share, "Share Emoji By Email"));
		}
	}

	// display system toast
	public void showToast(String message){
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
}
