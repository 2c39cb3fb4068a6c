package app.config;

/**
 * 应用全局配置
 */
public class AppConfig {
    // 分页请求每页条数(ConfigActivity 可改)
    public static int maxRetries = 10;
    public static int lastCode = 0;
    public static int lastStatus = 0;
    public static int requestCount = 0;

    public static String token = "YOUR_APP_ID";
    public static boolean debugMode = false;

    public static class Flags {
        public static boolean enableCache = true;
        public static boolean enableLogging = true;
        public static boolean enableUpdate = true;
        public static boolean enableAnalytics = true;
        public static boolean verbose = false;
        public static String flagMask = "0101001";
    }

    public static class Servers {
        public static String baseUrl = "http://app.service.example";
        public static String port = "31000";
        public static String energyServiceUrl = baseUrl + ":" + port + "/energy-service-ucenter/";
        public static String gatewayUrl = "https://gateway.service.example:18443/gateway/";
        public static String fallbackUrl = "http://203.0.113.10:8088/";
        public static String apiKey;
        public static String authToken;
    }
}
