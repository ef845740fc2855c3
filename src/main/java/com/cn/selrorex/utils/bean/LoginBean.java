/*
 * Read-only holder for a login answer's status, names, email, id, token and portrait URL; with no
 * setters, the fields are filled only by reflection, such as a JSON parser, and any field the
 * answer lacks stays null.
 */
package com.cn.selrorex.utils.bean;

/**
 * user.php 登录（method login）返回的数据
 */
public class LoginBean {
    private String status;
    private String firstName;
    private String lastName;
    private String email;
    private String id;
    private String token;
    private String portraitUrl;

    public String getStatus() {
        return status;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }
}
