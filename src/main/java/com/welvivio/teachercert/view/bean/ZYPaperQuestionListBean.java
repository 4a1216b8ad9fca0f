/*
 * Holds one paper's question list along with its timing and save state, on top of the status
 * fields inherited from ZYBaseHttpBean. getData is overridden to always return null, so callers
 * get the questions through getQuestions instead. The remaining fields pass through plain
 * accessors. toString prints every field, including the full Questions list.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYPaperQuestionListBean extends ZYBaseHttpBean implements Serializable {
    /**
     * UserGroupId : string
     * PaperId : 3071100
     * TimeLimit : 90
     * IsBaoCun : not
     * YiZuoTiMuShu : -1
     * ShengYuShiJian : -1
     * QuanZhanScore : 0.0
     * SpendTime : 0
     * TotalScore : 20.0
     */

    private String UserGroupId;
    /**
     * PaperId is an int (sample 3071100), so an absent value reads as 0.
     */
    private int PaperId;
    /**
     * TimeLimit is a float (sample 90) while SpendTime is an int, so arithmetic that mixes them
     * yields a float.
     */
    private float TimeLimit;
    private String IsBaoCun;
    /**
     * YiZuoTiMuShu and ShengYuShiJian are strings, and the sample shows -1 for both. Callers
     * should expect negative text as well as null.
     */
    private String YiZuoTiMuShu;
    private String ShengYuShiJian;
    private String QuanZhanScore;
    private int SpendTime; // 答题花费时间

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String totalScore) {
        TotalScore = totalScore;
    }

    /**
     * TotalScore is text (sample 20.0) and is parsed by the caller if a number is needed.
     */
    private String TotalScore;
    private List<QuestionsBean> Questions;

    public String getQuanZhanScore() {
        return QuanZhanScore;
    }

    public void setQuanZhanScore(String quanZhanScore) {
    }

    public String getUserGroupId() {
        return UserGroupId;
    }

    public void setUserGroupId(String userGroupId) {
        UserGroupId = userGroupId;
    }

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int paperId) {
        PaperId = paperId;
    }

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        Questions = questions;
    }

    /**
     * Overrides the base method so that it returns null every time. The data lives in the typed
     * getters instead.
     */
    @Override
    public Object getData() {
        return null;
    }

    public float getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(float timeLimit) {
        TimeLimit = timeLimit;
    }

    public void setSpendTime(int spendTime) {
        SpendTime = spendTime;
    }

    public int getSpendTime() {
        return SpendTime;
    }

    public String getIsBaoCun() {
        return IsBaoCun;
    }

    public void setIsBaoCun(String isBaoCun) {
        IsBaoCun = isBaoCun;
    }

    public String getYiZuoTiMuShu() {
        return YiZuoTiMuShu;
    }

    public void setYiZuoTiMuShu(String yiZuoTiMuShu) {
        YiZuoTiMuShu = yiZuoTiMuShu;
    }

    public String getShengYuShiJian() {
        return ShengYuShiJian;
    }

    public void setShengYuShiJian(String shengYuShiJian) {
        ShengYuShiJian = shengYuShiJian;
    }

    /**
     * Concatenating Questions calls the list's toString, which prints each element in turn, so the
     * result grows with the number of questions.
     */
    @Override
    public String toString() {
        return "ZYPaperQuestionListBean{" +
                "UserGroupId='" + UserGroupId + '\'' +
                ", PaperId=" + PaperId +
                ", TimeLimit=" + TimeLimit +
                ", IsBaoCun='" + IsBaoCun + '\'' +
                ", YiZuoTiMuShu='" + YiZuoTiMuShu + '\'' +
                ", ShengYuShiJian='" + ShengYuShiJian + '\'' +
                ", QuanZhanScore='" + QuanZhanScore + '\'' +
                ", SpendTime=" + SpendTime +
                ", Questions=" + Questions +
                ", TotalScore='" + TotalScore + '\'' +
                '}';
    }
}
