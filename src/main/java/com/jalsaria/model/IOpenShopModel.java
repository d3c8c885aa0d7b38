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
	 * @param name
	 * @param type
	 * @param province
	 * @param city
	 * @param area
	 * @param detailed_address
	 * @param tel
	 * @param wifi
	 * @param stopCart
	 * @param shopusername
	 * @param liAimg
	 * @param idAimg
	 * @param idBimg
	 * @param uid
	 * @param longitude
	 * @param latitude
	 */
	public void OpenShop(String name, String type, String province,
			String city, String area, String detailed_address, String tel,
			String wifi, String stopCart, String shopusername, String liAimg,
			String idAimg, String idBimg, String uid, String longitude, String latitude, OnOpenShopListener onOpenShopListener);
	

	/**
	 * The image upload is separate from OpenShop. Every image argument is a Base64 string, and
	 * their order is fixed only by position.
	 */
	public void OpenShopImg(String jsonTeams, String id, String introduce,
			String base64img1, String base64img2, String base64img3,
			String base64img4, String base64img5, String base64img6,OnOpenShopImgListener onOpenShopImgListener);

	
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
