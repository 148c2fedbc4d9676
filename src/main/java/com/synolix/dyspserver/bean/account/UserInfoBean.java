package com.synolix.dyspserver.bean.account;

/**
 * The signed-in officer, as the login and user-info calls return it and as "personinfo" caches it.
 */
public class UserInfoBean {

    private int id;
    private int type;
    private int centerId;
    private int areaId;
    private int isPartTime;
    private int clockStatus;
    private String token;
    private String account;
    private String userName;
    private String phone;
    private String identity;
    private String profilePhotoUrl;
    private String address;
    private String detailAddress;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCenterId() {
        return centerId;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getIsPartTime() {
        return isPartTime;
    }

    public int getClockStatus() {
        return clockStatus;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdentity() {
        return identity;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
