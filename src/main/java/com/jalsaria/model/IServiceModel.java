/*
 * Model that starts or stops a service for a uid. Each call reports through its own callback
 * interface, with a Result on success or the Exception on failure.
 */
package com.jalsaria.model;

import com.jalsaria.bean.Result;

public interface IServiceModel {

	public void startService(String uid,OnStratService onStratService);
	
	public void stopService(String uid,OnStopService onStopService);
	
	public interface OnStratService{
		public void onStratServiceSuccess(Result result);
		
		public void onStratServiceFailed(Exception e);
	}
	
	public interface OnStopService{
		public void onStopServiceSuccess(Result result);
		
		public void onStopServiceFailed(Exception e);

	}
}
