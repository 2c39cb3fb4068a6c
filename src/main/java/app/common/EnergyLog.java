package app.common;

import android.util.Log;

import app.config.AppConfig;

/**
 * Each method logs under tag "EnergySystem" with a "---" prefix, and only while
 * AppConfig.Flags.logEnabled is true.
 */
public class EnergyLog {

   public static void logDebug(String debugInfo) {
      if(!AppConfig.Flags.logEnabled){
         return;
      }
      Log.d("EnergySystem", "---" + debugInfo);
   }

   public static void logError(String errInfo) {
      if(!AppConfig.Flags.logEnabled){
         return;
      }
      Log.e("EnergySystem", "---" + errInfo);
   }

   public static void logInfo(String info) {
      if(!AppConfig.Flags.logEnabled){
         return;
      }
      Log.i("EnergySystem", "---" + info);
   }
}
