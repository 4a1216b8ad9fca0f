/*
 * Maps a status response whose Data is a single DataBean, not a list, describing one paper through
 * seven String values: PaperId, PaperDec, ZongTiShu, ManFen, HeGeFen, KaoShiTime and LanMuName.
 * Total_Size is carried beside it as text. A caller reads getData() once, checks it for null, and
 * then parses the numeric strings it needs.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

public class ZYZhangJieKaoDianBean implements Serializable {

    /**
     * Result : true
     * Message :
     * errCode : 2
     * errMsg :
     * Data : {"PaperId":"272985","PaperDec":"9月8日第一套","ZongTiShu":"60","ManFen":"150","HeGeFen":"90","KaoShiTime":"30","LanMuName":"高分练习"}
     * Total_Size : 46
     */

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * One object rather than a list, unlike the listing beans whose Data holds many entries; null
     * when no paper was set.
     */
    private DataBean Data;
    /**
     * Text; the sample's 46 needs Integer.parseInt before it can be used as a count.
     */
    private String Total_Size;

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

    /**
     * Returns the stored DataBean or null; nothing builds a default.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    /**
     * Every value is a String, including the digit-only ones, so numbers stay text until parsed.
     */
    public static class DataBean implements Serializable {
        /**
         * PaperId : 272985
         * PaperDec : 9月8日第一套
         * ZongTiShu : 60
         * ManFen : 150
         * HeGeFen : 90
         * KaoShiTime : 30
         * LanMuName : 高分练习
         */

        private String PaperId;
        private String PaperDec;
        /**
         * ZongTiShu is "60" in the sample; Integer.parseInt turns it into 60, while a null value
         * would throw NumberFormatException.
         */
        private String ZongTiShu;
        private String ManFen;
        private String HeGeFen;
        /**
         * KaoShiTime holds text such as "30", and the bean states no unit for it.
         */
        private String KaoShiTime;
        private String LanMuName;

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getPaperDec() {
            return PaperDec;
        }

        public void setPaperDec(String PaperDec) {
            this.PaperDec = PaperDec;
        }

        public String getZongTiShu() {
            return ZongTiShu;
        }

        public void setZongTiShu(String ZongTiShu) {
            this.ZongTiShu = ZongTiShu;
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

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public void setKaoShiTime(String KaoShiTime) {
            this.KaoShiTime = KaoShiTime;
        }

        public String getLanMuName() {
            return LanMuName;
        }

        public void setLanMuName(String LanMuName) {
            this.LanMuName = LanMuName;
        }
    }
}
