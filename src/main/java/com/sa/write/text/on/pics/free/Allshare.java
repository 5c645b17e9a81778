/*
 * Shows the bitmap that MainActivity left in its static field and, when the share button is
 * tapped, stores that bitmap in the media gallery and offers it to other apps through a chooser.
 * onCreate needs MainActivity.bitmaps to be set, and it closes the screen before binding any view
 * when the field is empty. Both methods read the same static field, so the image that is shared is
 * whatever the field holds at the time of the tap.
 */
package com.sa.write.text.on.pics.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Share screen. It shows the composition that MainActivity captured and shares it as an image.
 */
public class Allshare extends Activity implements View.OnClickListener {
	ImageView share_img;
	LinearLayout share_btn;
	private AlphaAnimation buttonClickeffect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allshare);

		// Fades the button from full opacity to 20%, and the one animation object is reused for
		// every tap.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		if (MainActivity.bitmaps == null) { // a new process: nothing was saved in it
			finish();
			return;
		}
		share_img = (ImageView) findViewById(R.id.img_share_id);
		share_img.setImageBitmap(MainActivity.bitmaps);

		share_btn = (LinearLayout) findViewById(R.id.share_suits_id);
		share_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Plays the fade on the tapped view itself, before the share work starts.
		v.startAnimation(buttonClickeffect);
		// The composition is put into the gallery first, so the chosen app can open it by its uri.
		String path = MediaStore.Images.Media.insertImage(getContentResolver(), MainActivity.bitmaps, "image_suits", null);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
		// Shows a chooser titled "share" on every tap, so no app is remembered as the default
		// target.
		startActivity(Intent.createChooser(share, "share"));
	}
}
