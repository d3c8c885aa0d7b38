/*
 * Model that submits a withdrawal built from a uid, flag, amount and account, and answers through
 * OnWithdraw with a Result or the Exception.
 */
package com.jalsaria.model;

import com.jalsaria.bean.Result;

public interface IWithdrawModel {

	public void withdraw(String uid,String flag,String amount,String account,OnWithdraw onWithdraw);
	
	public interface OnWithdraw{
		
		public void onWithdrawSuccess(Result result);
		
		public void onWithdrawFailed(Exception e);
	}
}
