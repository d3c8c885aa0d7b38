/*
 * View that supplies a uid and a shop name for a lookup and receives the lookup's Result.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.MvpView;

public interface IFindShopNameView extends MvpView {

	public void findShopNameSuccess(Result result);
	
	public String getShopname();
	
	public String getUid();
}
