package com.cylatia.plugin;

/**
 * Declares the bridge calls the game uses: startup, device identifiers, language, a game list,
 * help dialog, SIM type and role-name editing.
 */
public interface IFlurry {
	public void isStart();
	public void DoStartMethod();
	public String GetMacAddress();
	public String GetAndroidId();
	public String GetLanguage();
	public void ShowFreyrGames(String scheme, int index);//显示游戏列表
	public void ShowHelpDialog(int index);
	public int GetRandomCount();
	public int GetSimType();
	public void EditRoleName(String defaultName);
}
