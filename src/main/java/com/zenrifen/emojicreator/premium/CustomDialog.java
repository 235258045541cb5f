/*
 * A Dialog with no title bar whose content comes from R.layout.dialog; the window feature is
 * requested before setContentView, since Android refuses feature requests once content is set.
 */
package com.zenrifen.emojicreator.premium;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * The exit confirmation with its Yes and No buttons. Home wires both buttons.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);
	}
}
