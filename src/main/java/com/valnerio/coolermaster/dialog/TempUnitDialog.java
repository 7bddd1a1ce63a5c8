/*
 * Dialog type returned by TempUnitDialogBuilder; its constructor only passes the context on.
 */
package com.valnerio.coolermaster.dialog;

import android.app.Dialog;
import android.content.Context;

public final class TempUnitDialog extends Dialog {

	public TempUnitDialog(Context context) {
		super(context);
	}
}
