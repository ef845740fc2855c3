package com.cn.selrorex.utils.bean;

/**
 * user.php Facebook 登录（method facebookLogin）返回的数据，与登录相同
 */
public class FacebookLoginBean extends LoginBean {
}
