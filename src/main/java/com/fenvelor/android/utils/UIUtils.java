/*
 * Sets a TextView's text with surrounding whitespace trimmed, doing nothing for a null view.
 */
package com.fenvelor.android.utils;

import android.widget.TextView;

public class UIUtils {	

	public static void setText(TextView textView, String text) {
		if(textView==null)return;
		textView.setText(text.trim());
	}

}
