package com.jalsaria.model;

import com.jalsaria.bean.LoginResult;
import com.jalsaria.bean.Result;

public interface IUserModel {
     /**
      * 登录
			* @param username 手机号码
			* @param password 密码
			* */
			void login(String username, String password, String type, String devType, String channelid, OnLoginListener onLoginListener);
			/**
			 * Login reports a LoginResult, while the other user calls report a plain Result.
			 */
			interface OnLoginListener {
				void loginSuccess(LoginResult result);
				void loginFailed(Exception e);
			}
			
			/**
			 * 获取验证码
			 * @param userName 用户名
			 */
			void smsService(String userName , OnSmsService onSmsService);
			interface OnSmsService {
				void smsServiceSuccess(Result result);
				void smsServiceFailed(Exception e);
			}
			
			
			/**
			 * The argument order is userName, password, vcode. All three are strings, so a swap
			 * still compiles.
			 */
			void forgetPassword(String userName, String password,String vcode, OnForgetPassword onForgetPassword);
		     interface OnForgetPassword {
				void updatePasswordSuccess(Result result);
				void updatePasswordFailed(Exception e);
			}
		     
		     
		     /**
		      * Registration takes the received code as vcode, after the username and password.
		      */
		     void register(String username, String password, String vcode, OnRegisterListener onRegatLister);
		     interface OnRegisterListener {
		    	 void registerSuccess(Result regatResult);
		    	 void registerFailed( Exception e);
		     }
}
