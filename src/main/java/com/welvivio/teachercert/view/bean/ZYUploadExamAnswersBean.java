/*
 * Extends ZYBaseHttpBean with strings that match the sample keys DanXuan, DuoXuan, PanDuan,
 * TotalNum, Score and BaoGaoFenXiangLianJie, plus Rid, which the sample omits. Result, Message,
 * errCode and errMsg are not declared here; toString reads them from the base type.
 */
package com.welvivio.teachercert.view.bean;

public class ZYUploadExamAnswersBean extends ZYBaseHttpBean {
    /**
    * {
        DanXuan: '',
        DuoXuan: '',
        PanDuan: '',
        TotalNum: '',
        Score: '',
        Message: '',
        BaoGaoFenXiangLianJie: '',
        Result: '',
        ErrMsg: '',
        ErrCode: ''
     }
     */
    private String BaoGaoFenXiangLianJie;
    /**
     * Every count and score is a String, like the sample's quoted values, so any numeric use must
     * parse it first.
     */
    private String DanXuan;
    private String DuoXuan;
    private String PanDuan;
    private String TotalNum;
    private String Score;
    private String Rid;

    public String getBaoGaoFenXiangLianJie() {
        return BaoGaoFenXiangLianJie;
    }

    public void setBaoGaoFenXiangLianJie(String baoGaoFenXiangLianJie) {
        BaoGaoFenXiangLianJie = baoGaoFenXiangLianJie;
    }

    public String getDanXuan() {
        return DanXuan;
    }

    public void setDanXuan(String danXuan) {
        DanXuan = danXuan;
    }

    public String getDuoXuan() {
        return DuoXuan;
    }

    public void setDuoXuan(String duoXuan) {
        DuoXuan = duoXuan;
    }

    public String getPanDuan() {
        return PanDuan;
    }

    public void setPanDuan(String panDuan) {
        PanDuan = panDuan;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getRid() {
        return Rid;
    }

    public void setRid(String rid) {
        Rid = rid;
    }

    /**
     * Always returns null, so code that reaches this bean through the base type's getData gets
     * nothing and must use the getters declared here instead.
     */
    @Override
    Object getData() {
        return null;
    }

    /**
     * Wraps each value in single quotes, so a null Score shows as Score='null';
     * BaoGaoFenXiangLianJie and Rid are left out of the text.
     */
    @Override
    public String toString() {
        return "ZYUploadExamAnswersBean{" +
                "DanXuan='" + DanXuan + '\'' +
                ", DuoXuan='" + DuoXuan + '\'' +
                ", PanDuan='" + PanDuan + '\'' +
                ", TotalNum='" + TotalNum + '\'' +
                ", Score='" + Score + '\'' +
                ", Result='" + Result + '\'' +
                ", Message='" + Message + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
