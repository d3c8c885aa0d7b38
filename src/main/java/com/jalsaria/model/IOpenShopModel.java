package com.jalsaria.model;

import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.Result;

/**
 * OpenShop takes sixteen positional strings. Since every argument is a String, the compiler cannot
 * catch two swapped values.
 */
public interface IOpenShopModel {

	/**
	 * 添加店铺
	 * @param uid
	 * @param name
	 * @param province
	 * @param city
	 * @param area
	 * @param address
	 * @param tel
	 * @param latitude
	 * @param longitude
	 * @param introduce
	 * @param status
	 * @param stopCart
	 */
	public void OpenShop(String uid, String name, String province,
			String city, String area, String address, String detailed_address,String tel,
			String latitude, String longitude, String introduce, String status,
			String stopCart,String type,String wifi, String jsonTeams,OnOpenShopListener onOpenShopListener);
	

	/**
	 * The image upload is separate from OpenShop. Every image argument is a Base64 string, and
	 * their order is fixed only by position.
	 */
	public void OpenShopImg(String uid, String base64idA, String base64idB,
			String base64licA, String base64Img1, String base64Img2,
			String base64Img3, String base64Img4, String base64stockImg,OnOpenShopImgListener onOpenShopImgListener);

	
	/**
	 * Looks up the shop belonging to this uid.
	 */
	public void FindMyShop(String uid,OnFindMyShopListener onFindMyShopListener);
	
	
	/**
	 * Deletes by the ids string and reports a plain Result.
	 */
	public void DeleteShop(String ids,OnDeleteShopListener onDeleteShopListener);
	
	public interface OnOpenShopListener{
		public void openShopSuccess(OpenShopResult result);
		
		public void openShopFailed(Exception e);
	}
	
	public interface OnOpenShopImgListener{
		public void openShopImgSuccess(Result result);
		
		public void openShopImgFailed(Exception e);
	}
	
	public interface OnFindMyShopListener{
		public void findMyShopSuccess(FindShopResult result);
		
		public void findMyShopFailed(Exception e);
	}
	
	public interface OnDeleteShopListener{
		public void deleteShopSuccess(Result result);
		
		public void deleteShopFailed(Exception e);
	}
	
}
