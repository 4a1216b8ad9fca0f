/*
 * Holds a paged listing response: a top-level status, two message fields, paging counters, a few
 * ids, and a list of DataBean entries, each describing one paper with its names, times, counts and
 * scores. Every accessor reads or writes its field unchanged, with no defaults, null checks or
 * conversions, so unset strings and Objects return null and unset ints return 0. The paging
 * counters and the Data list sit on the same object, next to each other. DataBean is static and
 * Serializable, so the whole list can go through Java serialization with its parent.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：模考
 */

public class ZYMoKaoBean implements Serializable {
    private String UMengResult;
    /**
     * task_id and BaoMingId sit on this top level, and DataBean has its own task_id. The top-level
     * value and each entry's value are separate fields, so setting one never changes the other.
     */
    private String task_id;
    private String BaoMingId;
    private String Result;
    /**
     * Message and errMsg are separate fields with separate accessors, and setting one leaves the
     * other unchanged. Code that shows an error text must decide which of the two it reads.
     */
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * haveNextPage and havePrePage are ints rather than booleans. Like every int field here, they
     * read 0 when never set, so a 0 may be an explicit value or simply a missing one.
     */
    private int haveNextPage;
    private int havePrePage;
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Total_Size is a String while totalRecords is an int, and nothing in this class keeps them in
     * step. For example, setting totalRecords to 25 leaves Total_Size null.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * Null until setData is called. getData returns the stored list itself, so edits made through
     * it change this bean.
     */
    private List<DataBean> Data;

    public String getUMengResult() {
        return UMengResult;
    }

    public void setUMengResult(String UMengResult) {
        this.UMengResult = UMengResult;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getBaoMingId() {
        return BaoMingId;
    }

    public void setBaoMingId(String BaoMingId) {
        this.BaoMingId = BaoMingId;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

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
     * One entry of Data. Its fields come in three kinds: strings for most names, counts, times and
     * marks; ints for a few counts and flags; and Object for SubjectName, YiZuoShiTiShu,
     * ShengYuShiJian, YiZuoRenShu and DeFen.
     */
    public static class DataBean implements Serializable {
        private String task_id;
        private int SubjectId;
        /**
         * Typed Object, so any value can be stored here and a reader must check its runtime type
         * before casting. Serializing the entry throws NotSerializableException if the stored
         * value's class is not Serializable. The same holds for the other four Object fields.
         */
        private Object SubjectName;
        private String UpdateDate;
        private String PaperName;
        private String PaperId;
        private String Time;
        private String IsTrue;
        private String LeiXingName;
        /**
         * KaoShiTiShu is a String while GongYouTiShuCont is an int, so comparing them needs a
         * parse first. For example, Integer.parseInt("50") gives 50 to check against the int.
         */
        private String KaoShiTiShu;
        private String KaoShiTime;
        /**
         * ManFen and HeGeFen are strings as well, so arithmetic on them needs parsing first. For
         * example, "100" and "60" become 100 and 60, and text that is not a number makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String ManFen;
        private String HeGeFen;
        /**
         * YiZuoShiTiShu is an Object while YiZuoTiMuShu below is a String, so the two are read
         * differently: the first needs a type check, the second a parse.
         */
        private Object YiZuoShiTiShu;
        private String Isrem;
        private String IsBaoCun;
        private String ZuoTiMoShi;
        private String YiZuoTiMuShu;
        private String PaperStar;
        private String PaperCiShu;
        /**
         * StratTime, EndTime and TimeLimit are plain strings, so any time arithmetic or ordering
         * must parse them first; comparing the raw text orders them only character by character.
         */
        private String StratTime;
        private String EndTime;
        private String TimeLimit;
        private String PaperDec;
        private String PaperYiZuo;
        private String DirectoryName;
        private String DirectoryId;
        /**
         * ShengYuShiJian and YiZuoRenShu are Objects, and their setters accept any value and keep
         * it as is, so whatever type was stored is the type the getter returns.
         */
        private Object ShengYuShiJian;
        private Object YiZuoRenShu;
        /**
         * From here down, the counts and flags are primitive ints, so an entry that never received
         * a value reads 0 for each of them, with no null to signal absence.
         */
        private int GongYouTiShuCont;
        private int IsBaoMing;
        private int RId;
        private int IsBuKao;
        /**
         * DeFen is an Object while ZhengQueLv, KaoShiYongShi and QunZhanPingJunFen are ints.
         * Reading DeFen as a number takes a type check and cast, whereas the int fields can be
         * used directly.
         */
        private Object DeFen;
        private int ZhengQueLv;
        private int KaoShiYongShi;
        private int QunZhanPingJunFen;
        private int Years;
        private int EnlistNumber;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(int SubjectId) {
            this.SubjectId = SubjectId;
        }

        public Object getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(Object SubjectName) {
            this.SubjectName = SubjectName;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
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

        public Object getYiZuoShiTiShu() {
            return YiZuoShiTiShu;
        }

        public void setYiZuoShiTiShu(Object yiZuoShiTiShu) {
            YiZuoShiTiShu = yiZuoShiTiShu;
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

        public void setYiZuoTiMuShu(String yiZuoTiMuShu) {
            YiZuoTiMuShu = yiZuoTiMuShu;
        }

        public String getPaperStar() {
            return PaperStar;
        }

        public void setPaperStar(String PaperStar) {
            this.PaperStar = PaperStar;
        }

        public String getPaperCiShu() {
            return PaperCiShu;
        }

        public void setPaperCiShu(String PaperCiShu) {
            this.PaperCiShu = PaperCiShu;
        }

        public String getStratTime() {
            return StratTime;
        }

        public void setStratTime(String StratTime) {
            this.StratTime = StratTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(String TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public String getPaperDec() {
            return PaperDec;
        }

        public void setPaperDec(String PaperDec) {
            this.PaperDec = PaperDec;
        }

        public String getPaperYiZuo() {
            return PaperYiZuo;
        }

        public void setPaperYiZuo(String PaperYiZuo) {
            this.PaperYiZuo = PaperYiZuo;
        }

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

        public Object getShengYuShiJian() {
            return ShengYuShiJian;
        }

        public void setShengYuShiJian(Object ShengYuShiJian) {
            this.ShengYuShiJian = ShengYuShiJian;
        }

        public Object getYiZuoRenShu() {
            return YiZuoRenShu;
        }

        public void setYiZuoRenShu(Object YiZuoRenShu) {
            this.YiZuoRenShu = YiZuoRenShu;
        }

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

        public int getEnlistNumber() {
            return EnlistNumber;
        }

        public void setEnlistNumber(int EnlistNumber) {
            this.EnlistNumber = EnlistNumber;
        }
    }
}
