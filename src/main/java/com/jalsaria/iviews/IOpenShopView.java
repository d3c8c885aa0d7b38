/*
 * View for opening a shop. It supplies the basic shop fields, the introduction, six Base64 images,
 * the team JSON and the identity images. It receives results for opening a shop, uploading its
 * images, finding shops and deleting a shop. Each operation reports success through its own
 * callback and failure through onFailure.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.MvpView;

public interface IOpenShopView extends MvpView {

	public void openShopSuccess(OpenShopResult result);
	
	public void openShopImgSuccess(Result result);
	
	public void findMyShopSuccess(FindShopResult shopResult);
	
	public void deleteShopSuccess(Result result);
	
	public String getType();
	
	public String getIds();
	
	
	public String getUid();
	public String getName();
	public String getProvince();
	public String getCity();
	public String getArea();
	public String getDetailed_address();
	public String getAddress();
	public String getTel();
	public String getLatitude();
	public String getLongitude();
	public String getIntroduce();
	public String getStatus();
	public String getStopCart();
	
	public String getBase64img1();
	public String getBase64img2();
	public String getBase64img3();
	public String getBase64img4();
	public String getBase64img5();
	public String getBase64img6();
	
	public String getWifi();
	/**
	 * The team list as one JSON string, passed as the jsonTeams argument of OpenShopImg.
	 */
	public String getJsonTeams();
	
	/**
	 * getIdAimg, getIdBimg and getLiAimg feed the idAimg, idBimg and liAimg parameters of
	 * IOpenShopModel.OpenShop.
	 */
	public String getIdAimg();
	public String getIdBimg();
	public String getLiAimg();
	public String getShopUserName();
}
