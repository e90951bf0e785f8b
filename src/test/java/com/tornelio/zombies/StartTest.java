/*
 * Checks the launch path that Start.launch drives, from the splash activity to the game's
 * activity. The SIM code decides the SIM type, the shop and the splash images along the way.
 */
package com.tornelio.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylatia.plugin.AndroidPlugin;
import com.cylatia.plugin.SimType;
import com.tornelio.mobile.MoPayListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOnChinaMobileSimStartsTheGameWithPluginAndMmShop() throws Exception {
		// IsInitOK is static, so it is cleared first to prove that this launch sets it.
		MoPayListener.IsInitOK = false;
		UnityPlayerProxyActivity game = Start.launch("46000");
		assertEquals(SimType.MOBILE_MM, SimType.GetSimType());
		assertTrue(MoPayListener.IsInitOK);
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
		AndroidPlugin.GetAndroidPlugin().ShowGames("1");
		assertNotNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void telecomSimShowsLoveGameThenSpLogoThenTheGame() throws Exception {
		long started = System.currentTimeMillis();
		Start.launch("46003");
		// The splash timers make the telecom launch last at least 5000 ms.
		assertTrue(System.currentTimeMillis() - started >= 5000);
		assertEquals(2, Start.splashes.size());
		assertEquals(R.drawable.love_game, shownImage(Start.splashes.get(0)));
		assertEquals(R.drawable.sp_logo, shownImage(Start.splashes.get(1)));
	}

	/**
	 * Returns the resource id of the drawable shown in the splash's pic view.
	 */
	private static int shownImage(GameOpenActivity splash) {
		return shadowOf(((ImageView) splash.findViewById(R.id.pic)).getDrawable()).getCreatedFromResId();
	}
}
