/*
 * View for editing an existing shop. It supplies the shop's fields, the team JSON and six Base64
 * images. It receives the Result of an update and the FindShopResult of a lookup.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.MvpView;

public interface IUpdateShopView extends MvpView {

	public String getUid();
	
	public String getsId();
	
	public void updateShopSuccess(Result result);
	public void findShopSuccess(FindShopResult result);

	public String getName();
	
	public String getStatus();

	public String getTel();

	/**
	 * The name is spelled getLongItude here, unlike getLongitude in IOpenShopView, and
	 * implementations must match this exact name.
	 */
	public String getLongItude();

	public String getIntroduce();

	public String getLatitude();

	public String getType();

	public String getWifi();

	public String getStopCart();
	
	public String getProvince();

	public String getCity();

	public String getArea();

	public String getDetailed_address();

	public String getAddress();

	public String getJsonTeams();
	
	public String getBase64img1();

	public String getBase64img2();

	public String getBase64img3();

	public String getBase64img4();

	public String getBase64img5();

	public String getBase64img6();
}
