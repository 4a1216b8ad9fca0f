/*
 * Describes a paged response in which top-level status strings and int paging counters wrap a list
 * of DataBean groups. Each group holds a String and a list of API_KeChengAllListBean items, which
 * in turn nest lists of API_KeChengMuLuBean and TaoCanMaiDianBean. Every class here is a plain
 * holder: each getter returns the field as stored and each setter overwrites it, with no
 * validation, copying or derivation between fields. Data goes in only through setters or Java
 * deserialization and comes out only through getters, so a caller walking the tree must check
 * every list and nested object for null at each level.
 */
package com.welvivio.teachercert.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change will no
 * longer read back.
 */
public class ZYClassBean implements Serializable {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * haveNextPage and havePrePage are ints rather than booleans, so a caller compares them
     * against a number. Both read 0 until set.
     */
    private int haveNextPage;
    private int havePrePage;
    /**
     * PageIndex, PageSize, totalPages and totalRecords are stored independently, and nothing
     * computes one from the others. For example, setting totalRecords to 45 and PageSize to 10
     * leaves totalPages at whatever was set, which is 0 by default, not 5.
     */
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * The list of page groups is null until set, and the getter does not merge a null list with an
     * empty one.
     */
    private List<DataBean> Data;
    /**
     * Kept as a String, like the Total_Size of ZYAgreePrivacyBean and ZYAliPay, and nothing here
     * parses it into a number.
     */
    private String Total_Size;
    private String LikeClass;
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

    /**
     * Returns the live list, so edits made through it change this bean's data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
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

    /**
     * One page group. Its haveNextPage is a separate field from the outer bean's and from each
     * course item's, so the three can disagree and none is updated from the others.
     */
    public static class DataBean implements Serializable{

        private int haveNextPage;
        /**
         * Typed String, so whatever it holds arrives unparsed.
         */
        private String API_ShiTingKeList;
        private List<API_KeChengAllListBean> API_KeChengAllList;

        public int getHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(int haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public String getAPI_ShiTingKeList() {
            return API_ShiTingKeList;
        }

        public void setAPI_ShiTingKeList(String API_ShiTingKeList) {
            this.API_ShiTingKeList = API_ShiTingKeList;
        }

        public List<API_KeChengAllListBean> getAPI_KeChengAllList() {
            return API_KeChengAllList;
        }

        public void setAPI_KeChengAllList(List<API_KeChengAllListBean> API_KeChengAllList) {
            this.API_KeChengAllList = API_KeChengAllList;
        }
    }

    /**
     * A course entry with many independent scalar fields and two nested lists. Field declarations
     * sit between methods at several points, and Java ignores their position, so regrouping them
     * changes nothing.
     */
    public static class API_KeChengAllListBean implements Serializable {

        private String Domain;
        private String ServiceType;
        private String Num;
        private String Code;
        private String UserName;
        private String PackageId;
        private String PackageName;
        /**
         * PackageOrder is an int, while Num and Code are Strings. If a caller compares those
         * Strings, String.compareTo puts "10" before "9".
         */
        private int PackageOrder;
        private String SubjectName;
        /**
         * Prices are doubles, so binary fractions apply: 0.1 + 0.2 yields 0.30000000000000004,
         * which matters when prices are summed or tested for equality.
         */
        private double OriginalPrice;
        private double PackagePrice;
        private String PackageTypeName;
        /**
         * PackageLaoShi, PackageLaoShiimg, LaoShiImgURL and the four PackageTeacher and
         * TeacherImage pairs below are all separate strings. Nothing ties a name slot to its image
         * slot except the matching suffix.
         */
        private String PackageLaoShi;
        private String PackageLaoShiimg;
        private String PackageTeacherOne;
        private String TeacherImageOne;
        private String PackageTeacherTwo;
        private String TeacherImageTwo;
        private String PackageTeacherThree;
        private String TeacherImageThree;
        private String PackageTeacherFour;
        private String TeacherImageFour;
        /**
         * StartTime and EndTime are raw Strings with no parsing or ordering check here, so an
         * EndTime earlier than StartTime is stored as given.
         */
        private String StartTime;
        private String EndTime;
        /**
         * IsGouMai is an int while GouMaiCount beside it is a String, so each must be compared
         * using the type it has.
         */
        private int IsGouMai;
        private String GouMaiCount;
        private String LaoShiImgURL;
        /**
         * IsType reads 0 when never set, the same as an explicit 0.
         */
        private int IsType;

        public int getIsType() {
            return IsType;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, which is why
         * the bare assignment reaches the field. Renaming the parameter to IsType would shadow the
         * field and turn this into a self-assignment. Setters in this class use one of two forms:
         * a lower-case parameter assigned bare, or a parameter whose name is assigned through
         * this, as in setHaveNextPage and setDomain.
         */
        public void setIsType(int isType) {
            IsType = isType;
        }

        private String IsGongKaiKe;//是否公开课
        private String LiveClaaName;

        public String getLiveClaaName() {
            return LiveClaaName;
        }

        public void setLiveClaaName(String liveClaaName) {
            LiveClaaName = liveClaaName;
        }

        private String ZhiBoUrl;
        private String ZhiBoTableId;
        private String ZhiBoSubject;
        private String ZhiBoLaoShi;
        /**
         * ZhiBoStatic, IsYuYue, YuYuanCount and IsZhiBoHuiFang are ints and read 0 when never set,
         * so a 0 cannot show whether the value was sent.
         */
        private int ZhiBoStatic;
        private int IsYuYue;
        private int YuYuanCount;
        private int IsZhiBoHuiFang;
        /**
         * XueXiJiLu and the TaoCan, JieShao, MiaoShu and DianShangURL fields are free-form Strings
         * stored exactly as set.
         */
        private String XueXiJiLu;
        private String TaoCanShiTingURL;
        private String TaoCanFengMianTu;
        private String KeChengJieShao;
        private String MingShiJieShao;
        private String TaoCanBiaoQian;
        private String TaoCanMiaoShu;
        private String SuoKeMiaoShu;
        private String DianShangURL;

        public String getZhiBoUrl() {
            return ZhiBoUrl;
        }

        public void setZhiBoUrl(String zhiBoUrl) {
            ZhiBoUrl = zhiBoUrl;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public int getZhiBoStatic() {
            return ZhiBoStatic;
        }

        public void setZhiBoStatic(int zhiBoStatic) {
            ZhiBoStatic = zhiBoStatic;
        }

        /**
         * Both lists start null, and the getters hand back the stored reference, so callers check
         * for null before iterating.
         */
        private List<TaoCanMaiDianBean> TaoCanMaiDian;
        private List<API_KeChengMuLuBean> API_KeChengMuLu;
        /**
         * A third haveNextPage, independent of the DataBean and outer-bean fields of the same
         * name.
         */
        private int haveNextPage;


        public int getHaveNextPage() {
            return haveNextPage;
        }

        public void setHaveNextPage(int haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public String getDomain() {
            return Domain;
        }

        public void setDomain(String Domain) {
            this.Domain = Domain;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String ServiceType) {
            this.ServiceType = ServiceType;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getZhiBoTableId() {
            return ZhiBoTableId;
        }

        public void setZhiBoTableId(String zhiBoTableId) {
            ZhiBoTableId = zhiBoTableId;
        }

        public String getIsGongKaiKe() {
            return IsGongKaiKe;
        }

        public void setIsGongKaiKe(String isGongKaiKe) {
            IsGongKaiKe = isGongKaiKe;
        }

        public String getZhiBoSubject() {
            return ZhiBoSubject;
        }

        public void setZhiBoSubject(String zhiBoSubject) {
            ZhiBoSubject = zhiBoSubject;
        }

        public String getZhiBoLaoShi() {
            return ZhiBoLaoShi;
        }

        public void setZhiBoLaoShi(String zhiBoLaoShi) {
            ZhiBoLaoShi = zhiBoLaoShi;
        }

        public String getPackageId() {
            return PackageId;
        }

        public void setPackageId(String PackageId) {
            this.PackageId = PackageId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public int getPackageOrder() {
            return PackageOrder;
        }

        public void setPackageOrder(int PackageOrder) {
            this.PackageOrder = PackageOrder;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public double getPackagePrice() {
            return PackagePrice;
        }

        public void setPackagePrice(double PackagePrice) {
            this.PackagePrice = PackagePrice;
        }

        public String getPackageTypeName() {
            return PackageTypeName;
        }

        public void setPackageTypeName(String PackageTypeName) {
            this.PackageTypeName = PackageTypeName;
        }

        public String getPackageLaoShi() {
            return PackageLaoShi;
        }

        public void setPackageLaoShi(String PackageLaoShi) {
            this.PackageLaoShi = PackageLaoShi;
        }

        public String getPackageLaoShiimg() {
            return PackageLaoShiimg;
        }

        public void setPackageLaoShiimg(String PackageLaoShiimg) {
            this.PackageLaoShiimg = PackageLaoShiimg;
        }

        public int getIsGouMai() {
            return IsGouMai;
        }

        public void setIsGouMai(int isGouMai) {
            IsGouMai = isGouMai;
        }

        public String getGouMaiCount() {
            return GouMaiCount;
        }

        public void setGouMaiCount(String gouMaiCount) {
            GouMaiCount = gouMaiCount;
        }

        public String getLaoShiImgURL() {
            return LaoShiImgURL;
        }

        public void setLaoShiImgURL(String laoShiImgURL) {
            LaoShiImgURL = laoShiImgURL;
        }

        public int getIsYuYue() {
            return IsYuYue;
        }

        public void setIsYuYue(int isYuYue) {
            IsYuYue = isYuYue;
        }

        public int getYuYuanCount() {
            return YuYuanCount;
        }

        public void setYuYuanCount(int yuYuanCount) {
            YuYuanCount = yuYuanCount;
        }

        public int getIsZhiBoHuiFang() {
            return IsZhiBoHuiFang;
        }

        public void setIsZhiBoHuiFang(int isZhiBoHuiFang) {
            IsZhiBoHuiFang = isZhiBoHuiFang;
        }

        public String getPackageTeacherOne() {
            return PackageTeacherOne;
        }

        public void setPackageTeacherOne(String packageTeacherOne) {
            PackageTeacherOne = packageTeacherOne;
        }

        public String getTeacherImageOne() {
            return TeacherImageOne;
        }

        public void setTeacherImageOne(String teacherImageOne) {
            TeacherImageOne = teacherImageOne;
        }

        public String getPackageTeacherTwo() {
            return PackageTeacherTwo;
        }

        public void setPackageTeacherTwo(String packageTeacherTwo) {
            PackageTeacherTwo = packageTeacherTwo;
        }

        public String getTeacherImageTwo() {
            return TeacherImageTwo;
        }

        public void setTeacherImageTwo(String teacherImageTwo) {
            TeacherImageTwo = teacherImageTwo;
        }

        public String getPackageTeacherThree() {
            return PackageTeacherThree;
        }

        public void setPackageTeacherThree(String packageTeacherThree) {
            PackageTeacherThree = packageTeacherThree;
        }

        public String getTeacherImageThree() {
            return TeacherImageThree;
        }

        public void setTeacherImageThree(String teacherImageThree) {
            TeacherImageThree = teacherImageThree;
        }

        public String getXueXiJiLu() {
            return XueXiJiLu;
        }

        public void setXueXiJiLu(String xueXiJiLu) {
            XueXiJiLu = xueXiJiLu;
        }

        /**
         * Returns the nested catalog list, whose entries carry ClassKeShi as a String, unlike
         * ZYClassCatalogBean.ResultDataBean, where it is an int.
         */
        public List<API_KeChengMuLuBean> getAPI_KeChengMuLu() {
            return API_KeChengMuLu;
        }

        public void setAPI_KeChengMuLu(List<API_KeChengMuLuBean> API_KeChengMuLu) {
            this.API_KeChengMuLu = API_KeChengMuLu;
        }

        public String getTeacherImageFour() {
            return TeacherImageFour;
        }

        public void setTeacherImageFour(String teacherImageFour) {
            TeacherImageFour = teacherImageFour;
        }

        public String getPackageTeacherFour() {
            return PackageTeacherFour;
        }

        public void setPackageTeacherFour(String packageTeacherFour) {
            PackageTeacherFour = packageTeacherFour;
        }

        public String getTaoCanShiTingURL() {
            return TaoCanShiTingURL;
        }

        public void setTaoCanShiTingURL(String taoCanShiTingURL) {
            TaoCanShiTingURL = taoCanShiTingURL;
        }

        public String getTaoCanFengMianTu() {
            return TaoCanFengMianTu;
        }

        public void setTaoCanFengMianTu(String taoCanFengMianTu) {
            TaoCanFengMianTu = taoCanFengMianTu;
        }

        public String getKeChengJieShao() {
            return KeChengJieShao;
        }

        public void setKeChengJieShao(String keChengJieShao) {
            KeChengJieShao = keChengJieShao;
        }

        public String getMingShiJieShao() {
            return MingShiJieShao;
        }

        public void setMingShiJieShao(String mingShiJieShao) {
            MingShiJieShao = mingShiJieShao;
        }

        public String getTaoCanBiaoQian() {
            return TaoCanBiaoQian;
        }

        public void setTaoCanBiaoQian(String taoCanBiaoQian) {
            TaoCanBiaoQian = taoCanBiaoQian;
        }

        public String getTaoCanMiaoShu() {
            return TaoCanMiaoShu;
        }

        public void setTaoCanMiaoShu(String taoCanMiaoShu) {
            TaoCanMiaoShu = taoCanMiaoShu;
        }

        public String getSuoKeMiaoShu() {
            return SuoKeMiaoShu;
        }

        public void setSuoKeMiaoShu(String suoKeMiaoShu) {
            SuoKeMiaoShu = suoKeMiaoShu;
        }

        /**
         * Returns a list of TaoCanMaiDianBean, and each entry's getTaoCanMaiDian returns a String,
         * so the same method name yields a List here and a String one level down.
         */
        public List<TaoCanMaiDianBean> getTaoCanMaiDian() {
            return TaoCanMaiDian;
        }

        public void setTaoCanMaiDian(List<TaoCanMaiDianBean> TaoCanMaiDian) {
            this.TaoCanMaiDian = TaoCanMaiDian;
        }

        public String getDianShangURL() {
            return DianShangURL;
        }

        public void setDianShangURL(String DianShangURL) {
            this.DianShangURL = DianShangURL;
        }
    }

    /**
     * Pairs ClassTypeName with ClassKeShi, and both are Strings. ZYClassCatalogBean.ResultDataBean
     * has the same two names with ClassKeShi as an int, so moving values between them needs
     * Integer.parseInt, which throws NumberFormatException for null or non-numeric text.
     */
    public static class API_KeChengMuLuBean implements Serializable{

        private String ClassTypeName;
        private String ClassKeShi;

        public String getClassTypeName() {
            return ClassTypeName;
        }

        public void setClassTypeName(String ClassTypeName) {
            this.ClassTypeName = ClassTypeName;
        }

        public String getClassKeShi() {
            return ClassKeShi;
        }

        public void setClassKeShi(String ClassKeShi) {
            this.ClassKeShi = ClassKeShi;
        }
    }

    /**
     * Wraps a single String in an object, so TaoCanMaiDian lists hold these wrappers rather than
     * bare Strings.
     */
    public static class TaoCanMaiDianBean implements Serializable{

        private String TaoCanMaiDian;

        public String getTaoCanMaiDian() {
            return TaoCanMaiDian;
        }

        public void setTaoCanMaiDian(String TaoCanMaiDian) {
            this.TaoCanMaiDian = TaoCanMaiDian;
        }
    }
}
