/*
 * Picks a shop manager from SimType.GetSimType(). TELECOM_LOVEGAME, MOBILE_MM and UNICOM_WO give
 * TeShopManager, MoShopManager and UnShopManager. Any other value gives DefaultShopManager, so the
 * result is never null, and callers must still call init.
 */
package com.tornelio.purchase;

import com.tornelio.Telecom.TeShopManager;
import com.tornelio.mobile.MoShopManager;
import com.tornelio.unicom.UnShopManager;
import com.cylatia.plugin.SimType;

public class ShopMgrFactory{
     
   public static IShopManager createInstance()
   {   IShopManager shopMgr = null;
      if(SimType.TELECOM_LOVEGAME == SimType.GetSimType())
       {
    	  shopMgr = new TeShopManager();
       }
       else if(SimType.MOBILE_MM == SimType.GetSimType())
       {  
    	   shopMgr = new MoShopManager();
       }
       else if(SimType.UNICOM_WO == SimType.GetSimType())
       {  
    	   shopMgr = new UnShopManager();
       }
       else {
    	   shopMgr = new DefaultShopManager();
	  }
    return shopMgr;
   }
	
}
