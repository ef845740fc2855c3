/*
 * Declares the Retrofit service for the app's account and ride-history server calls; a Retrofit
 * instance generates the implementation, and each method returns a Call that the caller must
 * execute or enqueue before any request is sent. Every call is a form-encoded POST whose
 * parameters become the named form fields. Four endpoints share user.php and differ only by the
 * method field, whose value each caller passes in, so the server picks the action from that
 * string. Replies are parsed into the bean types, except password recovery, which returns the raw
 * ResponseBody.
 */
package com.cn.selrorex.utils;

import com.cn.selrorex.utils.bean.ChangePWDBean;
import com.cn.selrorex.utils.bean.FacebookLoginBean;
import com.cn.selrorex.utils.bean.LoginBean;
import com.cn.selrorex.utils.bean.SaveLocationBean;
import com.cn.selrorex.utils.bean.SignUpBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths begin with a slash, so Retrofit resolves them from the host root and drops any path in the
 * base URL; with a base ending in /SWAGTRON1/ a login still goes to /SWAGTRON1/user.php, not
 * /SWAGTRON1/SWAGTRON1/user.php.
 */
public interface NetLink {
    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/SWAGTRON1/user.php")
    Call<SignUpBean> register(@Field("firstName") String firstName,
                              @Field("lastName") String lastName,
                              @Field("email") String email,
                              @Field("password") String password,
                              @Field("method") String method);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/SWAGTRON1/user.php")
    Call<LoginBean> login(@Field("email") String email,
                          @Field("password") String password,
                          @Field("method") String method);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/SWAGTRON1/user.php")
    Call<ChangePWDBean> changePassword(@Field("id") String id,
                                       @Field("oldPassword") String oldPassword,
                                       @Field("password") String password,
                                       @Field("method") String method);

    /**
     * 保存骑行数据
     */
    @FormUrlEncoded
    @POST("/SWAGTRON1/activityRoute.php")
    Call<SaveLocationBean> saveLocation(@Field("token") String token,
                                        @Field("time") String time,
                                        @Field("distance") String distance,
                                        @Field("timeLong") String timeLong,
                                        @Field("topSpeed") String topSpeed,
                                        @Field("location") String location,
                                        @Field("method") String method);

    /**
     * 得到fackbook登陆信息
     */
    @FormUrlEncoded
    @POST("/SWAGTRON1/user.php")
    Call<FacebookLoginBean> facebookLogin(@Field("firstName") String firstName,
                                          @Field("lastName") String lastName,
                                          @Field("email") String email,
                                          @Field("facebookId") String facebookId,
                                          @Field("method") String method);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("/SWAGTRON1/smtp.php")
    Call<ResponseBody> getPassword(@Field("email") String email);

}
