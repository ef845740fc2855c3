/*
 * Holds the status and result strings of a registration answer; ChangePWDBean reuses both.
 */
package com.cn.selrorex.utils.bean;

/**
 * user.php 注册（method register）返回的数据
 */
public class SignUpBean {
    private String status;
    private String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
