/*
 * Holds the string codes that server replies are compared against: a status value plus
 * form-submission success and failure codes.
 */
package com.cn.selrorex.utils.bean;

public class UserConstants {
    /**
     * 接口返回数据的状态
     */
    public static final String RESPONSE_OK = "OK";
    /**
     * 表单提交成功
     */
    public static final String POST_STATES_SUCCESS = "0";
    /**
     * 表单提交失败
     */
    public static final String POST_STATES_FAILURE = "1";
}
