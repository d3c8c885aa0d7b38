/*
 * Submits a withdrawal: withdraw reads the user id, flag, amount and account from the attached
 * view, passes them to WithdrawModelImpl, and sends the result to withdrawSuccess, or a prefixed
 * failure message with the exception text to onFailure.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IWithdrawView;
import com.jalsaria.model.IWithdrawModel;
import com.jalsaria.model.Impl.WithdrawModelImpl;

/**
 * 申请提现 P层
 */
public class WithdrawPresenter extends BasePresenter<IWithdrawView> {

	private Context context;
	private WithdrawModelImpl mWithdrawModel;
	private Handler mHandler;
	public WithdrawPresenter(Context context) {
		super();
		this.context = context;
		this.mWithdrawModel=new WithdrawModelImpl();
		this.mHandler=new Handler();
	}
	
	public void withdraw(){
		// The four values are read from the view when this line runs.
		mWithdrawModel.withdraw(mMvpView.getUid(), mMvpView.getFlag() , mMvpView.getAmount(), mMvpView.getAccount(), new IWithdrawModel.OnWithdraw() {
			
			@Override
			public void onWithdrawSuccess(Result result) {
				mMvpView.withdrawSuccess(result);
				
			}
			
			@Override
			public void onWithdrawFailed(Exception e) {
				 mMvpView.onFailure("提现失败"+e.toString());
				
			}
		});
	}

}
