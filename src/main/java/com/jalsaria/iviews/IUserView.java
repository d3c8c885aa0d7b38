/*
 * View for account screens. It supplies credentials, a verification code, a channel id, a device
 * type and a type, and receives a LoginResult or a plain Result.
 */
package com.jalsaria.iviews;

import com.jalsaria.bean.LoginResult;
import com.jalsaria.bean.Result;
import com.jalsaria.core.mvp.MvpView;

public interface IUserView extends MvpView {

	/**
	 * Success is overloaded with a LoginResult version, and the static type of the argument picks
	 * which one runs.
	 */
	public void Success(Result result);
	/**
	 * 登陆成功返回结果
	 * @param loginResult
	 */
	public void Success(LoginResult loginResult);

	public void msmService(Result result);
	/**
	 * 清除用户名数据
	 */
	public void clearUserName();	
	
	/**
	 * 清除密码数据
	 */
	public void clearPassword();	
	
	public String getUserName();
	
	public String getPassword();
	
	public String getVcode();
	
	public String getChannelid();

	public String getDevType();

	public String getType();
		
}
