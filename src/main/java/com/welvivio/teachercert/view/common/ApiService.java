/*
 * Declares the Retrofit HTTP calls the app makes to its backend. All but one method target the
 * same relative path APIService.aspx/, so within a request only the query values, or the parts of
 * a multipart POST, tell one call apart from another. The GET calls send a method value, usually a
 * version in v and a request string in req, and some also send timestamp or format. Each returns
 * an RxJava Observable whose body the Retrofit instance's converter fills into the declared bean.
 * Retrofit builds the implementation at runtime, so the annotations, query keys and return types
 * here are the whole request contract. getPageByPath is the one exception: it takes an absolute
 * @Url and returns a raw ResponseBody Call for downloads. Query keys are case-sensitive, so
 * getLiveInfo's TimeStamp key is distinct from the timestamp key used elsewhere.
 */
package com.welvivio.teachercert.view.common;

import com.welvivio.teachercert.api.DefaultHttpBean;
import com.welvivio.teachercert.view.bean.CreateOrderId;
import com.welvivio.teachercert.view.bean.InsertMessAgeBean;
import com.welvivio.teachercert.view.bean.UpdateInfo;
import com.welvivio.teachercert.view.bean.ZYAddressDelete;
import com.welvivio.teachercert.view.bean.ZYAgreePrivacyBean;
import com.welvivio.teachercert.view.bean.ZYAliPay;
import com.welvivio.teachercert.view.bean.ZYAskQuestion;
import com.welvivio.teachercert.view.bean.ZYAskQuestionLabel;
import com.welvivio.teachercert.view.bean.ZYCancelOrderBean;
import com.welvivio.teachercert.view.bean.ZYChangePasswordBean;
import com.welvivio.teachercert.view.bean.ZYClassBean;
import com.welvivio.teachercert.view.bean.ZYClassCatalogBean;
import com.welvivio.teachercert.view.bean.ZYClassShouCangLieBaoBean;
import com.welvivio.teachercert.view.bean.ZYClassTypeBean;
import com.welvivio.teachercert.view.bean.ZYCourse;
import com.welvivio.teachercert.view.bean.ZYCourseDetailsBean;
import com.welvivio.teachercert.view.bean.ZYEmptyBean;
import com.welvivio.teachercert.view.bean.ZYErrorCorrectionBean;
import com.welvivio.teachercert.view.bean.ZYEvaluateClassBean;
import com.welvivio.teachercert.view.bean.ZYGetOrderState;
import com.welvivio.teachercert.view.bean.ZYGetUserInfo;
import com.welvivio.teachercert.view.bean.ZYHomeBean;
import com.welvivio.teachercert.view.bean.ZYHomeItemBean;
import com.welvivio.teachercert.view.bean.ZYHomeItemZuJuanBean;
import com.welvivio.teachercert.view.bean.ZYHomeRePlaceClassBean;
import com.welvivio.teachercert.view.bean.ZYInformationCarousel;
import com.welvivio.teachercert.view.bean.ZYInterestClassBean;
import com.welvivio.teachercert.view.bean.ZYKeepCityBean;
import com.welvivio.teachercert.view.bean.ZYLoginBean;
import com.welvivio.teachercert.view.bean.ZYMessAgeCountBean;
import com.welvivio.teachercert.view.bean.ZYMessageCenterBean;
import com.welvivio.teachercert.view.bean.ZYMessageDetailBean;
import com.welvivio.teachercert.view.bean.ZYMoKaoBaoMingBean;
import com.welvivio.teachercert.view.bean.ZYMoKaoBean;
import com.welvivio.teachercert.view.bean.ZYMyCollectionBean;
import com.welvivio.teachercert.view.bean.ZYMyErrorBean;
import com.welvivio.teachercert.view.bean.ZYMyOrderBean;
import com.welvivio.teachercert.view.bean.ZYMyRecordsBean;
import com.welvivio.teachercert.view.bean.ZYMyTownBean;
import com.welvivio.teachercert.view.bean.ZYNewPassWordBean;
import com.welvivio.teachercert.view.bean.ZYOpenClassBean;
import com.welvivio.teachercert.view.bean.ZYOrderLastHearBean;
import com.welvivio.teachercert.view.bean.ZYPaper;
import com.welvivio.teachercert.view.bean.ZYPaperQuestionListBean;
import com.welvivio.teachercert.view.bean.ZYPastDueOrderBean;
import com.welvivio.teachercert.view.bean.ZYPersonalDataBean;
import com.welvivio.teachercert.view.bean.ZYPhoneCodeBean;
import com.welvivio.teachercert.view.bean.ZYPrivacyPolicyBean;
import com.welvivio.teachercert.view.bean.ZYProvinceBean;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterBeen;
import com.welvivio.teachercert.view.bean.ZYQuestionAnsterListBeen;
import com.welvivio.teachercert.view.bean.ZYRegisterBean;
import com.welvivio.teachercert.view.bean.ZYResetPasswordsBean;
import com.welvivio.teachercert.view.bean.ZYSaveImageBean;
import com.welvivio.teachercert.view.bean.ZYSettingPassWordBean;
import com.welvivio.teachercert.view.bean.ZYShenTiHourBean;
import com.welvivio.teachercert.view.bean.ZYShiTiShouCangBean;
import com.welvivio.teachercert.view.bean.ZYShiZiEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYShouCan;
import com.welvivio.teachercert.view.bean.ZYSingleSubmit;
import com.welvivio.teachercert.view.bean.ZYStudentEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYStudyBean;
import com.welvivio.teachercert.view.bean.ZYStudyListBean;
import com.welvivio.teachercert.view.bean.ZYStudyReportBean;
import com.welvivio.teachercert.view.bean.ZYSubjecReportNewtBean;
import com.welvivio.teachercert.view.bean.ZYSwitchDirectoryBean;
import com.welvivio.teachercert.view.bean.ZYUploadCurrDuration;
import com.welvivio.teachercert.view.bean.ZYUploadExamAnswersBean;
import com.welvivio.teachercert.view.bean.ZYVideoEvaluateBean;
import com.welvivio.teachercert.view.bean.ZYVideoPlayLineBean;
import com.welvivio.teachercert.view.bean.ZYVideoShenTiBean;
import com.welvivio.teachercert.view.bean.ZYWeiXinPayParms;
import com.welvivio.teachercert.view.bean.ZYYearTopicBean;
import com.welvivio.teachercert.view.bean.ZYZhangJieKaoDianBean;
import com.welvivio.teachercert.view.bean.ZYZhiBo;
import com.welvivio.teachercert.view.bean.ZYZhiBoApplyBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCalendarBean;
import com.welvivio.teachercert.view.bean.ZYZhiBoCancel;
import com.welvivio.teachercert.view.bean.ZYZhiBoPeopleNumBean;
import com.welvivio.teachercert.view.response.ItemHolder;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Api接口
 */

public interface ApiService {

    /**
     * 获取用户的个人信息
     *
     * @param method pram
     * @param v      版本
     * @param req    json
     * @return ZYGetUserInfo
     */
    @GET("APIService.aspx/")
    Observable<ZYGetUserInfo> getUserInfo(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * 返回首页 banner
     *
     * @param method
     * @param v
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<ZYInformationCarousel> getInfoCarousel(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);

    /**
     * 首页课程新版本
     *
     * @param method
     * @param v
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<ZYHomeItemBean> getKaoDianPracticeList(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("req") String req);

    /**
     * 首页 第二版课程
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYHomeItemBean
     */
    @GET("APIService.aspx/")
    Observable<ZYHomeItemBean> getHomeItems(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("req") String req);

    /**
     * Uses the shared path with the usual method, v and req triple, so nothing in the URL apart
     * from those values separates it from getHomeItems. Passing another call's method string here
     * would still compile and send, but the reply would be parsed into ZYHomeRePlaceClassBean.
     * Retrofit URL-encodes each query value, so the JSON in req needs no manual escaping.
     */
    @GET("APIService.aspx/")
    Observable<ZYHomeRePlaceClassBean> getHomeReplaceClass(@Query("method") String method,
                                                    @Query("v") String v,
                                                    @Query("req") String req);

    /**
     * 首页 课程
     *
     * @param method methods
     * @param v      版本号
     * @param req    json
     * @return ZYHomeItemZuJuanBean
     */
    @GET("APIService.aspx/")
    Observable<ZYHomeItemZuJuanBean> getZhiNengZuJuan(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("req") String req);

    /**
     * 首页 题库
     *
     * @param method methods
     * @param v      版本号
     * @param req    json
     * @return ZYMoKaoBean
     */
    @GET("APIService.aspx/")
    Observable<ZYMoKaoBean> getMockExam(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("req") String req);

    /**
     * 目录展示
     *
     * @param method pram
     * @param v      版本号
     * @param req    json
     * @return ZYZhangJieKaoDianBean
     */
    @GET("APIService.aspx/")
    Observable<ZYZhangJieKaoDianBean> getKaoDianZuJuan(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("req") String req);


    /**
     * 做卷题目
     *
     * @param method pram
     * @param v      版本号
     * @param req    json
     * @return ZYPaper
     */
    @GET("APIService.aspx/")
    Observable<ZYPaper> getExamPaperList(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("req") String req);

    /**
     * 单选题提交
     *
     * @param method pram
     * @param v      版本
     * @param req    json
     * @return ZYSingleSubmit
     */
    @GET("APIService.aspx/")
    Observable<ZYSingleSubmit> submitSingle(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("req") String req);

    /**
     * 收藏
     *
     * @param method pram
     * @param v      版本
     * @param req    json
     * @return ZYShouCan
     */
    @GET("APIService.aspx/")
    Observable<ZYShouCan> getFavorite(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("req") String req);

    /**
     * 提交试卷内容
     *
     * @param params  the params
     * @return ZYEmptyBean
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYEmptyBean> submitForm(@PartMap Map<String, RequestBody> params);

    /**
     * 练习返回结果
     *
     * @param params the params
     * @return ZYPaperQuestionListBean
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYPaperQuestionListBean> getPaperQuestionList(@PartMap Map<String, RequestBody> params);

    /**
     * 获取结果
     *
     * @param method pram
     * @param v      版本
     * @param req    json
     * @return ZYSubjecReportNewtBean
     */
    @GET("APIService.aspx/")
    Observable<ZYSubjecReportNewtBean> getSubjectReport(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("req") String req);

    /**
     * 考试题目解析
     *
     * @param method pran
     * @param v      版本
     * @param req    json
     * @return ZYErrorCorrectionBean
     */
    @GET("APIService.aspx/")
    Observable<ZYErrorCorrectionBean> getErrorCorrection(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("req") String req);

    /**
     * 我的试卷
     *
     * @param method pran
     * @param v      版本
     * @param req    json
     * @return ZYMyErrorBean
     */
    @GET("APIService.aspx/")
    Observable<ZYMyErrorBean> getMyErrorList(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("req") String req);


    /**
     * 删除错题
     *
     * @param method pran
     * @param v      版本
     * @param req    json
     * @return DefaultHttpBean
     */
    @GET("APIService.aspx/")
    Observable<DefaultHttpBean> getCommonResult(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);

    /**
     * 问答
     *
     * @param params params
     * @return ZYAskQuestion
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYAskQuestion> postAskQuestion(@PartMap Map<String, RequestBody> params);
    /**
     * Multipart POST beside the question-and-answer GETs below. Each entry of params becomes one
     * form part named by its key, and Retrofit fails the request with an IllegalArgumentException
     * on a null key or a null value in the map. The reply shares ZYQuestionAnsterBeen with
     * getQuestionAnswer, so a field added to that bean affects both calls.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYQuestionAnsterBeen> postQuestionAnswer(@PartMap Map<String, RequestBody> params);

    /**
     * The reply is parsed into ZYAskQuestionLabel. Like the other Observable calls, nothing is
     * sent until something subscribes, and each new subscription issues a fresh request, so
     * subscribing twice hits the server twice.
     */
    @GET("APIService.aspx/")
    Observable<ZYAskQuestionLabel> getAskQuestionLabels(@Query("method") String method,
                                                           @Query("v") String v,
                                                           @Query("req") String req);

    /**
     * GET variant that returns the same ZYAskQuestion type as the multipart postAskQuestion above,
     * so that bean must fit the replies of both calls. A null method, v or req is dropped from the
     * URL rather than sent as the text null, which leaves the server without that key.
     */
    @GET("APIService.aspx/")
    Observable<ZYAskQuestion> getAskQuestion(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);

    /**
     * Returns the list wrapper ZYQuestionAnsterListBeen, while getQuestionAnswer just below
     * returns the single ZYQuestionAnsterBeen. All three parameters are Strings, so passing them
     * in the wrong order still compiles but puts, for example, the JSON under v.
     */
    @GET("APIService.aspx/")
    Observable<ZYQuestionAnsterListBeen> getQuestionAnswerList(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("req") String req);

    /**
     * Shares its response bean with postQuestionAnswer. Retrofit reads the target type from this
     * return declaration at runtime, so switching the call to another bean only needs the return
     * type changed here, along with every subscriber that reads the old fields.
     */
    @GET("APIService.aspx/")
    Observable<ZYQuestionAnsterBeen> getQuestionAnswer(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("req") String req);

    /**
     * 来源笔记
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYShiTiShouCangBean
     */
    @GET("APIService.aspx/")
    Observable<ZYShiTiShouCangBean> getQuestionFavorites(@Query("method") String method,
                                                        @Query("v") String v,
                                                        @Query("req") String req);

    /**
     * 关注
     *
     * @param method pram
     * @param v      版本
     * @param req    json
     * @return ZYMyCollectionBean
     */
    @GET("APIService.aspx/")
    Observable<ZYMyCollectionBean> getMyCollection(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);


    /**
     * 获取支付内容
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYWeiXinPayParms
     */
    @GET("APIService.aspx/")
    Observable<ZYWeiXinPayParms> getWeiXinPayParams(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("req") String req);

    /**
     * One of the calls that also sends timestamp, placed between v and req. All four parameters
     * are Strings, so only the caller's argument order decides which value goes under which key,
     * and the query keys appear in the URL in this parameter order. The reply is parsed into
     * ZYAliPay.
     */
    @GET("APIService.aspx/")
    Observable<ZYAliPay> getAliPay(@Query("method") String method,
                                  @Query("v") String v,
                                  @Query("timestamp") String timestamp,
                                  @Query("req") String req);

    /**
     * 微信 - 更新Order
     *
     * @param method methods
     * @param timestamp
     * @param v      版本
     * @param req    json
     * @return ZYGetOrderState
     */
    @GET("APIService.aspx/")
    Observable<ZYGetOrderState> getOrderState(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * Has the same four-key shape as getAliPay and getOrderState and returns CreateOrderId. Its
     * timestamp is a String, while getLiveInfo and insertMessage take a long, so the caller must
     * format the value itself. A null timestamp is left out of the URL instead of failing locally.
     */
    @GET("APIService.aspx/")
    Observable<CreateOrderId> createOrder(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);
    /**
     * 我的订单
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYMyOrderBean
     */
    @GET("APIService.aspx/")
    Observable<ZYMyOrderBean> getUserOrderList(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("req") String req);

    /**
     * 已过期订单
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYPastDueOrderBean
     */
    @GET("APIService.aspx/")
    Observable<ZYPastDueOrderBean> checkOrder(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("req") String req);

    /**
     * 订单取消
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYCancelOrderBean
     */
    @GET("APIService.aspx/")
    Observable<ZYCancelOrderBean> updateOrder(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("req") String req);

    /**
     * 时长上传
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYUploadCurrDuration
     */
    @GET("APIService.aspx/")
    Observable<ZYUploadCurrDuration> uploadPlayProgress(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("req") String req);

    /**
     * 目录界面顶部视频播放列表
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYVideoPlayLineBean
     */
    @GET("APIService.aspx/")
    Observable<ZYVideoPlayLineBean> videoPlayLine(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("req") String req);


    /**
     * 获取教师资格证课程
     *
     * @param method method
     * @param v      版本号
     * @param req    JSON
     * @return ZYCourse
     */
    @GET("APIService.aspx/")
    Observable<ZYCourse> getCourse(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("req") String req);


    /**
     * 通过 id 获取 班级
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYClassBean
     */
    @GET("APIService.aspx/")
    Observable<ZYClassBean> getClassInfo(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYCourseDetailsBean> getCourseDetails(@Query("method") String method,
                                                    @Query("v") String v,
                                                    @Query("req") String req);

    /**
     * Returns ZYInterestClassBean. A non-2xx status or a body the converter cannot map reaches the
     * subscriber through onError rather than being thrown from this method, so error handling
     * belongs in the subscription.
     */
    @GET("APIService.aspx/")
    Observable<ZYInterestClassBean> getInterestClasses(@Query("method") String method,
                                                      @Query("v") String v,
                                                      @Query("req") String req);

    /**
     * 获取 班级下面的目录
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYClassCatalogBean
     */
    @GET("APIService.aspx/")
    Observable<ZYClassCatalogBean> getClassCatalog(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * 更新升级
     *
     * @param method
     * @param req    json
     * @return UpdateInfo
     */
    @GET("APIService.aspx/")
    Observable<UpdateInfo> getUpdateInfo(@Query("method") String method,
                                           @Query("req") String req);


    /**
     * 下载视频
     * 下载 方法
     *
     * @param fileUrl 下载路径
     * @return call
     */
    @GET
    Call<ResponseBody> getPageByPath(@Url String fileUrl);

    /**
     * 学习能力评估报告
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYStudyReportBean
     */
    @GET("APIService.aspx/")
    Observable<ZYStudyReportBean> getStudyReport(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("req") String req);


    /**
     * 直播课程
     *
     * @param method methoid
     * @param v      版本
     * @param req    json
     * @return ZYZhiBo
     */
    @GET("APIService.aspx/")
    Observable<ZYZhiBo> getLiveInfo(@Query("method") String method,
                                        @Query("v") int v,
                                        @Query("TimeStamp") long time,
                                        @Query("req") String req);

    /**
     * 获取直播日历（包含直播过的，和今天以后直播的）
     *
     * @param method json
     * @param v      版本
     * @param req    json
     * @return ZYZhiBoCalendarBean
     */
    @GET("APIService.aspx/")
    Observable<ZYZhiBoCalendarBean> getLiveCalendar(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);

    /**
     * 报名直播
     *
     * @param method json
     * @param v      版本
     * @param req    json
     * @return ZYZhiBoApplyBean
     */
    @GET("APIService.aspx/")
    Observable<ZYZhiBoApplyBean> applyLive(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("req") String req);

    /***
     * 取消报名
     * @param method
     * @param v
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<ZYZhiBoCancel> cancelLive(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("req") String req);


    /**
     * 获取城市 搜索看 预报名城市
     *
     * @param method
     * @param v      版本
     * @param req    josn
     * @return ZYKeepCityBean
     */
    @GET("APIService.aspx/")
    Observable<ZYKeepCityBean> updateUserCity(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);

    /**
     * 获取添加 收藏类别
     *
     * @param method
     * @param v      版本
     * @param req    josn
     * @return ZYClassShouCangLieBaoBean
     */
    @GET("APIService.aspx/")
    Observable<ZYClassShouCangLieBaoBean> getFavoriteCourseList(@Query("method") String method,
                                                       @Query("v") String v,
                                                       @Query("req") String req);

    /***
     * 视频反馈 提交
     * @param params
     * @return ZYVideoEvaluateBean
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYVideoEvaluateBean> submitVideoEvaluation(@PartMap Map<String, RequestBody> params);

    /**
     * 视听说反馈
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYShiZiEvaluateBean> submitShiZiEvaluation(@PartMap Map<String, RequestBody> params);

    /**
     * 获取 是否显示展开内容
     *
     * @param method
     * @param v
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<ZYEvaluateClassBean> evaluateClass(@Query("method") String method,
                                                    @Query("v") String v,
                                                    @Query("req") String req);

    /**
     * 重设 直播提醒时间
     *
     * @param method
     * @param v
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<ZYZhiBoPeopleNumBean> getLivePeopleNum(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("req") String req);


    /**
     * 验证密码
     *
     * @param method
     * @param v      版本
     * @param req    json
     * @return ZYSettingPassWordBean
     */
    @GET("APIService.aspx/")
    Observable<ZYSettingPassWordBean> setPassword(@Query("method") String method,
                                                      @Query("v") String v,
                                                      @Query("req") String req);

    /**
     * 获取 省份
     *
     * @param method
     * @param v      版本
     * @param req    josn
     * @return ZYProvinceBean
     */
    @GET("APIService.aspx/")
    Observable<ZYProvinceBean> getProvinces(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("req") String req);

    /**
     * Four-key GET with timestamp whose reply is parsed into ZYAddressDelete. The converter maps
     * the body onto that bean's fields, so the server's reply to this call and ZYAddressDelete
     * must stay compatible, and any change to that bean also changes what this call can read.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> addStudyTime(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * 学习列表
     *
     * @param method
     * @param v      版本
     * @param req    josn
     * @return ZYStudyListBean
     */
    @GET("APIService.aspx/")
    Observable<ZYStudyListBean> getStudyList(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);

    // ======================================课程界面=============================================

    /**
     * @param method
     * @param v
     * @param req
     * @return 直播中心
     */
    @GET("APIService.aspx/")
    Observable<ZYOpenClassBean> getUserLiveClasses(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("req") String req);

    // ======================================每日一学界面分割线=============================================

    /**
     * 每日一学
     *
     * @param method
     * @param v      版本
     * @param req    josn
     * @return ZYStudyBean
     */
    @GET("APIService.aspx/")
    Observable<ZYStudyBean> getStudy(@Query("method") String method,
                                        @Query("v") String v,
                                        @Query("req") String req);

    /**
     * 删除、恢复 题库
     *
     * @param method
     * @param v      版本
     * @param req    josn
     * @return ZYSwitchDirectoryBean
     */
    @GET("APIService.aspx/")
    Observable<ZYSwitchDirectoryBean> switchDirectory(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("req") String req);

    // ======================================考试界面分割线=============================================

    /**
     * 答案上传
     *
     * @param params the params
     * @return ZYUploadExamAnswersBean
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYUploadExamAnswersBean> uploadExamAnswers(@PartMap Map<String, RequestBody> params);

    // ======================================申论解析分割线=============================================

    /**
     * 分类
     *
     * @param method
     * @param v      版本
     * @param req    json
     * @return ZYClassTypeBean
     */
    @GET("APIService.aspx/")
    Observable<ZYClassTypeBean> getClassLessonList(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("req") String req);

    // ======================================分类分割线=============================================

    /**
     * 分类 Type
     *
     * @param method
     * @param v      版本
     * @param req    json
     * @return ZYClassTypeBean
     */
    @GET("APIService.aspx/")
    Observable<ZYClassTypeBean> getLessonList(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("req") String req);

    /**
     * Returns ZYMyRecordsBean through the shared path. Unless eager validation is enabled,
     * Retrofit checks a method's annotations only when that method is first invoked, so a
     * malformed annotation on one endpoint surfaces only when that endpoint is called.
     */
    @GET("APIService.aspx/")
    Observable<ZYMyRecordsBean> getMyRecords(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("req") String req);

    // ======================================学习资料分割线=============================================

    /**
     * 考点预测数据
     *
     * @param method
     * @param v      版本
     * @param req    json
     * @return ZYYearTopicBean
     */
    @GET("APIService.aspx/")
    Observable<ZYYearTopicBean> getYearTopics(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("req") String req);

    // ======================================我的讲义分割线=============================================

    /**
     * 【图文 1】【音频 2】【方法技巧 3】获取近年真题【4】【摸底模拟 5】【权威预测 6】
     *
     * @param method
     * @param v      版本
     * @param req    json
     * @return ZYMoKaoBaoMingBean
     */
    @GET("APIService.aspx/")
    Observable<ZYMoKaoBaoMingBean> getMockExamSignUp(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("req") String req);

    // ======================================申论详情分割线=============================================

    /**
     * 【申论视频综合】【申论音频综合】【申论视频小题】【申论音频小题】
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYVideoShenTiBean
     */
    @GET("APIService.aspx/")
    Observable<ZYVideoShenTiBean> getVideoBody(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("req") String req);

    /**
     * 【申论视频综合】【申论音频综合】【申论视频小题】【申论音频小题】
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYVideoShenTiBean
     */
    @GET("APIService.aspx/")
    Observable<ZYVideoShenTiBean> getVideoBodyDetail(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("req") String req);

    /**
     * 申论佳时长
     *
     * @param method methods
     * @param v      版本
     * @param req    json
     * @return ZYShenTiHourBean
     */
    @GET("APIService.aspx/")
    Observable<ZYShenTiHourBean> getBodyHours(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("req") String req);

    // ======================================视频解析分割线=============================================

    /**
     * 申论视频和音频的有道云笔记
     *
     * @param params the params
     * @return ZYSaveImageBean
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> uploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * 首页
     *
     * @param method
     * @param v      版本
     * @param req    json
     * @return ZYHomeBean
     */
    @GET("APIService.aspx/")
    Observable<ZYHomeBean> getHome(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("req") String req);


    /**
     * 获取直播的状态
     */
    @GET("APIService.aspx/")
    Observable<ItemHolder> getAppHost(@Query("method") String method,
                                                   @Query("v") String v,
                                                @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    // 信息存储
    @GET("APIService.aspx/")
    Observable<InsertMessAgeBean> insertMessage(@Query("method") String method,
                                                    @Query("format") String format,
                                                    @Query("v") int version,
                                                    @Query("timestamp") long timestamp,
                                                    @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYStudentEvaluateBean> getStudentEvaluate(@Query("method") String method,
                                                              @Query("v") String version,
                                                              @Query("req") String  req);

    /**
     * The reply is parsed into ZYOrderLastHearBean, not a course-named type, so callers read that
     * bean's fields despite the method name.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderLastHearBean> getStudyCourse(@Query("method") String method,
                                                           @Query("v") String version,
                                                           @Query("req") String  req);

    /**
     * Registration goes through the same GET path, with its data carried in req as a query value.
     * Retrofit percent-encodes that value, so characters such as & or = inside the JSON do not
     * split the query string. The reply fills ZYRegisterBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYRegisterBean> register(@Query("method") String method,
                                            @Query("v") String version,
                                            @Query("req") String  req);

    /**
     * Three-key GET whose reply is parsed into ZYLoginBean. This declaration fixes no thread; the
     * request and the delivery of its result run wherever the subscriber's scheduler setup puts
     * them.
     */
    @GET("APIService.aspx/")
    Observable<ZYLoginBean> login(@Query("method") String method,
                                 @Query("v") String version,
                                 @Query("req") String req);

    // 信息列表
    @GET("APIService.aspx/")
    Observable<ZYMessageCenterBean> getMessageCenter(@Query("method") String method,
                                             @Query("format") String timestamp,
                                             @Query("v") int version,
                                             @Query("timestamp") long time,
                                             @Query("req") String req);

    //同意隐私政策
    @GET("APIService.aspx/")
    Observable<ZYAgreePrivacyBean> agreePrivacyPolicy(@Query("method") String method,
                                      @Query("format") String timestamp,
                                      @Query("v") String version,
                                      @Query("req") String req);

    //获取未读消息数
    @GET("APIService.aspx/")
    Observable<ZYMessAgeCountBean> getMessageCount(@Query("method") String method,
                                                @Query("v") int version,
                                                @Query("req") String req);

    //消息列表条目单击显示消息详情
    @GET("APIService.aspx/")
    Observable<ZYMessageDetailBean> getMessageDetail(@Query("method") String method,
                                                @Query("v") String version,
                                                @Query("req") String req);

    /**
     * Sends timestamp as a String between v and req and parses the reply into ZYPersonalDataBean.
     * Every argument is a String, so a swapped pair still compiles, and a null argument drops its
     * key from the URL.
     */
    @GET("APIService.aspx/")
    Observable<ZYPersonalDataBean> editUserInfo(@Query("method") String method,
                                                @Query("v") String version,
                                                @Query("timestamp") String timestamp,
                                                @Query("req") String req);

    /**
     * Returns ZYChangePasswordBean. It is one of four password-related calls here, namely
     * setPassword, changePassword, setNewPassword and resetPassword, and each has its own response
     * bean. The Java method chosen must therefore match the method string in the request, or the
     * reply is parsed into the wrong type.
     */
    @GET("APIService.aspx/")
    Observable<ZYChangePasswordBean> changePassword(@Query("method") String method,
                                                    @Query("v") String version,
                                                    @Query("req") String req);

    /**
     * The reply is parsed into ZYNewPassWordBean. This call differs from changePassword only in
     * its return type, since both send the same method, v and req keys to the same path.
     */
    @GET("APIService.aspx/")
    Observable<ZYNewPassWordBean> setNewPassword(@Query("method") String method,
                                              @Query("v") String version,
                                              @Query("req") String req);

    /**
     * The reply fills ZYResetPasswordsBean. As with the other GETs, the request string travels in
     * the URL query, so a large req makes for a long URL.
     */
    @GET("APIService.aspx/")
    Observable<ZYResetPasswordsBean> resetPassword(@Query("method") String method,
                                                     @Query("v") String version,
                                                     @Query("req") String req);

    /**
     * The parameter named timestamp is sent under the key format, because the annotation value
     * decides the key. agreePrivacyPolicy and getMessageCenter bind a timestamp-named parameter to
     * format in the same way. Here v is a String, while getMessageCenter and getMessageCount pass
     * an int.
     */
    @GET("APIService.aspx/")
    Observable<ZYPrivacyPolicyBean> getPrivacyPolicy(@Query("method") String method,
                                                       @Query("format") String timestamp,
                                                       @Query("v") String version,
                                                       @Query("req") String req);

    /**
     * The Java names pram, time and domain never reach the request; the keys come from the
     * annotations as method, v and req. Callers must therefore pass the method value first, the
     * version second and the request string third. The reply fills ZYPhoneCodeBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYPhoneCodeBean> getPhoneCode(@Query("method") String pram,
                                             @Query("v") String time,
                                             @Query("req") String domain);

    /**
     * Uses the same key mapping as getPhoneCode despite the parameter names, and parses the reply
     * into ZYMyTownBean. getProvinces fetches ZYProvinceBean through the same three keys.
     */
    @GET("APIService.aspx/")
    Observable<ZYMyTownBean> getCities(@Query("method") String pram,
                                                    @Query("v") String time,
                                                    @Query("req") String domain);
}
