/*
 * Model for listing orders by userId and type and for deleting an order by taskId. Each call
 * answers through its own listener, and both success callbacks carry a MyOrderResult.
 */
package com.jalsaria.model;

import com.jalsaria.bean.MyOrderResult;

public interface IMyOrderModel {

 public void myOrder(String userId,String type,OnMyOrder onMyOrder);
 
 public void deleteOrder(String taskId,OnDeleteOrder onDeleteOrder);
 
 public interface OnMyOrder{
	 public void onMyOrderSuccess(MyOrderResult result);
	 
	 public void onMyOrderFailed(Exception e);
 }

 public interface OnDeleteOrder{
	 public void onDeleteOrderSuccess(MyOrderResult result);
	 
	 public void onDeleteOrderFailed(Exception e);
 }
}
