package com.cn.selrorex.utils.bean;

/**
 * user.php 修改密码（method resetPassword）返回的数据，与注册相同
 */
public class ChangePWDBean extends SignUpBean {
}
