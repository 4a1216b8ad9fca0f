/*
 * Holds the paper produced by an automatic paper-building request: a single Data object, not a
 * list, with the paper id, question total, exam time, pass mark, full mark and description, all as
 * strings.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;

/**
 * 智能组卷：生成的试卷
 */
public class ZYHomeItemZuJuanBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String PaperId;
        private String ZongTiShu;
        private String KaoShiTime;
        /**
         * The pass and full marks are text. Compare them as numbers after parsing, for example 60
         * out of 100.
         */
        private String HeGeFen;
        private String ManFen;
        private String PaperDec;

        public String getPaperId() {
            return PaperId;
        }

        public String getZongTiShu() {
            return ZongTiShu;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public String getHeGeFen() {
            return HeGeFen;
        }

        public String getManFen() {
            return ManFen;
        }

        public String getPaperDec() {
            return PaperDec;
        }
    }
}
