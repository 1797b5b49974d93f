/*
 * A plain mutable holder, not Parcelable, that pairs a PersonalInfoManager.UserInfoSns with two
 * int counts, couponCount and jeanBeanCount. Nothing is computed here. Fields start as null and 0
 * and change only through the setters.
 */
package com.weltetia.global.bundles.personal.model.entity;

import com.weltetia.common.utils.PersonalInfoManager;

public class NewUserInfo {
    private PersonalInfoManager.UserInfoSns userInfoSns;
    private int couponCount;
    private int jeanBeanCount;

    public int getCouponCount() {
        return couponCount;
    }

    public int getJeanBeanCount() {
        return jeanBeanCount;
    }

    public PersonalInfoManager.UserInfoSns getUserInfoSns() {
        return userInfoSns;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setJeanBeanCount(int jeanBeanCount) {
        this.jeanBeanCount = jeanBeanCount;
    }

    public void setUserInfoSns(PersonalInfoManager.UserInfoSns userInfoSns) {
        this.userInfoSns = userInfoSns;
    }
}
