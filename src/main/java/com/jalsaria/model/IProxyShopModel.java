package com.jalsaria.model;

import com.jalsaria.bean.MyAgentResult;
import com.jalsaria.bean.NewApply;
import com.jalsaria.bean.ProxyEntity;

/**
 * Cancelling and agreeing share the same vuId, uId and shopId parameters and differ in their
 * callbacks.
 */
public interface IProxyShopModel {

   public void applyAgent(String uid,OnProxyShopListener onProxyShopListener);
	
   public void MyProxy(String uid,OnMyProxyListener onMyProxyListener);
   
   /**
    * The argument order vuId, uId, shopId must match agreeProxy, because all three are strings.
    */
   public void cancerProxy(String vuId,String uId,String shopId,OnCancerProxyListener onCancerProxyListener);
   
   public void agreeProxy(String vuId,String uId,String shopId,OnAgreeProxyListener onAgreeProxyListener);
   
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
