/*
 * Picker screen. A gallery tap starts ACTION_PICK on external images with request code 1, and a
 * camera tap starts ACTION_IMAGE_CAPTURE with code 1888. onActivityResult puts the returned
 * picture into the hidden static image view and then starts MainActivity, which reads that view's
 * pixels. On creation the screen also asks MobileCore for an interstitial, loads a banner ad and
 * sets the shared serif font on three labels.
 */
package com.sa.write.text.on.pics.free;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;

public class Wallpaper  extends Activity implements View.OnClickListener{
	
	/**
	 * Static so that MainActivity can read it. It is reassigned in every onCreate and holds the
	 * last picture delivered to it.
	 */
	public static ImageView image;
	
	 TextView select_text,gall_text,cam_text;
	LinearLayout gallery_suit,camera_suit;

	/**
	 * Request code for camera results. The gallery uses 1, so the two branches of onActivityResult
	 * never both match one result.
	 */
	private static final int CAMERA_REQUEST = 1888;
	Bitmap  bmp;
	AdRequest adRequest;
	Typeface face;
	 private AlphaAnimation buttonClickEffect;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.middleactivity);
	
		buttonClickEffect = new AlphaAnimation(1F, 0.2F);
		
		select_text=(TextView)findViewById(R.id.headd_select_text_camgal_id);
		gall_text=(TextView)findViewById(R.id.text_gall_id);
		cam_text=(TextView)findViewById(R.id.text_cam_id);
		
		MobileCore.init(Wallpaper.this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(Wallpaper.this, null);
		
		AdView adView = (AdView) findViewById(R.id.am_3_suits);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		face = Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-BoldItalic.ttf");
		select_text.setTypeface(face);
		gall_text.setTypeface(face);
		cam_text.setTypeface(face);
		
		gallery_suit=(LinearLayout)findViewById(R.id.suit_gal_id);
		camera_suit=(LinearLayout)findViewById(R.id.suit_cam_id);
		
		image = (ImageView) findViewById(R.id.image);
		// Hidden: the picture is not shown here, and the view serves as the holder whose drawing
		// cache MainActivity reads.
		image.setVisibility(View.INVISIBLE);
		
		camera_suit.setOnClickListener(this);
		gallery_suit.setOnClickListener(this);
	
	}
	@Override
	public void onClick(View v) {
		v.startAnimation(buttonClickEffect);
switch(v.getId())
{
	case R.id.suit_gal_id:

		// ACTION_PICK on the external images collection returns the chosen image's content URI in
		// the result's data.
		Intent pickPhoto = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			startActivityForResult(pickPhoto, 1);

		break;

	case R.id.suit_cam_id:
		// Without an output URI, the camera returns only a small thumbnail Bitmap, in the result
		// extra named data.
		Intent cameraIntent = new Intent( android.provider.MediaStore.ACTION_IMAGE_CAPTURE );
	       startActivityForResult( cameraIntent, CAMERA_REQUEST ); 

		break;
}
	}

@Override
protected void onActivityResult(int requestCode, int resultcode, Intent intent) {
    super.onActivityResult(requestCode, resultcode, intent);

        // Camera branch, taken only on RESULT_OK. The thumbnail goes into the static view before
        // MainActivity starts, so it is in place when that screen captures it.
        if (requestCode == CAMERA_REQUEST && resultcode == RESULT_OK) {    
            bmp = (Bitmap) intent.getExtras().get( "data" );  
            image.setImageBitmap( bmp );
           Intent i=new Intent(Wallpaper.this, MainActivity.class);
   		   startActivity(i);
        }
   
    // Gallery branch: a cancel or a null intent only logs. Otherwise the URI is loaded into the
    // view and MainActivity opens.
    if (requestCode == 1) {
       if(intent!=null && resultcode==RESULT_OK){
            Uri selectedImage = intent.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            // The file path, if any, is read and then discarded. Only the content URI is used below.
            Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
            // query can return null. moveToFirst is false for an empty result, and getColumnIndex
            // gives -1 for a missing column, so both checks guard the read.
            if (cursor != null) {
                boolean found = cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (found && columnIndex >= 0) cursor.getString(columnIndex);
                cursor.close();
            }
            // setImageURI reads the content URI on the calling thread, here the UI thread, before
            // MainActivity is started.
            image.setImageURI(selectedImage);
            Intent i=new Intent(Wallpaper.this, MainActivity.class);
    		   startActivity(i);
        }else{
            Log.d("Status:", "Photopicker canceled");
        }
    }
}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		return super.onKeyDown(keyCode, event);
	}
	
	
}
