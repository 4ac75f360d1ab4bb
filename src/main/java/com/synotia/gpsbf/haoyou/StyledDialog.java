/*
 * Plain Dialog subclass that only passes the context and theme on; DialogBuilder returns it from
 * build.
 */
package com.synotia.gpsbf.haoyou;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog{

	public StyledDialog(Context context,int theme) {
		super(context, theme);
	}
}
