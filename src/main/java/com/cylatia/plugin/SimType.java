/*
 * Holds the carrier type detected at startup in a static field, which stays 0 until set, and
 * checks for the telecom carrier.
 */
package com.cylatia.plugin;

public class SimType {
	public static final int MOBILE_MM = 1;
	public static final int UNICOM_WO = 2;
	public static final int TELECOM_LOVEGAME = 3;
	private static int simType = 0;
	public static int GetSimType(){
		return simType;
	}
	
	public static void SetSimType(int sType)
	{
		simType = sType;
	}
	
	public static boolean IsTelecomLoveGame(){
		return TELECOM_LOVEGAME == simType;
	}
}
