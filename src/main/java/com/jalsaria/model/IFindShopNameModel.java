/*
 * Model that looks up a shop name for a uid and reports the outcome through OnFindShopName.
 */
package com.jalsaria.model;

import com.jalsaria.bean.Result;

public interface IFindShopNameModel {

	public void findShopName(String uid,String shopname,OnFindShopName findShopName);
	
	public interface OnFindShopName{
		public void onFindShopNameSuccess(Result result);
		
		public void onFindShopNameFailed(Exception e);
	}
}
