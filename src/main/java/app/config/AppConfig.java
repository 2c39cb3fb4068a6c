/*
 * Holds process-wide settings as public static fields that any code can read or reassign, with no
 * synchronization. Flags groups feature switches and a password string, and Servers groups
 * endpoint addresses and credentials.
 */
package app.config;

/**
 * 应用全局配置
 */
public class AppConfig {
    // 分页请求每页条数(ConfigActivity 可改)
    public static int pageSize = 10;
    /**
     * Screen metrics start at zero, so any code reading them must handle that value.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static int statusBarHeight = 0;

    public static String wxAppId = "YOUR_APP_ID";
    public static boolean isEnglish = false;

    public static class Flags {
        public static boolean languageEnabled = true;
        public static boolean policyEnabled = true;
        public static boolean functionControl = true;
        public static boolean logEnabled = true;
        public static boolean debugEnabled = false;
        public static String configPassword = "0101001";
    }

    public static class Servers {
        public static String baseUrl = "http://app.service.example";
        public static String port = "31000";
        /**
         * Built once when the class is initialized, so later changes to baseUrl or port do not
         * update it.
         */
        public static String energyServiceUrl = baseUrl + ":" + port + "/energy-service-ucenter/";
        public static String gatewayUrl = "https://gateway.service.example:18443/gateway/";
        public static String fallbackUrl = "http://203.0.113.10:8088/";
        /**
         * apiKey and authToken have no initializer and are null by default.
         */
        public static String apiKey;
        public static String authToken;
    }
}
