/*
 * Model that finds a virtual shop by id and reports success, or the failing Exception, through
 * OnFindVirtualShop.
 */
package com.jalsaria.model;

import com.jalsaria.bean.FindVirtualShopResult;

public interface IFindVirtualShopModel {

	public void findVirtualShop(String id,OnFindVirtualShop findVirtualShop);
	
	public interface OnFindVirtualShop{
		public void onFindVirtualShopSuccess(FindVirtualShopResult result);
		
		public void onFindVirtualShopFailed(Exception e);
	}
}
