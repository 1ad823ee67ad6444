/*
 * Holds a chat group member's name, image and phone as strings, with plain getters and setters.
 */
package com.renvirix.teacher.entity;

/**
 * A member of a chat group.
 */
public class MemberBean {
    private String userName;
    /**
     * A String with no format check here, and null until set.
     */
    private String userImage;
    private String phone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
