/*
 * View animation helpers built on the legacy android.view.animation classes. Each helper first
 * cancels any animation already on the affected views. Listeners set visibility at the start and
 * end, because a translate or alpha animation only changes drawing, not the view's real state. The
 * helpers cover a fade, paired horizontal and vertical slides of two views, and a text swap done
 * at the midpoint of a shrink-and-grow scale. Durations are 200 ms except the no-pivot text swap,
 * which uses 150 ms per leg.
 */
package com.fenvelor.android.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class Animations {

	public static void alphaAnimation(final View view,final boolean show) {
		// Uses INVISIBLE as the hidden state.
		alphaAnimation(view,show,View.INVISIBLE);
	}
	/**
	 * hide is the visibility applied when the view counts as hidden, e.g. View.GONE to also
	 * release its layout space.
	 */
	public static void alphaAnimation(final View view,final boolean show,final int hide) {
		// Cancelling first keeps an earlier fade from running on the view alongside the new one.
		if(view.getAnimation()!=null)view.getAnimation().cancel();
		
		
		AlphaAnimation displayAnimation=null;
		if(show){
			displayAnimation= new AlphaAnimation(0,1);
		}else{
			displayAnimation= new AlphaAnimation(1,0);
		}
		displayAnimation.setDuration(200);
		// When the fade ends, showing leaves the view VISIBLE and hiding leaves it in the hide
		// state.
		displayAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				if(show){view.setVisibility(View.VISIBLE);}
				else{view.setVisibility(hide);}
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				if(show){view.setVisibility(hide);}
				else{view.setVisibility(View.VISIBLE);}
			}});
		view.startAnimation(displayAnimation);
	}
	public static void switchViewL2RAnimation(final View hideView,final View displayView) {
		if(hideView.getAnimation()!=null)hideView.getAnimation().cancel();
		if(displayView.getAnimation()!=null)displayView.getAnimation().cancel();
		
		
		// Both offsets use hideView's width so the two views move in step; with a width of 300,
		// hideView goes 0 to -300 while displayView comes in from 300 to 0.
		TranslateAnimation hideAnimation = new TranslateAnimation(0,-hideView.getWidth(),0,0); 
		TranslateAnimation displayAnimation = new TranslateAnimation(hideView.getWidth(),0,0,0); 
		hideAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				// hideView is made invisible at the end, because without fillAfter a finished
				// translation draws the view back at its layout position.
				hideView.setVisibility(View.INVISIBLE);
			}@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				hideView.setVisibility(View.VISIBLE);
			}});
		displayAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
			}@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				displayView.setVisibility(View.VISIBLE);
			}});
		hideAnimation.setDuration(200);
		displayAnimation.setDuration(200);
		hideView.startAnimation(hideAnimation);
		displayView.startAnimation(displayAnimation);
	}
	public static void switchViewR2LAnimation(final View hideView,final View displayView) {
		if(hideView.getAnimation()!=null)hideView.getAnimation().cancel();
		if(displayView.getAnimation()!=null)displayView.getAnimation().cancel();
		
		
		// Here hideView enters, from -width to 0, and displayView leaves, from 0 to +width, and
		// displayView is the one made INVISIBLE at the end.
		TranslateAnimation hideAnimation = new TranslateAnimation(-hideView.getWidth(),0,0,0); 
		TranslateAnimation displayAnimation = new TranslateAnimation(0,hideView.getWidth(),0,0); 
		hideAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				hideView.setVisibility(View.VISIBLE);}
			});
		displayAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				displayView.setVisibility(View.INVISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				displayView.setVisibility(View.VISIBLE);
			}});
		hideAnimation.setDuration(200);
		displayAnimation.setDuration(200);
		hideView.startAnimation(hideAnimation);
		displayView.startAnimation(displayAnimation);
	}
	public static void upAnimation(final View hideView,final View displayView) {
		if(hideView.getAnimation()!=null)hideView.getAnimation().cancel();
		if(displayView.getAnimation()!=null)displayView.getAnimation().cancel();
		
		
		// hideView rises from +height to 0 while displayView moves from 0 to -height and is hidden
		// at the end; with a height of 100, both travel 100 px upward.
		TranslateAnimation hideAnimation = new TranslateAnimation(0,0,hideView.getHeight(),0); 
		TranslateAnimation displayAnimation = new TranslateAnimation(0,0,0,-hideView.getHeight()); 
		hideAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				hideView.setVisibility(View.VISIBLE);}
			});
		displayAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				displayView.setVisibility(View.INVISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				displayView.setVisibility(View.VISIBLE);
			}});
		hideAnimation.setDuration(200);
		displayAnimation.setDuration(200);
		hideView.startAnimation(hideAnimation);
		displayView.startAnimation(displayAnimation);
	}
	public static void downAnimation(final View hideView,final View displayView) {
		if(hideView.getAnimation()!=null)hideView.getAnimation().cancel();
		if(displayView.getAnimation()!=null)displayView.getAnimation().cancel();
		
		
		// Mirror of upAnimation: hideView drops in from -height to 0 while displayView moves down
		// from 0 to +height and is then hidden.
		TranslateAnimation hideAnimation = new TranslateAnimation(0,0,-hideView.getHeight(),0); 
		TranslateAnimation displayAnimation = new TranslateAnimation(0,0,0,hideView.getHeight()); 
		hideAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				hideView.setVisibility(View.VISIBLE);}
			});
		displayAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				displayView.setVisibility(View.INVISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				displayView.setVisibility(View.VISIBLE);
			}});
		hideAnimation.setDuration(200);
		displayAnimation.setDuration(200);
		hideView.startAnimation(hideAnimation);
		displayView.startAnimation(displayAnimation);
	}
	
	public static void setTextAnimation(final TextView textView,final String text)
	{
	
		if(textView==null)return;
		
		
		if(textView.getAnimation()!=null)textView.getAnimation().cancel();

		// A height of 0 means the view has not been laid out, so there is no size to centre the
		// scale on and the text is set at once.
		if(textView.getHeight()==0){
			textView.setText(text.trim());
			return;
		}

		// Shrinks to half size about the view centre. REVERSE with one repeat plays the shrink and
		// then the grow (2 × 200 ms), and the text changes on the repeat, when the view is
		// smallest.
		ScaleAnimation animation= new ScaleAnimation(1,0.5f,1,0.5f,textView.getWidth() / 2,textView.getHeight() / 2);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(1);
		animation.setDuration(200);

		animation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationRepeat(Animation animation) {
				textView.setText(text.trim());
			}
			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		textView.startAnimation(animation);
	}
	
	public static void setTextAnimation(final TextView textView,final String text, boolean isAnimation)
	{
		if(textView==null)return;
		if(textView.getAnimation()!=null)textView.getAnimation().cancel();

		if(!isAnimation){
			textView.setText(text.trim());
			return;
		}

		// With no pivot given, the scale runs about the top-left corner. The view collapses to
		// nothing there and grows back over 2 × 150 ms, with the text swapped while it is
		// invisible.
		ScaleAnimation animation= new ScaleAnimation(1,0,1,0);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(1);
		animation.setDuration(150);

		animation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationRepeat(Animation animation) {
				textView.setText(text.trim());
			}
			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		textView.startAnimation(animation);
	}

}
