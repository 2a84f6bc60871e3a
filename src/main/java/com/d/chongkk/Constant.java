/*
 * Holds the app's shared constants: server endpoint strings, plus a few int codes, map coordinates
 * and on-device cache folder paths. Most endpoints are built by appending a relative path to the
 * base URL; the rest are written out in full. Other classes read these static fields directly, so
 * there is no call order to keep. The class initializer runs once, on first access, and evaluates
 * the external-storage and LatLng fields at that moment. String fields made only of literals and
 * URL concatenation are compile-time constants that get copied into the classes reading them, so
 * editing one means rebuilding those readers too.
 */
package com.d.chongkk;

import android.os.Environment;

import com.amap.api.maps.model.LatLng;

/**
 * Only static final fields, so no reference here can be reassigned and every reader sees the same
 * values for the life of the process.
 */
public class Constant {
    /**
     * Base for most endpoints below. It ends in a slash, so relative paths are appended without a
     * leading one: URL + "login/login" ends in /ckk/login/login. Only fields written as URL +
     * "..." follow a change here. Fully spelled-out strings further down keep their own host and
     * port.
     */
    public static final String URL = "http://203.0.113.10:8080/ckk/";
    /**
     * File-server root on a different port from URL. FILE_UPLOAD spells out this same prefix
     * followed by file/upload instead of concatenating this field, so the two have to be edited
     * together.
     */
    public static final String UPLOADURL = "http://203.0.113.10:8083/file/";//文件服务器路径
    public static final String FILE_UPLOAD = "http://203.0.113.10:8083/file/file/upload";//文件上传路径
    /**
     * VIDEO_LOAD and IAMGE_LOAD share the host, port and vod/ prefix of VIDEO_URL but are written
     * in full. They differ only in their last path segment.
     */
    public static final String VIDEO_LOAD = "http://203.0.113.10:8082/vod/media/getVideoUploadInfo";
    public static final String IAMGE_LOAD = "http://203.0.113.10:8082/vod/media/getImgUploadInfo";
    public static final String VIDEO_URL = "http://203.0.113.10:8082/vod/";
    /**
     * Each URL + "..." field is a constant expression folded at compile time, so no string
     * building happens at runtime.
     */
    public static final String GUANG_GAO = URL + "welcome/firstScreen";//  启动欢迎页面,获取广告
    public static final String BANNER_LIST = URL + "banner/getBanners";// 获取轮播图
    public static final String TONG_LIST = URL + "attention/matchContactsFriend";// 可能认识的人
    public static final String SMS_CODE = URL + "login/validateSmsCode";//登录验证验证码
    public static final String MSG_LOGIN = URL + "login/validateSmsCodeAndLogin";//短信登录
    /**
     * Login endpoints here and under the registration block all hang off URL, so one base change
     * moves them all.
     */
    public static final String GET_CODE = URL + "login/getValidationCode";// 获取验证码

    // 金恙、公益
    public static final String GET_CONTENT = URL + "content/getContent";// 获取金恙内容
    public static final String CONTENT_MORE = URL + "home/contentMore";// 金恙日志更多
    public static final String GY_SORT = URL + "charity/charityContributionList";// 公益贡献度榜单
    public static final String GY_ADD = URL + "charity/add";// 申请新公益
    public static final String GY_RECORD = URL + "charity/consumerList";// 捐赠记录
    public static final String GY_RECORD_LIST = URL + "charityMember/charityHurlRecord";// 公益每次做的记录
    public static final String CHARITY_LIST = URL + "charity/list";// 全部公益
    public static final String CHARITY_DETAIL = URL + "charity/get";// 公益详情
    public static final String CHARITY_HURL = URL + "charityMember/charityHurl";// 参与公益
    public static final String FIRST_NEW_KE = URL + "goods/queryPage";// 新客任务
    /**
     * Spelled out with a different port from URL, so it does not follow edits to URL. ACTIVE_ADD
     * works the same way.
     */
    public static final String KNOWLEDGE_PAGE_LIST = "http://203.0.113.10:8085/ckk/content/page";// 金恙知道列表
    public static final String FOOD_CONVERT_RECORD = URL + "order/getOrders";// 食物换粮记录
    public static final String USER_CHECK_LAST_QD = URL + "charityMember/signInDays";// 最近签到
    public static final String USER_QIAN_DAO = URL + "charityMember/signIn";// 签到
    public static final String GY_KNOW_LIST = URL + "WelfareContent/queryPage";// 公益知道列表
    public static final String GY_KNOW_DETIAL = URL + "WelfareContent/queryById";// 公益知道列表详情
    public static final String GY_KNOW_COMMENT = URL + "WelfareContent/commentList";// 公益知道评论列表
    public static final String ADD_GY_KNOW_COMMENT = URL + "WelfareContent/commentAdd";// 添加公益知道评论
    public static final String DELETE_GY_KNOW_COMMENT = URL + "WelfareContent/commentDelete";// 删除公益知道评论
    public static final String GY_KNOW_ZAN = URL + "WelfareContent/addThump";// 公益知道点赞
    public static final String GY_KNOW_CANNER_ZAN = URL + "WelfareContent/cancelThump";// 公益知道取消点赞

    //首页和推荐搜索
    public static final String SEARCH_INFO = URL + "user/getOne";//根据用户id获取用户信息
    /**
     * Search and the "more" listings share the home/ path segment under URL.
     */
    public static final String HOME_SEARCH = URL + "home/seek";//搜索
    public static final String DYNAMIC_MORE = URL + "home/userDynamicMore";//宠友动态更多
    public static final String USER_MORE = URL + "home/userMore";//同城达人更多

    // 公益消费
    public static final String FOOD_CONVERT = URL + "commodity/getAll";// 获取换粮权益列表
    public static final String SING_SHOP_DETAIL = URL + "commodity/query";// 单个换粮详情
    public static final String CREATE_FEED_CONVERT = URL + "order/create";// 创建换粮订单
    /**
     * An int, not a URL. As a compile-time constant it is inlined into readers, so a new value
     * reaches them only after they are rebuilt.
     */
    public final static int REQUEST_CODE_SCAN = 99; //相机扫描
    public static final String SCANNER_CODE = URL + "qr/code";//扫描二维码
    /**
     * A key string rather than an endpoint. Whatever stores a value under this key and whatever
     * reads it must use the same text, so change it only on both sides at once.
     */
    public final static String CODED_CONTENT = "codedContent";    //扫描结果解析的内容
    public static final String ALL_ADDRESS = URL + "address/all";  //我的地址簿
    public static final String Add_ADDRESS = URL + "address/save"; //新建收货地址
    public static final String MODIFY_ADDRESS = URL + "address/update"; //修改收货地址
    public static final String DELETE_ADDRESS = URL + "address/del"; //删除收货地址
    public static final String HOT_CITY = URL + "area/getHotCities"; //获取热门城市
    public static final String CITY_LIST = URL + "area/getCities"; //获取城市列表

    // 宠友消费
    public static final String GO_HURL = URL + "hurlFood/hurl";//赏粮
    public static final String USER_CENTER = URL + "hurlFood/userCenter"; //投食中心
    public static final String USER_GAIN = URL + "hurlFood/userGain"; //投食中心-获得明细
    public static final String GET_HURL_QUOTA = URL + "hurlFood/surplus"; //获取赏粮剩余额度
    public static final String HURL_LIST = URL + "hurlFood/bill"; //投食中心-使用列表
    public static final String USER_HURL_COUNT = URL + "hurlFood/userHurlCount"; //投食中心-赠送、收取数量
    public static final String QUERY_HURL_LIST = URL + "hurlFood/queryHurlList";// 赏粮列表
    /**
     * Written in full, but equal to URL + "hurlFood/queryHurlPage" and identical in value to
     * HURL_PAGE_LIST, so both names reach one endpoint.
     */
    public static final String QUERY_HURL_PAGE = "http://203.0.113.10:8080/ckk/hurlFood/queryHurlPage";// 赏粮列表

    // 线路相关
    public static final String LINE_QUERY = URL + "line/query"; //线路详情
    public static final String LINE_PEOPLE = URL + "friend/selectLineNearbyUser";// 筛选线路附近的用户
    public static final String LINE_LIST = URL + "line/list"; //获取所有线路
    public static final String VERSION_DATUP = URL + "version/currentVersion"; //升级

    //寻宠相关
    public static final String PUBLISH_SEARCH_PET = URL + "seek/save"; //发布寻宠
    public static final String ME_ATTENTION = URL + "attention/myAttention"; //我的关注
    public static final String REMARK_NAME = URL + "attention/remark"; //备注
    public static final String MY_SEARCH_PET_TASK = URL + "seek/userSeeks"; //我发布的寻宠任务
    /**
     * The three step-count endpoints repeat URL's host and port literally and differ only in the
     * final getStepNumBy... segment (Month, Today, Week).
     */
    public static final String QU_TU = "http://203.0.113.10:8080/ckk/device/getStepNumByMonth";//获取宠物当月步数
    public static final String DAY_PLAY = "http://203.0.113.10:8080/ckk/device/getStepNumByToday";//获取宠物今日步数
    public static final String ZHU_TU = "http://203.0.113.10:8080/ckk/device/getStepNumByWeek";//获取宠物一周步数
    public static final String OVER_SEARCHING = URL + "seek/endSeek"; //结束寻宠
    public static final String SEARCH_USER_MORE = URL + "user/searchUser"; //搜索人
    public static final String ATTENTION_FRIEND_LIST = URL + "attention/friend"; //互相关注人
    public static final String PET_TYPE = URL + "pet/getAllPetType"; //宠物类型
    public static final String PET_BREED = URL + "pet/getAllPetBreed"; //宠物品种
    public static final String PET_LIST = URL + "pet/queryList"; //宠物列表
    public static final String ADD_PET_INFO = URL + "pet/save"; //添加宠物
    public static final String PET_DELETE = URL + "pet/delete"; //删除宠物
    public static final String PET_INFO = URL + "pet/getById"; //宠物详情
    public static final String BLACK_LIST = URL + "blackList/queryBlackList"; //黑名单列表
    public static final String ADD_BLACK_LIST = URL + "blackList/addBlackList"; //添加黑名单
    public static final String REMOVE_BLACK_LIST = URL + "blackList/removeBlackList"; //删除黑名单

    // 宠友相关
    public static final String SEARCH_NEARBY_PEOPLE = URL + "nearby/selectNearbyUser";// 搜索附近的人
    public static final String SEARCH_USER = URL + "nearby/filterNearbyUser";// 筛选出同城交友用户
    public static final String SAVE_LOCATION = URL + "user/saveUserLocation";// 保存用户位置信息
    public static final String UPDATA_USER_INFO = URL + "user/updateTUser";// 修改用户信息
    public static final String ATTENTION = URL + "attention/attention";// 关注
    public static final String ATTENTION_CANCEL = URL + "attention/cancel";// 取消关注
    public static final String ATTENTION_ME = URL + "attention/attentionMe";// 关注我的人
    public static final String CHECK_ATTENTION = URL + "attention/check";// 检验是否关注
    public static final String ADD_FRIEND = URL + "friend/add";// 加好友
    public static final String FRIEND_LIST = URL + "friend/queryFriendList";// 好友列表
    public static final String DEL_FRIEND = URL + "friend/del";// 删除联系人
    public static final String FRIEND_CHECK = URL + "friend/check";// 是否是好友
    public static final String QUERY_ADOPT_APPLY_LIST = URL + "givePet/queryAdoptApply";// 查询送配领养页面
    public static final String USER_ZAN = URL + "dynamic/userZan";// 用户点赞列表
    public static final String DELETE_COMMENT = URL + "dynamic/comment/delete";// 删除评论
    public static final String LABLE_LIST = URL + "userDynamic/label/list";// 标签列表

    public static final String ADD_LIKES = URL + "content/addLikes";// 点赞金恙
    public static final String ALL_KNOWLEDGE_TYPE = URL + "contentType/getAll";// 全部金恙知道类型
    public static final String KNOWLEDGE_LIST = URL + "content/queryList";// 金恙知道列表
    public static final String ACTIVE_ADD = "http://203.0.113.10:8085/ckk/active/add";// 添加分享记录
    /**
     * Same value as QUERY_HURL_PAGE above.
     */
    public static final String HURL_PAGE_LIST = "http://203.0.113.10:8080/ckk/hurlFood/queryHurlPage";// 赏粮列表
    // 注册
    public static final String SET_PSWD = URL + "login/setPassword";// 设置密码
    public static final String LOGIN = URL + "login/login";// 账号密码登录
    public static final String UPDATA_PSWD = URL + "login/updatePassword";// 重置密码
    public static final String CLOSE_ACCOUNT = URL + "user/cancel";// 注销
    public static final String USER_CLICK_ZAN = URL + "dynamic/zan";// 点赞
    public static final String USER_UNCLICK_ZAN = URL + "dynamic/cancelZan";// 取消点赞
    public static final String MESSAGE_COMMENT = URL + "message/comment";// 评论消息
    public static final String MESSAGE_ZAN = URL + "message/zan";// 点赞消息
    public static final String WX_LOGIN = URL + "login/wxLogin";// 微信登录
    public static final String QQ_LOGIN = URL + "login/qqLogin";// qq登录
    public static final String WX_BIND = URL + "login/wxBind";// 微信绑定
    public static final String QQ_BIND = URL + "login/qqBind";// qq 绑定
    public static final String REPORT_DYNAMIC = URL + "inform/add";// 主题-举报


    /**
     * Same value as CHECK_GET_ONE further down; both point at dynamic/comment/list.
     */
    public static final String COMMENT_LIST = "http://203.0.113.10:8080/ckk/dynamic/comment/list";// 评论列表


    /**
     * From here most endpoints are literal strings that repeat the URL prefix instead of
     * concatenating it. Editing URL leaves them on the old host, so a host change must be applied
     * to each of them separately.
     */
    public static final String QUERY_PET_USERINFO = "http://203.0.113.10:8080/ckk/user/queryUserAndPetInfoByUserId";// 设备配对后查看用户信息
    public static final String USER_JU_BAO = "http://203.0.113.10:8080/ckk/userInform/inform";// 用户举报
    public static final String NEW_ADD_DYNAMIC = "http://203.0.113.10:8080/ckk/dynamic/add";// 新的添加动态
    public static final String DONGTAI_LIST = "http://203.0.113.10:8080/ckk/dynamic/queryListByTag";// 动态列表
    public static final String LING_YANG_LIST = "http://203.0.113.10:8080/ckk/adoptApply/queryMyApply";// 领养列表
    public static final String LING_YANG_CANCEL = "http://203.0.113.10:8080/ckk/adoptApply/cancelApplyById";// 领养取消
    public static final String DELETE_LING_YANG = "http://203.0.113.10:8080/ckk/adoptApply/deleteApplyById";// 删除领养记录
    public static final String MY_DYNAMIC = "http://203.0.113.10:8080/ckk/dynamic/queryDynamicByUserId";// 我的动态
    /**
     * Unlike its literal neighbours, this field is built from URL, as is QUERY_PET, so these two
     * follow a change to the base.
     */
    public static final String QUERY_USER = URL + "dynamic/queryUserDynamic";// 用户的动态
    public static final String ADD_COMMENT = "http://203.0.113.10:8080/ckk/dynamic/comment/add";// 新增评论
    public static final String QUERY_FRIEND_LIST = "http://203.0.113.10:8080/ckk/dynamic/queryFriendList";// 朋友的动态
    public static final String ON_OFF_DYNAMIC = "http://203.0.113.10:8080/ckk/user/updateUserShareDynamicStatus";// 是否展示动态
    public static final String ON_OFF_LOCATION = "http://203.0.113.10:8080/ckk/user/updateUserShareLocationStatus";// 是否展示地址
    public static final String DEVICE_BIND = "http://203.0.113.10:8080/ckk/device/bind";// 宠物设备配对
    public static final String SET_WEI_LAN = "http://203.0.113.10:8080/ckk/device/setElectronicFence";// 设置宠物电子栏杆
    public static final String DEVICE_LIST = "http://203.0.113.10:8080/ckk/device/queryBind";// 宠物设备配对列表
    public static final String DEVICE_LOCATION = "http://203.0.113.10:8080/ckk/device/queryLoaction";// 设备配对的最新位置
    public static final String QUERY_PET = URL + "device/queryPet";// 查询设备绑定的宠物
    public static final String CLOSE_WEI_LAN = "http://203.0.113.10:8080/ckk/device/modifyElectronicFence";// 关闭电子围栏
    public static final String UNBIND_DEVICE = "http://203.0.113.10:8080/ckk/device/unbind";// 解绑设备
    /**
     * The area and bussiness endpoints return to URL concatenation.
     */
    public static final String SHOP_STORE_AREA = URL + "area/getDistrict";// 获取区县
    public static final String SHOP_STORE_TYPE = URL + "bussiness/getAllBussinessType"; //商家类型
    public static final String SHOP_STORE_LABEL = URL + "bussiness/getAllBussinessLabel"; //商家标签
    public static final String SHOP_STORE_INFO = URL + "bussiness/queryBussinessPage"; //获取商家列表
    public static final String SHOP_STORE_DETAIL = URL + "bussiness/queryBussinessInfo"; //获取商家详情
    public static final String SHOP_STORE_FEED_BACK = URL + "bussiness/bussinessFeedback"; //店家反馈
    /**
     * The recommend endpoints (like, get, deleteLike, comment, deleteComment, page) share the
     * goods/recommend/ prefix, written out each time.
     */
    public static final String ZC_ZAN = "http://203.0.113.10:8080/ckk/goods/recommend/like";// 众筹点赞
    public static final String FIRST_ZC_DETAIL = "http://203.0.113.10:8080/ckk/goods/recommend/get";// 众筹详情
    public static final String ZC_ZAN_CANCEL = "http://203.0.113.10:8080/ckk/goods/recommend/deleteLike";// 众筹取消点赞
    public static final String ZC_COMMENT = "http://203.0.113.10:8080/ckk/goods/recommend/comment";// 众筹评论
    public static final String ZC_COMMENT_DELETE = "http://203.0.113.10:8080/ckk/goods/recommend/deleteComment";// 众筹评论删除
    public static final String FIRST_ZC = "http://203.0.113.10:8080/ckk/goods/recommend/page";// 首页众筹列表
    public static final String GET_ONE = "http://203.0.113.10:8080/ckk/dynamic/getOne";// 获取动态详情
    public static final String DELETE_DYNAMIC = "http://203.0.113.10:8080/ckk/dynamic/delete";// 删除我的动态
    public static final String CHECK_GET_ONE = "http://203.0.113.10:8080/ckk/dynamic/comment/list";// 评论列表
    public static final String DELETE_DYNAMIC_ALL = "http://203.0.113.10:8080/ckk/dynamic/delBatchByIds";// 动态批量删除
    public static final String EVERY_TALK = "http://203.0.113.10:8080/ckk/language/getDay";//每日一语
    public static final String QUERY_GIVE_PET_DETAIL = "http://203.0.113.10:8080/ckk/givePet/queryGivePetById";//查询领养详情
    /**
     * The batch-delete and list endpoints for findOwner, findPet and givePet are literal strings
     * again and must be edited one by one on a host change.
     */
    public static final String ADD_GY = "http://203.0.113.10:8080/ckk/charityMember/addCharity";//增加公益值
    public static final String DELETE_PEIDUI_ALL = "http://203.0.113.10:8080/ckk/findOwner/deleteBatches";//批量删除配对宠物
    public static final String DELETE_SEARCH_PET_ALL = "http://203.0.113.10:8080/ckk/findPet/delBatchByIds";//批量删除寻宠宠物
    public static final String QUERY_FIND_PET_LIST = "http://203.0.113.10:8080/ckk/findPet/queryPublishFindPetByUserId";//查询宠物寻回寻宠列表
    public static final String QUERY_PEI_DUI_LIST = "http://203.0.113.10:8080/ckk/findOwner/getFindOwnerList";//获取配对宠物列表
    public static final String DELETE_SONG_YANG_ALL = "http://203.0.113.10:8080/ckk/givePet/deleteBatches";//批量删除送养
    public static final String SONG_YANG_LIST = "http://203.0.113.10:8080/ckk/givePet/queryGivePetList";//送养列表
    public static final String QUERY_USER_INFO = "http://203.0.113.10:8080/ckk/user/queryUserInfo";//用户信息
    /**
     * Four distinct ints, 1 to 4, for the authentication outcomes. Any check telling the outcomes
     * apart relies on each value staying unique among them.
     */
    public static final int MSG_AUTH_HELP = 1;//自助服务
    public static final int MSG_AUTH_SUCCESS = 2; //鉴权成功
    public static final int MSG_AUTH_FAILED = 3; //鉴权失败
    public static final int MSG_AUTH_ERROR = 4; //鉴权错误
    public static final String CHECK_ADOPT_APPLY = "http://203.0.113.10:8080/ckk/givePet/checkAdoptApply";//校验领养申请
    public static final String QUERY_AND_FRIEND_LIST = "http://203.0.113.10:8080/ckk/friend/queryAddFriendList";//加好友搜索列表
    /**
     * Built once in the class initializer when Constant is first touched, so the map SDK's LatLng
     * class must be loadable by then. Arguments are latitude then longitude: 39.90403 is the
     * latitude of BEIJING and 116.407525 its longitude.
     */
    public static final LatLng BEIJING = new LatLng(39.90403, 116.407525);// 北京市经纬度
    public static final LatLng ZHONGGUANCUN = new LatLng(39.983456, 116.315495);// 北京海淀区
    public static final LatLng SHANGHAI = new LatLng(31.238068, 121.501654);// 上海市
    public static final LatLng FANGHENG = new LatLng(39.989614, 116.481763);// 北京朝阳区
    public static final LatLng CHENGDU = new LatLng(30.679879, 104.064855);// 成都市
    public static final LatLng XIAN = new LatLng(34.341568, 108.940174);// 西安市
    public static final LatLng ZHENGZHOU = new LatLng(34.7466, 113.625367);// 郑州市

    /**
     * Not a compile-time constant. It is evaluated once at class initialization from the external
     * storage root that Environment reports, so the path stays fixed for the process even if
     * storage changes later. It has no trailing slash, so the derived folders add one before
     * cache/ and download/.
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mio";//cache文件夹
    /**
     * Derived folders end with a slash so a file name can be appended directly: IMAGE_CACHE +
     * "a.jpg" gives .../mio/cache/image/a.jpg. Building these strings does not create the folders
     * on disk.
     */
    public static final String VIDEO_CACHE = CACHE_DIR + "/cache/video/";//视频cache文件夹
    public static final String IMAGE_CACHE = CACHE_DIR + "/cache/image/";//图片cache文件夹
    public static final String DOWNLOAD_FILE = CACHE_DIR + "/download/";//下载文件的文件夹


    /**
     * An int code, not a path. Like REQUEST_CODE_SCAN it is inlined by value, and it is checked by
     * value, so it should not equal another code checked in the same place.
     */
    public static final int PHOTO_RESULT = 1005;//选中图片回调


}
