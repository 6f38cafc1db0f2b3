/*
 * Holds the server base addresses and the endpoint names that callers append to a base, as in url
 * + getParkList for the parking record request.
 */
package com.example.xgx.util;

public class Constants {

    /**
     * The fields are public, static and not final, so any code can reassign a base address or an
     * endpoint name at run time.
     */
    public static String url = "http://www.cloudpark.example/cloudPark/phone/";
    public static String yurl="http://www.cloudpark.example";
    public static String zh_url = "http://www.citypark.example/cloudPark/phone/";
    public static String login = "login"; // 登录
    public static String getStreetInfoByName= "getStreetInfoByName"; // 路段搜索

    public static String register = "register"; // 注册
    public static String getParkListSimple="getParkListSimple";//获取路段列表
    public static String toPay = "toPay";//回去支付链接
    public static String sendMessage = "sendMessage"; // 发送验证码
    public static String park = "park";
    public static String resetParkPerson="resetParkPerson";//身份证匹配
    public static String getParkList = "getParkList"; // 获取停车记录
    public static String getParkInfo="getParkInfo";//获取车牌号
    public static String getCarportInfo = "getCarportInfo"; // 获取车位信息
    /**
     * Carries the same endpoint string as getCarportInfo.
     */
    public static String getCarportStatus = "getCarportInfo"; // 获取车位信息
    public static String updateAppVersion = "updateAppVersion"; // 更新版本号
     public static String getParkRecordDetail="getParkRecordDetail";
    public static String getStreetInfo= "getStreetInfo"; // 路段查询
    public static String forgetPasswordSendMessage = "forgetPasswordSendMessage"; // 验证码
    public static String resetPassword = "resetPassword"; // 重置密码
}
