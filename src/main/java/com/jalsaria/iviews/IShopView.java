package com.jalsaria.iviews;

import com.jalsaria.bean.ImageUploadResult;
import com.jalsaria.bean.Result;
import com.jalsaria.bean.ShopServiceResult;
import com.jalsaria.core.mvp.MvpView;

/**
 * Service add, delete, update and find, plus base image upload, share this view. getSid feeds
 * add and update, and getIds feeds delete, update and find.
 */
public interface IShopView extends MvpView {

	public String getSid();
	public String getIds();
	public void addServiceSuccess(Result result);
	public void deleteServiceSuccess(Result result);
	public void updateServiceSuccess(Result result);
	public void findServiceSuccess(ShopServiceResult serviceResult);
	public void addBaseImgSuccess(ImageUploadResult result);

	
	public String getServiceName();

	public String getImgUrl();

	public String getServiceIntroduce();

	public String getPrice();

	String getCommission();
	
}
