/*
 * Named integer codes, one per server action, that callers pass as the handlerWhat argument of the
 * HttpUtil request helpers. HttpUtil copies the code into Message.what, so the receiving handler
 * can tell which request a response string belongs to. Most codes run from 1 to 151 in step with
 * their comments. A few sit outside that run: 445, 803, 866 and 1370, each beside the constant it
 * resembles. The class has only constants and no methods.
 */
package com.d.chongkk.utils;

/**
 * Each constant is a compile-time int, so Java copies its value into every class that uses it;
 * after changing a value, those classes must be recompiled too. Two pairs share a value:
 * USER_UNCLICK_ZAN and USER_UNCLICK_ZANS are both 45, and DEL_FRIEND and BLACK_LIST are both 74. A
 * handler switching on what cannot tell the members of a pair apart, and Java rejects a switch
 * that lists both as case labels. A new code should avoid every value already used, including 445,
 * 803, 866 and 1370; the next free value in the main run is 152.
 */
public class HandlerWhatUtils {
    //1获取短信验证码
    public static final int GET_CODE=1;
    //2短信快捷登陆
    public static final int MSG_LOGIN=2;
    //3修改密码
    public static final int UPDATA_PSWD=3;
    //4注册设置登陆密码
    public static final int SET_PSWD=4;
    //5宠物品种
    public static final int PET_BREED=5;
    //6上传多张图片
    public static final int FILE_UPLOAD=6;
    //7改变完善一次信息
    public static final int ADD_PET_INFO=7;
    //8登录
    public static final int LOGIN=8;
    //9查询宠物列表
    public static final int PET_LIST=9;
    //10删除宠物
    public static final int PET_DELETE=10;
    //11修改用户信息
    public static final int UPDATA_USER_INFO=11;
    //12搜索用户列表
    public static final int SEARCH_INFO=12;
    //13狗窝列表
    public static final int QUERY_HURL_LIST=13;
    //14狗窝首页
    public static final int QUERY_HURL_PAGE=14;
    //15图像加载接口
    public static final int IAMGE_LOAD=15;
    //16宠知所有分类
    public static final int ALL_KNOWLEDGE_TYPE=16;
    //17宠知列表
    public static final int KNOWLEDGE_LIST=17;
    //18标签列表（搜索）
    public static final int LABLE_LIST=18;
    //19视频首页
    public static final int VIDEO_LOAD=19;
    //20发布一条新的宠物圈
    public static final int NEW_ADD_DYNAMIC=20;
    //21滑动列表
    public static final int EVERY_TALK=21;
    //22今日食量兑换零食
    public static final int FOOD_CONVERT=22;
    //23今日兑换列表
    public static final int FOOD_CONVERT_RECORD=23;
    //24狗窝分页列表接口
    public static final int HURL_PAGE_LIST=24;
    //25创建粮票并转出接口
    public static final int CREATE_FEED_CONVERT=25;
    //26用户自己的狗窝和当前狗窝
    public static final int USER_HURL_COUNT=26;
    //27添加化验单位
    public static final int ADD_BILL=27;
    //28宠物圈列表
    public static final int DONGTAI_LIST=28;
    //29验单列表
    public static final int LINE_LIST=29;
    //30验单搜索
    public static final int LINE_QUERY=30;
    //31首页搜索
    public static final int HOME_SEARCH=31;
    //32查询宠物店详情
    public static final int SING_SHOP_DETAIL=32;
    //33发布寻宠任务
    public static final int PUBLISH_SEARCH_PET=33;
    //34我的寻宠任务列表
    public static final int MY_SEARCH_PET_TASK=34;
    //35用户所有地址
    public static final int ALL_ADDRESS=35;
    //36添加地址
    public static final int Add_ADDRESS=36;
    //37删除地址
    public static final int DELETE_ADDRESS=37;
    //38修改地址
    public static final int MODIFY_ADDRESS=38;
    //39结束寻宠
    public static final int OVER_SEARCHING=39;
    //40查询一条宠物信息
    public static final int GET_ONE=40;
    //41点赞
    public static final int USER_ZAN=41;
    //42查询宠物好友分组
    public static final int QUERY_FRIEND_LIST=42;
    //43根据ID查询用户
    public static final int QUERY_USER=43;
    //44宠物圈点赞
    public static final int USER_CLICK_ZAN=44;
    //445宠物圈点赞
    public static final int USER_CLICK_ZANS=445;
    //45宠物圈取消点赞
    public static final int USER_UNCLICK_ZAN=45;
    //45宠物圈取消点赞
    public static final int USER_UNCLICK_ZANS=45;
    //46查询留言列表
    public static final int COMMENT_LIST=46;
    //47添加留言
    public static final int ADD_COMMENT=47;
    //48banner列表
    public static final int BANNER_LIST=48;
    //49用户免费领取狗窝
    public static final int USER_MORE=49;
    //50用户查看内容超过3条
    public static final int CONTENT_MORE=50;
    //51动态超过3条
    public static final int DYNAMIC_MORE=51;
    //利用这个来构造Title 判断整个软件最新版本
    public static final int VERSION_DATUP=52;
    //53举报动态
    public static final int REPORT_DYNAMIC=53;
    //54删除动态
    public static final int DELETE_DYNAMIC=54;
    //55去狗窝
    public static final int GO_HURL=55;
    //56获取宠币
    public static final int USER_GAIN=56;
    //57新的朋友（检查搜索出来的结果 是否是好友）
    public static final int ADD_FRIEND=57;
    //58查询宠物好友列表
    public static final int FRIEND_LIST=58;
    //59获取消息(赞)
    public static final int MESSAGE_ZAN=59;
    //60获取消息和新的好友(新的好友和点赞消息放一起）
    public static final int QUERY_AND_FRIEND_LIST=60;
    //61获取消息(评论)
    public static final int MESSAGE_COMMENT=61;
    //62检查申请好友状态
    public static final int FRIEND_CHECK=62;
    //63扫码进入
    public static final int SCANNER_CODE=63;
    //64保存地图坐标
    public static final int SAVE_LOCATION=64;
    //65获取陌生人坐标
    public static final int SEARCH_NEARBY_PEOPLE=65;
    //66大拍照查用户详情
    public static final int QUERY_USER_INFO=66;
    //67大排队线上排号
    public static final int LINE_PEOPLE=67;
    //68短信验证码
    public static final int SMS_CODE=68;
    //69获取宠物圈内容详情
    public static final int GET_CONTENT=69;
    //70宠物雷达添加点赞
    public static final int ADD_LIKES=70;
    //71qq登陆
    public static final int QQ_LOGIN=71;
    //72微信登录
    public static final int WX_LOGIN=72;
    //73绑定微信
    public static final int WX_BIND=73;
    //74删除好友 拉黑好友
    public static final int DEL_FRIEND=74;
    //74黑名单
    public static final int BLACK_LIST=74;
    //75FD获取可用次数
    public static final int GET_HURL_QUOTA=75;
    //76移除黑名单
    public static final int REMOVE_BLACK_LIST=76;
    //77查询叫号是否自动结束
    public static final int CHECK_GET_ONE=77;
    //78开启定位
    public static final int ON_OFF_LOCATION=78;
    //79开关宠物动态
    public static final int ON_OFF_DYNAMIC=79;
    //80查询宠物信息
    public static final int QUERY_PET_USERINFO=80;
    //803查询宠物信息
    public static final int QUERY_PET_USERINFOq=803;
    //81查询详情
    public static final int PET_INFO=81;
    //82 删除留言
    public static final int DELETE_COMMENT=82;
    //83广告点击
    public static final int GUANG_GAO=83;
    //84 批量查询用户信息
    public static final int QUERY_PET_USERINFOS=84;
    //85注销账户
    public static final int CLOSE_ACCOUNT=85;
    //86查询商店基本信息
    public static final int SHOP_STORE_INFO=86;
    //866查询商店基本信息
    public static final int SHOP_STORE_INFOS=866;
    //87 查询商店商品分类
    public static final int SHOP_STORE_TYPE=87;
    //88搜索商店商品标签
    public static final int SHOP_STORE_LABEL=88;
    //89 搜索商店列表
    public static final int SHOP_STORE_DETAIL=89;
    //90查询商店评论列表
    public static final int SHOP_STORE_FEED_BACK=90;
    //91商店区域
    public static final int SHOP_STORE_AREA=91;
    //92添加设备
    public static final int DEVICE_BIND=92;
    //93设备列表
    public static final int DEVICE_LIST=93;
    //94解绑设备接口
    public static final int UNBIND_DEVICE=94;
    //95查询宠物基本信息
    public static final int QUERY_PET=95;
    //96 开启围栏
    public static final int SET_WEI_LAN=96;
    //97关闭围栏
    public static final int CLOSE_WEI_LAN=97;
    //98主动刷新一次设备坐标
    public static final int DEVICE_LOCATION=98;
    //99主图
    public static final int ZHU_TU=99;
    //100去图
    public static final int QU_TU=100;
    //101每日行走
    public static final int DAY_PLAY=101;
    //102记录活跃
    public static final int ACTIVE_ADD=102;
    //103城市列表
    public static final int CITY_LIST=103;
    //104热门城市
    public static final int HOT_CITY=104;
    //105关注我的
    public static final int ATTENTION_ME=105;
    //106我关注的
    public static final int ME_ATTENTION=106;
    //107 关注其他人
    public static final int ATTENTION=107;
    //108 取消关注
    public static final int ATTENTION_CANCEL=108;
    //109关注好友宠物列表
    public static final int ATTENTION_FRIEND_LIST=109;
    //110送养列表
    public static final int SONG_YANG_LIST=110;
    //111领养列表
    public static final int LING_YANG_LIST=111;
    //112撤销申请
    public static final int LING_YANG_CANCEL=112;
    //113 寻主详情
    public static final int QUERY_FIND_PET_LIST=113;
    //114风采列表
    public static final int QUERY_PEI_DUI_LIST=114;
    //115领养记录
    public static final int QUERY_ADOPT_APPLY_LIST=115;
    //116删除领养
    public static final int DELETE_LING_YANG=116;
    //117确认采纳
    public static final int CHECK_ADOPT_APPLY=117;
    //118删除动态
    public static final int DELETE_DYNAMIC_ALL=118;
    //119 删除寻主
    public static final int DELETE_SEARCH_PET_ALL=119;
    //120删除配对
    public static final int DELETE_PEIDUI_ALL=120;
    //121 删除送养
    public static final int DELETE_SONG_YANG_ALL=121;
    //122查询送养记录单个
    public static final int QUERY_GIVE_PET_DETAIL=122;
    //123备注接口
    public static final int REMARK_NAME=123;
    //124 搜索用户接口
    public static final int SEARCH_USER=124;
    //125同城列表接口
    public static final int TONG_LIST=125;
    //126搜索用户
    public static final int SEARCH_USER_MORE=126;
    //127 用户举报
    public static final int USER_JU_BAO=127;
    //128专辑页面首页
    public static final int FIRST_ZC=128;
    //129专辑页面首页点击后内容
    public static final int FIRST_ZC_DETAIL=129;
    //130养宠秘籍首页
    public static final int FIRST_NEW_KE=130;
    //131专辑评论
    public static final int ZC_COMMENT=131;
    //132删除评论
    public static final int ZC_COMMENT_DELETE=132;
    //133专辑点赞
    public static final int ZC_ZAN=133;
    //134专辑点赞取消
    public static final int ZC_ZAN_CANCEL=134;
    //135签到
    public static final int USER_QIAN_DAO=135;
    //136查询是否签到
    public static final int USER_CHECK_LAST_QD=136;
    //137查询公益轮播次数
    public static final int CHARITY_LIST=137;
    //1370查询公益已暂停
    public static final int CHARITY_LIST_NO=1370;
    //138公益列表
    public static final int GY_KNOW_LIST=138;
    //139公益详情
    public static final int CHARITY_DETAIL=139;
    //140公益添加页面
    public static final int ADD_GY=140;
    //141筛选
    public static final int GY_SORT=141;
    //142上传公益证明
    public static final int CHARITY_HURL=142;
    //143公益详情（记录）
    public static final int GY_RECORD=143;
    //144公益文章详情
    public static final int GY_KNOW_DETIAL=144;
    //145查询公益留言
    public static final int GY_KNOW_COMMENT=145;
    //146公益评论添加
    public static final int ADD_GY_KNOW_COMMENT=146;
    //147删除公益评论
    public static final int DELETE_GY_KNOW_COMMENT=147;
    //148公益点赞
    public static final int GY_KNOW_ZAN=148;
    //149公益点赞取消
    public static final int GY_KNOW_CANNER_ZAN=149;
//150公益用户记录
    public static final int GY_RECORD_LIST=150;
    //151个人公益列表添加页面
    public static final int GY_ADD=151;
}
