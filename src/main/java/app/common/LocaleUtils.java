/*
 * Picks, stores and applies the app's display language. A language is stored as an index under
 * "currSetLanguage" in the "spUtils" preferences, and localeForIndex maps it to a Locale.
 * getSavedLocale fills in the index on first launch. wrapContext uses the index to build a context
 * on API 24 and up and to set AppConfig.isEnglish. applyLanguage saves a new choice, pushes it
 * into both the activity's and the application's resources, then polls until both report the new
 * locale.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import app.common.MainHandler;
import app.common.SpUtils;
import app.config.AppConfig;

import com.cyratro.app.App;

import java.util.Locale;

/**
 * 语言工具类
 */
public class LocaleUtils {

   /**
    * 给指定语言切换上下文
    */
   public static void setAppLocale(Context context, Locale newLocale) {
      // Cached unit and state names in ViewHelper are dropped before the locale changes.
      ViewHelper.unitNames = null;
      ViewHelper.stateNames = null;
      // 传入locale为null则使用系统语言
      if(newLocale == null){
         // A null locale falls back to the device locale from the system resources, not the app's.
         Configuration systemConfig = Resources.getSystem().getConfiguration();
         newLocale = getConfigLocale(systemConfig);
      }
      Resources resources = context.getResources();
      Configuration config = resources.getConfiguration();
      config.setLocale(newLocale);
      resources.updateConfiguration(config, resources.getDisplayMetrics());
   }

   /**
    * 为指定语言包装上下文
    */
   public static Context wrapContext(Context context) {
      // Below API 24 the context is returned unchanged and AppConfig.isEnglish is left as it was.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         Resources resources = context.getResources();
         Locale locale = LocaleUtils.getSavedLocale(context);
         if(locale != null){
            String name = locale.toString();
            // isEnglish follows the saved language: true only for English, false for any other
            // language.
            if("en".equals(locale.getLanguage())){
               AppConfig.isEnglish = true;
            }else{
               AppConfig.isEnglish = false;
            }
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            // createConfigurationContext returns a new context, and only that context carries the
            // locale, so callers must use the returned value.
            context = context.createConfigurationContext(configuration);
         }
      }
      return context;
   }

   /**
    * Index 0 or any unknown value gives simplified Chinese, 1 gives traditional Chinese and 2
    * gives English.
    */
   public static Locale localeForIndex(int i){
      // With the language switch off, every index maps to simplified Chinese and the saved choice
      // is ignored.
      if(!AppConfig.Flags.languageEnabled){
         return Locale.SIMPLIFIED_CHINESE;
      }
      Locale locale = null;
      switch (i){
         case 0:
            locale = Locale.SIMPLIFIED_CHINESE;
            break;
         case 1: //繁体中文
            locale = Locale.TRADITIONAL_CHINESE;
            break;
         case 2: //英文
            locale = Locale.ENGLISH;
            break;
         default:
            locale = Locale.SIMPLIFIED_CHINESE;
            break;
      }
      return locale;
   }

   /**
    * On API 24 and up, only the first (preferred) locale of the list is used.
    */
   public static Locale getConfigLocale(Configuration config) {
      // For API level 24 or higher
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         return config.getLocales().get(0);
      }
      else {
         // For older API levels
         return config.locale;
      }
   }

   /**
    * 获取保存的语言环境，没有设置过则按系统语言选择中文或英文
    */
   public static Locale getSavedLocale(Context context) {
      // 根据保存的语言索引获取对应的语言环境
      SharedPreferences spUtils = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
      // The default of -1 means no index was ever saved.
      int languageIndex = spUtils.getInt("currSetLanguage", -1);
      if(languageIndex == -1){//首次安装app
         Configuration systemConfig = Resources.getSystem().getConfiguration();
         Locale sysLocale = getConfigLocale(systemConfig);
         // Only the language is compared, so any Chinese region, for example zh_TW, still gets
         // index 0 (simplified Chinese), and every other system language gets index 2 (English).
         // commit writes synchronously, so the next call reads the saved index instead of
         // repeating this check.
         if (Locale.CHINESE.getLanguage().equals(sysLocale.getLanguage())) {
            //系统为中文
            languageIndex = 0;
            spUtils.edit().putInt("currSetLanguage", languageIndex).commit();
         }else{
            //非中文强制为英文模式
            languageIndex = 2;
            spUtils.edit().putInt("currSetLanguage", languageIndex).commit();
         }
      }
      return LocaleUtils.localeForIndex(languageIndex);
   }

   /**
    * Locales match only when both language and country are equal and variant is ignored, so zh_CN
    * and zh_TW differ, and en and en_US differ too.
    */
   public static boolean isSameLocale(Locale appLocaleForLan, Locale newLocaleForLan) {
      if(newLocaleForLan.getLanguage().equals(appLocaleForLan.getLanguage())){
         if(newLocaleForLan.getCountry().equals(appLocaleForLan.getCountry())){
            return true;
         }
      }
      return false;
   }



   /**
    * 应用的语言选择切换
    * @param languageIndex 选择切换的语言
    * @param count 检查计数
    * @param callback 切换完成回调
    */
   public static void applyLanguage(final Activity activity, final int languageIndex, final int count, final com.blankj.utilcode.util.Utils.Consumer<Boolean> callback) {
      // 保存选择的语言并获取新的语言环境
      SpUtils spUtils = SpUtils.getInstance();
      // apply writes the choice asynchronously, and each retry below writes it again.
      spUtils.sharedPreferences.edit().putInt("currSetLanguage", languageIndex).apply();

      Locale newLocale = LocaleUtils.localeForIndex(languageIndex);
      // The activity's and the application's locales are read before they are changed, so the
      // check below compares the locale from before this call with the new one.
      Locale activityLocaleForLan = LocaleUtils.getConfigLocale((activity.getResources().getConfiguration()));

      // 设置当前Activity的语言
      Resources resources = activity.getResources();
      Configuration config = resources.getConfiguration();
      config.setLocale(newLocale);
      resources.updateConfiguration(config, resources.getDisplayMetrics());

      // 重新设置程序语言环境
      Resources appResources = App.appContext.getResources();
      Configuration appConfig = appResources.getConfiguration();
      Locale appLocaleForLan = LocaleUtils.getConfigLocale(appConfig);
      appConfig.setLocale(newLocale);
      App.appContext.getResources().updateConfiguration(appConfig, appResources.getDisplayMetrics());


      // Without a callback, the language is applied once and no polling happens.
      if(callback == null){
         return;
      }

      // A first call that really changes the language never matches here, because the old locales
      // were read before the update. It schedules a retry instead, and the retry reads the
      // now-updated locales. For example, switching from Chinese to English with count 0 fails the
      // check, retries with count 1 about 16 ms later, and that call reports TRUE.
      boolean appLocaleUpdated = LocaleUtils.isSameLocale(appLocaleForLan, newLocale);
      boolean activityLocaleUpdated = LocaleUtils.isSameLocale(activityLocaleForLan, newLocale);
      if(appLocaleUpdated && activityLocaleUpdated){
         callback.accept(Boolean.TRUE);
      }else{
         // Retries stop once count reaches 20, so starting from 0 the wait is about 20 × 16 ms
         // before the callback gets FALSE.
         if(count < 20){ //最多检查20次，等待语言环境更新完成
            Runnable runnable = new Runnable() {
               @Override
               public void run() {
                  applyLanguage(activity, languageIndex, count + 1, callback);
               }
            };
            // The retry runs on the main handler, so the whole save-and-apply step, including the
            // resource updates, repeats on the main thread.
            MainHandler.handler.postDelayed(runnable, 16);
         }else{
            Log.e("LanguageUtils","appLocal didn't update.");
            callback.accept(Boolean.FALSE);
         }
      }
   }

}
