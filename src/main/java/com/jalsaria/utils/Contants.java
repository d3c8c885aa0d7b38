/*
 * Holds server endpoint URLs as string constants, each formed by appending a path to HOST. HOST is
 * not a compile-time constant, so it and every URL are computed once, when the class initializes,
 * and stay fixed from then on. The wddj.host property therefore has to be set before this class is
 * first used, or it has no effect. SHOP_IMG and ADD_BASE_IMG resolve to the same path, and
 * WITHDRAW_MONEY is the only one ending in .do.
 */
package com.jalsaria.utils;

public class Contants {

	 /**
	  * When the system property wddj.host is set, it replaces the built-in default and is used as
	  * is. It must include the scheme and must not end with a slash, or HOST + "/user/login" gets
	  * a doubled slash.
	  */
	 public static final String HOST =System.getProperty("wddj.host", "http://203.0.113.10:8080/wddj");

	// 随机数
	public static final String CHECKNUMBER_URL = "";
	// 短信验证码
	public static final String SMS_SERVICE = HOST + "/smsService/mobileCode";
	// 登陆
	public static final String LOGIN_URL = HOST + "/user/login";
	// 注册
	public static final String REGISTER_URL = HOST + "/user/register";

	//忘记密码
	public static final String FORGET_URL = HOST + "/user/updateUserPwd";
	//开店信息保存（注册用户）
	public static final String OPEN_SHOP_IMG = HOST + "/shop/addAndroidShop";
	//修改店铺
	public static final String UPDATE_SHOP = HOST + "/shop/updateAndroidShop";
	//开店信息保存（注册用户）
	public static final String OPEN_SHOP = HOST+"/shop/addAnShop";
	// 开店信息保存（注册用户）
		public static final String SHOP_MSG = HOST+"/shop/addNextShop";
	//开店信息保存（注册用户）
	public static final String SHOP_IMG = HOST+"/shop/addBaseShopImg";

	// 开店信息保存（注册用户）
	public static final String OPEN_SHOP_TEAM_IMG = HOST+"/shop/addTeamAndImg";

	// 开启服务
	public static final String START_SERVICE = HOST+"/shop/StartService";
	// 关闭服务
	public static final String STOP_SERVICE = HOST+"/shop/StopService";

	// 查询我的收入
	public static final String  MY_MONEY = HOST+"/user/findMoneyByUserId";
	// 删除店铺消息
	public static final String DELETE_SHOP = HOST+"/shop/delShop";
	// 查询商铺消息
	public static final String FIND_SHOP  = HOST+"/shop/findShop";
	// 帮助与反馈
	public static final String HELP_FEEDBACK = HOST+"/feedback/SaveFeedback";

	//查询是否有店铺
	public static final String FIND_SHOP_NAME = HOST+"/shop/findShopname";

	//我的代理
	public static final String MY_PROXY=HOST+"/proxyshop/getMyProxy";
	//代理商
	public static final String PROXY_SHOP=HOST+"/proxyshop/getBProxy";
   //接受代理商申请
	public static final String PROXY_SHOP_AGREE=HOST+"/proxyshop/agreeProxyShop";
	//取消代理商申请
	public static final String PROXY_SHOP_CANCER=HOST+"/proxyshop/cancerProxyShop";
	//查询我的订单
	public static final String MY_ORDER=HOST+"/task/mytasks";
	//删除订单
	public static final String DELETE_ORDER=HOST+"/task/delTask";
	//查询我的店铺
	public static final String FIND_MY_SHOP=HOST+"/shop/findMyShop";
	//查询挂靠店铺
	public static final String FIND_VIRTUAL_SHOP=HOST+"/virtualShop/findVirtualShopByid";
	//添加店铺服务
	public static final String ADD_SHOP_SERVICE=HOST+"/shopService/addService";
	//修改店铺服务项目
	public static final String UPDATE_SHOP_SERVICE=HOST+"/shopService/updateService";
	//查询店铺服务
	public static final String FIND_SHOP_SERVICE=HOST+"/shopService/findService";
	//删除店铺项目
	public static final String DELETE_SHOP_SERVICE=HOST+"/shopService/delService";
	//提现
	public static final String WITHDRAW_MONEY=HOST+"/pay/addPay.do";
	//添加轮播广告图片
	public static final String ADD_BASE_IMG=HOST+"/shop/addBaseShopImg";

}
