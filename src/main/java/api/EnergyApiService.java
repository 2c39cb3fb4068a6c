/*
 * Declares the Retrofit contract for the app's backend, covering accounts and SMS, WeChat and
 * Alipay payments and billing, patrol and work-order maintenance, alarms and messages, device data
 * and energy-unit analysis. Retrofit builds the HTTP calls from each method's annotations, so a
 * method carries no code and all behaviour lives in the paths, query names and parameter bindings.
 * Paths with a leading slash resolve from the host root, while the others are appended to the base
 * URL's own path. Responses come back in three shapes: wrapped in ApiResponse, as a dedicated
 * response type, or as a bare list or JsonObject, so each caller must unwrap according to its
 * method. The interface holds no state, and no call depends on another having run first.
 */
package api;

import com.cyratro.model.UpdateRespnnse;
import com.cyratro.model.common.DeviceType;
import com.cyratro.model.common.Org;
import com.cyratro.model.common.SimpleDevice;
import com.cyratro.model.common.TimeConfigRule;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DepartmentResponse;
import com.cyratro.model.device.DeviceBaseInfoResponse;
import com.cyratro.model.device.DeviceHistoryChartItem;
import com.cyratro.model.device.DeviceHistoryData;
import com.cyratro.model.device.DeviceListResponse;
import com.cyratro.model.device.DeviceTaiZhangResponse;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.device.MeterDataItem;
import com.cyratro.model.device.MeterReadData;
import com.cyratro.model.device.RealTimeDataResponse;
import com.cyratro.model.energyunit.CalculateCostInfoResponse;
import com.cyratro.model.energyunit.DataItemResponse;
import com.cyratro.model.energyunit.DemandInfoResponse;
import com.cyratro.model.energyunit.EconomicAnalysisHomeResponse;
import com.cyratro.model.energyunit.EconomicCostRuleResponse;
import com.cyratro.model.energyunit.OperateBodyResponse;
import com.cyratro.model.energyunit.OperateFinalDataResponse;
import com.cyratro.model.energyunit.OperateRuleResponse;
import com.cyratro.model.energyunit.ShareResultResponse;
import com.cyratro.model.energyunit.efficacy.Advice;
import com.cyratro.model.energyunit.efficacy.DemandTrend;
import com.cyratro.model.energyunit.efficacy.EfficacyMain;
import com.cyratro.model.energyunit.efficacy.ElecFeeChartData;
import com.cyratro.model.energyunit.efficacy.FeeAndConsumption;
import com.cyratro.model.energyunit.efficacy.FeeDetail;
import com.cyratro.model.energyunit.efficacy.FeeDetailTableData;
import com.cyratro.model.energyunit.efficacy.LoadDetail;
import com.cyratro.model.energyunit.efficacy.LoadRate;
import com.cyratro.model.energyunit.efficacy.LossAnalysisData;
import com.cyratro.model.energyunit.efficacy.PFData;
import com.cyratro.model.energyunit.efficacy.TimeJFPGConsum;
import com.cyratro.model.energyunit.efficacy.TimeMonthConsum;
import com.cyratro.model.energyunit.efficacy.TimeRangeConsum;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisBasicResponse;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisPowerFactorResponse;
import com.cyratro.model.energyunit.eletricanalysis.EletricAnalysisTimeResponse;
import com.cyratro.model.energyunit.statistic.StatisticChartData;
import com.cyratro.model.energyunit.version.AttributeResponse;
import com.cyratro.model.energyunit.version.DataUnit;
import com.cyratro.model.energyunit.version.EnergyAttributeData;
import com.cyratro.model.energyunit.version.EnergyEconomicResponse;
import com.cyratro.model.energyunit.version.EnergyEventChartResponse;
import com.cyratro.model.energyunit.version.EnergyFun;
import com.cyratro.model.energyunit.version.EnergyOperateResponse;
import com.cyratro.model.energyunit.version.EnergyRankResponse;
import com.cyratro.model.energyunit.version.EnergyStatisticResponse;
import com.cyratro.model.energyunit.version.EventItem;
import com.cyratro.model.energyunit.version.EventLogResponse;
import com.cyratro.model.home.HomeRealTimeResponse;
import com.cyratro.model.home.HomeResponse;
import com.cyratro.model.login.LoginResponse;
import com.cyratro.model.login.UserInfoResponse;
import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;
import com.cyratro.model.manualdeclare.EnergyDeclareDataUnit;
import com.cyratro.model.manualdeclare.ManualDeclareResponse;
import com.cyratro.model.patrol.AuditorResponse;
import com.cyratro.model.patrol.PatrolDeviceResponse;
import com.cyratro.model.patrol.PatrolHomeResponse;
import com.cyratro.model.patrol.PatrolInfoResponse;
import com.cyratro.model.patrol.UnFinishPatrolPlanResponse;
import com.cyratro.model.patrol.UnFinishedWorkListResponse;
import com.cyratro.model.patrol.WorkTextInfoResponse;
import com.cyratro.model.pay.ALiPayOrderResult;
import com.cyratro.model.pay.ConsumptionTrend;
import com.cyratro.model.pay.DayCost;
import com.cyratro.model.pay.MonthCost;
import com.cyratro.model.pay.PayBill;
import com.cyratro.model.pay.PayBillInfo;
import com.cyratro.model.pay.PayDevice;
import com.cyratro.model.pay.PayInfo;
import com.cyratro.model.pay.WeixinPayResult;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.model.usercenter.AlarmInfo;
import com.cyratro.model.usercenter.MessageResponse;
import com.cyratro.model.usercenter.MsgCount;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.ui.base.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.google.gson.JsonObject;

/**
 * Retrofit turns this interface into a proxy, and every method call describes a new request. With
 * the RxJava 2 adapter, nothing goes over the network until the returned Single or Observable is
 * subscribed, and each subscription sends its own request.
 */
public interface EnergyApiService {
    /**
     * The leading slash makes this path absolute, so it ignores any path segment in the base URL.
     * The caller must build the RequestBody, including its media type and JSON shape.
     */
    @POST("/api/account/wx/reset-password")
    Single<ApiResponse<Boolean>> resetWxPassword(@Body RequestBody body);

    @GET("/api/sms/code")
    Single<ApiResponse<Boolean>> sendSmsCode(@Query("phone") String phone);

    /**
     * Because this is a GET, both the phone number and the code travel in the query string of the
     * URL.
     */
    @GET("/api/sms/validate/code")
    Single<ApiResponse<Boolean>> validateSmsCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * The caller's map supplies every order parameter. Retrofit rejects a null map, key or value
     * with an IllegalArgumentException when it builds the request, before anything is sent.
     */
    @GET("/energy-service-market/wswx/wx/pay")
    Single<ApiResponse<WeixinPayResult>> createWeixinPay(@QueryMap Map<String, String> options);

    /**
     * The trade number is URL-encoded into the final path segment. A null value throws an
     * IllegalArgumentException instead of producing a request.
     */
    @GET("/energy-service-market/wswx/wx/pay/status/{outTradeNo}")
    Single<ApiResponse<String>> getWxPayStatus(@Path("outTradeNo") String outTradeNo);

    /**
     * This is the Alipay counterpart of createWeixinPay and takes its order options as the same
     * kind of string map.
     */
    @GET("/energy-service-market/wszfb/zfb/pay")
    Single<ApiResponse<ALiPayOrderResult>> createAliPayOrder(@QueryMap Map<String, String> options);

    /**
     * The Java parameter is named id but binds to the {outTradeNo} placeholder, so callers pass a
     * trade number here, just as for the WeChat status call.
     */
    @GET("/energy-service-market/wszfb/zfb/pay/status/{outTradeNo}")
    Single<ApiResponse<String>> queryAliPayStatus(@Path("outTradeNo") String id);

    /**
     * Both values are optional in the URL: a null deviceId or type is dropped rather than sent
     * empty.
     */
    @GET("/energy-service-market/api/pay/consumption/trend")
    Single<ApiResponse<ConsumptionTrend>> getConsumptionTrend(@Query("deviceId") String deviceId, @Query("type") String type);

    /**
     * This has the same two query names as the trend call but returns a per-day cost model.
     */
    @GET("/energy-service-market/api/pay/day/consumption")
    Single<ApiResponse<DayCost>> getDayConsumption(@Query("deviceId") String deviceId, @Query("type") String type);

    /**
     * The time string is passed through unformatted, so its format must match what the server
     * expects for a month.
     */
    @GET("/energy-service-market/api/pay/month/consumption")
    Single<ApiResponse<MonthCost>> getMonthCost(@Query("deviceId") String deviceId, @Query("time") String time);

    /**
     * This lists bills for a period only, with no device filter, unlike the single-bill lookup
     * below.
     */
    @GET("/energy-service-market/api/pay/bill")
    Single<ApiResponse<List<PayBill>>> getPayBills(@Query("time") String time);

    /**
     * This needs both deviceId and time to pick out one bill; if either is null it is omitted from
     * the query.
     */
    @GET("/energy-service-market/api/pay/bill/one")
    Single<ApiResponse<PayBillInfo>> getPayBillInfo(@Query("deviceId") String deviceId, @Query("time") String time);

    /**
     * The payload stays a raw Gson JsonObject, so the caller reads fields by name and no model
     * class checks their types.
     */
    @GET("/energy-service-market/api/app/pay/cost/list")
    Single<ApiResponse<JsonObject>> getCostList(@Query("deviceId") String deviceId, @Query("year") String year);

    /**
     * When deviceName is null, the parameter is left out of the URL entirely.
     */
    @GET("/energy-service-market/api/app/pay/device/list")
    Single<ApiResponse<List<PayDevice>>> listPayDevices(@Query("deviceName") String deviceName);

    /**
     * The argument is named deviceId in Java but is sent under the query name id.
     */
    @GET("/energy-service-market/api/app/pay/device/one")
    Single<ApiResponse<PayInfo>> getPayDeviceInfo(@Query("id") String deviceId);


    /**
     * Unlike the ApiResponse-wrapped calls above, this call and most of the maintenance queries
     * decode straight into their own response classes.
     */
    @GET("/energy-service-maintenance/webservice/getInspectionHome/")
    Single<PatrolHomeResponse> getInspectionHome();

    //巡检计划列表
    @GET("/energy-service-maintenance/webservice/getPatrolPlanList/")
    Single<UnFinishPatrolPlanResponse> getPatrolPlanList(@Query("current") String current, @Query("size") String size);

    //巡检工作事物信息
    @GET("/energy-service-maintenance/webservice/getPatrolWorkText/")
    Single<PatrolDeviceResponse> getPatrolWorkText(@QueryMap Map<String, String> options);

    //巡检工作事物信息
    @POST("/energy-service-maintenance/webservice/addPatrolWorkText/")
    Single<ApiResponse<Boolean>> addPatrolWorkText(@Body RequestBody body);

    //巡检结果登记
    @POST("/energy-service-maintenance/webservice/patrolResultRegister/")
    Single<ApiResponse<Boolean>> registerPatrolResult(@Body RequestBody body);

    /**
     * Completing the devices of a plan uses a GET with the plan id as a query parameter, unlike
     * the POST and PUT writes around it.
     */
    @GET("/energy-service-maintenance/webservice/completeDeviceByPlanId/")
    Single<ApiResponse<Boolean>> completeDeviceByPlanId(@Query("id") String id);

    /**
     * This path has no trailing slash, unlike its neighbours. Retrofit sends the path exactly as
     * written, so the difference reaches the server.
     */
    @GET("/energy-service-maintenance/webservice/getWorkOrderDetailsInfo")
    Single<WorkTextInfoResponse> getWorkOrderDetails(@Query("id") String id);

    ////工单流转
    @PUT("/energy-service-maintenance/webservice/workOrder/updateWorkOrderStatus/")
    Single<ApiResponse<Boolean>> updateWorkOrderStatus(@Body RequestBody body);

    /**
     * The work-order result goes as a caller-built body. The reply carries only a Boolean inside
     * ApiResponse.
     */
    @POST("/energy-service-maintenance/webservice/addWorkOrderResult/")
    Single<ApiResponse<Boolean>> addWorkOrderResult(@Body RequestBody body);

    //巡检计划暂停或执行
    @PUT("/energy-service-maintenance/webservice/patrol/plan/status/id/")
    Single<ApiResponse<Boolean>> updatePatrolPlanStatus(@Body RequestBody body);

    /**
     * Paging values here are Strings, so a null current or size drops that parameter. By contrast,
     * the int paging parameters elsewhere in this interface are always sent.
     */
    @GET("/energy-service-maintenance/webservice/getImplementWorkOrderList/")
    Single<UnFinishedWorkListResponse> getImplementWorkOrderList(@Query("current") String current, @Query("size") String size);

    //巡检计划详情
    @GET("/energy-service-maintenance/webservice/getPatrolPlanInfoById/")
    Single<PatrolInfoResponse> getPatrolPlanInfo(@Query("id") String id);

    /**
     * This removal is issued as a GET with the defect id in the query, not as an HTTP DELETE.
     */
    @GET("/energy-service-maintenance/webservice/deleteDefect/")
    Single<ApiResponse<Boolean>> deleteDefect(@Query("id") String id);

    //新增缺陷
    @POST("/energy-service-maintenance/webservice/addPatrolDefect/")
    Single<ApiResponse<Boolean>> addPatrolDefect(@Body RequestBody body);

    /**
     * ApiResponse is used without a type argument, so the payload stays untyped and any data in it
     * must be cast by the caller.
     */
    @POST("/energy-service-maintenance/webservice/start-patrol/defect-flowable-process")
    Single<ApiResponse> startDefectFlowable(@Body RequestBody body);

    @GET("flowable/processDefinition/renderedStartForm")
    @Headers("BusinessSystem:Bearer energy")
    Single<ApiResponse<HashMap<String, String>>> getRenderedStartForm(@Query("processDefinitionId") String processDefinitionId);

    /**
     * Every call carries the constant query fields written into the path, and Retrofit appends
     * orgIds after them, for example ending in processDefinitionCategory=ENERGY_DEFECT&orgIds=12.
     * With current=1 and size=999, the request asks for one large first page.
     */
    @GET("flowable/processDefinition/modelorg?current=1&size=999&active=true&tenantId=energy&processDefiState=true&latestVersion=true&processDefinitionCategory=ENERGY_DEFECT")
    @Headers("BusinessSystem:Bearer energy")
    Single<ApiResponse<Map<String, String>>> getDefectProcessDefinitions(@Query("orgIds") String orgIds);

    @Multipart
    @POST("/energy-service-maintenance/webservice/uploadFile/")
    Observable<ApiResponse<List<String>>> uploadFile(@Part List<MultipartBody.Part> ossFilesBody);


    //登录
    @POST("/api/authenticate")
    Single<LoginResponse> login(@Body RequestBody body);

    /**
     * This takes no parameters, so the account must be identified by something outside this
     * method's signature, such as headers or cookies.
     */
    @GET("webservice/getUserInfoByUserAccount")
    Single<UserInfoResponse> getUserInfo();

    /**
     * A null orgId drops the query parameter, and the request is still sent.
     */
    @GET("webservice/getHomeData")
    Single<HomeResponse> getHomeData(@Query("orgId") String orgId);

    /**
     * As with getUserInfo, nothing here identifies the user in the method signature.
     */
    @GET("webservice/getAppMenusByUserAccount")
    Single<UserPermissionResponse> getAppMenus();

    /**
     * current and size are primitive ints, so they are always present in the URL (for example
     * current=1&size=20), while a null orgId or searchText is omitted.
     */
    @GET("api/aduitUsers")
    Single<ApiResponse<AuditorResponse>> listAuditors(@Query("orgId") String orgId, @Query("searchText") String search, @Query("current") int current, @Query("size") int size);

    /**
     * This is a POST with a caller-built body, resolved relative to the base URL.
     */
    @POST("push/feedback")
    Single<ApiResponse<Boolean>> submitPushFeedback(@Body RequestBody body);

    /**
     * The reply is a string map inside ApiResponse, so callers look up entries by key.
     */
    @GET("api/feedbackemail")
    Single<ApiResponse<HashMap<String, String>>> getFeedbackEmail();

    /**
     * The result is a list of the nested DicType class rather than the full DicTypeResponse
     * returned by the other dictionary calls.
     */
    @GET("pull/feedbackType")
    Single<ApiResponse<List<DicTypeResponse.DicType>>> getFeedbackTypes();

    /**
     * Confirmation is sent as a POST body, whereas confirmAlarm and confirmAlarmById below send
     * theirs as GET query parameters.
     */
    @POST("webservice/confirmDeviceAlarmInfoByUser")
    Single<ApiResponse<Boolean>> confirmDeviceAlarm(@Body RequestBody body);


    //头部下拉数据
    @GET("api/energy/home/realtime/{modelId}")
    Single<HomeRealTimeResponse> getRealTimeData(@Path("modelId") String modelId);

    /**
     * This is the same endpoint as login, but without the leading slash it resolves under the base
     * URL's path. The two reach the same server path only when the base URL has no path of its
     * own.
     */
    @POST("api/authenticate")
    Single<LoginResponse> authenticate(@Body RequestBody body);

    /**
     * This has no parameters and decodes straight into DepartmentResponse without an ApiResponse
     * wrapper.
     */
    @GET("api/current-first-org-authority")
    Single<DepartmentResponse> getHomeTree();

    //告警
    @POST("webservice/deviceAlarmInfoByUser")
    Single<AlarmCenterResponse> listDeviceAlarmByUser(@Body RequestBody body);

    /**
     * This shares AlarmCenterResponse with the other alarm list calls, so one parser handles every
     * list.
     */
    @POST("webservice/alarmOffLineList")
    Single<AlarmCenterResponse> listAlarmOffLine(@Body RequestBody body);

    /**
     * The paging and filter criteria go in the body, not in query parameters.
     */
    @POST("api/energyUnit/phrAlarm/findListByPage")
    Single<AlarmCenterResponse> findAlarmListByPage(@Body RequestBody body);

    /**
     * The trailing slash is kept as written. Raw ApiResponse leaves the payload untyped.
     */
    @POST("api/energyUnit/phrAlarm/confirm/")
    Single<ApiResponse> confirmPhrAlarm(@Body RequestBody body);

    /**
     * The alarm id is URL-encoded into the path. A null id throws before any request is made.
     */
    @GET("webservice/device-alarm-info/{alarmId}")
    Single<ApiResponse<AlarmInfo>> getDeviceAlarmInfo(@Path("alarmId") String alarmId);

    /**
     * This uses the same AlarmInfo model as getDeviceAlarmInfo, but reaches it through the
     * displacement-alarm path.
     */
    @GET("webservice/device-displacement-alarm-info/{alarmId}")
    Single<ApiResponse<AlarmInfo>> getDisplacementAlarmInfo(@Path("alarmId") String alarmId);

    /**
     * Every query value is written into the annotation, so this method takes no arguments and
     * always sends the same URL.
     */
    @GET("api/device-second-level?treeType=1&deviceType=01,02/")
    Single<ApiResponse<List<DeviceType>>> listDeviceTypes();

    /**
     * This is the plain organisation list with no query parameters, returned as flat Org entries.
     */
    @GET("api/t-base-orgs/list")
    Single<ApiResponse<List<Org>>> listOrgs();

    /**
     * Same endpoint as listOrgTree, but with an extra constant type=0, and decoded as TreeModel
     * nodes.
     */
    @GET("api/t-base-orgs/list?type=0&treeType=1")
    Single<ApiResponse<List<TreeModel>>> listOrgTreeWithType();

    /**
     * Only treeType=1 is constant here, so this reaches the same endpoint as the call above
     * without the type filter.
     */
    @GET("api/t-base-orgs/list?treeType=1")
    Single<ApiResponse<List<TreeModel>>> listOrgTree();

    /**
     * Retrofit appends the type argument after the constant deviceType and treeType values already
     * in the path.
     */
    @GET("api/t-base-orgs/device/list?deviceType=01,02&treeType=1")
    Single<ApiResponse<List<TreeModel>>> listDeviceOrgTree(@Query("type") String type);

    /**
     * All confirmation fields come from the map. A null key or value fails while the request is
     * built.
     */
    @GET("webservice/confirmAlarm")
    Single<ApiResponse<Boolean>> confirmAlarm(@QueryMap Map<String, String> options);

    /**
     * version goes alongside id, so callers need the alarm's current version value, not just its
     * id.
     */
    @GET("webservice/confirmAlarmById")
    Single<ApiResponse<Boolean>> confirmAlarmById(@Query("id") String id, @Query("version") String version);

    /**
     * Despite the single-item name, this decodes into the same list response class as the alarm
     * list calls.
     */
    @GET("webservice/getAlarmInfoById/")
    Single<AlarmCenterResponse> getAlarmInfoById(@QueryMap Map<String, String> options);

    //通知中心
    @GET("webservice/historyMessage")
    Single<MessageResponse> getHistoryMessages(@Query("current") int current, @Query("size") int mesSize, @Query("readState") String readState);

    /**
     * This returns only counts in MsgCount, with no message bodies.
     */
    @GET("webservice/historyMessage/count")
    Single<ApiResponse<MsgCount>> getMessageCount();

    /**
     * A PUT with no body. The message id in the path is the only data sent, and the payload comes
     * back untyped.
     */
    @PUT("webservice/historyMessage/{msgId}")
    Single<ApiResponse> markMessageRead(@Path("msgId") String messageId);

    @HTTP(method = "DELETE", path = "webservice/historyMessage", hasBody = true)
    Single<ApiResponse<Boolean>> deleteHistoryMessage(@Body RequestBody body);


    // 设备详情
    @GET("webservice/findBasicInfoById/")
    Single<DeviceBaseInfoResponse> getDeviceBaseInfo(@Query("id") String id);

    // QR scan: the code is the id; scanEntrance tells a device ("02") from an energy unit ("04")
    @GET("webservice/findBasicInfoById/")
    Single<DeviceBaseInfoResponse> scanQrCode(@Query("id") String content);

    /**
     * This is a fixed dictionary lookup with no parameters, decoded as DicTypeResponse.
     */
    @GET("pull/consult")
    Single<DicTypeResponse> getConsultTypes();

    /**
     * Filters travel in the POST body, and the response uses the same DeviceListResponse as
     * getMyCollection.
     */
    @POST("webservice/deviceQueryAll/")
    Single<DeviceListResponse> queryAllDevices(@Body RequestBody requestBody);

    /**
     * All three query values are optional. Any that are null are dropped from the URL.
     */
    @GET("api/importdevice/standbook/")
    Single<DeviceTaiZhangResponse> getDeviceTaiZhang(@Query("id") String id, @Query("selectType") String selectType, @Query("standingBookTemplate") String standingBookTemplate);

    //首页设备详情
    @GET("webservice/realTimeData")
    Single<RealTimeDataResponse> getRealTimeData(@QueryMap Map<String, Object> options);

    /**
     * root selects which dictionary branch to list, and the result uses the same DicTypeResponse
     * shape as getConsultTypes.
     */
    @GET("api/dictchildlist/")
    Single<DicTypeResponse> getDictChildList(@Query("root") String root);

    //能效评估
    @GET("api/energyUnitEvaluate/")
    Single<ApiResponse<EfficacyMain>> getEfficacy(@Query("energyUnitId") String energyUnitId, @Query("type") String type);

    /**
     * This is keyed by orgId and returns the same DataUnit model as listDataItemsByOrg, but from a
     * different endpoint.
     */
    @GET("api/load-data-code/app/")
    Single<ApiResponse<List<DataUnit>>> listDataCodeByOrg(@Query("orgId") String orgId);

    //自定义能效-负荷率散点图
    @GET("api/loadRate-scatter/")
    Single<ApiResponse<LoadRate>> getLoadRateScatter(@Query("selectId") String energyUnitId);

    //自定义能效-获取我的收藏列表
    @GET("webservice/getMyCollectionByUserId")
    Single<DeviceListResponse> getMyCollection(@Query("focusType") String type, @Query("current") int page, @Query("size") int size);

    //自定义能效-收藏或取消收藏
    @GET("webservice/deviceCollection/")
    Single<ApiResponse<Boolean>> addDeviceCollection(@QueryMap Map<String, Object> option);
    //自定义能效-获取能效数据集
    @GET("webservice/energy-data-item/orgId")
    Single<ApiResponse<List<DataUnit>>> listDataItemsByOrg(@Query("orgId") String orgId);

    /**
     * Every meter query parameter comes from the map, so its keys must match the server's query
     * names exactly.
     */
    @GET("api/meter-read-data/")
    Single<ApiResponse<MeterReadData>> getMeterReadData(@QueryMap Map<String, String> option);

    //能源单元或计量分支数据项
    @GET("webservice/getEnergyUnitData/")
    Single<DataItemResponse> getEnergyUnitData(@Query("energyUnitId") String orgId, @Query("dataType") String dataType);

    //自定义能效-分摊追算
    @GET("webservice/ecomsa-shareresult/")
    Single<ShareResultResponse> getShareResult(@QueryMap Map<String, String> option);

    /**
     * This lists reports for energy units. The device-level counterpart is getManualDeclareDevice,
     * which uses the same response type.
     */
    @GET("webservice/manual/report/energy/unit")
    Single<ApiResponse<ManualDeclareResponse>> getManualDeclareEnergyUnit(@QueryMap Map<String, String> option);

    /**
     * This fetches the data units that can be reported for one energy unit, presumably before
     * building the body for submitEnergyUnitReport.
     */
    @GET("webservice/energy/unit/data/manual/report")
    Single<ApiResponse<List<EnergyDeclareDataUnit>>> getEnergyDeclareDataUnits(@Query("energyUnitId") String energyUnitId);

    /**
     * This POSTs to the same path the list call GETs, so the HTTP method alone separates reading
     * from submitting.
     */
    @POST("webservice/manual/report/energy/unit")
    Single<ApiResponse<Boolean>> submitEnergyUnitReport(@Body RequestBody body);

    /**
     * This is an absolute path under /energy-service-front, and the body decodes to a bare list
     * with no ApiResponse wrapper, so errors surface only as HTTP or parsing failures.
     */
    @GET("/energy-service-front/api/deviceDataItems/device")
    Single<List<MeterDataItem>> getDeviceDataItems(@QueryMap Map<String, String> option);

    /**
     * itemType=02 is constant in the path, and ids and deviceType are appended after it.
     */
    @GET("/energy-service-front/api/deviceDataItems/device?itemType=02")
    Single<List<MeterDataItem>> getMeterDataItems(@Query("ids") String ids, @Query("deviceType") String deviceType);

    //自定义能效-已申报列表
    @GET("webservice/manual/report/device")
    Single<ApiResponse<ManualDeclareResponse>> getManualDeclareDevice(@QueryMap Map<String, String> option);

    /**
     * The query name here is lowercase orgid, unlike the orgId used by other endpoints.
     */
    @GET("api/energy/energy_unit/skin/app")
    Single<ApiResponse<List<EnergyFun>>> getEnergyFunList(@Query("orgid") String org);

    //手动申报提交
    @POST("webservice/manual/report/device")
    Single<ApiResponse<Boolean>> submitManualDeviceReport(@Body RequestBody body);

    /**
     * The device id is URL-encoded into the final path segment.
     */
    @GET("webservice/manual/report/device/data/item/{deviceId}")
    Single<ApiResponse<List<DeviceDeclareDataItem>>> getDeviceDeclareDataItems(@Path("deviceId") String deviceId);


    /**
     * Each part in the list goes as its own form part. Unlike uploadFile, the reply payload is a
     * single String.
     */
    @Multipart
    @POST("push/img")
    Observable<ApiResponse<String>> uploadImage(@Part List<MultipartBody.Part> ossFilesBody);

    //能效统计
    @GET("api/energyUnitData/getEnergyStatisticsV2/")
    Single<ApiResponse<StatisticChartData>> getEnergyStatisticsV2(@Query("dateType") String dateType,
                                                               @Query("startTime") String startTime,
                                                               @Query("endTime") String endTime,
                                                               @Query("orgId") String orgId,
                                                               @Query("dataItem") String dataItem,  //数据项id
                                                               @Query("dataIds") String dataIds);

    //新版能效统计
    @GET("api/energyUnitData/getEnergyStatisticsOfLine/")
    Single<ApiResponse<StatisticChartData>> getEnergyStatisticsLine(@Query("dateType") String dateType,
                                                                 @Query("startTime") String startTime,
                                                                 @Query("endTime") String endTime,
                                                                 @Query("orgId") String orgId,
                                                                 @Query("dataItem") String dataItem,  //数据项
                                                                 @Query("dataIds") String dataIds);

    /**
     * 版本升级
     */
    @GET("interface/appVersionRemind")
    Single<UpdateRespnnse> checkAppVersion(@Query("appType") String appType, @Query("bundleIdentifier") String bundleIdentifier);

    //能源成本分析
    @GET("api/ecomsadata-page/?current=1&size=40")
    Single<ApiResponse<FeeDetailTableData>> getFeeDetailTable(@Query("startDate") String startDate, @Query("endDate") String endDate, @Query("energyUnitId") String energyUnitId, @Query("costRuleId") String costRuleID, @Query("type") String type);

    //能效评估-费率设置
    @GET("api/costrule-energyunit/")
    Single<EconomicCostRuleResponse> getCostRuleByEnergyUnit(@Query("energyUnitId") String energyUnitId);
    /**
     * This looks up run rules by energy unit id. The next call looks one up by the rule's own id.
     */
    @GET("api/runrule-energyunitid/")
    Single<OperateRuleResponse> getRunRuleByEnergyUnit(@Query("energyUnitId") String energyUnitId);

    /**
     * This returns OperateBodyResponse, which is a different model from the OperateRuleResponse of
     * the lookup by energy unit.
     */
    @GET("api/runrule-id/")
    Single<OperateBodyResponse> getRunRuleById(@Query("id") String id);
    /**
     * The analysis parameters go in the POST body, and the reply decodes without an ApiResponse
     * wrapper.
     */
    @POST("api/runAnalysis/")
    Single<OperateFinalDataResponse> runAnalysis(@Body RequestBody deviceRequest);

    /**
     * sf=3 is constant in the path. current and size are primitive ints, so paging is always
     * present, while any null String filter is left out.
     */
    @GET("api/energy/health/hostory?sf=3")
    Single<ApiResponse<AttributeResponse>> getEnergyHealthHistory(@Query("energyId") String energyUnitId,
                                                               @Query("modelId") String modelId,
                                                               @Query("deviceId") String deviceId,
                                                               @Query("propertyType") String propertyType,
                                                               @Query("startTime") String startTime,
                                                               @Query("endTime") String endTime,
                                                               @Query("current") int current,
                                                               @Query("size") int size);

    /**
     * energyId is placed in the path while the rest of the request goes in the POST body.
     */
    @POST("api/energy/health/realtime/{energyId}")
    Single<ApiResponse<List<EnergyAttributeData>>> getEnergyHealthRealtime(@Path("energyId") String energyId, @Body RequestBody deviceRequest);

    /**
     * The results come back as SimpleDevice entries for one energyId and modelId pair.
     */
    @GET("api/energy/phymod/property/device")
    Single<ApiResponse<List<SimpleDevice>>> listPropertyDevices(@Query("energyId") String energyId, @Query("modelId") String modelId);

    //效果分析
    @GET("api/ecomsa-basiccost-advise/?type=01")
    Single<ApiResponse<Advice>> getBasicCostAdvice(@Query("energyUnitId") String energyUnitId);
    /**
     * Unlike the other ecomsa-basiccost call, this one has no constant type value and no date
     * range.
     */
    @GET("api/ecomsa-basiccost-trend/")
    Single<ApiResponse<DemandTrend>> getDemandTrend(@Query("energyUnitId") String energyUnitId);

    /**
     * The Java parameter startData is bound to the query name startDate. type=01 is constant in
     * the path.
     */
    @GET("api/ecomsa-timecost/?type=01")
    Single<ApiResponse<TimeRangeConsum>> getTimeCostAnalysisByUnit(@Query("energyUnitId") String energyUnitId, @Query("startDate") String startData, @Query("endDate") String endDate);
    /**
     * type=01 is constant in the path, and the energy unit id is the only argument.
     */
    @GET("api/month-consumption/?type=01")
    Single<ApiResponse<TimeMonthConsum>> getMonthConsumption(@Query("energyUnitId") String energyUnitId);

    /**
     * This adds multiRateType to the constant type=01, so one endpoint serves several rate splits.
     */
    @GET("api/month-consumption-count/?type=01")
    Single<ApiResponse<TimeJFPGConsum>>  getMonthConsumptionCount(@Query("energyUnitId") String energyUnitId,@Query("multiRateType") String multiRateType);
    /**
     * This has the same constant type=01 and single energyUnitId argument as the consumption calls
     * above.
     */
    @GET("webservice/damage-analysis/?type=01")
    Single<ApiResponse<LossAnalysisData>> getLossAnalysis(@Query("energyUnitId") String energyUnitId);


    //能效-响应分析-最大需量详情
    @GET("webservice/demandDetails")
    Single<DemandInfoResponse> getDemandDetails(@Query("startDate") String startDate,
                                             @Query("endDate") String endDate,
                                             @Query("energyUnitId") String energyUnitId,
                                             @Query("current") int current,
                                             @Query("size") int size);

    //能效-响应分析-最大需量成本分摊
    @GET("webservice/ecomsadata-page/")
    Single<EconomicAnalysisHomeResponse> getEconomicAnalysisHome(@QueryMap Map<String, String> option);

    /**
     * Although its name describes a calculation, this is a GET keyed by a single id, and the reply
     * decodes without a wrapper.
     */
    @GET("webservice/calculateCost")
    Single<CalculateCostInfoResponse> calculateCost(@Query("id") String id);

    /**
     * This is the webservice twin of getTimeCostAnalysisByUnit. Here all parameters come from a
     * map, and the reply is not wrapped in ApiResponse.
     */
    @GET("webservice/ecomsa-timecost/")
    Single<EletricAnalysisTimeResponse> getTimeCostAnalysis(@QueryMap Map<String, String> option);
    /**
     * All parameters come from the map, and the reply decodes directly into
     * EletricAnalysisBasicResponse.
     */
    @GET("webservice/ecomsa-basiccost/")
    Single<EletricAnalysisBasicResponse> getBasicCostAnalysis(@QueryMap Map<String, String> option);
    /**
     * This is the map-driven counterpart of getPowerFactor and returns its own response model.
     */
    @GET("webservice/ecomsa-power/")
    Single<EletricAnalysisPowerFactorResponse> getPowerFactorData(@QueryMap Map<String, String> option);

    /**
     * This returns chart-ready statistics for one energyId.
     */
    @GET("api/energy/event/statistics")
    Single<ApiResponse<EnergyEventChartResponse>> getEventStatistics(@Query("energyId") String energyId);

    /**
     * num is a primitive int, so it is always sent and callers must choose a count, for example
     * num=10 for the latest ten events.
     */
    @GET("api/energy/event/realtime")
    Single<ApiResponse<List<EventItem>>> getRealtimeEnergyEvents(@Query("energyId") String energyId, @Query("num") int num);

    /**
     * The time window is optional, because null Strings are dropped, but paging is always sent as
     * ints.
     */
    @GET("api/energy/event/hostory")
    Single<ApiResponse<EventLogResponse>> getEventHistory(@Query("energyId") String energyId, @Query("startTime") String startTime,
                                                       @Query("endTime") String endTime,
                                                       @Query("current") int current, @Query("size") int size);

    /**
     * This returns the statistical time rule for one energy unit as a TimeConfigRule.
     */
    @GET("api/energyunit/recursive/statisticalrule/")
    Single<ApiResponse<TimeConfigRule>> getStatisticalRule(@Query("energyUnitId") String energyUnitId);

    //能耗排名
    @GET("webservice/ranking-energy-unit-next?dateType=MONTH")
    Single<ApiResponse<EnergyRankResponse>> getEnergyRanking(@Query("orgId") String orgId,
                                                          @Query("dataCode") String dataCode,
                                                          @Query("dataCodeUnit") String dataCodeUnit,
                                                          @Query("startTime") String startTime,
                                                          @Query("endTime") String endTime);
    //运行统计
    @GET("webservice/energy-unit-data/run-body?dateType=MONTH")
    Single<ApiResponse<EnergyOperateResponse>> getRunBody(@Query("orgId") String orgId,
                                                       @Query("startDate") String startDate,
                                                       @Query("endDate") String endDate);
    //能源统计
    @GET("webservice/energy-unit-data/statistics?&dateType=MONTH")
    Single<ApiResponse<EnergyStatisticResponse>> getEnergyUnitStatistics(@Query("orgId") String orgId,
                                                                      @Query("startDate") String startDate,
                                                                      @Query("endDate") String endDate);
    //经济统计
    @GET("webservice/energy-unit-data/economics?dateType=MONTH")
    Single<ApiResponse<EnergyEconomicResponse>> getEnergyEconomics(@Query("orgId") String orgId,
                                                                @Query("startDate") String startDate,
                                                                @Query("endDate") String endDate);

    /**
     * dataCodes travels as a single string, so several codes must already be joined by the caller.
     */
    @GET("api/load-analysisV2/")
    Single<ApiResponse<LoadDetail>> getLoadAnalysis(@Query("orgId") String orgId,
                                                 @Query("dateType") String dateType,
                                                 @Query("dataCodes") String dataCodes,
                                                 @Query("startTime") String startTime,
                                                 @Query("endTime") String endTime);

    //总用能数据analysis
    @GET("webservice/consumption-cost/")
    Single<ApiResponse<FeeAndConsumption>> getConsumptionCost(@Query("energyUnitId") String energyUnitId,
                                                           @Query("costRuleId") String costRuleId,
                                                           @Query("type") String type,
                                                           @Query("orderDate") String orderDate);
    //用能成本分析
    @GET("webservice/cost-details/")
    Single<ApiResponse<FeeDetail>> getCostDetails(@Query("energyUnitId") String energyUnitId,
                                               @Query("costRuleId") String costRuleId,
                                               @Query("type") String type);

    /**
     * type=01 is constant. The three arguments set the unit and the date range of the chart.
     */
    @GET("api/ecomsa-basiccost/?type=01")
    Single<ApiResponse<ElecFeeChartData>> getElecFeeChart(@Query("energyUnitId") String energyUnitId,
                                                       @Query("startDate") String startDate,
                                                       @Query("endDate") String endDate);

    /**
     * This shares the constant type=01 and the date-range parameters of getElecFeeChart, but
     * returns power-factor data.
     */
    @GET("api/ecomsa-power/?type=01")
    Single<ApiResponse<PFData>> getPowerFactor(@Query("energyUnitId") String energyUnitId,
                                            @Query("startDate") String startDate,
                                            @Query("endDate") String endDate);

    /**
     * The int appId is sent under the query name app, and it and size are always present. The nine
     * parameters match getHistoryRteqPage exactly, so both calls can be fed from the same values.
     */
    @GET("api/history-rteq-chart-data")
    Single<ApiResponse<List<DeviceHistoryChartItem>>> getHistoryRteqChart(@Query("deviceId") String deviceId, @Query("collectionType") String collectionType,
                                                                      @Query("dataItem") String dataItem, @Query("startTime") String startTime,
                                                                      @Query("endTime") String endTime, @Query("app") int appId,
                                                                      @Query("size") int size,
                                                                      @Query("deviceType") String deviceType,
                                                                      @Query("collectWay") String collectWay);

    /**
     * This takes the same inputs as the chart call but returns a paged DeviceHistoryData, where
     * size sets the page length.
     */
    @GET("api/history-rteq-page-data")
    Single<ApiResponse<DeviceHistoryData>> getHistoryRteqPage(@Query("deviceId") String deviceId, @Query("collectionType") String collectionType,
                                                           @Query("dataItem") String dataItem, @Query("startTime") String startTime,
                                                           @Query("endTime") String endTime, @Query("app") int appId,
                                                           @Query("size") int size,
                                                           @Query("deviceType") String deviceType,
                                                           @Query("collectWay") String collectWay);
}
