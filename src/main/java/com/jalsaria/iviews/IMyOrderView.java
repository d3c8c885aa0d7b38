/*
 * View for listing orders by userId and type and for deleting one by taskId, each with its own
 * success callback.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.MyOrderResult;
import com.jalsaria.core.mvp.MvpView;

public interface IMyOrderView extends MvpView {

	public void myOrderSuccess(MyOrderResult myOrderResult);
	
	
	public String getUserId();
	
	public String getType();
	
	public void deleteOrderSuccess(MyOrderResult myOrderResult);
	
	public String getTaskId();
}
