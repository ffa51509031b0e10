/*
 * Holds app-wide constants and mutable shared state. This covers request, permission and status
 * codes that tell cases apart, static fields that screens share while filling in a publish form or
 * picking photos, and each server endpoint as a full URL. The three base addresses come from
 * system properties when the class initializes, falling back to built-in defaults. Each endpoint
 * is formed once, by appending a path to baseUrl. Because the non-final statics are shared by
 * every caller, one screen's writes stay visible to the next until something resets them.
 */
package boxinfo.zih.com.boxinfogallary.utils;

import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstantVar {

    /**
     * A mutable static, not a constant: any write to it changes what every later reader sees
     * across the app.
     */
    public static String v="1.0";

    /** 重置照片次数*/
    public static int RESET_PHOTO = 1 ;
    /** 终卸地*/
    public static String IniUnloadAddress="";
    /** 起始地*/
    public static String IniPartAddress="";
    /** 货主编号*/
    public static String IniOrganizationCode="";
    /** 货物描述*/
    public static String IniGoodsDesc="";
    /** 运费*/
    public static String IniFortune="";
    /** 货物体积*/
    public static String IniGoodsVolume="";
    /** 货物重量*/
    public static String IniGoodsWeight="";

    /** 运输方式是否显示*/
    public static boolean Visable=false;
    /**标记相机*/
    public static boolean chooseCamera = false;
    /**标记相册*/
    public static boolean chooseGallery = false;
    /** 运单集合*/
    public static Map<ImageView,File> photoMap = new HashMap<>();
    /** 运单集合文件*/
    public static List<Map<String, String>> fileList = new ArrayList<>();

    /**
     * Unlike BOX below, these two tags are not final, so their text can be replaced at runtime,
     * and any comparison against them would follow the new value.
     */
    public static String registSucess = "REGISTSUCCESS";
    public static String chooseBoxType = "BOXTYPE";
    public static final String BOX = "box";

    /**
     * Publish kinds are the contiguous values 0 to 4, one per kind, so a switch with five cases
     * covers every kind.
     */
    public static final int PUBLISH_INQUIRY = 0;/**询价*/
    public static final int PUBLISH_CARGO = 1;/**货源*/
    public static final int PUBLISH_CAR = 2;/**车源发布*/
    public static final int PUBLISH_BOX = 3;/**箱源发布*/
    public static final int PUBLISH_HUODAI = 4;/**货代发布*/
    /**
     * The camera, gallery and result request codes 0xa1, 0xa0 and 0xa2 are 161, 160 and 162. All
     * three are distinct, and none equals the permission codes 10 and 11.
     */
    public static final int CODE_CAMERA_REQUEST = 0xa1;
    public static final int CODE_GALLERY_REQUEST = 0xa0;
    public static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * A single fixed name rather than one generated per photo, so every use of it refers to the
     * same file name.
     */
    public static final String IMAGE_FILE_NAME = "temp.jpg";

    /** 权限请求码*/
    public static final int REQUEST_CAMERA_PERMISSION_CODE = 10;
    /**
     * The permission request codes are 10 and 11, so results for the camera and storage requests
     * can be told apart by code.
     */
    public static final int REQUEST_SDCARD_PERMISSION_CODE = 11;

    /** 文件上传状态*/
    public static final int TO_UPLOAD_FILE = 1;
    /**
     * Upload status values are 1, 2, 4 and 5, leaving 3 out of the set, so a switch over them
     * should not assume a continuous range. Keep any added state distinct from all four.
     */
    public static final int UPLOAD_FILE_DONE = 2;
    public static final int UPLOAD_INIT_PROCESS = 4;
    public static final int UPLOAD_IN_PROCESS = 5;

    /**
     * Source type codes 11 to 13 are unique only within their own group: 11 also equals
     * REQUEST_SDCARD_PERMISSION_CODE, so never mix the two kinds in one check.
     */
    public static final int TYPE_GOODS = 11; /**货源类型*/
    public static final int TYPE_DRIVER = 12; /**车源类型*/
    public static final int TYPE_BOX = 13;/**箱源类型*/

    /**车主订单状态*/
    public static final int CAROWNER_ORDER_PAYED = 0;
    /**
     * Car-owner order states take 0 to 4, and the enterprise goods-owner states take 5 to 9 in the
     * same stage order. A goods-owner state minus 5 gives the matching car-owner state; for
     * example, GOODSOWNER_ORDER_TAKING 7 minus 5 is CAROWNER_ORDER_TAKING 2. The two ranges never
     * collide, so one switch can handle both.
     */
    public static final int CAROWNER_ORDER_ROBED = 1;
    public static final int CAROWNER_ORDER_TAKING = 2;
    public static final int CAROWNER_ORDER_COMPELEED = 3;
    /**
     * Cancelled is the last stage in each group, 4 here and 9 for goods owners, so each group
     * spans exactly five values.
     */
    public static final int CAROWNER_ORDER_CANCELED = 4;

    /**企业货主订单状态*/
    public static final int GOODSOWNER_ORDER_PAYED = 5;
    public static final int GOODSOWNER_ORDER_ROBED = 6;
    public static final int GOODSOWNER_ORDER_TAKING = 7;
    public static final int GOODSOWNER_ORDER_COMPELEED = 8;
    public static final int GOODSOWNER_ORDER_CANCELED = 9;

    /**
     * As a static final int this is a compile-time constant that Java inlines wherever it is read,
     * so classes using it must be recompiled after the value changes.
     */
    public static final int NUMBER_LIMITE = 10;/**页数限制*/
    /**
     * Payment flags are 1 for paid, 0 for cancelled and 2 for unpaid. Because cancelled is 0,
     * which is also the default value of an int, an int field that was never set reads as
     * cancelled rather than unpaid.
     */
    public static final int HAS_PAY_STATE = 1;/**已支付标志*/
    public static final int CANCEL_STATE = 0;/**已取消标志*/
    public static final int NO_PAY_STATE = 2;/**未支付标志*/

    /**
     * Each base address is read from its system property once, when the class initializes, and the
     * default is used if the property is unset. Setting the property afterwards changes nothing.
     * basePicUrl and PicbaseUrl are independent of baseUrl, so overriding one leaves the others
     * unchanged.
     */
    public static String basePicUrl = System.getProperty("boxinfo.basePicUrl", "http://pic.example");/**基础请求图片路径*/
    /**
     * Each endpoint field below is built at class initialization by concatenating baseUrl with a
     * path. Reassigning baseUrl later leaves them all pointing at the old base. Paths are appended
     * with no separator, so the base must end with a slash; for example, a base ending in a slash
     * plus appLogin.do gives base/appLogin.do. baseUrl must stay declared above these fields,
     * because Java rejects a static initializer that reads a field declared after it. Some fields
     * share a path, such as singleDetailInquiryInfo.do and deleteInquiryOrderInfoBycId.do, so they
     * reach the same endpoint.
     */
    public static String baseUrl = System.getProperty("boxinfo.baseUrl", "http://www.app.example/coc/mobile/");/**基础请求url*/
    /** 基础的图片的网站*/
    public static String PicbaseUrl=System.getProperty("boxinfo.PicbaseUrl", "http://www.app.example");
    /** 询价释放*/
    public String EnquiryRelease;
    /** 询价发布*/
    public static String PublishEnquiryRelease = baseUrl+"InsertInquiryInfoControllerSelete.do";
    /** 出价修改*/
    public static String UpdateDetailInquiry = baseUrl+"updateDetailInquiry.do";
    /** 再出价*/
    public static String AgainDetailInquiry = baseUrl+"againDetailInquiry.do";
    /** 询价释放，对你有利*/
    public static String EnquiryReleaseOpposite = baseUrl+"findInqueryInfoPage.do";
    /** 询价释放，默认*/
    public static String EnquiryReleaseDefault = baseUrl+"findInqueryInfoPage1.do";
    /** 询价释放，模糊查询,包含处理筛选*/
    public static String EnquiryReleaseSearch = baseUrl+"findInqueryInfo.do";
    /** 已成功*/
    public static String AlreadyOk = baseUrl+"selectInquiryOrderInfoforCarSuccessPage.do";
    /** 已成功模糊查询*/
    public static String AlreadyOkSearch = baseUrl+"selectInquiryOrderInfoforCarSuccess.do";
    /** 出价发布*/
    public static String OfferRelease = baseUrl+"insertInquiryOrderInfoSelect1.do";
    /** 详细信息页面*/
    public static String DetailInfo = baseUrl+"singleDetailInquiryInfo.do";

    /** 订单的删除*/
    public static String EnquiryOrderDelete=baseUrl+"deleteInquiryOrderInfoBycId.do";
    /** 订单的查询 ---已取消*/
    public static String EnquiryOrderCannelDisplay=baseUrl+"selectInquiryOrderInfoforCarCancelPage.do";

    /** 订单的查询 ---订单管理--货（企业）主端--已发布*/
    public static String GoodsOwerInquiryOrderDisPlay=baseUrl+"distinctInquiryOrderInfoSelecticiId.do";
    /** 订单的查询 ---订单管理--货（企业）主端--模糊查询已发布*/
    public static String GoodsOwerInquiryOrderSearch=baseUrl+"distinctInquiryOrderInfoSelecticiIdNoPage.do";
    /** 订单的查询 ---订单管理--货（企业）主端--已成功*/
    public static String GoodsOwerInquiryOkDisPlay=baseUrl+"selectAllInquiryOrderInfoSuccess.do";
    /** 订单的查询 ---订单管理--货（企业）主端--模糊查询已成功*/
    public static String GoodsOwerInquiryOkSearch=baseUrl+"selectAllInquiryOrderInfoSuccessNoPage.do";
    /** 订单的查询 ---订单管理--货（企业）主端--已成功-详情及关闭页面*/
    public static String GoodsOwerInquiryOkDetail=baseUrl+"selectInquiryCargoInfoDetail1.do";
    /** 订单的查询 ---订单管理--货（企业）主端--已成功-取消订单*/
    public static String GoodsOwerInquiryOkCancel=baseUrl+"cancelInquiryCargoInfoOne1.do";
    /** 订单的查询 ---订单管理--货（企业）主端--已取消*/
    public static String GoodsOwerInquiryCancelDisPlay=baseUrl+"selectAllInquiryOrderInfoCancel.do";
    /** 订单的查询 ---订单管理--货（企业）主端--模糊查询已取消*/
    public static String GoodsOwerInquiryCancelSearch=baseUrl+"selectAllInquiryOrderInfoCancelNoPage.do";
    /** 订单的查询 ---订单管理--货（企业）主端--编辑时获取数据*/
    public static String GoodsOwerInquiryEditGetData=baseUrl+"singleDetailInquiryInfo.do";


    /** 智能数据来源*/
    public static String WisdomNotRobbed = baseUrl+"intelligentInquirySelecticiId.do";
    /** 智能数据来源 详情*/
    public static String WisdomNotRobbedDetail = baseUrl+"intelligentDetailInquiryInfo.do";
    /** 智能订单的流入和流出*/
    public static String WisdomNotRobbedFlowInOut = baseUrl+"intelligentFlowInOut.do";
    /** 智能订单的注入*/
    public static String WisdomNotRobbedInject = baseUrl+"injectInquiryCargoInfo.do";
    /** 智能订单的入库*/
    public static String WisdomInsertIntelligentInquiryOrderInfo = baseUrl+"insertIntelligentInquiryOrderInfo.do";
    /** 智能订单的已成功*/
    public static String WisdomAlreadyOk = baseUrl+"intelligentInquirySuccess.do";
    /** 智能订单的已成功的详情*/
    public static String WisdomAlreadyOkDetail = baseUrl+"selectInquiryCargoInfoDetail345.do";
    /** 智能订单的已取消*/
    public static String WisdomAlreadyCancel = baseUrl+"selectInquiryOrderInfoforCarCancel123.do";
    /** 智能订单的已取消的详情*/
    public static String WisdomAlreadyCancelDetail = baseUrl+"singleDetailInquiryInfo.do";
    /** 智能订单的发布的公告*/
    public static String WisdomNoticeMessage = baseUrl+"noticeShow.do";
    /** 智能订单的已取消的删除*/
    public static String WisdomAlreadyCancelDelete = baseUrl+"deleteInquiryOrderInfoBycId.do";
    /** 订单的查询 ---已取消--模糊查询*/
    public static String EnquiryOrderCannelSearch=baseUrl+"selectInquiryOrderInfoforCarCancel.do";
    /** 订单的查询 ---已出价*/
    public static String EnquiryOrderAlreadyDisplay=baseUrl+"selectInquiryOrderInfoforCarPage.do";
    /** 订单的查询 ---已出价-模糊查询*/
    public static String EnquiryOrderAlreadySearch=baseUrl+"selectInquiryOrderInfoforCar.do";
    /** 订单的取消*/
    public static String CancelMyEnquiryOrder =baseUrl+"cancelInquiryOrderInfoOrder.do";

    /** 登陆请求*/
    public static String loginUrl = baseUrl+"appLogin.do";

    /** 用户注册*/
    public static String registUrl = baseUrl+"appRegister.do";

    /** 获取验证码*/
    public static String getVerifyCodeUrl = baseUrl+"verifyCode.do";

    /** 车源--无地址扫描（首次进入加载）*/
    public static String carInfoNoAddrUrl = baseUrl+"appCarlist.do";

    /** 车源--按地址扫描*/
    public static String carInfoByAddress = baseUrl+"appCarSourceInfoByPlace.do";

    /** 车源--无地址扫描（首次进入加载）分页*/
    public static String carInfoNoAddrByPageUrl = baseUrl+"appTruckListByPage.do";

    /** 货源--无地址扫描（首次进入加载）*/
    public static String cargoNoAddrUrl = baseUrl+"appCargoList.do";

    /** 货源--按地址扫描*/
    public static String cargoInfoByAddress = baseUrl+"appCargoInfoByPlace.do";

    /** 货源--无地址扫描（首次进入加载）分页*/
    public static String cargoNoAddrByPageUrl = baseUrl+"appCargoListByPage.do";

    /**箱源--无地址扫描（首次进入加载）*/
    public static String boxAddrUrl = baseUrl+"appContainerList.do";
    /** 箱源--有地址扫描*/
    public static String boxByAddrUrl = baseUrl+"appContainerListByPlace.do";
    /** 箱源--无地址扫描（首次进入加载）分页*/
    public static String boxAddrByPageUrl = baseUrl+"appContainerListByPage.do";
    /** 货源发布*/
    public static String publishGoodsSource = baseUrl+"appPublishCargoInfo.do";
    /** 箱源发布*/
    public static String publishBoxSource = baseUrl+"appPublishContainerInfo.do";
    /** 车源发布*/
    public static String publishCarSource = baseUrl+"appPublishTruckInfo.do";
    /** 个人信息*/
    public static String personalInfo = baseUrl+"appGetMyInfo.do";
    /** 编辑昵称*/
    public static String editNickName = baseUrl+"appEditMyNikeName.do";
    /** 编辑手机号*/
    public static String editPhoneNumber = baseUrl+"appEditMyPhoneNum.do";
    /** 编辑照片*/
    public static String editPhoto = baseUrl+"appEditMyImage.do";
    /** 编辑性别*/
    public static String editSex = baseUrl+"appEditMySex.do";
    /** 编辑邮箱*/
    public static String editEmail = baseUrl+"appEditMyEmail.do";
    /** 获取服务器的版本信息*/
    public static String getServerVersion = baseUrl+"appVersionUpdate.do";
    /** 车源详情*/
    public static String driverDetail = baseUrl+"appGetOneTruckInfo.do";
    /** 货源详情*/
    public static String goodsSourceDetail = baseUrl+"appGetOneCargoInfo.do";
    /** 箱源详情*/
    public static String boxSourceDetail = baseUrl+"appGetOneContainerInfo.do";
    /** 忘记密码，验证手机号是否存在*/
    public static String checkAccount = baseUrl+"appTestAccount.do";
    /** 忘记密码，发送验证码 */
    public static String sendVerifyCode = baseUrl+"appSendCode.do";
    /** 忘记密码，检查验证码 */
    public static String checkCode = baseUrl+"appTestCode.do";
    /** 修改密码*/
    public static String updatePwd = baseUrl+"appEditMyPassword.do";
    /** 获取我的车辆 */
    public static String myAllCar = baseUrl+"appMyOwnerCarList.do";
    /** 添加我的车 */
    public static String addMyCar = baseUrl+"appAddMyOwnerCarInfo.do";
    /** 删除我的车 */
    public static String deleteMyCar = baseUrl+"appDeleteMyOwnerCarInfo.do";
    /** 修改我的车 */
    public static String editMyCar = baseUrl+"appEditMyOwnerCarInfo.do";
    /** 提交车主认证 */
    public static String carOwnerIdentify = baseUrl+"appCarOwnerIdentity.do";
    /** 商品货认证 */
    public static String personalCargoIdentify = baseUrl+"appCargoOwnerIdentity.do";
    /** 箱货认证 */
    public static String boxRentIdentify = baseUrl+"appCLCIdentity.do";
    /** 企业货主认证 */
    public static String companyCargoIdentify = baseUrl+"appEnterpriseCargoOwnerIdentity.do";
    /** 反馈 */
    public static String reback = baseUrl+"appComplaintInfo.do";
    /** 取消订单列表 */
    public static String cancelOrderListUrl = baseUrl + "appCancelOrderList.do";
    /** 已支付列表 */
    public static String hasPayListUrl = baseUrl + "appPaidOrderList.do";
    /** 未支付列表 */
    public static String noPayListUrl = baseUrl + "appNotPaidOrderList.do";
    /** 取消订单 */
    public static String cancelOrderUrl = baseUrl + "appCancelOneOrder.do";
    /** 获取订单详情 */
    public static String getOrderDetail = baseUrl + "appOrderParticulars.do";
    /** 删除订单 */
    public static String deleteOrderUrl = baseUrl + "deleteOrder.do";
    /** 查询我发布的询价 */
    public static String myPublishInquiryUrl = baseUrl+"showMyInquiryCargoInfoBy.do";
    /** 删除我发布的询价 */
    public static String myPublishDeleteInquiryUrl = baseUrl+"deleteMyInquiryCargoInfo.do";
    /** 查询我发布的箱源 */
    public static String myPublishBoxSourceUrl = baseUrl+"appMyContainerInfo.do";
    /** 删除我发布的箱源 */
    public static String deleteBoxSourceUrl = baseUrl+"appDeleteContainerInfo.do";
    /** 查询我发布的车源 */
    public static String myPublishCarSourceUrl = baseUrl+"appMyTruckSourceInfo.do";
    /** 删除我发布的车源 */
    public static String deleteCarSourceUrl = baseUrl+"appDeleteTruckSourceInfo.do";
    /** 查询我发布的货源 */
    public static String myPublishCargoSourceUrl = baseUrl+"appMyAllInfo.do";
    /** 删除我发布的货源 */
    public static String deleteMyCargoSourceUrl = baseUrl+"appDeleteCargoSourceInfo.do";
    /** 货源下单 */
    public static String getGoodsOrderDetail = baseUrl+"appGoodsOrder.do";
    /** 车源下单 */
    public static String getDriverOrderDetail = baseUrl+"appTruckSourceInfoOrder.do";
    /** 箱源下单 */
    public static String getBoxOrderDetail = baseUrl+"appContainerSourceOrder.do";
    /** 获取服务器端的订单信息 */
    public static String getServerOrderInfo = baseUrl+"alipayPayServer.do";
    /** 提交服务器支付结果 */
    public static String CommitOrderInfo = baseUrl+"appAlipayReturn.do";
    /** 刷新货源信息 */
    public static String refreshGoodsInfoUrl = baseUrl+"appUpdateCargoSourceInfo.do";
    /** 刷新车源信息 */
    public static String refreshCarInfoUrl = baseUrl+"appUpdateTruckSourceInfo.do";
    /** 刷新箱源信息 */
    public static String refreshBoxInfoUrl = baseUrl+"appUpdateContainerInfo.do";
    /** 企业货源录入 */
    public static String companyCargoInputInfo = baseUrl+"uploadInfo.do";
    /**获取认证状态*/
    public static String getApproveStatus = baseUrl+"identityEstate.do";
    /**获取主页app车源信息*/
    public static String getIndexCarSource = baseUrl+"appCarInfoForMain.do";
    /**获取主页app货源信息*/
    public static String getIndexGoodsSource = baseUrl+"appGoodsInfoForMain.do";
    /**获取主页app箱源信息*/
    public static String getIndexBoxSource = baseUrl+"appBoxInforForMain.do";
    /** 获取主页app货代信息 */
    public static String getIndexHuodaiSource = baseUrl+"appForwarderForMain.do";
    /** 获取货代详情 */
    public static String getHuodaiDetail = baseUrl+"appGetOneForwarder.do";
    /** 货代信息获取*/
    public static String huodaiInfoNoAddressByPageUrl = baseUrl+"appForwarderListByPage.do";
    /** 获取我发布的货代 */
    public static String myPublishHuodaiUrl = baseUrl+"appMyForwarderSourceInfo.do";
    /** 刷新货代信息 */
    public static String refreshHuodaiInfoUrl = baseUrl+"appUpdateForwarderSourceInfo.do";
    /** 删除货代信息 */
    public static String deleteHuodaiUrl = baseUrl+"appDeleteForwarderSourceInfo.do";
    /** 货代货主认证 */
    public static String huodaiApprove = baseUrl+"appForwarderShipperOwnerIdentity.do";
    /** 发布货代 */
    public static String publishHuodai = baseUrl+"appPublishForwarder.do";
    /** 货代--按地址扫描*/
    public static String huodaiInfoByAddress = baseUrl+"appForwarderInfoByPlace.do";
}
