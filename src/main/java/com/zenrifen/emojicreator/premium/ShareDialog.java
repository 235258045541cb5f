/*
 * A Dialog with no title bar, built from R.layout.sharedialog, which holds the shareEmoji and
 * shareApp buttons. The feature request has to come before setContentView, because Android rejects
 * it after content is added.
 */
package com.zenrifen.emojicreator.premium;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * The share menu: Share Emoji and Share App. The screen that opens it wires both buttons.
 */
public class ShareDialog extends Dialog {

	public ShareDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sharedialog);
	}
}
