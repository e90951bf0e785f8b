package cn.egame.terminal.paysdk;

import android.content.Context;

/**
 * Stand-in for China Telecom's billing SDK. It bills nothing: every payment fails with
 * NOT_PAID.
 */
public class EgamePay {
	public static final int NOT_PAID = -100;

	public static void pay(Context context, String toolsAlias, EgamePayListener listener) {
		listener.payFailed(toolsAlias, NOT_PAID);
	}
}
