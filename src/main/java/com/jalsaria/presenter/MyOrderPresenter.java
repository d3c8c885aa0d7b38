/*
 * Backs an order view with two independent requests. myOrder loads orders by user id and type, and
 * deleteOrder removes one order by task id. Both read their inputs from the attached view at call
 * time. Both report back through the view, and any failure becomes a fixed message plus the
 * exception text.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.MyOrderResult;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IMyOrderView;
import com.jalsaria.model.IMyOrderModel;
import com.jalsaria.model.Impl.MyOrderModelImpl;

public class MyOrderPresenter extends BasePresenter<IMyOrderView> {
    private MyOrderModelImpl mMyOrderModel = new MyOrderModelImpl();
    private Context context;
    private Handler mHandler;

    public MyOrderPresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }

    public void myOrder(){
        mMyOrderModel.myOrder(mMvpView.getUserId(), mMvpView.getType(), new IMyOrderModel.OnMyOrder() {
            @Override
            public void onMyOrderSuccess(MyOrderResult result) {
                mMvpView.myOrderSuccess(result);
            }

            @Override
            public void onMyOrderFailed(Exception e) {
                mMvpView.onFailure("查找我的订单失败"+e.toString());
            }
        });
    }

    public void deleteOrder(){
        // The delete reply is also typed MyOrderResult and goes to deleteOrderSuccess as it is.
        // This presenter does not reload the order list after a delete.
        mMyOrderModel.deleteOrder(mMvpView.getTaskId(), new IMyOrderModel.OnDeleteOrder() {
            @Override
            public void onDeleteOrderSuccess(MyOrderResult result) {
                mMvpView.deleteOrderSuccess(result);
            }

            @Override
            public void onDeleteOrderFailed(Exception e) {
                mMvpView.onFailure("删除订单失败"+e.toString());
            }
        });
    }
}
