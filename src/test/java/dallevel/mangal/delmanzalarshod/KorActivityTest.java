/*
 * Runs the launcher activity under Robolectric and drives it through its buttons, menu rows, back
 * key and dialogs, then checks visibility, dialog and toast text, started intents and finishing. A
 * fresh activity is built before every test, so no state carries over. Helpers idle the main
 * looper after each click so posted work runs before the checks.
 */
package dallevel.mangal.delmanzalarshod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KorActivityTest {

	private static final String STORE = "http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";

	private Activity kor;

	/** Starts whatever activity the intent names, as Android would. */
	private static Activity open(Intent intent) throws Exception {
		// Loads the component's class by name, so the intent must be explicit; a non-Activity
		// class fails in asSubclass.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Before
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Uses the manifest's launch intent instead of naming the class, so the tests also prove
		// which activity is the launcher.
		kor = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	private View view(int id) {
		return kor.findViewById(id);
	}

	private void idle() {
		// Runs the main looper's pending tasks now, so posted callbacks take effect before
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void clickMenuRow(int position) {
		// Clicks imageview1 first, as the panel test does to show linear3, and idles before
		// touching the list.
		view(R.id.imageview1).performClick();
		idle();
		ListView menu = (ListView) view(R.id.listview2);
		// The position doubles as the row id; getChildAt counts only attached rows, so that row
		// must be laid out.
		menu.performItemClick(menu.getChildAt(position), position, position);
		idle();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	private static void assertDialog(String title, String message) {
		assertTrue(dialog().isShowing());
		// Reads through the shadow because AlertDialog itself has no title or message getter.
		assertEquals(title, shadowOf(dialog()).getTitle().toString());
		assertEquals(message, shadowOf(dialog()).getMessage().toString());
	}

	private Intent nextStarted() {
		// Pops the next intent the activity started, or null if none, so each call consumes one
		// launch.
		return shadowOf(kor).getNextStartedActivity();
	}

	private void assertStoreOpened() {
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
	}

	private static String shownTitle(Activity screen) {
		ViewGroup content = screen.findViewById(android.R.id.content);
		// Expects the screen's layout root to be a TextView and reads its text as the title.
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void launcherOpensHomeWithPanelHiddenAndFiveMenuRows() {
		assertTrue(kor instanceof KorActivity);
		assertEquals(View.GONE, view(R.id.linear3).getVisibility());
		assertEquals(View.GONE, view(R.id.linearimage2).getVisibility());
		ListView menu = (ListView) view(R.id.listview2);
		String[] labels = {"نیوکې او وړاندېزونه", "د کاریال د جوړښت په اړه", "زموږ نور کاریالونه", "د کاریال نسخه", "مسقیم وتل"};
		// Exactly these five labels in this order, since other tests click rows by index 0 to 4.
		assertEquals(labels.length, menu.getAdapter().getCount());
		for (int i = 0; i < labels.length; i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.textview1)).getText().toString());
		}
	}

	@Test
	public void panelButtonsShowAndHideThePanel() throws Exception {
		view(R.id.imageview1).performClick();
		assertEquals(View.VISIBLE, view(R.id.linear3).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.linearimage2).getVisibility());
		assertEquals(View.GONE, view(R.id.linearimage1).getVisibility());
		// Waits real time before idling; imageview2 is only expected to reach 180 degrees after
		// this delay.
		Thread.sleep(1500);
		idle();
		assertEquals(180f, view(R.id.imageview2).getRotation(), 0f);

		view(R.id.imageview2).performClick();
		assertEquals(View.GONE, view(R.id.linear3).getVisibility());
		assertEquals(View.GONE, view(R.id.linearimage2).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.linearimage1).getVisibility());
	}

	@Test
	public void backKeyTogglesThePanelAndStaysInTheApp() {
		// Each pass sends one full back press; visibility must alternate open, closed, open, and
		// the activity must never start finishing.
		for (int open : new int[] {View.VISIBLE, View.GONE, View.VISIBLE}) {
			kor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			kor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			idle();
			assertEquals(open, view(R.id.linear3).getVisibility());
			assertFalse(kor.isFinishing());
		}
	}

	@Test
	public void mobilesRowAndMenuRowOneOpenTheirScreens() throws Exception {
		view(R.id.linearmobi).performClick();
		Activity mobiles = open(nextStarted());
		assertTrue(mobiles instanceof MobilesActivity);
		assertEquals("موبایلونه", shownTitle(mobiles));

		// The mobiles intent was already popped, so the next nextStarted returns the one row 1
		// started.
		clickMenuRow(1);
		Activity poara = open(nextStarted());
		assertTrue(poara instanceof PoaraActivity);
		assertEquals("د کاریال د جوړښت په اړه", shownTitle(poara));
	}

	@Test
	public void exitRowAsksAndItsButtonsDoWhatTheySay() {
		// Clicked three times because each button press ends its dialog; each check reads the
		// newest dialog.
		view(R.id.linear13).performClick();
		assertDialog("تړل", "ایا کاریال وتړل شي ؟!");
		assertEquals("نه !", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(kor.isFinishing());

		view(R.id.linear13).performClick();
		assertEquals("نور کاریالونه", dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		press(AlertDialog.BUTTON_NEUTRAL);
		assertStoreOpened();
		assertFalse(kor.isFinishing());

		view(R.id.linear13).performClick();
		assertEquals("هو !", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(kor.isFinishing());
	}

	@Test
	public void menuRowZeroShowsTheFeedbackDialog() {
		clickMenuRow(0);
		assertDialog("نیوکې او وړاندېزونه", "که کومه نیوکه او وړاندېزونه لرئ، له موږ یې مه سپموئ.\nد وړاندېزونو او د  دې  کاریال په اړه،  د( کاریال جوړښت )له پاڼې څخه لیدنه وکړئ.");
		// The label's trailing space is part of the expected text.
		assertEquals("پوه شوم. ", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void menuRowTwoOpensTheStoreWithItsToast() {
		clickMenuRow(2);
		assertStoreOpened();
		assertEquals("نور کاریالونه", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuRowThreeShowsTheVersion() {
		clickMenuRow(3);
		assertDialog("د کاریال نسخه", "نسخه:  1.0");
	}

	@Test
	public void menuRowFourSaysGoodbyeAndEnds() {
		clickMenuRow(4);
		assertEquals("ستاسو د دعا په هیله", ShadowToast.getTextOfLatestToast());
		// isFinishing shows finish() was requested, after the goodbye toast was shown.
		assertTrue(kor.isFinishing());
	}
}
