/*
 * Tests the network features against a ScoreServer made before each test and stopped after it. It
 * covers the global top ten, score submission with its name and email check, and the share
 * activity. Requests complete outside the scene clock, so waitFor alternates real sleeps with
 * clock advances until the expected state appears. Going offline means clearing the
 * ConnectivityManager's active network; the game then toasts "No Internet Connection Available" at
 * once, with no wait needed. Each submitDialog call starts a new level through Host.startLevel,
 * which launches a new activity, so Host.game afterwards refers to that new activity.
 */
package com.DraveVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.cocos2d.nodes.CCDirector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	ScoreServer server;

	@Before
	public void startServer() throws Exception {
		server = new ScoreServer();
		server.useAsProxy();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void offline() {
		shadowOf(Host.game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	/** The clock and the real one, while a request is out. */
	static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Gives up after 300 rounds; each round sleeps 10 ms and advances the clock 0.05 s, so a
		// wait lasts at most about 3 s of real time and 15 s of game time.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			Host.advance(0.05);
		}
		return condition.getAsBoolean();
	}

	static List<String> rows() {
		List<String> texts = MenuTest.texts(topGlobalScene.sprdispbox);
		// Keeps the last 20 visible labels, which are ten name and score pairs, and drops any
		// heading labels before them.
		return texts.subList(texts.size() - 20, texts.size());
	}

	topGlobalScene openGlobalScores(Menu_Scene menu) {
		Host.tap(menu.MnGlobalScore);
		Host.advance(1.1);
		return (topGlobalScene) Host.layer();
	}

	/** J13: the notice, then Continue fetches the top ten and shows them; again the same; a toast when the server is down or offline. */
	@Test
	public void globalScoresShowTheServersTopTen() throws Exception {
		// Twelve entries are scored 100 to 1200; only the top ten show, P12 down to P3, so P2 and
		// P1 are left out.
		for (int i = 1; i <= 12; i++)
			server.scores.add(Map.of("name", "P" + i, "score", String.valueOf(i * 100)));
		Menu_Scene menu = Host.toMenu();
		topGlobalScene scores = openGlobalScores(menu);
		// Before Continue, the box shows only the GlobalInfo notice.
		assertEquals(List.of(topGlobalScene.GlobalInfo), MenuTest.texts(topGlobalScene.sprdispbox));
		assertTrue(topGlobalScene.mnContinue.getVisible());
		Host.tap(topGlobalScene.mnContinue);
		// mnContinue is hidden once the rows arrive, which signals that the fetch finished.
		assertTrue(waitFor(() -> !topGlobalScene.mnContinue.getVisible()));
		List<String> expected = List.of(" P12", "1200", "P11", "1100", "P10", "1000", "P9", "900", "P8", "800", "P7",
				"700", "P6", "600", "P5", "500", "P4", "400", "P3", "300");
		assertEquals(expected, rows());

		Host.tap(scores.mnBack);
		scores = openGlobalScores(menu);
		Host.tap(topGlobalScene.mnContinue);
		assertTrue(waitFor(() -> !topGlobalScene.mnContinue.getVisible()));
		// A second fetch shows the same ten rows, not twenty.
		assertEquals(expected, rows());

		Host.tap(scores.mnBack);
		openGlobalScores(menu);
		// With the server stopped, the failure toast appears and Continue stays visible, so the
		// fetch can be tried again.
		server.stop();
		Host.tap(topGlobalScene.mnContinue);
		assertTrue(waitFor(() -> "Could Not Retrieve Global Score".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(topGlobalScene.mnContinue.getVisible());
		offline();
		Host.tap(topGlobalScene.mnContinue);
		assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
		assertTrue(topGlobalScene.mnContinue.getVisible());
	}

	static Dialog submitDialog(int total) {
		Host.startLevel(2);
		// Eight hits is over five, so the level fails; the first tap on mnnext0 reveals the card,
		// and the second tap, now labelled Submit Score, opens the dialog.
		CCDirector.sharedDirector().replaceScene(GameOverScene.scene(new Vector<Integer>(List.of(2, 40, 8, total)), Host.game));
		Host.advance(0.1);
		GameOverScene over = (GameOverScene) Host.layer();
		Host.tap(over.mnnext0);
		Host.tap(over.mnnext0);
		return ShadowDialog.getLatestDialog();
	}

	static void save(Dialog dialog, String name, String email) {
		((EditText) dialog.findViewById(R.id.name)).setText(name);
		((EditText) dialog.findViewById(R.id.email)).setText(email);
		dialog.findViewById(R.id.btnSave).performClick();
	}

	static String latestAlert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** J14: a blank name or a bad email gives the alert; a good pair is sent, confirmed, and the share prompt follows. */
	@Test
	public void submitScoreSendsAGoodNameAndEmail() throws Exception {
		GameScene1.totalscore = 0;
		Dialog dialog = submitDialog(900);
		assertTrue(dialog.isShowing());
		// A name of only spaces is rejected, as is an email with no dot in its host; neither
		// reaches the server.
		save(dialog, "   ", "ann@mail.com");
		assertEquals("Please enter your valid name and email id ", latestAlert());
		save(dialog, "Ann", "ann@mail");
		assertEquals("Please enter your valid name and email id ", latestAlert());
		assertTrue(server.scores.isEmpty());

		// totalscore is set to 900 before the valid save, and the score the server receives reads
		// "900".
		GameScene1.totalscore = 900;
		save(dialog, "Ann Lee", "ann@mail.com");
		assertTrue(waitFor(() -> "Successfully submited".equals(ShadowToast.getTextOfLatestToast())));
		// The server keeps each submission as a map of string fields.
		Map<String, String> sent = server.scores.get(0);
		assertEquals("Ann Lee", sent.get("name"));
		assertEquals("900", sent.get("score"));
		assertEquals("ann@mail.com", sent.get("email"));
		assertEquals("Would you like to share your score on Facebook?", latestAlert());
		// After a successful submission the dialog is closed and the share prompt is the latest
		// alert.
		assertFalse(dialog.isShowing());
	}

	/** J14's email rule: one '@' past the start, a host with a dot and two letters after it, none of the listed signs. */
	@Test
	public void emailRule() {
		DraveVex game = Host.launch();
		for (String good : new String[] { "ann@mail.com", "a.b_c@x.co.uk", "ann@ab.in" })
			assertTrue(good, game.isDataValid(good));
		// Examples of rejected addresses: one with no dot after the '@', one with a single letter
		// after the dot, one with an empty part between dots, one with '@' at the start, and ones
		// containing '#', '-' or ','.
		for (String bad : new String[] { "ann@mail", "ann@mail.c", "ann@mail..com", "@mail.com", "ann@.mail", "an#n@mail.com",
				"ann-lee@mail.com", "ann@ma,il.com", "ann.mail.com" })
			assertFalse(bad, game.isDataValid(bad));
	}

	/** J14: Cancel goes to the share prompt; with the server down or offline, Save gives a toast. */
	@Test
	public void submitScoreCancelAndOffline() throws Exception {
		Dialog dialog = submitDialog(300);
		// With the server down, Save toasts a failure and leaves the dialog open, so the offline
		// Save below uses the same dialog.
		server.stop();
		save(dialog, "Ann", "ann@mail.com");
		assertTrue(waitFor(() -> "Could Not Submit Score".equals(ShadowToast.getTextOfLatestToast())));
		offline();
		save(dialog, "Ann", "ann@mail.com");
		assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
		dialog.findViewById(R.id.btnCancel).performClick();
		assertEquals("Would you like to share your score on Facebook?", latestAlert());
	}

	/** J15: the menu's button, the prompt's YES and the dialog's icon start AndroidFacebookSample, which posts. */
	@Test
	public void shareStartsAndroidFacebookSampleWhichPosts() {
		Menu_Scene menu = Host.toMenu();
		Host.tap(menu.mnfshare);
		// The share activity is started for a result with request code 30, and its text goes in
		// the "text" extra.
		IntentForResult started = shadowOf(Host.game).getNextStartedActivityForResult();
		assertEquals(30, started.requestCode);
		assertEquals("com.DraveVex.AndroidFacebookSample", started.intent.getComponent().getClassName());
		assertEquals("Hey I am Playing Tiger In Woods now.....", started.intent.getStringExtra("text"));
		// Building AndroidFacebookSample with that intent posts the text once and leaves the
		// activity finishing.
		AndroidFacebookSample share = Robolectric.buildActivity(AndroidFacebookSample.class, started.intent).setup().get();
		assertEquals(List.of("Hey I am Playing Tiger In Woods now....."), share.facebook.posts);
		assertTrue(share.isFinishing());

		Dialog dialog = submitDialog(700);
		// The dialog's imageView2 icon starts the share activity with the dialog's score in the
		// text.
		dialog.findViewById(R.id.imageView2).performClick();
		Intent icon = shadowOf(Host.game).getNextStartedActivityForResult().intent;
		assertEquals("Hey I have scored 700 points in Tiger In Woods mobile game", icon.getStringExtra("text"));

		dialog = submitDialog(800);
		dialog.findViewById(R.id.btnCancel).performClick();
		// After Cancel, the prompt's positive button starts the share activity with the score of
		// 800.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.advance(0.1);
		Intent yes = shadowOf(Host.game).getNextStartedActivityForResult().intent;
		assertEquals("Hey I have scored 800 points in Tiger In Woods mobile game", yes.getStringExtra("text"));

		offline();
		// Tapping mnnext0 again opens a fresh submit dialog; while offline, its icon toasts
		// instead of starting the share activity.
		Host.tap(((GameOverScene) Host.layer()).mnnext0);
		ShadowDialog.getLatestDialog().findViewById(R.id.imageView2).performClick();
		assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
	}
}
