/*
 * Carries only the status string of a ride-save answer.
 */
package com.cn.selrorex.utils.bean;

/**
 * activityRoute.php 保存骑行数据（method save）返回的数据
 */
public class SaveLocationBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
