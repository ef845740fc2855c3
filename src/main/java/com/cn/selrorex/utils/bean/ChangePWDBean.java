package com.cn.selrorex.utils.bean;

/**
 * user.php 修改密码（method resetPassword）返回的数据
 */
public class ChangePWDBean {
    private String status;
    private String result;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}
