/*
 * View for agent applications. It supplies a uid, a vuid and a shopId, and receives results for
 * applying, listing its own agents, agreeing and cancelling.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.MyAgentResult;
import com.jalsaria.bean.NewApply;
import com.jalsaria.bean.ProxyEntity;
import com.jalsaria.core.mvp.MvpView;

public interface IProxyShopView extends MvpView {
	
	
	public void proxyShopSuccess(NewApply newApply);
	
	public void myProxySuccess(MyAgentResult myAgentResult);
	
	/**
	 * Agreeing and cancelling both answer with a ProxyEntity.
	 */
	public void agreeProxySuccess(ProxyEntity proxyEntity);
	
	public void cancerProxySuccess(ProxyEntity proxyEntity);
	
	public String getUid();
	
	public String getVuid();
	
	public String getShopId();

}
