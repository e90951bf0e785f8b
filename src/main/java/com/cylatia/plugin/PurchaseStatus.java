/*
 * Keeps the current purchase state in static fields shared by all callers. InitPurchaseStatus sets
 * waiting (0) and resets the error code to PAY_OK. Success sets 1 and also resets it. Failure sets
 * -1 but leaves the error code unchanged, so a failure code has to come from SetErrorCode.
 */
package com.cylatia.plugin;

public class PurchaseStatus {
    public static final int PAY_CANCEL  = -1;
    public static final int PAY_OK      = 0;

    
	private static int PurchaseStatusCode;
	private static final int FAILURE  = -1;
	private static final int SUCCESS  = 1;
	private static final int WAITING  = 0;
	
	public static void InitPurchaseStatus(){
		PurchaseStatusCode = WAITING;
		SetErrorCode(PAY_OK);
	}
	
	public static void FailurePurchaseStatus(){
		PurchaseStatusCode = FAILURE;
	}
	
	public static void SuccessPurchaseStatus(){
		PurchaseStatusCode = SUCCESS;
		SetErrorCode(PAY_OK);
	}
	
	public static int getPurchaseStatus(){
		return PurchaseStatusCode;
	}

	private static int errorCode = 0;
	public static int GetErrorCode() {
		return errorCode;
	}
	public static void SetErrorCode(int errCode) {
		errorCode = errCode;
	}
}
