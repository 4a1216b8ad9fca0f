/*
 * Maps one page of a paged listing: status and message strings, paging counters, and Data, a list
 * of DataBean directory groups that each hold a PaperListBean list. A paper is reached through
 * getData(), then a group's getPaperList(), then the paper's getters, with a null check at each
 * list step because unset lists stay null. Paging values are stored as received, and nothing here
 * recomputes or cross-checks them. Numeric-looking values are split between int fields, which
 * default to 0, and String fields, which stay null when unset and must be parsed.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

public class ZYYearTopicBean implements Serializable {

    /**
     * Result : true
     * errMsg : null
     * errCode : 2
     * Message :
     * haveNextPage : 0
     * havePrePage : 0
     * PageIndex : 1
     * PageSize : 10
     * totalPages : 2
     * totalRecords : 15
     * Total_Size : 15
     * LikeClass : 教师资格
     * Data : [{"DirectoryName":"教师资格","DirectoryId":"605","PaperList":[{"DirectoryName":"章节考点","DirectoryId":"607","SubjectId":80,"SubjectName":"最新教师资格证《教育知识与能力》实战演练三","YiZuoShiTiShu":"2","PaperId":"272806","Time":"30","IsTrue":"False","LeiXingName":"试题练习","KaoShiTiShu":"10","KaoShiTime":"55","ManFen":"150","HeGeFen":"90","Isrem":"","IsBaoCun":"true","ZuoTiMoShi":"无记录","YiZuoTiMuShu":"","PaperStar":"","PaperCiShu":0,"PaperYiZuo":"","ShengYuShiJian":"","GongYouTiShuCont":10,"IsBaoMing":0,"RId":0,"IsBuKao":0,"DeFen":null,"ZhengQueLv":0,"KaoShiYongShi":0,"QunZhanPingJunFen":0,"Years":0,"EnlistNumber":0}]}]
     */

    private String Result;
    private String errCode;
    private String errMsg;
    private String Message;
    /**
     * The page flags are int rather than boolean; the sample gives 0 for both on page 1, and
     * nothing here converts them to true or false.
     */
    private int haveNextPage;
    private int havePrePage;
    /**
     * PageIndex, PageSize, totalPages and totalRecords are kept as sent. In the sample, 15 records
     * at PageSize 10 give totalPages 2, since 15 divided by 10 rounds up to 2, but this bean does
     * no such division.
     */
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Total_Size repeats the record count as text: the sample's 15 matches totalRecords, but this
     * one is a String and needs parsing, while totalRecords is already an int.
     */
    private String Total_Size;
    /**
     * Text label carried beside the pages; nothing in the bean reads it.
     */
    private String LikeClass;
    /**
     * Top level of the two-level tree; it stays null when no Data was set, so check for null
     * before checking size.
     */
    private List<DataBean> Data;

    /**
     * Result is text, so a success check compares it against the string "true" rather than reading
     * a boolean.
     */
    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the raw int flag; callers decide what a non-zero value means.
     */
    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public int getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Returns the count as text; Integer.parseInt("15") gives 15, and a null or non-numeric value
     * would throw NumberFormatException.
     */
    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One directory group: a name and id plus the papers filed under it. The same name and id keys
     * appear again on each paper.
     */
    public static class DataBean implements Serializable {
        /**
         * DirectoryName : 教师资格
         * DirectoryId : 606
         * PaperList : [{"DirectoryName":"章节考点","DirectoryId":"607","SubjectId":80,"SubjectName":"最新教师资格证《教育知识与能力》实战演练三","YiZuoShiTiShu":"2","PaperId":"272806","Time":"30","IsTrue":"False","LeiXingName":"试题练习","KaoShiTiShu":"10","KaoShiTime":"55","ManFen":"150","HeGeFen":"90","Isrem":"","IsBaoCun":"true","ZuoTiMoShi":"无记录","YiZuoTiMuShu":"","PaperStar":"","PaperCiShu":0,"PaperYiZuo":"","ShengYuShiJian":"","GongYouTiShuCont":10,"IsBaoMing":0,"RId":0,"IsBuKao":0,"DeFen":null,"ZhengQueLv":0,"KaoShiYongShi":0,"QunZhanPingJunFen":0,"Years":0,"EnlistNumber":0}]
         */
        private String DirectoryName;
        /**
         * A String even though the sample value is all digits, so compare ids with equals, not ==.
         */
        private String DirectoryId;
        /**
         * Null when the group has no PaperList; an empty list and a missing one are different
         * states.
         */
        private List<PaperListBean> PaperList;

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public String getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(String DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public List<PaperListBean> getPaperList() {
            return PaperList;
        }

        public void setPaperList(List<PaperListBean> PaperList) {
            this.PaperList = PaperList;
        }

        /**
         * One paper entry. Most numeric-looking values are Strings, while counters such as
         * SubjectId, GongYouTiShuCont and ZhengQueLv are int and default to 0 when absent.
         */
        public static class PaperListBean implements Serializable {
            /**
             * DirectoryName : 章节考点
             * DirectoryId : 607
             * SubjectId : 80
             * SubjectName : 最新教师资格证《教育知识与能力》实战演练三
             * YiZuoShiTiShu : 2
             * PaperId : 272806
             * Time : 30
             * IsTrue : False
             * LeiXingName : 试题练习
             * KaoShiTiShu : 10
             * KaoShiTime : 55
             * ManFen : 150
             * HeGeFen : 90
             * Isrem :
             * IsBaoCun : true
             * ZuoTiMoShi : 无记录
             * YiZuoTiMuShu :
             * PaperStar :
             * PaperCiShu : 0
             * PaperYiZuo :
             * ShengYuShiJian :
             * GongYouTiShuCont : 10
             * IsBaoMing : 0
             * RId : 0
             * IsBuKao : 0
             * DeFen : null
             * ZhengQueLv : 0
             * KaoShiYongShi : 0
             * QunZhanPingJunFen : 0
             * Years : 0
             * EnlistNumber : 0
             */
            private String StratTime;
            /**
             * StratTime, EndTime, TimeLimit and PaperDec have no key in the sample, so entries
             * built from that shape leave them null.
             */
            private String EndTime;
            private String TimeLimit;
            private String PaperDec;
            private String DirectoryName;
            private String DirectoryId;
            /**
             * An int, so the sample's SubjectId 80 fits directly, while PaperId below it stays
             * text.
             */
            private int SubjectId;
            private String SubjectName;
            private String YiZuoShiTiShu;
            private String PaperId;
            /**
             * Time is text; the sample gives "30", which must be parsed before any arithmetic.
             */
            private String Time;
            /**
             * IsTrue is text with a capital F in the sample ("False"), while IsBaoCun below uses
             * lowercase "true", so a case-sensitive equals against one spelling will miss the
             * other; Boolean.parseBoolean ignores case and handles both.
             */
            private String IsTrue;
            private String LeiXingName;
            private String KaoShiTiShu;
            private String KaoShiTime;
            /**
             * ManFen and HeGeFen are text. The sample's "150" and "90" must go through
             * Integer.parseInt before comparison, because string comparison ranks "90" above
             * "150".
             */
            private String ManFen;
            private String HeGeFen;
            private String Isrem;
            private String IsBaoCun;
            private String ZuoTiMoShi;
            private String YiZuoTiMuShu;
            private String PaperStar;
            /**
             * PaperCiShu is a String even though the sample shows a bare 0; its getter and setter
             * keep the String type.
             */
            private String PaperCiShu;
            private String PaperYiZuo;
            private String ShengYuShiJian;
            /**
             * GongYouTiShuCont, IsBaoMing, RId and IsBuKao are int, so a missing value reads as 0,
             * the same as the explicit 0s in the sample.
             */
            private int GongYouTiShuCont;
            private int IsBaoMing;
            private int RId;
            private int IsBuKao;
            /**
             * Typed Object because the sample holds null here. When it is set, its runtime type
             * depends on what was stored, so callers must test for null and check the type before
             * casting.
             */
            private Object DeFen;
            /**
             * ZhengQueLv through EnlistNumber are int and default to 0, so they need no null
             * check, but an absent value cannot be detected.
             */
            private int ZhengQueLv;
            private int KaoShiYongShi;
            private int QunZhanPingJunFen;
            private int Years;
            private int EnlistNumber;
            /**
             * PaperName, UpdateDate and YiZuoRenShu also have no sample key and stay null unless
             * set.
             */
            private String PaperName;
            private String UpdateDate;
            private String YiZuoRenShu;

            /**
             * Accessors are not grouped by field: setStratTime sits further down beside the
             * EndTime pair, and getPaperYiZuo sits far from its setter.
             */
            public String getStratTime() {
                return StratTime;
            }

            /**
             * Returns this paper's own DirectoryName, not the enclosing DataBean's; the sample
             * gives the paper DirectoryId 607, separate from its group's id.
             */
            public String getDirectoryName() {
                return DirectoryName;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int subjectId) {
                this.SubjectId = subjectId;
            }

            public String getSubjectName() {
                return SubjectName;
            }

            public void setSubjectName(String subjectName) {
                this.SubjectName = subjectName;
            }

            public String getYiZuoShiTiShu() {
                return YiZuoShiTiShu;
            }

            public void setYiZuoShiTiShu(String yiZuoShiTiShu) {
                this.YiZuoShiTiShu = yiZuoShiTiShu;
            }

            public void setStratTime(String stratTime) {
                this.StratTime = stratTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String endTime) {
                this.EndTime = endTime;
            }

            public String getTimeLimit() {
                return TimeLimit;
            }

            public void setTimeLimit(String timeLimit) {
                this.TimeLimit = timeLimit;
            }

            public String getPaperDec() {
                return PaperDec;
            }

            public void setPaperDec(String paperDec) {
                this.PaperDec = paperDec;
            }

            public String getPaperYiZuo() {
                return PaperYiZuo;
            }

            public void setDirectoryName(String DirectoryName) {
                this.DirectoryName = DirectoryName;
            }

            public String getDirectoryId() {
                return DirectoryId;
            }

            public void setDirectoryId(String DirectoryId) {
                this.DirectoryId = DirectoryId;
            }

            public String getYiZuoRenShu() {
                return YiZuoRenShu;
            }

            public void setYiZuoRenShu(String yiZuoRenShu) {
                this.YiZuoRenShu = yiZuoRenShu;
            }

            public String getUpdateDate() {
                return UpdateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.UpdateDate = updateDate;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String paperName) {
                this.PaperName = paperName;
            }

            public String getPaperId() {
                return PaperId;
            }

            public void setPaperId(String PaperId) {
                this.PaperId = PaperId;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            /**
             * Returns the text as stored, for example "False"; no boolean conversion happens here.
             */
            public String getIsTrue() {
                return IsTrue;
            }

            public void setIsTrue(String IsTrue) {
                this.IsTrue = IsTrue;
            }

            public String getLeiXingName() {
                return LeiXingName;
            }

            public void setLeiXingName(String LeiXingName) {
                this.LeiXingName = LeiXingName;
            }

            public String getKaoShiTiShu() {
                return KaoShiTiShu;
            }

            public void setKaoShiTiShu(String KaoShiTiShu) {
                this.KaoShiTiShu = KaoShiTiShu;
            }

            public String getKaoShiTime() {
                return KaoShiTime;
            }

            public void setKaoShiTime(String KaoShiTime) {
                this.KaoShiTime = KaoShiTime;
            }

            public String getManFen() {
                return ManFen;
            }

            public void setManFen(String ManFen) {
                this.ManFen = ManFen;
            }

            public String getHeGeFen() {
                return HeGeFen;
            }

            public void setHeGeFen(String HeGeFen) {
                this.HeGeFen = HeGeFen;
            }

            public String getIsrem() {
                return Isrem;
            }

            public void setIsrem(String Isrem) {
                this.Isrem = Isrem;
            }

            public String getIsBaoCun() {
                return IsBaoCun;
            }

            public void setIsBaoCun(String IsBaoCun) {
                this.IsBaoCun = IsBaoCun;
            }

            public String getZuoTiMoShi() {
                return ZuoTiMoShi;
            }

            public void setZuoTiMoShi(String ZuoTiMoShi) {
                this.ZuoTiMoShi = ZuoTiMoShi;
            }

            public String getYiZuoTiMuShu() {
                return YiZuoTiMuShu;
            }

            public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
                this.YiZuoTiMuShu = YiZuoTiMuShu;
            }

            public String getPaperStar() {
                return PaperStar;
            }

            public void setPaperStar(String PaperStar) {
                this.PaperStar = PaperStar;
            }

            /**
             * Returns text, so a count of 0 comes back as "0", or null when unset, never as the
             * int 0.
             */
            public String getPaperCiShu() {
                return PaperCiShu;
            }

            public void setPaperCiShu(String PaperCiShu) {
                this.PaperCiShu = PaperCiShu;
            }

            public void setPaperYiZuo(String PaperYiZuo) {
                this.PaperYiZuo = PaperYiZuo;
            }

            public String getShengYuShiJian() {
                return ShengYuShiJian;
            }

            public void setShengYuShiJian(String ShengYuShiJian) {
                this.ShengYuShiJian = ShengYuShiJian;
            }

            /**
             * Returns the int directly; the sample's 10 needs no parsing, unlike KaoShiTiShu's
             * "10".
             */
            public int getGongYouTiShuCont() {
                return GongYouTiShuCont;
            }

            public void setGongYouTiShuCont(int GongYouTiShuCont) {
                this.GongYouTiShuCont = GongYouTiShuCont;
            }

            public int getIsBaoMing() {
                return IsBaoMing;
            }

            public void setIsBaoMing(int IsBaoMing) {
                this.IsBaoMing = IsBaoMing;
            }

            public int getRId() {
                return RId;
            }

            public void setRId(int RId) {
                this.RId = RId;
            }

            public int getIsBuKao() {
                return IsBuKao;
            }

            public void setIsBuKao(int IsBuKao) {
                this.IsBuKao = IsBuKao;
            }

            /**
             * Returns the raw Object, which is null in the sample; no conversion to a number is
             * attempted.
             */
            public Object getDeFen() {
                return DeFen;
            }

            public void setDeFen(Object DeFen) {
                this.DeFen = DeFen;
            }

            public int getZhengQueLv() {
                return ZhengQueLv;
            }

            public void setZhengQueLv(int ZhengQueLv) {
                this.ZhengQueLv = ZhengQueLv;
            }

            public int getKaoShiYongShi() {
                return KaoShiYongShi;
            }

            public void setKaoShiYongShi(int KaoShiYongShi) {
                this.KaoShiYongShi = KaoShiYongShi;
            }

            public int getQunZhanPingJunFen() {
                return QunZhanPingJunFen;
            }

            public void setQunZhanPingJunFen(int QunZhanPingJunFen) {
                this.QunZhanPingJunFen = QunZhanPingJunFen;
            }

            public int getYears() {
                return Years;
            }

            public void setYears(int Years) {
                this.Years = Years;
            }

            /**
             * Like the other int getters, yields 0 for an unset value.
             */
            public int getEnlistNumber() {
                return EnlistNumber;
            }

            public void setEnlistNumber(int EnlistNumber) {
                this.EnlistNumber = EnlistNumber;
            }
        }
    }
}
