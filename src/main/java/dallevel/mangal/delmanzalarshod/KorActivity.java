/*
 * Builds a screen with a side panel that slides in and out and a five-row menu list whose taps
 * show dialogs in a custom font, open other activities, open a store page or close the screen.
 * onCreate inflates the layout, initialize binds views and attaches listeners, and initializeLogic
 * then fills the menu model, hides the panel and sets fonts, in that order. The panel's open or
 * closed look is shared by two image-button listeners and onBackPressed through the visibility of
 * linear3, linearimage1 and linearimage2. Delayed work goes through one shared Timer whose tasks
 * post back to the UI thread. Dialog text gets its font from TypefaceSpan, applied by
 * _setDialogFont.
 */
package dallevel.mangal.delmanzalarshod;

import adrt.ADRTLogCatReader;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class KorActivity extends AppCompatActivity {
	
	/**
	 * One Timer shared by every delayed rotation task; its tasks run on the timer's own background
	 * thread, which is why each one posts its view change through runOnUiThread.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Back-key toggle: 0 means onBackPressed treats the panel as closed, 1 after it has opened it;
	 * only onBackPressed reads or changes it, so the image buttons leave it as it is. Example:
	 * back at 0 opens and sets 1, back again closes and sets 0.
	 */
	private double panelOpen = 0;
	/**
	 * Menu model for listview2, one map per row with the label under key "l"; a row's index also
	 * picks its icon in the adapter and its action in ListItemClickListener, so the three must
	 * stay in the same order.
	 */
	private ArrayList<HashMap<String, Object>> ltow = new ArrayList<>();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private TextView textview4;
	private LinearLayout linearimage2;
	private LinearLayout linearimage1;
	private ImageView imageview2;
	private ImageView imageview1;
	private LinearLayout linear4;
	private LinearLayout linear3;
	private ScrollView vscroll1;
	private LinearLayout linear15;
	private LinearLayout linearmobi;
	private LinearLayout linear13;
	private LinearLayout linear10;
	private TextView textview1;
	private TextView textview3;
	private ListView listview2;
	
	/**
	 * These builders are reused on every click; each setTitle, setMessage or set button call
	 * replaces what the previous click set.
	 */
	private AlertDialog.Builder versionDialog;
	private AlertDialog.Builder feedbackDialog;
	private AlertDialog.Builder dwatalo;
	/**
	 * These fields hold only the last task scheduled by each handler; earlier tasks stay queued on
	 * _timer regardless.
	 */
	private TimerTask rotateTask1;
	private TimerTask rotateTask2;
	private TimerTask tclo;
	private Intent unusedIntent = new Intent();
	/**
	 * Reused animators, fully set up again (target, property, values, duration) before each start.
	 */
	private ObjectAnimator slideInAnimator = new ObjectAnimator();
	private ObjectAnimator slideOutAnimator = new ObjectAnimator();
	private Intent mobili = new Intent();
	private Intent poaraIntent = new Intent();
	private Intent storeIntent = new Intent();
	private ObjectAnimator obclo = new ObjectAnimator();
	private Intent twatmo = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.kor);
		// initialize must run first, because initializeLogic uses the views it binds, such as
		// listview2 in _ltw and linear3.
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		textview4 = findViewById(R.id.textview4);
		linearimage2 = findViewById(R.id.linearimage2);
		linearimage1 = findViewById(R.id.linearimage1);
		imageview2 = findViewById(R.id.imageview2);
		imageview1 = findViewById(R.id.imageview1);
		linear4 = findViewById(R.id.linear4);
		linear3 = findViewById(R.id.linear3);
		vscroll1 = findViewById(R.id.vscroll1);
		linear15 = findViewById(R.id.linear15);
		linearmobi = findViewById(R.id.linearmobi);
		linear13 = findViewById(R.id.linear13);
		textview1 = findViewById(R.id.textview1);
		textview3 = findViewById(R.id.textview3);
		linear10 = findViewById(R.id.linear10);
		listview2 = findViewById(R.id.listview2);
		feedbackDialog = new AlertDialog.Builder(this);
		versionDialog = new AlertDialog.Builder(this);
		dwatalo = new AlertDialog.Builder(this);
		
		imageview2.setOnClickListener(new HidePanelListener());
		imageview1.setOnClickListener(new ShowPanelListener());
		linearmobi.setOnClickListener(new OpenMobilesListener());
		linear13.setOnClickListener(new WatalDialogListener());
		listview2.setOnItemClickListener(new ListItemClickListener());
	}
	
	private void initializeLogic() {
		// Fills ltow and attaches the adapter, so listview2 must already be bound.
		_ltw();
		// Starts closed: the panel and its close button are hidden while the open button
		// linearimage1 stays visible, which matches panelOpen at 0.
		linear3.setVisibility(View.GONE);
		linearimage2.setVisibility(View.GONE);
		// Each call loads the font from the APK assets; the file must exist under assets/fonts or
		// createFromAsset throws.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pashto_manzani.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pashto_manzani.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pashto_ipon.ttf"), Typeface.NORMAL);
		// View.setElevation takes a float in pixels, so 15 here is 15 px, not 15 dp.
		_setElevation(linearimage1, 15);
		_setElevation(linearimage2, 15);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// At 0 this opens the panel the same way ShowPanelListener does, with a shorter slide;
		// otherwise it only hides the panel without animation.
		if (panelOpen == 0) {
			linear3.setVisibility(View.VISIBLE);
			linearimage1.setVisibility(View.GONE);
			linearimage2.setVisibility(View.VISIBLE);
			// Four one-shot tasks, each due 1000 ms from now; all set imageview2 to 180 degrees,
			// so the end state does not depend on the order they run in.
			tclo = new Image2RotateTaskE();
			_timer.schedule(tclo, (int)(1000));
			tclo = new Image2RotateTaskF();
			_timer.schedule(tclo, (int)(1000));
			tclo = new Image2RotateTaskG();
			_timer.schedule(tclo, (int)(1000));
			tclo = new Image2RotateTaskH();
			_timer.schedule(tclo, (int)(1000));
			// Moves linear3 from 200 px right of its place back to 0 over 600 ms, starting slowly
			// and speeding up.
			obclo.setTarget(linear3);
			obclo.setPropertyName("translationX");
			obclo.setFloatValues((float)(200), (float)(0));
			obclo.setDuration((int)(600));
			obclo.setInterpolator(new AccelerateInterpolator());
			obclo.start();
			panelOpen++;
		}
		else {
			// Restores the closed layout and returns the counter to 0; no rotation task is
			// scheduled on this path.
			linear3.setVisibility(View.GONE);
			linearimage1.setVisibility(View.VISIBLE);
			linearimage2.setVisibility(View.GONE);
			panelOpen--;
		}
	}
	
	private void _setElevation(final View _v, final double _n) {
		_v.setElevation((float)_n);
	}
	
	
	/**
	 * Five rows in fixed order: positions 0 to 4 must match the icon switch in getView and the
	 * action switch in onItemClick.
	 */
	private void _ltw() {
		HashMap<String, Object> m = new HashMap<>();
		m.put("l", "نیوکې او وړاندېزونه");
		ltow.add(m);
		m = new HashMap<>();
		m.put("l", "د کاریال د جوړښت په اړه");
		ltow.add(m);
		m = new HashMap<>();
		m.put("l", "زموږ نور کاریالونه");
		ltow.add(m);
		m = new HashMap<>();
		m.put("l", "د کاریال نسخه");
		ltow.add(m);
		m = new HashMap<>();
		m.put("l", "مسقیم وتل");
		ltow.add(m);
		// A new adapter wraps ltow itself, so later changes to ltow show up after
		// notifyDataSetChanged.
		listview2.setAdapter(new Listview2Adapter(ltow));
		((BaseAdapter)listview2.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * An empty title or message is skipped, leaving whatever the builder held before; font is a
	 * file name resolved under assets/fonts by TypefaceSpan. A null title or message would throw
	 * at equals.
	 */
	private void _setDialogFont (final AlertDialog.Builder builder, final String title, final String message,  final String font )
	{
		if(!title.equals("")){
			
			// The span covers the whole string, from index 0 to its length, and exclusive flags
			// keep it from growing if text is inserted at either end.
			SpannableString spannable = new SpannableString( title );
			//set the font inside the application
			spannable.setSpan( new KorActivity.TypefaceSpan( KorActivity.this, font ), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
			builder.setTitle( spannable );
		}
		
		if(!message.equals("")){
			SpannableString spannable = new SpannableString( message);
			spannable.setSpan( new KorActivity.TypefaceSpan( KorActivity.this, font ), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
			builder.setMessage( spannable );
		}
	}
	
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills [x, y] relative to the window, not the screen; this returns x
		// and getLocationY returns y.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: min 2, max 5 gives nextInt(4), which is 0 to 3, plus 2, so 2
		// to 5. If max is less than min the bound is zero or negative and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The list needs a choice mode set, since getCheckedItemPositions returns null under
		// CHOICE_MODE_NONE; the array can also hold false entries, which the loop drops.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to px using the display density, for example 10 dp at density 2.0 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Keeps the list it is given by reference rather than copying it; the item id is just the row
	 * position.
	 */
	public class Listview2Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row view is reused as it is; a fresh one is inflated with no parent, so
			// the root's layout params from the XML are not applied.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.mlis, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			
			// Reads the label from ltow rather than _data; the two are the same list because _ltw
			// passes ltow to this adapter.
			textview1.setText(ltow.get(_position).get("l").toString());
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/pashto_ipon.ttf"), Typeface.BOLD);
			// Icon chosen by position; a row beyond 4 would keep the image left over from a
			// recycled view.
			if (_position == 0) {
				imageview1.setImageResource(R.drawable.codddd);
			}
			if (_position == 1) {
				imageview1.setImageResource(R.drawable.poarrra);
			}
			if (_position == 2) {
				imageview1.setImageResource(R.drawable.moraap);
			}
			if (_position == 3) {
				imageview1.setImageResource(R.drawable.noskha);
			}
			if (_position == 4) {
				imageview1.setImageResource(R.drawable.watttal);
			}
			return _view;
		}
	}
	
	
	/**
	 * Closes the panel from its close button without changing panelOpen, so a later back press
	 * still follows the counter.
	 */
	class HidePanelListener implements View.OnClickListener {
		
		@Override
		public void onClick(View _view) {
			// Four one-shot tasks, each due after 1000 ms, that all set imageview1 to 180 degrees.
			rotateTask2 = new Image1RotateTaskA();
			_timer.schedule(rotateTask2, (int)(1000));
			rotateTask2 = new Image1RotateTaskB();
			_timer.schedule(rotateTask2, (int)(1000));
			rotateTask2 = new Image1RotateTaskC();
			_timer.schedule(rotateTask2, (int)(1000));
			rotateTask2 = new Image1RotateTaskD();
			_timer.schedule(rotateTask2, (int)(1000));
			linear3.setVisibility(View.GONE);
			linearimage2.setVisibility(View.GONE);
			linearimage1.setVisibility(View.VISIBLE);
			// Slides linear3 in translationX from 300 px to 0 over 1000 ms, starting slowly and
			// speeding up.
			slideOutAnimator.setTarget(linear3);
			slideOutAnimator.setPropertyName("translationX");
			slideOutAnimator.setFloatValues((float)(300), (float)(0));
			slideOutAnimator.setDuration((int)(1000));
			slideOutAnimator.setInterpolator(new AccelerateInterpolator());
			slideOutAnimator.start();
		}
		
		
		/**
		 * Inner classes of the listener, so they reach the activity's views through the enclosing
		 * instances.
		 */
		class Image1RotateTaskA extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new Image1RotateRunA());
			}
			
			class Image1RotateRunA implements Runnable {
				
				@Override
				public void run() {
					imageview1.setRotation(180);
				}
			}
		}
		
		class Image1RotateTaskB extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new Image1RotateRunB());
			}
			
			class Image1RotateRunB implements Runnable {
				
				@Override
				public void run() {
					imageview1.setRotation(180);
				}
			}
		}
		
		class Image1RotateTaskC extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new Image1RotateRunC());
			}
			
			class Image1RotateRunC implements Runnable {
				
				@Override
				public void run() {
					imageview1.setRotation(180);
				}
			}
		}
		
		class Image1RotateTaskD extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new Image1RotateRunD());
			}
			
			class Image1RotateRunD implements Runnable {
				
				@Override
				public void run() {
					imageview1.setRotation(180);
				}
			}
		}
	}
	
	/**
	 * Opens the panel: shows linear3 and the close button, hides the open button, and schedules
	 * rotation of imageview2.
	 */
	class ShowPanelListener implements View.OnClickListener {
		
		@Override
		public void onClick(View _view) {
			rotateTask1 = new Image2RotateTaskA();
			_timer.schedule(rotateTask1, (int)(1000));
			rotateTask1 = new Image2RotateTaskB();
			_timer.schedule(rotateTask1, (int)(1000));
			rotateTask1 = new Image2RotateTaskC();
			_timer.schedule(rotateTask1, (int)(1000));
			rotateTask1 = new Image2RotateTaskD();
			_timer.schedule(rotateTask1, (int)(1000));
			linear3.setVisibility(View.VISIBLE);
			linearimage2.setVisibility(View.VISIBLE);
			linearimage1.setVisibility(View.GONE);
			slideInAnimator.setTarget(linear3);
			slideInAnimator.setPropertyName("translationX");
			slideInAnimator.setFloatValues((float)(300), (float)(0));
			slideInAnimator.setDuration((int)(1000));
			slideInAnimator.setInterpolator(new AccelerateInterpolator());
			slideInAnimator.start();
		}
		
		
		class Image2RotateTaskA extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new Image2RotateRunA());
			}
			
			class Image2RotateRunA implements Runnable {
				
				@Override
				public void run() {
					imageview2.setRotation(180);
				}
			}
		}
		
		class Image2RotateTaskB extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new Image2RotateRunB());
			}
			
			class Image2RotateRunB implements Runnable {
				
				@Override
				public void run() {
					imageview2.setRotation(180);
				}
			}
		}
		
		class Image2RotateTaskC extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new Image2RotateRunC());
			}
			
			class Image2RotateRunC implements Runnable {
				
				@Override
				public void run() {
					imageview2.setRotation(180);
				}
			}
		}
		
		class Image2RotateTaskD extends TimerTask {
			
			@Override
			public void run() {
				runOnUiThread(new Image2RotateRunD());
			}
			
			class Image2RotateRunD implements Runnable {
				
				@Override
				public void run() {
					imageview2.setRotation(180);
				}
			}
		}
	}
	
	/**
	 * Starts MobilesActivity through this activity's startActivity, so no new-task flag is needed
	 * even though the intent uses the application context.
	 */
	class OpenMobilesListener implements View.OnClickListener {
		
		@Override
		public void onClick(View _view) {
			mobili.setClass(getApplicationContext(), MobilesActivity.class);
			startActivity(mobili);
		}
	}
	
	class WatalDialogListener implements View.OnClickListener {
		
		@Override
		public void onClick(View _view) {
			// Font name resolves to fonts/pashto_manzani.ttf inside TypefaceSpan.
			_setDialogFont( dwatalo, "تړل", "ایا کاریال وتړل شي ؟!", "pashto_manzani.ttf" );
			dwatalo.setPositiveButton("هو !", new ExitOnConfirmListener());
			dwatalo.setNegativeButton("نه !", new NoopNegativeListener());
			dwatalo.setNeutralButton("نور کاریالونه", new OpenStoreNeutralListener());
			dwatalo.create().show();
		}
		
		
		/**
		 * finish closes only this activity.
		 */
		class ExitOnConfirmListener implements DialogInterface.OnClickListener {
			
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finish();
			}
		}
		
		class NoopNegativeListener implements DialogInterface.OnClickListener {
			
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				//Do nothing
			}
		}
		
		class OpenStoreNeutralListener implements DialogInterface.OnClickListener {
			
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// ACTION_VIEW with an http URI is handled by whatever app claims it, such as a
				// browser or the store app; with no handler startActivity throws
				// ActivityNotFoundException.
				twatmo.setAction(Intent.ACTION_VIEW);
				twatmo.setData(Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
				startActivity(twatmo);
			}
		}
	}
	
	/**
	 * Dispatches on row position in the order _ltw built them: feedback dialog, PoaraActivity,
	 * store page, version dialog, then closing the screen.
	 */
	class ListItemClickListener implements AdapterView.OnItemClickListener {
		
		@Override
		public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
			if (_position == 0) {
				_setDialogFont( feedbackDialog, "نیوکې او وړاندېزونه", "که کومه نیوکه او وړاندېزونه لرئ، له موږ یې مه سپموئ.\nد وړاندېزونو او د  دې  کاریال په اړه،  د( کاریال جوړښت )له پاڼې څخه لیدنه وکړئ.", "pashto_ipon.ttf" );
				feedbackDialog.setPositiveButton("پوه شوم. ", new FeedbackDialogListener());
				feedbackDialog.create().show();
			}
			if (_position == 1) {
				poaraIntent.setClass(getApplicationContext(), PoaraActivity.class);
				startActivity(poaraIntent);
			}
			if (_position == 2) {
				storeIntent.setAction(Intent.ACTION_VIEW);
				storeIntent.setData(Uri.parse("http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
				startActivity(storeIntent);
				// The toast uses the application context and is shown right after the store intent
				// starts.
				SketchwareUtil.showMessage(getApplicationContext(), "نور کاریالونه");
			}
			if (_position == 3) {
				_setDialogFont( versionDialog, "د کاریال نسخه", "نسخه:  1.0", "pashto_ipon.ttf" );
				versionDialog.setPositiveButton("سمه ده.", new VersionDialogListener());
				versionDialog.create().show();
			}
			if (_position == 4) {
				// The toast uses the application context, so it stays visible after finish ends
				// this activity.
				SketchwareUtil.showMessage(getApplicationContext(), "ستاسو د دعا په هیله");
				finish();
			}
		}
		
		
		class FeedbackDialogListener implements DialogInterface.OnClickListener {
			
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				//Do nothing
			}
		}
		
		class VersionDialogListener implements DialogInterface.OnClickListener {
			
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				//Do nothing
			}
		}
	}
	
	/**
	 * Declared at activity level rather than inside ShowPanelListener, so onBackPressed can create
	 * them without a listener instance; each sets imageview2 to 180 degrees on the UI thread.
	 */
	class Image2RotateTaskE extends TimerTask {
		
		@Override
		public void run() {
			runOnUiThread(new Image2RotateRunE());
		}
		
		class Image2RotateRunE implements Runnable {
			
			@Override
			public void run() {
				imageview2.setRotation(180);
			}
		}
	}
	
	class Image2RotateTaskF extends TimerTask {
		
		@Override
		public void run() {
			runOnUiThread(new Image2RotateRunF());
		}
		
		class Image2RotateRunF implements Runnable {
			
			@Override
			public void run() {
				imageview2.setRotation(180);
			}
		}
	}
	
	class Image2RotateTaskG extends TimerTask {
		
		@Override
		public void run() {
			runOnUiThread(new Image2RotateRunG());
		}
		
		class Image2RotateRunG implements Runnable {
			
			@Override
			public void run() {
				imageview2.setRotation(180);
			}
		}
	}
	
	class Image2RotateTaskH extends TimerTask {
		
		@Override
		public void run() {
			runOnUiThread(new Image2RotateRunH());
		}
		
		class Image2RotateRunH implements Runnable {
			
			@Override
			public void run() {
				imageview2.setRotation(180);
			}
		}
	}
	
	/**
	 * A MetricAffectingSpan, so the typeface is applied both when text is measured for layout and
	 * when it is drawn. Typefaces are looked up by file name in an LRU cache of 12 entries before
	 * loading from assets.
	 */
	public class TypefaceSpan extends MetricAffectingSpan{
		/** An <code>LruCache</code> for previously loaded typefaces. */
		private LruCache<String, Typeface> sTypefaceCache = new LruCache<String, Typeface>(12);
		
		private Typeface mTypeface;
		
		
		/**
		* Load the {@link Typeface} and apply to a {@link Spannable}.
		*/
		public TypefaceSpan(Context context, String typefaceName) {
			mTypeface = sTypefaceCache.get(typefaceName);
			if (mTypeface == null) {
				// For example, "pashto_ipon.ttf" becomes "fonts/pashto_ipon.ttf"; a missing file
				// makes createFromAsset throw.
				mTypeface = Typeface.createFromAsset(context.getApplicationContext()
				.getAssets(), String.format("fonts/%s", typefaceName));
				
				// Cache the loaded Typeface
				sTypefaceCache.put(typefaceName, mTypeface);
			}
		}
		
		/**
		 * Layout measurement uses this paint; the subpixel flag is ORed in so any flags already
		 * set stay on.
		 */
		@Override
		public void updateMeasureState(TextPaint p) {
			p.setTypeface(mTypeface);
			p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}
		
		/**
		 * Same change for drawing, so measured widths and drawn glyphs use the same typeface.
		 */
		@Override
		public void updateDrawState(TextPaint tp) {
			tp.setTypeface(mTypeface);
			tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		}
	}
	
	
}
