/*
 * View that supplies a uid, flag, amount and account for a withdrawal and receives its Result.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.MvpView;

public interface IWithdrawView extends MvpView {

	public void withdrawSuccess(Result result);
	
	public String getFlag();
	
	public String getUid();
	
	public String getAmount();
	
	public String getAccount();
}
