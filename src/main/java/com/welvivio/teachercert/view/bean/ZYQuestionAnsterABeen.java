/*
 * Read-only record of one entry in a question-and-reply exchange: thirteen private fields with
 * getters only, so values arrive by reflection such as JSON deserialization. Every getter returns
 * its field unchanged except getApp_Sex, which turns the stored text into an int code from
 * AppConstants2. Instances appear as elements of ZYQuestionAnsterBeen's App_PiPeiList.
 */
package com.welvivio.teachercert.view.bean;

import android.text.TextUtils;

import com.welvivio.teachercert.view.common.AppConstants2;

import java.io.Serializable;
import java.util.List;

public class ZYQuestionAnsterABeen implements Serializable {

    private String App_QuestionId;
    private String App_UserGroupId;
    private String App_UserName;
    private String App_UserImage;
    private String App_IsZhuiWen;
    private String App_QuesStar;
    private String App_CreateTime;
    private String App_ReplayContent;
    private String App_ZhuiWengThis;
    private String App_JiQiorPeple;
    private String App_Sex;
    private String App_PingJiaStatus;
    private List<String> App_ImgList;

    public String getApp_ZhuiWengThis() {
        return App_ZhuiWengThis;
    }

    /**
     * Maps the stored text to a code: "男" gives AppConstants2.MODE_ONE, "女" gives MODE_TWO, and
     * null, empty or any other text gives -1; TextUtils.equals accepts a null field, so a missing
     * value takes the -1 path instead of throwing.
     */
    public int getApp_Sex() {
        if (TextUtils.equals(App_Sex, "男")) {
            return AppConstants2.MODE_ONE;
        } else if (TextUtils.equals(App_Sex, "女")) {
            return AppConstants2.MODE_TWO;
        }
        return -1;
    }

    public String getApp_JiQiorPeple() {
        return App_JiQiorPeple;
    }

    public String getApp_QuestionId() {
        return App_QuestionId;
    }

    public String getApp_UserGroupId() {
        return App_UserGroupId;
    }

    public String getApp_UserName() {
        return App_UserName;
    }

    public String getApp_UserImage() {
        return App_UserImage;
    }

    public String getApp_IsZhuiWen() {
        return App_IsZhuiWen;
    }

    public String getApp_QuesStar() {
        return App_QuesStar;
    }

    public String getApp_CreateTime() {
        return App_CreateTime;
    }

    public String getApp_ReplayContent() {
        return App_ReplayContent;
    }

    public List<String> getApp_ImgList() {
        return App_ImgList;
    }

    public String getApp_PingJiaStatus() {
        return App_PingJiaStatus;
    }
}
