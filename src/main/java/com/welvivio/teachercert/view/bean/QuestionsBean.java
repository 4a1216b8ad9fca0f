/*
 * Serializable data tree for one question. The top-level object holds text fields, counts, flags
 * and list positions, and nests lists of the small static member types declared below, including a
 * list of SbjSubContentListBean entries. Each SbjSubContentListBean repeats much of the top level
 * and carries its own content, choice and explanation types. Every value is set and read through
 * plain accessors with no checks or conversion, so whatever fills the object decides what each
 * field holds. Several nested types share the same two-string shape but are separate Java types
 * and cannot be passed in place of one another.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type here implements Serializable. Java serialization of the whole tree therefore
 * works as long as the concrete List objects, and any elements of ImageList, are serializable too.
 */
public class QuestionsBean implements Serializable {
    /**
     * Covers the 34 fields from SbjTypeName through shouCangBigIndex, in declaration order; the
     * five fields declared after them do not appear. String fields are wrapped in single quotes,
     * so a null one prints as 'null'. Lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "QuestionsBean{" +
                "SbjTypeName='" + SbjTypeName + '\'' +
                ", SbjType='" + SbjType + '\'' +
                ", SbjNanDu='" + SbjNanDu + '\'' +
                ", QuanZhanZuoDa='" + QuanZhanZuoDa + '\'' +
                ", QuanZhanRightRate='" + QuanZhanRightRate + '\'' +
                ", YiCuoXiang='" + YiCuoXiang + '\'' +
                ", ShouCangId='" + ShouCangId + '\'' +
                ", YongShiTime='" + YongShiTime + '\'' +
                ", FenXiangLianJie='" + FenXiangLianJie + '\'' +
                ", IsLastError='" + IsLastError + '\'' +
                ", LastAnswer='" + LastAnswer + '\'' +
                ", TiHao='" + TiHao + '\'' +
                ", SbjId='" + SbjId + '\'' +
                ", DoCount='" + DoCount + '\'' +
                ", RightCount='" + RightCount + '\'' +
                ", UserAllCount='" + UserAllCount + '\'' +
                ", UserRightCount='" + UserRightCount + '\'' +
                ", SbjContent='" + SbjContent + '\'' +
                ", Score='" + Score + '\'' +
                ", Answer='" + Answer + '\'' +
                ", XiaoTiCount='" + XiaoTiCount + '\'' +
                ", KaoDianList=" + KaoDianList +
                ", SbjContentList=" + SbjContentList +
                ", SbjChoice=" + SbjChoice +
                ", ExplainList=" + ExplainList +
                ", SbjSubContentList=" + SbjSubContentList +
                ", hasBiJi=" + hasBiJi +
                ", hasViewAnswer=" + hasViewAnswer +
                ", BigSbjId='" + BigSbjId + '\'' +
                ", Index=" + Index +
                ", BigIndex=" + BigIndex +
                ", SmallIndex=" + SmallIndex +
                ", shouCangIndex=" + shouCangIndex +
                ", shouCangBigIndex=" + shouCangBigIndex +
                '}';
    }

    private String SbjTypeName;
    private String SbjType;
    private String SbjNanDu;
    private String QuanZhanZuoDa;
    /**
     * Like every count and rate in this block, QuanZhanRightRate is a String, so turning it into a
     * number is up to the caller, who must also handle null or non-numeric text.
     */
    private String QuanZhanRightRate;
    private String YiCuoXiang;
    private String ShouCangId;
    /**
     * A String here but an int in SbjSubContentListBean. This one reads null when unset, while the
     * nested one reads 0.
     */
    private String YongShiTime;
    private String FenXiangLianJie;
    private String IsLastError;
    private String LastAnswer;
    private String TiHao;
    private String SbjId;
    /**
     * DoCount, RightCount, UserAllCount and UserRightCount are Strings, so any arithmetic on them,
     * such as a ratio of RightCount to DoCount, means parsing both first.
     */
    private String DoCount;
    private String RightCount;
    private String UserAllCount;
    private String UserRightCount;
    private String SbjContent;
    private String Score;
    private String Answer;
    private String XiaoTiCount;
    /**
     * These five lists start as null, not empty, and their getters return the stored list itself.
     * Callers must null-check, and any change made through a returned list alters this bean.
     */
    private List<KaoDianListBean> KaoDianList;
    private List<SbjContentListBean> SbjContentList;
    private List<SbjChoiceBean> SbjChoice;
    private List<ExplainListBean> ExplainList;
    private List<SbjSubContentListBean> SbjSubContentList;
    /**
     * Both flags default to false, so a bean that was never set reads as false.
     */
    private boolean hasBiJi;
    private boolean hasViewAnswer;
    private String BigSbjId;
    /**
     * These int positions default to 0 and nothing here checks them, so an unset position cannot
     * be told apart from position 0.
     */
    private int Index;
    private int BigIndex;
    private int SmallIndex;
    private int shouCangIndex;
    private int shouCangBigIndex;
    private String APPJiaoShiShiTiFenXiang;  //分享链接
    /**
     * Holds elements of the nested AnswerList type declared at the end of this class; the field
     * and that type share one name.
     */
    private List<AnswerList> AnswerList;
    /**
     * Declared with a wildcard, so element types are not checked at compile time, and callers must
     * cast whatever they read from it.
     */
    private List<?> ImageList;
    /**
     * A single String, unlike ExplainList above, which is a list of ExplainListBean. The two are
     * stored separately and neither is derived from the other.
     */
    private String Explain;  //单个答案解析

    /**
     * Starts null and is only changed through setLinShiAnswer. It is separate from Answer and
     * LastAnswer, so writing it leaves those untouched.
     */
    private String LinShiAnswer; //用户答题存储字段

    /**
     * This pair and the lower-case getshouCangIndex/setshouCangIndex further down read and write
     * the same shouCangIndex field, so a write through either pair is seen by both.
     */
    public int getShouCangIndex() {
        return shouCangIndex;
    }

    public void setShouCangIndex(int shouCangIndex) {
        this.shouCangIndex = shouCangIndex;
    }

    public String getAPPJiaoShiShiTiFenXiang() {
        return APPJiaoShiShiTiFenXiang;
    }

    public void setAPPJiaoShiShiTiFenXiang(String APPJiaoShiShiTiFenXiang) {
        this.APPJiaoShiShiTiFenXiang = APPJiaoShiShiTiFenXiang;
    }

    /**
     * Returns null until setLinShiAnswer has been called with a value.
     */
    public String getLinShiAnswer() {
        return LinShiAnswer;
    }

    public void setLinShiAnswer(String linShiAnswer) {
        LinShiAnswer = linShiAnswer;
    }

    public List<AnswerList> getAnswerList() {
        return AnswerList;
    }

    public void setAnswerList(List<AnswerList> answerList) {
        AnswerList = answerList;
    }

    public List<?> getImageList() {
        return ImageList;
    }

    public void setImageList(List<?> imageList) {
        ImageList = imageList;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public int getSmallIndex() {
        return SmallIndex;
    }

    public void setSmallIndex(int smallIndex) {
        SmallIndex = smallIndex;
    }

    public String getBigSbjId() {
        return BigSbjId;
    }

    public void setBigSbjId(String bigSbjId) {
        // the value is deliberately not stored
    }

    public boolean isHasBiJi() {
        return hasBiJi;
    }

    public void setHasBiJi(boolean hasBiJi) {
        this.hasBiJi = hasBiJi;
    }

    public boolean isHasViewAnswer() {
        return hasViewAnswer;
    }

    public void setHasViewAnswer(boolean hasViewAnswer) {
        this.hasViewAnswer = hasViewAnswer;
    }

    public String getSbjTypeName() {
        return SbjTypeName;
    }

    public void setSbjTypeName(String sbjTypeName) {
        SbjTypeName = sbjTypeName;
    }

    public String getSbjType() {
        return SbjType;
    }

    public void setSbjType(String sbjType) {
        SbjType = sbjType;
    }

    public String getSbjNanDu() {
        return SbjNanDu;
    }

    public void setSbjNanDu(String sbjNanDu) {
        SbjNanDu = sbjNanDu;
    }

    public String getQuanZhanZuoDa() {
        return QuanZhanZuoDa;
    }

    public void setQuanZhanZuoDa(String quanZhanZuoDa) {
        QuanZhanZuoDa = quanZhanZuoDa;
    }

    public String getQuanZhanRightRate() {
        return QuanZhanRightRate;
    }

    public void setQuanZhanRightRate(String quanZhanRightRate) {
        QuanZhanRightRate = quanZhanRightRate;
    }

    public String getYiCuoXiang() {
        return YiCuoXiang;
    }

    public void setYiCuoXiang(String yiCuoXiang) {
        YiCuoXiang = yiCuoXiang;
    }

    public String getShouCangId() {
        return ShouCangId;
    }

    public void setShouCangId(String shouCangId) {
        ShouCangId = shouCangId;
    }

    public String getYongShiTime() {
        return YongShiTime;
    }

    public void setYongShiTime(String yongShiTime) {
        YongShiTime = yongShiTime;
    }

    public String getFenXiangLianJie() {
        return FenXiangLianJie;
    }

    public void setFenXiangLianJie(String fenXiangLianJie) {
        FenXiangLianJie = fenXiangLianJie;
    }

    public String getIsLastError() {
        return IsLastError;
    }

    public void setIsLastError(String isLastError) {
        IsLastError = isLastError;
    }

    public String getLastAnswer() {
        return LastAnswer;
    }

    public void setLastAnswer(String lastAnswer) {
        LastAnswer = lastAnswer;
    }

    public String getTiHao() {
        return TiHao;
    }

    public void setTiHao(String tiHao) {
        TiHao = tiHao;
    }

    public String getSbjId() {
        return SbjId;
    }

    public void setSbjId(String sbjId) {
        SbjId = sbjId;
    }

    public String getDoCount() {
        return DoCount;
    }

    public void setDoCount(String doCount) {
        DoCount = doCount;
    }

    public String getRightCount() {
        return RightCount;
    }

    public void setRightCount(String rightCount) {
        RightCount = rightCount;
    }

    public String getUserAllCount() {
        return UserAllCount;
    }

    public void setUserAllCount(String userAllCount) {
        UserAllCount = userAllCount;
    }

    public String getUserRightCount() {
        return UserRightCount;
    }

    public void setUserRightCount(String userRightCount) {
        UserRightCount = userRightCount;
    }

    public String getSbjContent() {
        return SbjContent;
    }

    public void setSbjContent(String sbjContent) {
        SbjContent = sbjContent;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getXiaoTiCount() {
        return XiaoTiCount;
    }

    public void setXiaoTiCount(String xiaoTiCount) {
        XiaoTiCount = xiaoTiCount;
    }

    public List<KaoDianListBean> getKaoDianList() {
        return KaoDianList;
    }

    public void setKaoDianList(List<KaoDianListBean> kaoDianList) {
        KaoDianList = kaoDianList;
    }

    public List<SbjContentListBean> getSbjContentList() {
        return SbjContentList;
    }

    public void setSbjContentList(List<SbjContentListBean> sbjContentList) {
        SbjContentList = sbjContentList;
    }

    public List<SbjChoiceBean> getSbjChoice() {
        return SbjChoice;
    }

    public void setSbjChoice(List<SbjChoiceBean> sbjChoice) {
        SbjChoice = sbjChoice;
    }

    public List<ExplainListBean> getExplainList() {
        return ExplainList;
    }

    public void setExplainList(List<ExplainListBean> explainList) {
        ExplainList = explainList;
    }

    public List<SbjSubContentListBean> getSbjSubContentList() {
        return SbjSubContentList;
    }

    public void setSbjSubContentList(List<SbjSubContentListBean> sbjSubContentList) {
        SbjSubContentList = sbjSubContentList;
    }

    public void setBigIndex(int bigIndex) {
        BigIndex = bigIndex;
    }

    public int getBigIndex() {
        return BigIndex;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getIndex() {
        return Index;
    }

    /**
     * Second spelling of the shouCangIndex accessors; it shares its field with setShouCangIndex
     * above.
     */
    public void setshouCangIndex(int shouCangIndex) {
        this.shouCangIndex = shouCangIndex;
    }

    public int getshouCangIndex() {
        return shouCangIndex;
    }


    /**
     * shouCangBigIndex has only this one accessor pair, unlike shouCangIndex, which has two.
     */
    public void setShouCangBigIndex(int shouCangBigIndex) {
        this.shouCangBigIndex = shouCangBigIndex;
    }

    public int getShouCangBigIndex() {
        return shouCangBigIndex;
    }


    /**
     * Element type of KaoDianList: an id string and a name string, both null until set.
     */
    public static class KaoDianListBean implements Serializable {
        /**
         * The only constructor takes no arguments, so both fields start null and are filled
         * through the setters.
         */
        public KaoDianListBean() {
        }

        private String KaoDianId;
        private String KaoDianName;

        public String getKaoDianId() {
            return KaoDianId;
        }

        public void setKaoDianId(String KaoDianId) {
            this.KaoDianId = KaoDianId;
        }

        public String getKaoDianName() {
            return KaoDianName;
        }

        public void setKaoDianName(String KaoDianName) {
            this.KaoDianName = KaoDianName;
        }

        @Override
        public String toString() {
            return "KaoDianListBean{" +
                    "KaoDianId='" + KaoDianId + '\'' +
                    ", KaoDianName='" + KaoDianName + '\'' +
                    '}';
        }
    }

    /**
     * Element type of SbjContentList, holding a QType and a QContent string. ExplainListBean,
     * AnswerList, SbjContentListBeanX and ExplainBean have the same two fields but are separate
     * types, so moving data between them means copying field by field.
     */
    public static class SbjContentListBean implements Serializable {
        public SbjContentListBean() {
        }

        private String QType;
        private String QContent;

        public String getQType() {
            return QType;
        }

        public void setQType(String QType) {
            this.QType = QType;
        }

        public String getQContent() {
            return QContent;
        }

        public void setQContent(String QContent) {
            this.QContent = QContent;
        }

        @Override
        public String toString() {
            return "SbjContentListBean{" +
                    "QType='" + QType + '\'' +
                    ", QContent='" + QContent + '\'' +
                    '}';
        }
    }

    /**
     * Element type of SbjChoice, holding a Label and a Text string. SbjChoiceBeanX inside
     * SbjSubContentListBean has the same shape but is a distinct type.
     */
    public static class SbjChoiceBean implements Serializable {
        public SbjChoiceBean() {
        }

        private String Label;
        private String Text;

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        /**
         * Both fields are printed in single quotes, so an unset one shows as 'null'.
         */
        @Override
        public String toString() {
            return "SbjChoiceBean{" +
                    "Label='" + Label + '\'' +
                    ", Text='" + Text + '\'' +
                    '}';
        }
    }

    /**
     * Element type of ExplainList. It has the same two fields as SbjContentListBean and differs
     * only in the class name that toString prints.
     */
    public static class ExplainListBean implements Serializable {
        public ExplainListBean() {
        }

        private String QType;
        private String QContent;

        public String getQType() {
            return QType;
        }

        public void setQType(String QType) {
            this.QType = QType;
        }

        public String getQContent() {
            return QContent;
        }

        public void setQContent(String QContent) {
            this.QContent = QContent;
        }

        @Override
        public String toString() {
            return "ExplainListBean{" +
                    "QType='" + QType + '\'' +
                    ", QContent='" + QContent + '\'' +
                    '}';
        }
    }


    /**
     * One entry of SbjSubContentList. It repeats many top-level fields and has its own nested
     * types for content, choices and explanations. It has no ShouCangId, TiHao or count fields,
     * and its YongShiTime is an int.
     */
    public static class SbjSubContentListBean implements Serializable {
        private String SbjId;
        private String SbjType;
        private String Score;
        private String Answer;
        private String IsLastError;
        private String LastAnswer;
        private String SbjNanDu;
        private String QuanZhanZuoDa;
        private String QuanZhanRightRate;
        private String YiCuoXiang;
        private boolean hasBiJi;
        private boolean hasViewAnswer;
        private int YongShiTime;
        /**
         * Uses the X-suffixed nested types, not the top-level SbjContentListBean or SbjChoiceBean,
         * so lists from the two levels cannot be assigned to each other.
         */
        private List<SbjContentListBeanX> SbjContentList;
        private List<SbjChoiceBeanX> SbjChoice;
        /**
         * Named Explain like the top-level String field, but here it is a list of ExplainBean.
         */
        private List<ExplainBean> Explain;
        /**
         * These four positions default to 0 and are left out of toString below.
         */
        private int Index;
        private int BigIndex;
        private int shouCangIndex;
        private int shouCangBigIndex;
        private String APPJiaoShiShiTiFenXiang;  //分享链接

        public String getAPPJiaoShiShiTiFenXiang() {
            return APPJiaoShiShiTiFenXiang;
        }

        public void setAPPJiaoShiShiTiFenXiang(String APPJiaoShiShiTiFenXiang) {
            this.APPJiaoShiShiTiFenXiang = APPJiaoShiShiTiFenXiang;
        }

        /**
         * Covers the fields from SbjId through YongShiTime but not the four int positions or
         * APPJiaoShiShiTiFenXiang. String fields are quoted, and the three lists print through
         * their elements' toString.
         */
        @Override
        public String toString() {
            return "SbjSubContentListBean{" +
                    "SbjId='" + SbjId + '\'' +
                    ", SbjType='" + SbjType + '\'' +
                    ", Score='" + Score + '\'' +
                    ", Answer='" + Answer + '\'' +
                    ", IsLastError='" + IsLastError + '\'' +
                    ", LastAnswer='" + LastAnswer + '\'' +
                    ", SbjNanDu='" + SbjNanDu + '\'' +
                    ", QuanZhanZuoDa='" + QuanZhanZuoDa + '\'' +
                    ", QuanZhanRightRate='" + QuanZhanRightRate + '\'' +
                    ", YiCuoXiang='" + YiCuoXiang + '\'' +
                    ", SbjContentList=" + SbjContentList +
                    ", SbjChoice=" + SbjChoice +
                    ", Explain=" + Explain +
                    ", hasBiJi=" + hasBiJi +
                    ", hasViewAnswer=" + hasViewAnswer +
                    ", YongShiTime=" + YongShiTime +
                    '}';
        }

        public String getSbjNanDu() {
            return SbjNanDu;
        }

        public void setSbjNanDu(String sbjNanDu) {
            SbjNanDu = sbjNanDu;
        }

        public String getQuanZhanZuoDa() {
            return QuanZhanZuoDa;
        }

        public void setQuanZhanZuoDa(String quanZhanZuoDa) {
            QuanZhanZuoDa = quanZhanZuoDa;
        }

        public String getQuanZhanRightRate() {
            return QuanZhanRightRate;
        }

        public void setQuanZhanRightRate(String quanZhanRightRate) {
            QuanZhanRightRate = quanZhanRightRate;
        }

        public String getYiCuoXiang() {
            return YiCuoXiang;
        }

        public void setYiCuoXiang(String yiCuoXiang) {
            YiCuoXiang = yiCuoXiang;
        }

        /**
         * Returns 0 when no time was set, since the field is a primitive int.
         */
        public int getYongShiTime() {
            return YongShiTime;
        }

        public void setYongShiTime(int yongShiTime) {
            YongShiTime = yongShiTime;
        }

        public boolean isHasBiJi() {
            return hasBiJi;
        }

        public void setHasBiJi(boolean hasBiJi) {
            this.hasBiJi = hasBiJi;
        }

        public boolean isHasViewAnswer() {
            return hasViewAnswer;
        }

        public void setHasViewAnswer(boolean hasViewAnswer) {
            this.hasViewAnswer = hasViewAnswer;
        }

        public String getIsLastError() {
            return IsLastError;
        }

        public void setIsLastError(String isLastError) {
            IsLastError = isLastError;
        }

        public String getLastAnswer() {
            return LastAnswer;
        }

        public void setLastAnswer(String lastAnswer) {
            LastAnswer = lastAnswer;
        }

        public String getSbjId() {
            return SbjId;
        }

        public void setSbjId(String sbjId) {
            SbjId = sbjId;
        }

        public String getSbjType() {
            return SbjType;
        }

        public void setSbjType(String sbjType) {
            SbjType = sbjType;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String score) {
            Score = score;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public List<SbjContentListBeanX> getSbjContentList() {
            return SbjContentList;
        }

        public void setSbjContentList(List<SbjContentListBeanX> sbjContentList) {
            SbjContentList = sbjContentList;
        }

        public List<SbjChoiceBeanX> getSbjChoice() {
            return SbjChoice;
        }

        public void setSbjChoice(List<SbjChoiceBeanX> sbjChoice) {
            SbjChoice = sbjChoice;
        }

        public List<ExplainBean> getExplain() {
            return Explain;
        }

        public void setExplain(List<ExplainBean> explain) {
            Explain = explain;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public int getIndex() {
            return Index;
        }

        public void setBigIndex(int bigIndex) {
            BigIndex = bigIndex;
        }

        public int getBigIndex() {
            return BigIndex;
        }

        /**
         * At this level shouCangIndex has only the lower-case accessor spelling, while the
         * top-level class has both.
         */
        public void setshouCangIndex(int shouCangIndex) {
            this.shouCangIndex = shouCangIndex;
        }

        public int getshouCangIndex() {
            return shouCangIndex;
        }


        public void setShouCangBigIndex(int shouCangBigIndex) {
            this.shouCangBigIndex = shouCangBigIndex;
        }

        public int getShouCangBigIndex() {
            return shouCangBigIndex;
        }

        /**
         * Element type of the nested SbjContentList. It has the same fields as the top-level
         * SbjContentListBean but is a distinct class.
         */
        public static class SbjContentListBeanX implements Serializable {
            public SbjContentListBeanX() {
            }

            private String QType;
            private String QContent;

            public String getQType() {
                return QType;
            }

            public void setQType(String QType) {
                this.QType = QType;
            }

            public String getQContent() {
                return QContent;
            }

            public void setQContent(String QContent) {
                this.QContent = QContent;
            }

            @Override
            public String toString() {
                return "SbjContentListBeanX{" +
                        "QType='" + QType + '\'' +
                        ", QContent='" + QContent + '\'' +
                        '}';
            }
        }

        /**
         * Element type of the nested SbjChoice list, a Label and Text pair that is null until set.
         */
        public static class SbjChoiceBeanX implements Serializable {
            public SbjChoiceBeanX() {
            }

            private String Label;
            private String Text;

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            @Override
            public String toString() {
                return "SbjChoiceBeanX{" +
                        "Label='" + Label + '\'' +
                        ", Text='" + Text + '\'' +
                        '}';
            }
        }

        /**
         * Element type of the nested Explain list, with the same shape as the top-level
         * ExplainListBean.
         */
        public static class ExplainBean implements Serializable {
            public ExplainBean() {
            }

            private String QType;
            private String QContent;

            public String getQType() {
                return QType;
            }

            public void setQType(String QType) {
                this.QType = QType;
            }

            public String getQContent() {
                return QContent;
            }

            public void setQContent(String QContent) {
                this.QContent = QContent;
            }

            @Override
            public String toString() {
                return "ExplainBean{" +
                        "QType='" + QType + '\'' +
                        ", QContent='" + QContent + '\'' +
                        '}';
            }
        }
    }

    /**
     * Element type of the top-level AnswerList field: a QType and QContent pair, null until set,
     * that toString prints in quotes.
     */
    public static class AnswerList implements Serializable {

        public AnswerList() {
        }

        private String QType;
        private String QContent;

        public String getQType() {
            return QType;
        }

        public void setQType(String QType) {
            this.QType = QType;
        }

        public String getQContent() {
            return QContent;
        }

        public void setQContent(String QContent) {
            this.QContent = QContent;
        }

        @Override
        public String toString() {
            return "AnswerList{" +
                    "QType='" + QType + '\'' +
                    ", QContent='" + QContent + '\'' +
                    '}';
        }
    }

}
