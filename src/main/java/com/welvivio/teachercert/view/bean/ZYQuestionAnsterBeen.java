/*
 * Holds one question-and-reply record together with the Result, errCode and errMsg status strings.
 * It has getters only, so reflection such as JSON deserialization must fill its nineteen fields.
 * Besides its own content and image list, it nests further entries in App_PiPeiList as
 * ZYQuestionAnsterABeen objects, and it is itself an element of ZYQuestionAnsterListBeen's Data.
 * Apart from getApp_Sex, each getter returns its field as stored, nulls included.
 */
package com.welvivio.teachercert.view.bean;

import android.text.TextUtils;

import com.welvivio.teachercert.view.common.AppConstants2;

import java.io.Serializable;
import java.util.List;

public class ZYQuestionAnsterBeen implements Serializable {

    private String App_JsonContent;
    private String Result;
    private String errMsg;
    private String App_CreateTime;
    private String errCode;
    private String App_RecordTableId;
    private String App_QuestionId;
    private String App_Sex;
    private String App_ReplayContent;
    private String App_TypeId;
    private String App_YouYongWuYong;
    /**
     * Read through getLastTeacherQuestionId, whose name drops the App_ prefix that the field
     * carries.
     */
    private String App_LastTeacherQuestionId;
    private String App_ZhuiWenCount;
    private String App_ZhuiWengThis;
    private String App_JiQiorPeple;
    private String App_UserImage;
    private String App_UserName;
    private List<String> App_ImgList;
    private List<ZYQuestionAnsterABeen> App_PiPeiList;

    public String getApp_ZhuiWengThis() {
        return App_ZhuiWengThis;
    }

    public String getResult() {
        return Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Same mapping as in ZYQuestionAnsterABeen: "男" yields MODE_ONE, "女" yields MODE_TWO, and
     * anything else, null included, yields -1.
     */
    public int getApp_Sex() {
        if (TextUtils.equals(App_Sex, "男")) {
            return AppConstants2.MODE_ONE;
        } else if (TextUtils.equals(App_Sex, "女")) {
            return AppConstants2.MODE_TWO;
        }
        return -1;
    }

    public String getApp_YouYongWuYong() {
        return App_YouYongWuYong;
    }

    public String getLastTeacherQuestionId() {
        return App_LastTeacherQuestionId;
    }

    public String getApp_ZhuiWenCount() {
        return App_ZhuiWenCount;
    }

    public List<String> getApp_ImgList() {
        return App_ImgList;
    }

    public String getApp_JiQiorPeple() {
        return App_JiQiorPeple;
    }

    public String getApp_JsonContent() {
        return App_JsonContent;
    }

    public String getApp_TypeId() {
        return App_TypeId;
    }

    public String getApp_CreateTime() {
        return App_CreateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean; it is null when never set.
     */
    public List<ZYQuestionAnsterABeen> getApp_PiPeiList() {
        return App_PiPeiList;
    }

    public String getApp_QuestionId() {
        return App_QuestionId;
    }

    public String getApp_ReplayContent() {
        return App_ReplayContent;
    }

    public String getApp_UserImage() {
        return App_UserImage;
    }

    public String getApp_UserName() {
        return App_UserName;
    }

    public String getApp_RecordTableId() {
        return App_RecordTableId;
    }
}
