package com.jalsaria.model;

import com.jalsaria.bean.MyAgentResult;
import com.jalsaria.bean.NewApply;
import com.jalsaria.bean.ProxyEntity;

/**
 * Cancelling and agreeing share the same shopId, flag and vuid parameters and differ in their
 * callbacks.
 */
public interface IProxyShopModel {

   public void applyAgent(String uid,OnProxyShopListener onProxyShopListener);
	
   public void MyProxy(String uid,OnMyProxyListener onMyProxyListener);
   
   /**
    * The argument order shopId, flag, vuid must match agreeProxy, because all three are strings.
    */
   public void cancerProxy(String shopId,String flag,String vuid,OnCancerProxyListener onCancerProxyListener);
   
   public void agreeProxy(String shopId,String flag,String vuid,OnAgreeProxyListener onAgreeProxyListener);
   
	public interface OnAgreeProxyListener{
		public void agreeProxySuccess(ProxyEntity result);
		
		public void agreeProxyFailed(Exception e);
	}
	
   public interface OnCancerProxyListener{
	   public void cancerProxySuccess(ProxyEntity proxyEntity);
	   
	   public void cancerProxyFailed(Exception e);
   }
   
	/**
	 * Applying as an agent returns a NewApply, while listing returns a MyAgentResult.
	 */
	public interface OnProxyShopListener{
		public void proxyShopSuccess(NewApply result);
		
		public void proxyShopFailed(Exception e);
	}
	
	public interface OnMyProxyListener{
		public void myProxySuccess(MyAgentResult result);
		
		public void myProxyFailed(Exception e);
	}
}
