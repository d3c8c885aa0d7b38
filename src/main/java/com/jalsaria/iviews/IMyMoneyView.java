/*
 * View that supplies a uid and receives a MyMoneyResult; errors come through onFailure.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.MyMoneyResult;
import com.jalsaria.core.mvp.MvpView;

public interface IMyMoneyView extends MvpView {

	public void myMoneySuccess(MyMoneyResult moneyResult);
	
	public String getUid();
	
	
}
