/*
 * Model for a shop's services: adding, updating, deleting and finding them, plus uploading base
 * image data. Each call takes its own callback interface. On success that callback receives a
 * Result, a ShopServiceResult or an ImageUploadResult, and on failure it receives the Exception.
 */
package com.jalsaria.model;

import com.jalsaria.bean.ImageUploadResult;
import com.jalsaria.bean.Result;
import com.jalsaria.bean.ShopServiceResult;

public interface IShopModel {
 
	/**
	 * The arguments run serviceName, introduce, price, imgUrl, commission, and updateService keeps
	 * the same order after its leading id.
	 */
	public void  addService(String serviceName,String introduce,String price,String imgUrl,String commission,String sid,OnAddService onAddService);
	
	public void deleteService(String id,OnDeleteService onDeleteService);
	
	/**
	 * updateService starts with the service's id, and both it and addService end with the shop's
	 * sid. Swapping them still compiles.
	 */
	public void updateService(String id,String serviceName,String introduce,String price,String imgUrl,String commission,String sid,OnUpdateService onUpdateService);
	
	/**
	 * findService takes ids, matching IShopView.getIds, while deleteService takes a single id.
	 */
	public void findService(String ids,OnFindService onFindService);
	
	/**
	 * The image data travels as one string, and success returns an ImageUploadResult rather than a
	 * plain Result.
	 */
	public void addBaseShopImgs(String imageData, OnAddBaseImg onAddBaseImg);
	
	
	public interface OnAddBaseImg{
		public void onAddBaseImgSuccess(ImageUploadResult result);
		
		public void onAddBaseImgFailed(Exception e);
	}
	public interface OnFindService{
		public void onFindServiceSuccess(ShopServiceResult result);
		
		public void onFindServiceFailed(Exception e);
	}
	
	public interface OnUpdateService{
		public void onUpdateServiceSuccess(Result result);
		
		public void onUpdateServiceFailed(Exception e);
	}
	public interface OnDeleteService{
		public void onDeleteServiceSuccess(Result result);
		
		public void onDeleteServiceFailed(Exception e);
	}
	public interface OnAddService{
		public void onAddServiceSuccess(Result result);
		
		public void onAddServiceFailed(Exception e);
	}
}
