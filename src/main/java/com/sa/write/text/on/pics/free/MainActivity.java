/*
 * Editing screen that shows the picture chosen in Wallpaper on a multi-touch canvas and saves the
 * composed result. onCreate takes the bitmap from Wallpaper's static ImageView drawing cache and
 * passes it to the canvas widget. The Save layout is the one view this class registers for
 * onClick. Saving snapshots the llf container into the static bitmaps field, writes it to
 * app-private storage and opens Allshare, while a timed progress dialog covers the wait.
 */
package com.sa.write.text.on.pics.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.twodwarfs.multitouchtut.MultiTouchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements View.OnClickListener,View.OnTouchListener
{
	
	float scaleHeight, scaleWidth;
	Animation zoomins, zoomouts;
	Bitmap bitmap;
	public static String fileNAME;
	public static int framePos = 0;
	int ml = 0;
	Intent intent = getIntent();
	Button noe, bw, fb, menu, pic, share, tg, what;

	ImageButton frames, effecta, effectb, effectc, effectd,save,effects;
	int key = 0;
	int keya = 0;
	float[] lastEvent = null;
	float d = 0.0f;
	float newRot = 0.0f;
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private String TAG = getClass().getSimpleName();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	float oldDist = 1f;
	float zoom = 0;
	Dialog e;
	GridView ga;
	Bitmap photo;
	int m = 0;
	Button homes,we,neg;
	/**
	 * Snapshot of the composed view taken on save. It is static, so it outlives this activity and
	 * can be reached from other classes.
	 */
	public static Bitmap bitmaps;
	Button imge;
	 Bitmap bmap, bmp,bmap1;
	LinearLayout visibleeffects,saves_btn; //layout

	TextView select_text_main_pg;
	ImageView imageView,img; //imageview
	ProgressDialog dialog1;
	 GridView bg;
	 GridView shar;
	 Gallery framesgallery;
	
	  SharedPreferences sp;
	  Typeface face; //typeface
	  private ProgressDialog progressDialog;
	  
	  private AlphaAnimation buttonClickeffect;
	  AdRequest adRequest;
	  public static FrameLayout llf;
	  com.twodwarfs.multitouchtut.MultiTouchView ll;

	
    @SuppressLint("NewApi") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_main);
		
		 select_text_main_pg=(TextView)findViewById(R.id.headd_main_pg_text_id);
		  // Canvas from the multi-touch library; it receives the source bitmap at the end of
		  // onCreate.
		  ll = (com.twodwarfs.multitouchtut.MultiTouchView)findViewById(R.id.canvas_view);
		  
		  
		 buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		 
		// The source image comes from Wallpaper's static ImageView through its drawing cache.
		// Wallpaper must have loaded an image before this screen starts. In a new
		// process it has not, and this screen closes to the picker.
		if (Wallpaper.image == null) {
			finish();
			return;
		}
		// With the cache enabled, getDrawingCache returns a bitmap of the view as last drawn. That
		// bitmap belongs to the view, and it is null if the view has no size yet.
		Wallpaper.image.setDrawingCacheEnabled(true);
		 bmap =Wallpaper.image.getDrawingCache(); 
		  
		
		
		face = Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-BoldItalic.ttf");
		select_text_main_pg.setTypeface(face);
		
		 saves_btn=(LinearLayout)findViewById(R.id.saves_suits_id);
		 
		 saves_btn.setOnClickListener(this);
		
		 img=(ImageView)findViewById(R.id.imageView1);
		 // FIT_XY stretches any bitmap set here to fill the ImageView, ignoring its aspect ratio.
		 img.setScaleType(ImageView.ScaleType.FIT_XY);
		 img.setImageBitmap(bmap1);
		 
		  zoomins = AnimationUtils.loadAnimation(this, R.xml.zoomin);
          zoomouts = AnimationUtils.loadAnimation(this, R.xml.zoomout);
          
          ll.setAnimation(zoomins);
          ll.setAnimation(zoomouts);
          // Hands the captured source bitmap to the canvas widget as its pinchable content.
          ll.setPinchWidget(bmap);	      	        
	}
	
    @Override
	public void onClick(View v) {
		v.startAnimation(buttonClickeffect);
		// Dispatch is on view id. Only the Save layout registers this listener, so the single case
		// covers every click.
		switch (v.getId()) {
		
		case R.id.saves_suits_id:
			// The pixels of the llf container make up the saved image. Its cache is read right
			// after caching is enabled, so the snapshot reflects the current drawing.
			View content = findViewById(R.id.llf);
			content.setDrawingCacheEnabled(true);

			bitmaps = content.getDrawingCache();
			 // A background thread dismisses this dialog after 10000 ms, which is 10 seconds,
			 // whatever the save below is doing. onDestroy closes it sooner if this screen goes.
			 progressDialog = ProgressDialog.show(this, "", "Loading...Please Wait");
			  // The timer thread only sleeps and then dismisses. It does not wait for the file
			  // write, which runs on the UI thread straight after.
			  new Thread() {
			   @Override
			   public void run() {
			    try{
			     sleep(10000);
			    }catch (Exception e) {
			     Log.e("tag", e.getMessage());
			    }

			    progressDialog.dismiss();
			   }
			  }.start();
			ContextWrapper cw = new ContextWrapper(getApplicationContext());
			// getDir returns this app's private directory, creating it if needed, so the file is
			// not readable by other apps.
			File directory = cw.getDir("imageDir", MODE_PRIVATE);
			File file = new File(directory, "image_suits" + ".jpg");
			if (!file.exists()) {
				try {
					file.createNewFile();
					FileOutputStream ostream = new FileOutputStream(file);
					bitmaps.compress(Bitmap.CompressFormat.PNG, 10, ostream);
					ostream.close();
				} 
				catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Requests a redraw of the container after its snapshot has been taken.
			content.invalidate();
			// Allshare opens after the write, with the snapshot reachable through the static
			// bitmaps field.
			Intent i=new Intent(this,Allshare.class);
			startActivity(i);
			break;

		 
		
		}
	}

	@Override
	protected void onDestroy() {
		// Save's dialog goes with this window; the timer then finds it closed.
		if (progressDialog != null) progressDialog.dismiss();
		super.onDestroy();
	}

	void ZoomOut(float zoom) {
		zoom = (float) (zoom - .01);
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			return super.onKeyDown(keyCode, event);
	}
	


	@Override
	public boolean onTouch(View v, MotionEvent arg1) {
		v.getId();
		return false;

	}
	

}
