/*
 * Sends the edited shop record from the attached view to UpdateShopModelImpl and reports back:
 * success reaches updateShopSuccess, failure reaches onFailure as a prefixed message plus the
 * exception text.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IUpdateShopView;
import com.jalsaria.model.IUpdateShopModel;
import com.jalsaria.model.Impl.UpdateShopModelImpl;

public class UpdateShopPresenter extends BasePresenter<IUpdateShopView>{

	private UpdateShopModelImpl mUpdateShopModel;
	private Handler mHandler;
	private Context context;

	public UpdateShopPresenter(Context context) {
		mUpdateShopModel=new UpdateShopModelImpl();
		this.context=context;
		mHandler=new Handler();
	}
	
	public void updateShop() {
		// Twenty-three view values are read here in the exact positional order of UpdateShop,
		// including six base64 image strings and then longitude and latitude last; adding a field
		// means changing this call and the model signature together.
		mUpdateShopModel.UpdateShop(mMvpView.getName(), mMvpView.getType(), mMvpView.getProvince(), mMvpView.getCity(), mMvpView.getArea(), mMvpView.getDetailed_address(), mMvpView.getTel(), mMvpView.getWifi(), mMvpView.getStopCart(), mMvpView.getBase64img1(), mMvpView.getBase64img2(), mMvpView.getBase64img3(), mMvpView.getBase64img4(), mMvpView.getBase64img5(), mMvpView.getBase64img6(), mMvpView.getUid(), mMvpView.getIntroduce(), mMvpView.getJsonTeams(), mMvpView.getAddress(), mMvpView.getStatus(), mMvpView.getsId(), mMvpView.getLongItude(), mMvpView.getLatitude(), new IUpdateShopModel.OnUpdateShopListener() {
			
			@Override
			public void updateShopSuccess(Result result) {
				mMvpView.updateShopSuccess(result);
				
			}
			
			@Override
			public void updateShopFailed(Exception e) {
				mMvpView.onFailure("修改店铺信息失败"+e.toString());
				
			}
		});
		
	}

	
}
