package com.tornelio.purchase;

import com.tornelio.Telecom.TeShopManager;
import com.tornelio.mobile.MoShopManager;
import com.tornelio.unicom.UnShopManager;
import com.cylatia.plugin.SimType;

public class ShopMgrFactory{
     
   public static IShopManager createInstance()
   {   IShopManager shopMgr = null;
      if(3 == SimType.GetSimType())
       {
    	  shopMgr = new TeShopManager();
       }
       else if(1 == SimType.GetSimType())
       {  
    	   shopMgr = new MoShopManager();
       }
       else if(2 == SimType.GetSimType())
       {  
    	   shopMgr = new UnShopManager();
       }
       else {
    	   shopMgr = new DefaultShopManager();
	  }
    return shopMgr;
   }
	
}
