/*
 * Home screen of the app. On creation it starts MobileCore with its interstitial unit and asks it
 * to show one, loads a banner ad, and puts one bundled serif font on the heading and five labels.
 * It then wires five tappable layouts. They open the picture picker (Wallpaper), an instructions
 * dialog, the store page, a share chooser, and the recommended-apps screen. Pressing back also
 * leads to the recommended-apps screen.
 */
package com.sa.write.text.on.pics.free;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;

public class HomePageTextPics extends Activity  {
/**
 * One shared fade from full opacity to 20% opacity, played on whichever button is tapped as touch
 * feedback. It is created in onCreate before any listener is set, so no click can find it null.
 */
private AlphaAnimation buttonClickeffect;
	RelativeLayout select,inst_suit,rate_suitapp,share_suitapp,recomm_apps;	
	AdRequest adRequest;
	private InterstitialAd interstitial;
	TextView head_main_s,t1_hf,t2_hf,t3_hf,t4_hf,t5_hf;
	Typeface face;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_textpics);
		
		// MobileCore is initialised with the interstitial unit first, and only then asked to show
		// an interstitial over this screen.
		MobileCore.init(HomePageTextPics.this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(HomePageTextPics.this, null);
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		
		select = (RelativeLayout) findViewById(R.id.next_pg_id);
		inst_suit=(RelativeLayout) findViewById(R.id.instr_suits_id);
		rate_suitapp = (RelativeLayout) findViewById(R.id.rate_app_id);
		share_suitapp = (RelativeLayout) findViewById(R.id.share_app_id);
		recomm_apps = (RelativeLayout) findViewById(R.id.btn_recom_id);
		
		AdView adView = (AdView) findViewById(R.id.am_1_suits);
		// A default request with no targeting; the banner declared in the layout loads its ad
		// asynchronously.
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		head_main_s = (TextView) findViewById(R.id.head_home_id);
		t1_hf = (TextView) findViewById(R.id.text_s_id_1);
		t2_hf = (TextView) findViewById(R.id.text_s_id_2);
		t3_hf = (TextView) findViewById(R.id.text_s_id_3);
		t4_hf = (TextView) findViewById(R.id.text_s_id_4);
		t5_hf = (TextView) findViewById(R.id.text_s_id_5);
		
		
		
		// The font is loaded once from the assets folder and reused for all six text views.
		// createFromAsset throws if the font file is absent from assets.
		face = Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-BoldItalic.ttf");
		head_main_s.setTypeface(face);
		t1_hf.setTypeface(face);
		t2_hf.setTypeface(face);
		t3_hf.setTypeface(face);
		t4_hf.setTypeface(face);
		t5_hf.setTypeface(face);
		
		select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// Opens the picker screen where the user chooses a gallery or camera picture; the
				// home screen stays on the back stack beneath it.
				Intent in=new Intent(getApplicationContext(),Wallpaper.class);
				startActivity(in);
			}
		});
		
		inst_suit.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// A new dialog is built on every tap, without a title bar. requestWindowFeature
				// must run before setContentView, or Android throws because content was already
				// added.
				final Dialog dialog=new Dialog(HomePageTextPics.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.custom_pg_textpics);
				TextView text_inst=(TextView)dialog.findViewById(R.id.text_inst_id);
				LinearLayout ok_inst=(LinearLayout) dialog.findViewById(R.id.button_ok_fram);
				text_inst.setText("\n\n• Select Image from Gallery or Camera.\n\n• You can rotate, drag , zoom in, zoom out image. \n\n• Add Effects and text to the Image.\n\n• You can share the image with your Family and Friends.");
				dialog.dismiss();
				 // The OK area only closes the dialog, through the final reference captured for
				 // this tap.
				 ok_inst.setOnClickListener(new View.OnClickListener() {
					     @Override
					     public void onClick(View arg0) {					         
					         dialog.dismiss();
					     }
					 });

				dialog.show();
			}
			
		});
		
		
		
		rate_suitapp.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// ACTION_VIEW with the store address lets the system choose a handler. If no
				// installed app can handle it, startActivity throws ActivityNotFoundException.
				Intent intent = new Intent(Intent.ACTION_VIEW, 
						Uri.parse("https://play.google.com/store/apps/details?id=com.sa.write.text.on.pics.free"));
startActivity(intent);
			}
		});
		
		share_suitapp.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				// A plain-text share: the chooser titled share offers apps that accept ACTION_SEND
				// for text, and EXTRA_TEXT carries the app name followed by its store link.
				final Intent share = new Intent(Intent.ACTION_SEND);  
				share.setType("text/*");
				share.putExtra(Intent.EXTRA_TITLE, "Your Text on Photos");
    			 share.putExtra(Intent.EXTRA_TEXT, "Your Text on Photos\nhttps://play.google.com/store/apps/details?id=com.sa.write.text.on.pics.free");
    			 startActivity(Intent.createChooser(share, "share"));  
    			
				
			}
		});
		
		
		 recomm_apps.setOnClickListener(new View.OnClickListener() {
		
		

		@Override
		public void onClick(View v) {
			v.startAnimation(buttonClickeffect);
Intent intent =new Intent(getApplicationContext(),RecommendedAppsActivity.class);
			   startActivity(intent);
			   // Finishing here removes the home screen, so backing out of the recommended-apps
			   // screen does not return to it.
			   finish(); 
		}
		 });
	}

	
	@Override
	 public void onBackPressed() {	  
	  // Back opens the recommended-apps screen instead of just leaving. Both finish and
	  // super.onBackPressed end this activity, so the home screen is gone afterwards.
	  Intent intent =new Intent(getApplicationContext(),RecommendedAppsActivity.class);
	  startActivity(intent);
	  finish(); 
	  super.onBackPressed();
	  }
	}
