/*
 * Model that fetches money data for a uid and answers through OnMyMoney.
 */
package com.jalsaria.model;

import com.jalsaria.bean.MyMoneyResult;

public interface IMyMoneyModel {

	public void myMoney(String uid,OnMyMoney myMoney);
	
	public interface OnMyMoney{
		public void onMyMoneySuccess(MyMoneyResult result);
		
		public void onMyMoneyFailed(Exception e);
	}
}
