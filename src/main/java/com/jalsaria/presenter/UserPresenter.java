/*
 * Drives the account screens: login, SMS code request, registration and password reset each read
 * their inputs from the attached view, call UserModelImpl with a listener, and hand the outcome
 * back to the view. Failures reach the view only as fixed messages. The exception text is logged
 * through L.e in login, register and forgetPassword, and is dropped in smsService. Login, register
 * and forgetPassword all report success through the same Success method, so the view must tell
 * them apart from its own state.
 */
package com.jalsaria.presenter;

import android.content.Context;
import android.os.Handler;

import com.jalsaria.bean.LoginResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.BasePresenter;
import com.jalsaria.iviews.IUserView;
import com.jalsaria.model.IUserModel;
import com.jalsaria.model.Impl.UserModelImpl;
import com.jalsaria.utils.L;

/**
 * @description 用户的控制层
 */
public class UserPresenter extends BasePresenter<IUserView> {

    private Context mContext;
    private UserModelImpl userModelImpl=new UserModelImpl();
    private Handler mHandler=new Handler();

    public UserPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 登录
     */
    public void login() {

        // Besides user name and password, the type, device type and channel id also come from the
        // view, in the order the model's login expects.
        userModelImpl.login(mMvpView.getUserName(), mMvpView.getPassword(),
                mMvpView.getType(), mMvpView.getDevType(), mMvpView.getChannelid(),
                new IUserModel.OnLoginListener() {

                    @Override
                    public void loginSuccess(LoginResult loginResult) {
                        L.i("loginSuccess");
                        mMvpView.Success(loginResult);
                    }

                    @Override
                    public void loginFailed(Exception e) {
                        L.e(e.toString());
                        mMvpView.onFailure("登录失败");
                    }
                });
    }
    /***
     * 获取短信验证码
     */
    public void smsService(){
        // Only the user name is sent, and the result goes to msmService instead of Success.
        userModelImpl.smsService(mMvpView.getUserName(), new IUserModel.OnSmsService() {
            @Override
            public void smsServiceSuccess(Result result) {
                mMvpView.msmService(result);
            }

            @Override
            public void smsServiceFailed(Exception e) {
                mMvpView.onFailure("获取验证码失败");
            }
        });
    }

    /**
     * 注册
     */
    public void register() {

        userModelImpl.register(mMvpView.getUserName(), mMvpView.getPassword(),mMvpView.getVcode(), new IUserModel.OnRegisterListener() {

            @Override
            public void registerSuccess(Result registerResult) {
                mMvpView.Success(registerResult);
            }

            @Override
            public void registerFailed(Exception e) {
                L.e(e.toString());
                mMvpView.onFailure("注册失败");
            }
        });
    }

    /***
     * 忘记密码
     */
    public void forgetPassword(){
        // Takes the same three view values as register: user name, password and verification code.
        userModelImpl.forgetPassword(mMvpView.getUserName(),mMvpView.getPassword(),mMvpView.getVcode(), new IUserModel.OnForgetPassword() {
            @Override
            public void updatePasswordSuccess(Result registerResult) {
                mMvpView.Success(registerResult);
            }

            @Override
            public void updatePasswordFailed(Exception e) {
                L.e(e.toString());
                mMvpView.onFailure("修改失败");
            }
        });
    }



    /**
     * Only resets the view's input fields; no model call is made.
     */
    public void clear() {
        mMvpView.clearUserName();
        mMvpView.clearPassword();
    }

}
