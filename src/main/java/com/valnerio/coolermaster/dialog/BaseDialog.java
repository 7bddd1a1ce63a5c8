/*
 * Dialog subclass adding nothing; its constructor only passes the context to Dialog.
 */
package com.valnerio.coolermaster.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context);
	}
}
