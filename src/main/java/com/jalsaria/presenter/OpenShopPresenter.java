/*
 * Drives shop setup for the attached view through one OpenShopModelImpl. openShop uploads the
 * shop's basic fields and three images (getLiAimg, getIdAimg and getIdBimg). openShopTeamImg
 * uploads the team JSON, the introduction and six images. findMyShop fetches the user's shop, and
 * deleteShop removes shops by ids. Each method reads all its arguments from the view when it is
 * called. It forwards the model's result, or a fixed message with the exception text, back to the
 * view. This class does not enforce any order among these calls.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.FindShopResult;
import com.jalsaria.bean.OpenShopResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IOpenShopView;
import com.jalsaria.model.IOpenShopModel;
import com.jalsaria.model.Impl.OpenShopModelImpl;

public class OpenShopPresenter extends BasePresenter<IOpenShopView> {
    private OpenShopModelImpl mOpenShopModel = new OpenShopModelImpl();
    private Context context;
    private Handler mHandler;

    public OpenShopPresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }

    public void deleteShop(){
        // getIds also feeds openShopTeamImg, so both calls act on whatever ids the view holds at
        // that moment.
        mOpenShopModel.DeleteShop(mMvpView.getIds(), new IOpenShopModel.OnDeleteShopListener() {
            @Override
            public void deleteShopSuccess(Result result) {
                mMvpView.deleteShopSuccess(result);
            }
            @Override
            public void deleteShopFailed(Exception e) {
                mMvpView.onFailure("删除店铺失败"+e.toString());
            }
        });
    }

    public void openShop() {
        // Sixteen view values are passed by position, so their order must match OpenShop's
        // parameter list. Swapping two String arguments would still compile.
        mOpenShopModel.OpenShop(mMvpView.getName(), mMvpView.getType(), mMvpView.getProvince(),
                mMvpView.getCity(), mMvpView.getArea(), mMvpView.getDetailed_address(), mMvpView.getTel(),
                mMvpView.getWifi(), mMvpView.getStopCart(), mMvpView.getShopUserName(), mMvpView.getLiAimg(),
                mMvpView.getIdAimg(), mMvpView.getIdBimg(), mMvpView.getUid(), mMvpView.getLongitude(), mMvpView.getLatitude(),
                new IOpenShopModel.OnOpenShopListener() {
                    @Override
                    public void openShopSuccess(OpenShopResult result) {
                        mMvpView.openShopSuccess(result);
                    }
                    @Override
                    public void openShopFailed(Exception e) {
                        mMvpView.onFailure("开店资料上传失败"+e.toString());
                    }
                });
    }

    public void openShopTeamImg(){
        mOpenShopModel.OpenShopImg(mMvpView.getJsonTeams(), mMvpView.getIds(), mMvpView.getIntroduce(),
                mMvpView.getBase64img1(), mMvpView.getBase64img2(), mMvpView.getBase64img3(), mMvpView.getBase64img4(),
                mMvpView.getBase64img5(), mMvpView.getBase64img6(), new IOpenShopModel.OnOpenShopImgListener() {
                    @Override
                    public void openShopImgSuccess(Result result) {
                        mMvpView.openShopImgSuccess(result);
                    }

                    @Override
                    public void openShopImgFailed(Exception e) {
                        // Both upload steps report failure with the same message. Only the
                        // appended exception text tells an openShop failure apart from an
                        // openShopTeamImg failure.
                        mMvpView.onFailure("开店资料上传失败"+e.toString());
                    }
                });
    }

    public void findMyShop(){
        mOpenShopModel.FindMyShop(mMvpView.getUid(), new IOpenShopModel.OnFindMyShopListener() {
            @Override
            public void findMyShopSuccess(FindShopResult findShopResult) {
                mMvpView.findMyShopSuccess(findShopResult);
            }

            @Override
            public void findMyShopFailed(Exception e) {
                mMvpView.onFailure("查找店铺失败"+e.toString());
            }
        });
    }


}
