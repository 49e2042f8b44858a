// Stand-in for the Google Mobile Ads SDK: a grey box reading "Ad" of the requested size; it loads
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
		TextView text = new TextView(context);
		text.setText("Ad");
		text.setGravity(Gravity.CENTER);
		addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		// Full width fills the parent; auto height takes the standard banner height of 50dp.
		float density = getResources().getDisplayMetrics().density;
		int width = adSize.width == -1 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (adSize.width * density);
		int height = (int) ((adSize.height == -2 ? 50 : adSize.height) * density);
		setLayoutParams(new ViewGroup.LayoutParams(width, height));
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
