/*
 * View that supplies an id and receives the matching FindVirtualShopResult; failures arrive
 * through onFailure.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.FindVirtualShopResult;
import com.jalsaria.core.mvp.MvpView;

public interface IFindVirtualShopView extends MvpView {

	public String getId();
	
	public void findVirtualShopSuccess(FindVirtualShopResult  virtualShopResult);
}
