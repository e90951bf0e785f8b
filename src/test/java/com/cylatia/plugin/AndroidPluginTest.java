/*
 * Robolectric tests of AndroidPlugin's methods, called as the game's scripts would call them.
 * Before each test, a fixed phone identity is set and the game is launched on China Mobile code
 * 46000, which creates the plugin that GetAndroidPlugin returns. Tests idle the main looper after
 * calls that show dialogs so that queued work runs first. Results are then read from Robolectric's
 * record of the latest dialog, the next started activity and the log.
 */
package com.cylatia.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tornelio.zombies.R;
import com.tornelio.zombies.Start;
import com.tornelio.zombies.UnityPlayerProxyActivity;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidPluginTest {
	private UnityPlayerProxyActivity game;
	private AndroidPlugin plugin;

	@Before
	public void startTheGame() throws Exception {
		Start.setIdentity();
		game = Start.launch("46000");
		plugin = AndroidPlugin.GetAndroidPlugin();
	}

	/**
	 * Returns the message of the newest log entry under the tag; a tag with no entries makes index
	 * -1 throw.
	 */
	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void deviceIdentity() {
		assertEquals("02:00:00:12:34:56", plugin.GetMacAddress());
		assertEquals("860000000000001", plugin.getImieStatus());
		assertEquals("9774d56d682e549c", plugin.getAndroidId());
		assertEquals("192168000001", plugin.getIPAddress());
	}

	@Test
	public void languageIsHansForChinaHantForOtherChineseElseTheBareCode() {
		// Each row holds language, country and the expected GetLanguage: zh_CN gives zh-Hans,
		// zh_TW gives zh-Hant and en_US gives just en.
		String[][] localeAndLanguage = {{"zh", "CN", "zh-Hans"}, {"zh", "TW", "zh-Hant"}, {"en", "US", "en"}};
		for (String[] c : localeAndLanguage) {
			Locale.setDefault(new Locale(c[0], c[1]));
			assertEquals(c[2], plugin.GetLanguage());
			assertEquals(c[1], plugin.GetCountry());
		}
	}

	@Test
	public void helpDialogShowsTheOuterLayoutForZeroAndTheInnerOtherwise() {
		// Type 0 expects the outer layout and 2 the inner; the two are told apart by background
		// colour, comparing the shown view with a freshly inflated copy.
		int[][] typeAndLayout = {{0, R.layout.dialog_view_outter}, {2, R.layout.dialog_view_inner}};
		for (int[] c : typeAndLayout) {
			plugin.ShowHelpDialog(c[0]);
			ShadowLooper.idleMainLooper();
			// The dialog's content frame holds the shown layout as its first child.
			View shown = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
			View layout = LayoutInflater.from(game).inflate(c[1], null);
			assertEquals(((ColorDrawable) layout.getBackground()).getColor(), ((ColorDrawable) shown.getBackground()).getColor());
		}
	}

	@Test
	public void editRoleNameShowsTheNameAndOkSendsTheEditedNameToTheGame() {
		plugin.EditRoleName("Hero");
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText field = (EditText) shadowOf(dialog).getView();
		assertEquals("Hero", field.getText().toString());
		field.setText("Zombie King");
		// OK is clicked after the text is changed, so the log must show the edited name, not
		// "Hero".
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The UnityPlayer stub logs object.method(message), so this checks the object, method and
		// text the game would receive.
		assertEquals("AndroidManager.OnEditRoleName(Zombie King)", lastLog(UnityPlayer.TAG));
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-mdpi")
	public void factorIsZeroBeforeDisplayMetricsThenFitsTheScreen() {
		// The factor stays 0 until GetDisplayMetrics has measured the screen.
		assertEquals(0f, plugin.GetFactor(), 0f);
		plugin.GetDisplayMetrics();
		// With the configured 1280x720 dp mdpi screen, the factor comes out at 0.875.
		assertEquals(0.875f, plugin.GetFactor(), 1e-6f);
	}

	@Test
	public void showGamesOpensTheAmazonStoreLinkAndShowLogLogsUnderItsTag() {
		plugin.ShowGames("com.tornelio.zombies");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("amzn://apps/android?p=com.tornelio.zombies", intent.getDataString());
		plugin.ShowLog("level 3 cleared");
		assertEquals("level 3 cleared", lastLog("FreyrGames"));
	}
}
