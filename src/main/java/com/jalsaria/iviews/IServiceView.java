/*
 * View that starts or stops a service for the uid it supplies and receives a Result for each.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.MvpView;

public interface IServiceView extends MvpView {

	public void startServiceSuccess(Result result);
	
	public void stopServiceSuccess(Result result);
	
	public String getUid();
}
