/*
 * Checks the purchase path from the game's activity through the shop that the SIM code selects to
 * PurchaseStatus, and how each billing listener maps SDK answers to a status. The statuses seen
 * here are 0 for waiting, 1 for paid and -1 for failed. The billing SDKs here answer not paid, so
 * every known product ends at -1. The status is static and shared, so listener cases reset it with
 * InitPurchaseStatus first.
 */
package com.tornelio.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;

import com.cylatia.plugin.PurchaseStatus;
import com.tornelio.Telecom.TelecomPayListener;
import com.tornelio.mobile.MoPayListener;
import com.tornelio.unicom.UnShopManager;
import com.tornelio.unicom.UserOrder;
import com.tornelio.zombies.Start;
import com.tornelio.zombies.UnityPlayerProxyActivity;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Idling the main looper lets any callback queued there run before the status is read.
	 */
	private static int buy(UnityPlayerProxyActivity game, String productId) {
		game.PurchaseProduct(productId);
		ShadowLooper.idleMainLooper();
		return game.GetPurchaseStatus();
	}

	@Test
	public void chinaMobileMmAnswersUnpaid() throws Exception {
		// The MM SDK answers ORDER_NOT_PAID, giving -1.
		assertEquals(-1, buy(Start.launch("46000"), "30000816288301"));
	}

	@Test
	public void chinaUnicomSmsAndNetworkItemsAnswerUnpaid() throws Exception {
		UnityPlayerProxyActivity game = Start.launch("46001");
		// Both item codes fail because the Unicom SDK answers FLAG_FAILED (2) to every pay call.
		assertEquals(-1, buy(game, "902363686620140120142815849500001"));
		assertEquals(-1, buy(game, "902363686620140120142815849500007"));
	}

	@Test
	public void chinaTelecomAnswersUnpaidWithItsErrorCode() throws Exception {
		UnityPlayerProxyActivity game = Start.launch("46003");
		assertEquals(-1, buy(game, "123601"));
		// Telecom's NOT_PAID failure code is kept as the IAP error code.
		assertEquals(EgamePay.NOT_PAID, game.GetIAPErrorCode());
	}

	@Test
	public void noKnownOperatorFails() throws Exception {
		// 46099 matches no known operator, so the purchase fails with -1.
		assertEquals(-1, buy(Start.launch("46099"), "30000816288301"));
	}

	@Test
	public void unknownProductLeavesTheStatusWaiting() throws Exception {
		// An id that no shop knows leaves the status at its waiting value 0.
		assertEquals(0, buy(Start.launch("46000"), "no-such-item"));
	}

	/**
	 * Resets the status, then gives the MM listener a code and a one-entry info map; a null key
	 * sends null info instead of the map.
	 */
	private static int mmBilling(int code, String key, String value) {
		PurchaseStatus.InitPurchaseStatus();
		HashMap<String, String> info = new HashMap<String, String>();
		info.put(key, value);
		new MoPayListener().onBillingFinish(code, key == null ? null : info);
		return PurchaseStatus.getPurchaseStatus();
	}

	@Test
	public void mmSucceedsOnlyOnOrderCodesWithPaycodeOrTradeId() {
		// Success needs order code 1001 or 1214 and a non-blank Paycode or TradeID; a blank
		// Paycode, null info and code 1100 all fail.
		assertEquals(1, mmBilling(1001, "Paycode", "30000816288301"));
		assertEquals(1, mmBilling(1214, "TradeID", "T0001"));
		assertEquals(-1, mmBilling(1001, "Paycode", " "));
		assertEquals(-1, mmBilling(1214, null, null));
		assertEquals(-1, mmBilling(1100, "Paycode", "30000816288301"));
	}

	@Test
	public void unicomFlagsOneNineFifteenSucceedTwoThreeFail() {
		// PayResultListener is an inner class, so it needs an UnShopManager instance to be
		// created.
		Utils.UnipayPayResultListener listener = new UnShopManager().new PayResultListener();
		int[][] flagAndStatus = {{1, 1}, {9, 1}, {15, 1}, {2, -1}, {3, -1}};
		for (int[] c : flagAndStatus) {
			PurchaseStatus.InitPurchaseStatus();
			listener.PayResult("902363686620140120142815849500001", c[0], "");
			assertEquals("flag " + c[0], c[1], PurchaseStatus.getPurchaseStatus());
		}
	}

	@Test
	public void telecomFailureKeepsItsErrorCodeSuccessClearsItCancelFails() {
		TelecomPayListener listener = new TelecomPayListener();
		// Each call overwrites the shared status, so the order matters: failure sets -1 with error
		// 7, success sets 1 and clears the error to 0, and cancel sets -1 again.
		listener.payFailed("123601", 7);
		assertEquals(-1, PurchaseStatus.getPurchaseStatus());
		assertEquals(7, PurchaseStatus.GetErrorCode());
		listener.paySuccess("123601");
		assertEquals(1, PurchaseStatus.getPurchaseStatus());
		assertEquals(0, PurchaseStatus.GetErrorCode());
		listener.payCancel("123601");
		assertEquals(-1, PurchaseStatus.getPurchaseStatus());
	}

	@Test
	public void unicomOrderIdIsLettersTimeLettersAndTheLettersAdvance() {
		String first = UserOrder.GetOrderId();
		String second = UserOrder.GetOrderId();
		// Five lowercase letters, fourteen digits, then the same five letters again through the
		// back-reference \1.
		assertTrue(first, first.matches("([a-z]{5})\\d{14}\\1"));
		// The second id's letter prefix sorts after the first's, so the letters advance between
		// calls.
		assertTrue(second.substring(0, 5).compareTo(first.substring(0, 5)) > 0);
	}
}
