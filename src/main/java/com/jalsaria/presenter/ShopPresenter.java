/*
 * Connects the shop service-item screen to ShopModelImpl. Each public method reads its arguments
 * from the attached view when it runs, makes one model call with an anonymous listener, and that
 * listener sends the outcome back to the view. Success goes to the view method named for the
 * operation; failure goes to onFailure with a fixed Chinese prefix followed by the exception's
 * toString(). No state is kept between calls, so the methods may run in any order, but mMvpView,
 * inherited from BasePresenter, must be set first because every method dereferences it at once.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.ImageUploadResult;
import com.jalsaria.bean.Result;
import com.jalsaria.bean.ShopServiceResult;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IShopView;
import com.jalsaria.model.IShopModel;
import com.jalsaria.model.Impl.ShopModelImpl;

public class ShopPresenter extends BasePresenter<IShopView> {
	private ShopModelImpl mShopModel=new ShopModelImpl();
	private Handler mHandler;
	private Context context;
	public ShopPresenter(Context context) {
		super();
		this.context = context;
		this.mHandler=new Handler();
	}

	public void addService(){
		// The view getters are read once, here, in the positional order of the model's addService,
		// so the values are captured at the moment this line runs.
		mShopModel.addService(mMvpView.getServiceName(), mMvpView.getServiceIntroduce(), mMvpView.getPrice(), mMvpView.getImgUrl() ,mMvpView.getCommission(), mMvpView.getSid(), new IShopModel.OnAddService() {
			
			@Override
			public void onAddServiceSuccess(Result result) {
           mMvpView.addServiceSuccess(result);
				
			}
			
			@Override
			public void onAddServiceFailed(Exception e) {
             mMvpView.onFailure("添加服务项目失败"+e.toString());
				
			}
		});
		
	}
   public void deleteService(){
		// Deletion sends only the view's ids value; none of the other service fields are read.
		mShopModel.deleteService(mMvpView.getIds(), new IShopModel.OnDeleteService() {
			@Override
			public void onDeleteServiceSuccess(Result result) {
				mMvpView.deleteServiceSuccess(result);
				
			}
			
			@Override
			public void onDeleteServiceFailed(Exception e) {
				mMvpView.onFailure("删除服务项目失败"+e.toString());
				
			}
		});
		
	}
   
   //修改项目服务
   public void updateService(){
	   // Takes the same fields as addService, with the view's ids placed first to pick the item
	   // being changed.
	   mShopModel.updateService(mMvpView.getIds(), mMvpView.getServiceName() , mMvpView.getServiceIntroduce(),mMvpView.getPrice(),mMvpView.getImgUrl() , mMvpView.getCommission(),mMvpView.getSid() , new IShopModel.OnUpdateService() {
		
		@Override
		public void onUpdateServiceSuccess(Result result) {
			mMvpView.updateServiceSuccess(result);
			
		}
		
		@Override
		public void onUpdateServiceFailed(Exception e) {
			mMvpView.onFailure("修改项目服务失败"+e.toString());
			
		}
	});
   }
   
   public void findService(){
	   mShopModel.findService(mMvpView.getIds(), new IShopModel.OnFindService() {
		
		@Override
		public void onFindServiceSuccess(ShopServiceResult result) {
			mMvpView.findServiceSuccess(result);
			
		}
		
		@Override
		public void onFindServiceFailed(Exception e) {
			mMvpView.onFailure("查询失败"+e.toString());
			
		}
	});
   }
   
   /**
    * Unlike the other methods, the image data arrives as a parameter instead of from a view
    * getter.
    */
   public void addBaseImg(String baseImg){
	   mShopModel.addBaseShopImgs(baseImg, new IShopModel.OnAddBaseImg() {
		
		@Override
		public void onAddBaseImgSuccess(ImageUploadResult result) {
			mMvpView.addBaseImgSuccess(result);
			
		}
		
		@Override
		public void onAddBaseImgFailed(Exception e) {
			mMvpView.onFailure("图片上传失败"+e.toString());
			
		}
	});
   }
}
