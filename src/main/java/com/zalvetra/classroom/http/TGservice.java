/*
 * Declares the app's HTTP backend calls: sign-in and registration, live and recorded classes,
 * question-bank papers and answers, mock exams, feedback, addresses, agreements, orders and
 * invoices. Retrofit builds an implementation from the annotations, so each method becomes one
 * request. Its path, query string, form fields, multipart parts or body come straight from the
 * parameters. Every method returns an RxJava 1 Observable. With Retrofit's RxJava adapter nothing
 * is sent until a subscriber arrives, and each subscription issues its own request. The methods
 * share no state and impose no call order among themselves.
 */
package com.zalvetra.classroom.http;

import com.zalvetra.classroom.base.RegisterRequest;
import com.zalvetra.classroom.bean.AddAddressRequest;
import com.zalvetra.classroom.bean.AddSubjectsRequest;
import com.zalvetra.classroom.bean.AdvertisingLiveInfo;
import com.zalvetra.classroom.bean.AppStartNewsBean;
import com.zalvetra.classroom.bean.ApplyInvoiceRequest;
import com.zalvetra.classroom.bean.ApplyRereadSubmitRequest;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ClassFeedbackRequest;
import com.zalvetra.classroom.bean.ClassFeedbackResult;
import com.zalvetra.classroom.bean.ClassYearResult;
import com.zalvetra.classroom.bean.CommonExamDirectory;
import com.zalvetra.classroom.bean.CountDownResult;
import com.zalvetra.classroom.bean.DingDanInfo;
import com.zalvetra.classroom.bean.DirectoryResult;
import com.zalvetra.classroom.bean.EditCoursesBean;
import com.zalvetra.classroom.bean.ElectiveListResult;
import com.zalvetra.classroom.bean.ExamCorrect;
import com.zalvetra.classroom.bean.ExamPageSubject;
import com.zalvetra.classroom.bean.FeedbackDetailResult;
import com.zalvetra.classroom.bean.FeedbackListResult;
import com.zalvetra.classroom.bean.FeedbackRequest;
import com.zalvetra.classroom.bean.FreeClassDetailBean;
import com.zalvetra.classroom.bean.FreeClassListBean;
import com.zalvetra.classroom.bean.HomeLiveClassList;
import com.zalvetra.classroom.bean.InvoiceApplyDetailBean;
import com.zalvetra.classroom.bean.InvoiceApplyListBean;
import com.zalvetra.classroom.bean.InvoiceDetailsBean;
import com.zalvetra.classroom.bean.InvoiceListBean;
import com.zalvetra.classroom.bean.InvoiceTips;
import com.zalvetra.classroom.bean.InvoiceTitleTypeBean;
import com.zalvetra.classroom.bean.LanMuData;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LearnRequest;
import com.zalvetra.classroom.bean.LearningRecordBean;
import com.zalvetra.classroom.bean.LikeCoursesRequest;
import com.zalvetra.classroom.bean.LiveCalenderBean;
import com.zalvetra.classroom.bean.LiveClassDetailBean;
import com.zalvetra.classroom.bean.LiveClassHuiFangBean;
import com.zalvetra.classroom.bean.LiveClassResult;
import com.zalvetra.classroom.bean.LiveLearnBean;
import com.zalvetra.classroom.bean.LiveOnlineNumber;
import com.zalvetra.classroom.bean.LivePlayBackListResult;
import com.zalvetra.classroom.bean.LiveTimeBean;
import com.zalvetra.classroom.bean.LoginResult;
import com.zalvetra.classroom.bean.LuBoListBean;
import com.zalvetra.classroom.bean.MessageBean;
import com.zalvetra.classroom.bean.MobileRequest;
import com.zalvetra.classroom.bean.MockApply;
import com.zalvetra.classroom.bean.MockDetailResult;
import com.zalvetra.classroom.bean.MockExamConfig;
import com.zalvetra.classroom.bean.MockListResult;
import com.zalvetra.classroom.bean.MockRankingResult;
import com.zalvetra.classroom.bean.MockReportResult;
import com.zalvetra.classroom.bean.MockSubmitBean;
import com.zalvetra.classroom.bean.MockSubmitResult;
import com.zalvetra.classroom.bean.MyPackageBean;
import com.zalvetra.classroom.bean.NewsListBean;
import com.zalvetra.classroom.bean.NewsTypeResult;
import com.zalvetra.classroom.bean.NoticeBean;
import com.zalvetra.classroom.bean.OfferedClassResult;
import com.zalvetra.classroom.bean.OrderListBean;
import com.zalvetra.classroom.bean.PackageClassBean;
import com.zalvetra.classroom.bean.PaperType;
import com.zalvetra.classroom.bean.PostNickNameRequest;
import com.zalvetra.classroom.bean.RecentLiveBean;
import com.zalvetra.classroom.bean.RedEnvelopesBean;
import com.zalvetra.classroom.bean.RereadListResult;
import com.zalvetra.classroom.bean.RereadStateResult;
import com.zalvetra.classroom.bean.StudyRecordBean;
import com.zalvetra.classroom.bean.SumbmitProblemRequest;
import com.zalvetra.classroom.bean.TestReportBean;
import com.zalvetra.classroom.bean.TgConfigBean;
import com.zalvetra.classroom.bean.TiKuJiXiBean;
import com.zalvetra.classroom.bean.TiKuKaoShiBean;
import com.zalvetra.classroom.bean.TiKuKaoShiBeanOld;
import com.zalvetra.classroom.bean.TiKuTiJiao;
import com.zalvetra.classroom.bean.TiKuTiJiaoResult;
import com.zalvetra.classroom.bean.VersionBeen;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TGservice {
    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("AppV2/loginCode")
    Observable<LoginResult> login(@Field("userName") String userName
            , @Field("password") String password
            , @Field("Modal") String Modal
            , @Field("DeviceToken") String DeviceToken
            , @Field("MobileType") int MobileType);

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("AppV2/LoginVerify")
    Observable<LoginResult> oneClickLogin(@Field("AppToken") String AppToken
            , @Field("AppId") int AppId
            , @Field("IsSMSCode") boolean IsSMSCode
            , @Field("AuthCode") String AuthCode
            , @Field("UserName") String UserName
            , @Field("DeviceToken") String DeviceToken
            , @Field("MobileType") int MobileType);

    /**
     * 一键注册
     */
    @FormUrlEncoded
    @POST("UserInfo/RegisterLogin")
    Observable<LoginResult> oneClickRegister(@Field("AppId") int AppId
            , @Field("ChannelName") String ChannelName
            , @Field("LikeCLass") int LikeCLass
            , @Field("UserName") String UserName
            , @Field("DeviceToken") String DeviceToken
            , @Field("MobileType") int MobileType);

    /**
     * 获取刚加载配置
     */
    @GET("api/config")
    Observable<TgConfigBean> getConfig();

    /**
     * 修改密码验证验证码
     */
    @FormUrlEncoded
    @POST("UserInfo/UpdatePasswordCode")
    Observable<BaseResult> updatePassword(@Field("mobile") String mobile
            , @Field("newPwd") String newPwd
            , @Field("confirmPwd") String confirmPwd);

    /**
     * 校验验证码
     */
    @GET("UserInfo/SMSJiaoYanMa")
    Observable<BaseResult> jiaoYan(@Query("UserTel") String mobile
            , @Query("Code") String code);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("UserInfo/SMSLogin")
    Observable<BaseResult> postSmsCode(@Field("Mobile") String mobile
            , @Field("Type") int Type);

    /**
     * 注册
     */
    @POST("UserInfo/Register")
    Observable<BaseResult> register(@Body RegisterRequest registerRequest);

    /**
     * 获取首页直播列表
     */
    @GET("api/LiveClassList")
    Observable<LiveClassResult> getOpenClassList(@Query("UserId") int UserId
            , @Query("IsMyClass") int IsMyClass
            , @Query("DirectoryId") int DirectoryId
            , @Query("Versions") int Versions
            , @Query("IsContainsCC") int IsContainsCC);

    /**
     * 获取首页直播列表新版
     */
    @GET("AppV2/LiveClassList")
    Observable<HomeLiveClassList> getOpenLiveList(@Query("UserId") int UserId
            , @Query("IsMyClass") int IsMyClass
            , @Query("DirectoryId") int DirectoryId
            , @Query("Versions") int Versions);

    /**
     * 获取首页直播课
     */
    @GET("AppV2/HomeLiveClass")
    Observable<HomeLiveClassList> getLiveList(@Query("appId") int appId
            , @Query("Versions") int Versions
            , @Query("directoryId") int directoryId);

    /**
     * 获取直播时间列表
     */
    @GET("architecture/liveTime")
    Observable<LiveTimeBean> getLiveTime(@Query("appId") int appId, @Query("IsContainsCC") int IsContainsCC);

    /**
     * 获取学习直播时间列表
     */
    @GET("ZalveTraClassApp/LiveLearn")
    Observable<LiveLearnBean> getLiveLearnRecord(@Query("userId") int userId
            , @Query("pagesize") int pagesize
            , @Query("pageindex") int pageindex
            , @Query("IsContainsCC") int IsContainsCC);

    /**
     * 获取销售列表
     */
    @GET("api/Exam")
    Observable<DirectoryResult> getPurchasedDirectory(@Query("UserId") int UserId, @Query("AppId") int AppId);

    /**
     * 获取栏目
     */
    @GET("NewClass/getColumn")
    Observable<DirectoryResult> getDirectoryList(@Query("appId") int appId);

    /**
     * 获取试听栏目
     */
    @GET("AppV2/GetAuditionColumn")
    Observable<DirectoryResult> getAuditionColumn(@Query("DirectoryId") int appId);

    /**
     * 获取课程评测
     */
    @GET("NewClass/GetEvaluation")
    Observable<String> getCepingList(@Query("directoryId") int directoryId
            , @Query("typeId") int typeId
            , @Query("pagesize") int pagesize
            , @Query("pageindex") int pageindex
            , @Query("userId") int userId
            , @Query("appId") int appId);

    /**
     * 获取试卷目录
     */
    @GET("api/CommonExamDirectory")
    Observable<CommonExamDirectory> getCommonExamDirectory(@Query("level") int level, @Query("parentId") int parentId);

    /**
     * 获取选修课程列表
     */
    @GET("api/BulidElective")
    Observable<String> getElectivesecondList(@Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize
            , @Query("DirectoryId") int DirectoryId
            , @Query("ElectiveId") int ElectiveId);

    /**
     * 获取推荐课程列表
     */
    @GET("AppV2/HomeRecommend")
    Observable<ElectiveListResult> getRecommendSecondList(@Query("DirectoryId") int DirectoryId
            , @Query("ElectiveId") int ElectiveId);

    /**
     * 获取我的练习 错误和收藏
     */
    @GET("api/donePaper")
    Observable<String> getErrorAndCollectPaper(@Query("userId") int userId
            , @Query("DirectoryID") int DirectoryID
            , @Query("doType") int doType
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex);

    /**
     * 获取试卷
     */
    @GET("api/paperList")
    Observable<String> getSpecialList(@Query("specialID") int specialID
            , @Query("parentSpecialID") int parentSpecialID
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
            , @Query("userId") int userId);

    /**
     * 获取专项试卷
     */
    @GET("ZalveTraClassApp/PaperListWithoutLock")
    Observable<String> getSpecialList(@Query("DirectoryId") int DirectoryId
            , @Query("Level") int Level
            , @Query("TypeId") int TypeId
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex
            , @Query("userId") int userId);

    /**
     * 获取错题、收藏、试卷解析数据
     *
     * @param appId    appid
     * @param paperId  试卷id
     * @param userId   个人id
     * @param doPaper  试卷类型
     */
    @GET("architecture/brushWrongProblem")
    Observable<TiKuKaoShiBean> getWrongProblem(@Query("appId") int appId
            , @Query("directoryId") int directoryId
            , @Query("userId") int userId
            , @Query("paperId") int paperId
            , @Query("typeId") int doPaper);

    /**
     * 获取试卷解析数据
     */
    @GET("Architecture/paperSubjects")
    Observable<TiKuKaoShiBean> getTiKuKaoShiData(@Query("UserId") int UserId
            , @Query("PaperId") int PaperId
            , @Query("appId") int appId
            , @Query("IsContinue") int IsContinue);

    /**
     * 获取试卷报告数据
     */
    @GET("Architecture/report")
    Observable<TestReportBean> getReportDate(@Query("UserId") int UserId
            , @Query("ReportID") String PaperId);

    /**
     * 提交题目
     */
    @POST("architecture/submitProblem")
    Observable<TiKuTiJiaoResult> tikuSubmit(@Body TiKuTiJiao instance);

    /**
     * 获取试题解析数据
     */
    @GET("architecture/subjectsCollection")
    Observable<TiKuJiXiBean> getShouCang(@Query("appId") int appId
            , @Query("paperId") int paperId
            , @Query("userId") int UserId
            , @Query("typeId") int TypeId);

    /**
     * 添加错题收藏
     */
    @POST("architecture/addSubjectsCollection")
    Observable<BaseResult> addCollection(@Body AddSubjectsRequest instance);

    /**
     * Paged request for one class. The five ints are appended as query parameters in declaration
     * order. So getDianBoDetail(12, 34, 20, 1, y) asks for
     * RecordingLesson?ClassId=12&UserTableId=34&PageSize=20&PageIndex=1&Year=y under the base
     * URL's path. Because every argument is an int, a caller cannot omit one; passing 0 still
     * sends, for example, Year=0. The response is decoded into LuBoListBean by the configured
     * converter.
     */
    @GET("SkyTurtleClass/RecordingLesson")
    Observable<LuBoListBean> getDianBoDetail(@Query("ClassId") int ClassId
            , @Query("UserTableId") int UserTableId
            , @Query("PageSize") int PageSize
            , @Query("PageIndex") int PageIndex
            , @Query("Year") int Year);

    /**
     * 获取试听数据
     */
    @GET("AppV2/HomeAudition")
    Observable<FreeClassListBean> getFreeClassBean(@Query("DirectoryId") int classId
            , @Query("Level") int Level
            , @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize
            , @Query("appId") int appId);

    /**
     * 首页试听获取列表数据
     */
    @GET("AppV2/HomeAudition")
    Observable<FreeClassListBean> getHomeFreeClassBean(@Query("DirectoryId") int classId
            , @Query("Level") int Level
            , @Query("appId") int appId);

    /**
     * 获取试听课详情
     */
    @GET("SkyTurtleClass/GetDianBoDetail")
    Observable<FreeClassDetailBean> getFreeClassDetail(@Query("ClassId") int ClassId
            , @Query("UserTableId") int UserTableId
            , @Query("DirectoryId") int DirectoryId);

    /**
     * Same endpoint, parameter names and order as getLiveClass below; only the target type
     * differs. The request for getHuiFang(5, 9, 10, 1, 2) is identical to getLiveClass(5, 9, 10,
     * 1, 2). Here the response is decoded into LiveClassHuiFangBean, so a caller picks which
     * fields come back by picking the method, not by anything sent to the server. Changing one
     * method's query names without the other would make the two requests diverge.
     */
    @GET("SkyTurtleClass/LiveBroadcast")
    Observable<LiveClassHuiFangBean> getHuiFang(@Query("ClassId") int ClassId
            , @Query("UserTableId") int UserTableId
            , @Query("PageSize") int PageSize
            , @Query("PageIndex") int PageIndex
            , @Query("Type") int Type);


    /**
     * Reads SkyTurtleClass/LiveBroadcast into LiveClassDetailBean. Type and the paging values are
     * passed through unchanged. Nothing here checks that PageIndex or PageSize are positive, so a
     * zero or negative value reaches the server as written, for example PageIndex=0. Keep this
     * signature in step with getHuiFang above if the endpoint's parameters change, since both
     * build the same query string.
     */
    @GET("SkyTurtleClass/LiveBroadcast")
    Observable<LiveClassDetailBean> getLiveClass(@Query("ClassId") int ClassId
            , @Query("UserTableId") int UserTableId
            , @Query("PageSize") int PageSize
            , @Query("PageIndex") int PageIndex
            , @Query("Type") int Type);

    /**
     * 获取公告
     */
    @GET("api/popNotice")
    Observable<NoticeBean> popNotice(@Query("appId") int appId);

    /**
     * Paged message list for a user within an app, decoded into MessageBean. Retrofit sends query
     * names exactly as annotated, so changing the case of a name changes what the server receives.
     * For example, getMessageList(7, 3, 20, 2) yields
     * api/notice?userId=7&appId=3&pageSize=20&pageIndex=2, resolved under the base URL's path.
     */
    @GET("api/notice")
    Observable<MessageBean> getMessageList(@Query("userId") int userId
            , @Query("appId") int appId
            , @Query("pageSize") int pageSize
            , @Query("pageIndex") int pageIndex);

    /**
     * Posts a MockSubmitBean as the request body, serialized by the registered converter. The
     * leading slash makes the path resolve from the host root and ignore any path in the base URL.
     * A null body is not sent empty; Retrofit throws when the request is built. submitMockIn below
     * takes the same bean and result type but targets SubmitSubject, so the method chosen decides
     * the endpoint.
     */
    @POST("/api/v1/SubmitExamPaperExercise")
    Observable<MockSubmitResult> submitMockOut(@Body MockSubmitBean mockSubmit);

    /**
     * Same shape as submitMockOut: one MockSubmitBean body in, one MockSubmitResult back, posted
     * to a host-root path. The two differ only in path, so the same bean instance can be sent to
     * either. Which endpoint is hit is decided by SubmitExamPaperExercise versus SubmitSubject,
     * not by any field set here.
     */
    @POST("/api/v1/SubmitSubject")
    Observable<MockSubmitResult> submitMockIn(@Body MockSubmitBean mockSubmit);

    /**
     * The paperId argument is URL-encoded and substituted into {paperId}. So postEntry(57, apply)
     * posts to /api/v1/ExamApply/57 from the host root, with apply serialized by the converter as
     * the body. An int path value can never be null, but a null mockApply makes Retrofit throw
     * instead of sending the request. The reply is decoded into a plain BaseResult.
     */
    @POST("/api/v1/ExamApply/{paperId}")
    Observable<BaseResult> postEntry(@Path("paperId") int paperId, @Body MockApply mockApply);

    /**
     * 获取模考试卷列表
     */
    @GET("api/v1/ExamPaper")
    Observable<MockListResult> getMockList(@Query("DirectoryId") int DirectoryId
            , @Query("PageIndex") int pageIndex
            , @Query("PageSize") int pageSize
            , @Query("UserTableId") int userTableId);

    /**
     * Unlike its neighbours, this path has no leading slash, so it resolves under the base URL's
     * path. With a base URL whose path is /svc/, getMockDetail(57, 3) requests
     * /svc/api/v1/ExamPaper/57?UserTableId=3. By contrast, getMockReport(57, 3) requests
     * /api/v1/ExamReport/57?UserTableId=3. The two agree only when the base URL has no path of its
     * own.
     */
    @GET("api/v1/ExamPaper/{paperId}")
    Observable<MockDetailResult> getMockDetail(@Path("paperId") int paperId, @Query("UserTableId") int userTableId);

    /**
     * Loads mock-exam configuration keyed by DirectoryId and AppId from a host-root path. The Java
     * parameter is named appId, but the annotation, not the Java name, sets what is sent, giving
     * for example ?DirectoryId=4&AppId=2.
     */
    @GET("/api/v1/MockExamConfig")
    Observable<MockExamConfig> getMockExamConfig(@Query("DirectoryId") int DirectoryId, @Query("AppId") int appId);

    /**
     * Host-root GET with the paper id in the path and the user in the query, decoded into
     * MockReportResult. getMockReport(57, 3) becomes /api/v1/ExamReport/57?UserTableId=3. A
     * paperId of 0 is still substituted, giving ExamReport/0.
     */
    @GET("/api/v1/ExamReport/{paperId}")
    Observable<MockReportResult> getMockReport(@Path("paperId") int paperId, @Query("UserTableId") int userTableId);

    /**
     * Decodes into the same TestReportBean as getReportDate, so one report type serves both calls.
     * Here the paper is identified by an int PaperId query value, whereas getReportDate takes a
     * String ReportID. getMockAnswerReport(7, 57) sends /api/v1/Report?UserId=7&PaperId=57 from
     * the host root.
     */
    @GET("/api/v1/Report")
    Observable<TestReportBean> getMockAnswerReport(@Query("UserId") int UserId
            , @Query("PaperId") int PaperId);

    /**
     * Paged ranking for one paper: the id goes into the path and the paging values into the query.
     * So getMockRanking(57, 1, 20) requests /api/v1/Ranking/57?PageIndex=1&PageSize=20 from the
     * host root. Page bounds are not checked here, so whatever ints the caller passes are sent as
     * they are.
     */
    @GET("/api/v1/Ranking/{paperId}")
    Observable<MockRankingResult> getMockRanking(@Path("paperId") int paperId
            , @Query("PageIndex") int pageIndex
            , @Query("PageSize") int pageSize);

    /**
     * Returns TiKuKaoShiBean like getTiKuKaoShiData and takes the same four kinds of value. It
     * sends the names UserID and PaperID where that method sends UserId and PaperId, because query
     * names go out exactly as annotated. Unlike that method, it resolves from the host root
     * because of the leading slash. IsContinue is passed through unchanged as an int.
     */
    @GET("/api/v1/ExamSubjects")
    Observable<TiKuKaoShiBean> getMockSubjects(@Query("UserID") int UserID
            , @Query("PaperID") int PaperID
            , @Query("appId") int AppId
            , @Query("IsContinue") int IsContinue);

    /**
     * 获取notes
     */
    @GET("api/classDoc")
    Observable<String> getNotes(@Query("userId") int userId, @Query("classId") int classId);

    /**
     * 获取试题解析
     */
    @GET("/api/v1/WrongAnalysiscs")
    Observable<TiKuJiXiBean> getSubjectsExplain(@Query("ReportId") String ReportId
            , @Query("UserId") int UserId
            , @Query("IsWhole") int IsWhole);

    /**
     * 上传图片
     */
    @Multipart
    @POST("api/Upload")
    Observable<String> postUploadPicture(@Query("UserId") int UserId
            , @Query("opType") int opType
            , @Part MultipartBody.Part file);

    /**
     * 上传文件
     */
    @Multipart
    @POST("api/uploadFiles")
    Observable<String> uploadFiles(@Part List<MultipartBody.Part> files);

    /**
     * The request bean is serialized by the converter as the body; there is no form encoding, so
     * the fields arrive however the converter writes them. The reply comes back as a raw String,
     * leaving parsing to the subscriber. A null bean makes Retrofit throw when the request is
     * built.
     */
    @POST("api/sumbmitProblem")
    Observable<String> sumbmitProblem(@Body SumbmitProblemRequest bean);

    /**
     * Returns the raw String body. The query name here is lower-case userid, unlike the UserId
     * used elsewhere. For example, getProblemList(7, 3) sends api/problemList?userid=7&appId=3.
     */
    @GET("api/problemList")
    Observable<String> getProblemList(@Query("userid") int userid, @Query("appId") int appId);

    /**
     * Single detail lookup by problemId. The result is a raw String, so callers parse it
     * themselves.
     */
    @GET("api/problemDetail")
    Observable<String> getProblemDetail(@Query("problemId") int problemId);

    /**
     * Takes no arguments, so the request is a bare GET with no query string. The response is
     * returned unparsed as a String.
     */
    @GET("api/problemClassify")
    Observable<String> getProblemClassify();

    /**
     * 易错题相关请求
     */
    @GET("ZalveTraClassApp/DayWrongExercise")
    Observable<TiKuKaoShiBeanOld> getErrorProneDate(@Query("UserId") int UserId, @Query("DirectoryArray") List<Integer> Directory);

    /**
     * No-argument GET decoded into LanMuData. The same request is sent every time, so any
     * variation in the result comes from the server.
     */
    @GET("UserInfo/RegisterColumn")
    Observable<LanMuData> getRegisterColumn();

    /**
     * Uses the same path as getReceivingAddressData below, which adds a UserId query value; this
     * variant sends no query string at all. Both return the raw String body unparsed.
     */
    @GET("api/CityDate")
    Observable<String> getCityData();

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("UserInfo/UpdatePasswordCode")
    Observable<BaseResult> changePassWord(@Field("userId") int userId
            , @Field("oldPassword") String oldPassword
            , @Field("newPassword") String newPassword
            , @Field("confirmPassword") String confirmPassword);

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("api/AccountCancel")
    Observable<BaseResult> closeAccount(@Field("UserId") int UserId);

    /**
     * 班主任
     */
    @GET("api/banzhuren")
    Observable<String> getClassAdviser(@Query("userid") int userid);

    /**
     * 获取地址信息
     */
    @GET("api/CityDate")
    Observable<String> getReceivingAddressData(@Query("UserId") int UserId);

    /**
     * 添加地址
     */
    @POST("api/ReceiverAddress")
    Observable<String> getAddAddress(@Body AddAddressRequest instance);

    /**
     * 修改默认地址
     */
    @GET("api/ReceiverAddress")
    Observable<String> changeDefaultAddress(@Query("TableId") int TableId
            , @Query("Status") int Status);

    /**
     * 删除地址
     */
    @GET("api/ReceiverAddress")
    Observable<String> deleteAddress(@Query("TableId") int TableId);

    /**
     * 用户被顶
     */
    @POST("api/Users")
    Observable<String> PostNickName(@Body PostNickNameRequest instance);

    /**
     * 获取信息反馈list
     */
    @GET("ZalveTraClassApp/Feedback")
    Observable<FeedbackListResult> getFeedbackList(@Query("userTel") String userTel
            , @Query("PageSize") int PageSize
            , @Query("PageIndex") int PageIndex);

    /**
     * 获取本人反馈详情
     */
    @GET("ZalveTraClassApp/Feedback")
    Observable<FeedbackDetailResult> getFeedbackDetail(@Query("tableId") int tableId);

    /**
     * 发送手机
     */
    @POST("api/LiveRoom")
    Observable<String> sendUserPhone(@Body MobileRequest instance);


    /**
     * 版本更新
     */
    @GET("UserInfo/AppEdition")
    Observable<VersionBeen> getVersion(@Query("Edition") String Edition, @Query("appId") int appId);


    /**
     * 试题解析
     */
    @GET("ZalveTraClassApp/ExamPagerDirectory")
    Observable<ExamPageSubject> getExamPageSubject(@Query("DirectoryId") int DirectoryId, @Query("appid") int appid, @Query("UserId") int UserId);

    /**
     * 全部纠错
     */
    @GET("AppV2/GetAllExamCorrect")
    Observable<ExamCorrect> getAllExamCorrect(@Query("directoryId") int directoryId, @Query("userId") int userId);

    /**
     * 特殊纠错
     */
    @GET("ZalveTraClassApp/SpecialExam")
    Observable<BaseResult> correctExam(@Query("UserID") int UserID
            , @Query("UserName") String UserName
            , @Query("SbjId") int SbjId
            , @Query("SbjType") int SbjType
            , @Query("Scope") String Scope
            , @Query("Describe") String Describe);

    /**
     * 获取班级反馈状态
     *
     * @param ClassId   班级Id
     * @param ClassType 班级类型
     * @return 班级反馈详情
     */
    @GET("SkyTurtleClass/GetWhetherFeedback")
    Observable<ClassFeedbackResult> getClassFeedbackResult(@Query("Mobile") String Mobile,
                                                           @Query("ClassId") int ClassId, @Query("ClassType") int ClassType);

    /**
     * 最近直播
     */
    @GET("AppV2/RecentLive")
    Observable<RecentLiveBean> getRecentLive(@Query("userId") int userId
            , @Query("directoryId") int directoryId, @Query("appId") int appId);

    /**
     * 获取直播年份
     */
    @GET("SkyTurtleClass/GetYears")
    Observable<ClassYearResult> getClassYear(@Query("AppId") int AppId
            , @Query("ClassId") int ClassId);

    /**
     * 获取我的协议
     */
    @GET("AppV2/AppAgreementList")
    Observable<String> getMyAgreement(@Query("userID") int userID
            , @Query("type") int type);

    /**
     * 签署协议
     */
    @FormUrlEncoded
    @POST("AppV2/SignAgreeMent")
    Observable<BaseResult> signAgreement(@Field("UserId") int UserId
            , @Field("XingMing") String XingMing
            , @Field("IdentityCard") String IdentityCard
            , @Field("OrderRelationId") int OrderRelationId
            , @Field("XieYiType") int XieYiType);

    /**
     * 获取学习记录
     */
    @GET("Architecture/learnRecord")
    Observable<StudyRecordBean> getLearnRecord(@Query("DirectoryId") int DirectoryId
            , @Query("UserId") int UserId
            , @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize);

    /**
     * 获取套餐列表
     */
    @GET("AppV2/Package")
    Observable<MyPackageBean> getPackage(@Query("directoryId") int directoryId
            , @Query("userId") int userId
            , @Query("setTopPackageId") int setTopPackageId
            , @Query("IsSettop") int IsSettop
            , @Query("appId") int appId);

    /**
     * 获取套餐详情
     */
    @GET("ZalveTraClassApp/PackageClass")
    Observable<PackageClassBean> getPackageClass(@Query("userId") int userId
            , @Query("packageId") int packageId
            , @Query("type") int type
            , @Query("directoryId") int directoryId);

    /**
     * 添加选课意向表
     */
    @POST("SkyTurtleClass/AppFeedback")
    Observable<BaseResult> postAppFeedback(@Body ClassFeedbackRequest instance);

    /**
     * 反馈信息反馈
     */
    @POST("ZalveTraClassApp/Feedback")
    Observable<BaseResult> postFeedback(@Body FeedbackRequest instance);

    /**
     * 放弃Q回看
     */
    @GET("api/ReApplyRead")
    Observable<BaseResult> applyIKnow(@Query("reApplyReadID") int reApplyReadID);

    /**
     * 重看申请提交
     */
    @POST("api/ReApplyRead")
    Observable<BaseResult> applyCSubmit(@Body ApplyRereadSubmitRequest instance);

    /**
     * 重看申请状态
     */
    @GET("api/ApplyReread")
    Observable<RereadStateResult> getRereadState(@Query("userID") int userID,
                                                 @Query("appId") int appId);

    /**
     * 申请重看得课程
     */
    @GET("api/ReApplyRead")
    Observable<OfferedClassResult> getRereadClass(@Query("userID") int userID,
                                                  @Query("appId") int appId);

    /**
     * 重看列表
     */
    @GET("api/ReApplyRead")
    Observable<RereadListResult> getRereadList(@Query("UserTableId") int UserTableId);

    /**
     * 发布次数
     */
    @GET("api/LiveClassMultiple")
    Observable<String> getLiveMultiple(@Query("liveID") int liveID);

    /**
     * 课程记录
     */
    @GET("XueXi/Learn")
    Observable<LearnRecordSigle> getLearningRecoord(@Query("userId") int UserId
            , @Query("lessonId") int lessonId
            , @Query("classId") int classId
            , @Query("Versions") int Versions);

    /**
     * 上传直播课程学习记录
     */
    @POST("XueXi/Learn")
    Observable<BaseResult> postLearningRecord(@Body LearnRequest instance);

    /**
     * 获取我的喜欢的课程
     */
    @GET("XueXi/LikeClass")
    Observable<EditCoursesBean> getLikeClass(@Query("AppId") int AppId
            , @Query("UserId") int UserId);

    /**
     * 课程记录列表
     */
    @GET("NewClass/GetRecord")
    Observable<LearningRecordBean> getLearningRecord(@Query("userId") int UserId
            , @Query("pagesize") int pagesize
            , @Query("pageindex") int pageindex
            , @Query("IsContainsCC") int Versions);

    /**
     * 上传主播喜欢课程
     **/
    @POST("XueXi/LikeClass")
    Observable<BaseResult> postLikeClass(@Body List<LikeCoursesRequest> instance);

    /**
     * 或者付款倒计时
     */
    @GET("ExamArticle/AppCountDown")
    Observable<CountDownResult> getAppCountDown(@Query("appId") int DirectoryID,
                                                @Query("directoryId") int directoryId);

    /**
     * 或者付款倒计时
     */
    @GET("AppV2/AppCountDown")
    Observable<CountDownResult> getCountDown(@Query("appId") int DirectoryID,
                                             @Query("directoryId") int directoryId);

    /**
     * 获取发放发票课程
     */
    @GET("InvoicesNew/MyOrderList")
    Observable<OrderListBean> getOrderList(@Query("UserId") int UserId
            , @Query("AppId") int AppId
            , @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize);

    /**
     * 筛选中的订单列表
     */
    @GET("InvoicesNew/SelectedOrderList")
    Observable<OrderListBean> getOrderListByInvoiceId(@Query("userId") int userId
            , @Query("TableId") int TableID
            , @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize);

    /**
     * 获取发品种列表
     */
    @GET("InvoicesNew/InvoiceHeaduptype")
    Observable<InvoiceTitleTypeBean> getInvoiceTitleType();

    /**
     * 提交发票申请
     */
    @POST("InvoicesNew/InsertInvoice")
    Observable<BaseResult> submitInvoice(@Body ApplyInvoiceRequest applyInvoiceRequest);

    /**
     * 获取发票列表
     */
    @GET("InvoicesNew/Invoice")
    Observable<InvoiceListBean> getInvoiceList(@Query("userId") int userId
            , @Query("appId") int appId, @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize, @Query("TableId") int TableId);

    /**
     * 发票小提示
     **/
    @GET("ZalveTraClassApp/InvoiceShows")
    Observable<InvoiceTips> getInvoiceTips();

    /**
     * 取消订单
     **/
    @GET("ZalveTraClassApp/Order")
    Observable<BaseResult> cancelOrder(@Query("orderId") int orderId);

    /**
     * 申请发票信息
     **/
    @GET("InvoicesNew/Invoice")
    Observable<InvoiceDetailsBean> getInvoiceDetails(@Query("id") int id);

    /**
     * 获取发票申请详情
     **/
    @GET("InvoicesNew/ApplicationDetail")
    Observable<InvoiceApplyDetailBean> getInvoiceApplyDetail(@Query("id") int id);

    /**
     * 获取发票申请列表列表
     **/
    @GET("InvoicesNew/InvoiceApply")
    Observable<InvoiceApplyListBean> getInvoiceApplyList(@Query("UserId") int userId
            , @Query("AppId") int appId, @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize);

    /**
     * 获取直播日历数据
     **/
    @GET("AppV2/LiveClassByMonth")
    Observable<LiveCalenderBean> getLiveCalender(@Query("UserId") int userId
            , @Query("DirectoryId") int DirectoryId, @Query("YearMonth") String YearMonth);

    /**
     * 获取订单数据
     **/
    @GET("AppV2/orderlist")
    Observable<DingDanInfo> getOrderList(@Query("userId") int userId, @Query("pageSize") int pageSize,
                                         @Query("pageIndex") int pageIndex);

    /**
     * 获取五分钟增加热度
     **/
    @GET("/HomePage/LPIncreaseTime")
    Observable<LiveOnlineNumber> getLiveOnlineNumber(@Query("LiveId") int LiveId
            , @Query("appId") int appId);

    /**
     * 领取红包
     **/
    @GET("api/MyRedPacketList")
    Observable<RedEnvelopesBean> getRedEnvelopesList(@Query("type") int type
            , @Query("userid") int UserId
            , @Query("pageindex") int pageindex
            , @Query("pagesize") int pagesize);

    /**
     * 获取直播回放列表
     **/
    @GET("ZalveTraClassApp/LiveRecord")
    Observable<LivePlayBackListResult> getLiveRecord(@Query("appId") int appId
            , @Query("LiveId") int LiveId);

    /**
     * 获取模考分类
     **/
    @GET("/api/v1/MockExamClassify")
    Observable<DirectoryResult> getMockDirectoryList(@Query("AppId") int appId);

    /**
     * 最新通知
     **/
    @GET("api/appstartnew")
    Observable<AppStartNewsBean> getAppStartNews(@Query("appId") int appId
            , @Query("TypeId") int TypeId
            , @Query("UserId") int UserId);

    /**
     * 获取直播备注
     **/
    @GET("api/appstartnew")
    Observable<AdvertisingLiveInfo> getLiveInfo(@Query("appId") int appId
            , @Query("LiveId") int LiveId);

    /**
     * 获取资料更新接口
     **/
    @GET("AppV2/GetArticleType")
    Observable<NewsTypeResult> getNewsType(@Query("examId") int examId);

    /**
     * 获取资料更新列表
     **/
    @GET("AppV2/GetArticleList")
    Observable<NewsListBean> getNewsList(@Query("ExamId") int ExamId
            , @Query("TypeId") int TypeId
            , @Query("PageIndex") int PageIndex
            , @Query("PageSize") int PageSize);

    /**
     * 获取专用试卷解析
     **/
    @GET("ZalveTraClassApp/PaperType")
    Observable<PaperType> getPaperType(@Query("directoryId") int directoryId
            , @Query("level") int level, @Query("appId") int appId);
}
