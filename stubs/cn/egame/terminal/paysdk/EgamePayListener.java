package cn.egame.terminal.paysdk;

/** Stand-in for China Telecom's billing listener. */
public interface EgamePayListener {
	void paySuccess(String orderInfo);

	void payFailed(String orderInfo, int errorCode);

	void payCancel(String orderInfo);
}
