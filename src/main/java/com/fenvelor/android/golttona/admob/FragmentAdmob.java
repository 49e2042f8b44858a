/*
 * Fragment that hosts a banner from Admob.addAdView inside its inflated fragment_admob layout and
 * forwards lifecycle calls to it. In non-free builds the layout is hidden and adView stays null,
 * which each lifecycle override checks first.
 */
package com.fenvelor.android.golttona.admob;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvelor.golttonaF.R;
import com.google.android.gms.ads.AdView;

public class FragmentAdmob extends Fragment{
	private AdView adView=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_admob, container, false);

		init(view);

		return view;
	}

	private void init(View view) {
		if(!Admob.isFree(getActivity())) {
			view.setVisibility(View.GONE);
			return;
		}

		// The cast means the layout root must be a ViewGroup; the banner is appended directly into
		// it.
		adView = Admob.addAdView(getActivity(), (ViewGroup) view);


	}

	@Override
	public void onDestroy() {
		if (adView != null) {
		      adView.destroy();
		    }
		    super.onDestroy();
	}
    @Override
    public void onResume() {
        super.onResume();

        // adViewがnullでなければ
        if (adView != null) {

            // adView#resume()を呼び出す
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        // adViewがnullでなければ
        if (adView != null) {

            // adView#pause()を呼び出す
            adView.pause();
        }

        // Pauses the ad before super.onPause, mirroring onResume, which resumes it after super.
        super.onPause();
    }
}
