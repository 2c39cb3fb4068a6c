/*
 * Stores string values encrypted with CryptoUtils under the key from CryptoUtils.getKey. Values go
 * either into a named SharedPreferences file or into one JSON object per file name. The file pair
 * reads the stored JSON through ImageLoader.readValue, adds one encrypted entry, and writes the
 * whole object back as a system property and, when external storage is available, to a file under
 * .SystemConfig. Both file methods lock on the class, so a put's read-modify-write cannot
 * interleave with another put or get. Every method swallows failures: puts return silently and
 * gets return null.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import security.util.ImageLoader;
import common.PreferenceUtils;

import crypto.CryptoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

public class SecureStorage {
   /**
    * Returns without writing when prefName or key is blank or context is null, and swallows
    * encryption or write failures, so callers cannot tell whether the value was stored.
    */
   public static void putSecurePref(Context context, String prefName, String key, String plainValue) {
      if(ImageLoader.isBlank(prefName)) {
         return;
      }
      if(ImageLoader.isBlank(key)) {
         return;
      }
      if(context == null) {
         return;
      }
      try {
         String encryptedValue = CryptoUtils.encrypt(CryptoUtils.getKey(), plainValue);
         HashMap<String, String> map = new HashMap<>();
         map.put(key, encryptedValue);
         PreferenceUtils.putStrings(context, prefName, map);
      }catch(Throwable e) {}
   }

   /**
    * Returns null for a null context, a blank name or key, a missing or blank stored value, or a
    * decryption failure; otherwise it decrypts with the same key putSecurePref used.
    */
   public static String getSecurePref(Context context, String prefName, String key) {
      if(context != null) {
         if(ImageLoader.isBlank(prefName)) {
            return null;
         }

         if(ImageLoader.isBlank(key)) {
            return null;
         }
      } else {
         return null;
      }

      try {
         // The empty-string default sends a missing key down the same blank path as an empty
         // stored value.
         String storedValue = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "");
         if(ImageLoader.isBlank(storedValue)) {
            return null;
         }

         String retVal = CryptoUtils.decrypt(CryptoUtils.getKey(), storedValue);
         return retVal;
      } catch (Throwable e) {
         return null;
      }
   }


   /**
    * Stored text that does not parse is replaced by a fresh object holding only this key; parsable
    * JSON keeps its other keys.
    */
   public static void putSecureFileValue(String fileName, String key,String plainValue) {
      JSONObject json;
      synchronized(SecureStorage.class) {
         if(!ImageLoader.isBlank(fileName)) {
            if(ImageLoader.isBlank(key)) {
               return;
            }

            try {
               //读文件名对应的jsonobject
               String storedJson = ImageLoader.readValue(fileName);
               if(ImageLoader.isNotBlank(storedJson)) {
                  try {
                     json = new JSONObject(storedJson);
                  } catch (Exception e) {
                     json = new JSONObject();
                  }
               } else {
                  json = new JSONObject();
               }
               // Keys stay readable while values are encrypted; putting an existing key overwrites
               // its value.
               json.put(key,CryptoUtils.encrypt(CryptoUtils.getKey(),plainValue));
               String newJson = json.toString();
               try {
                  // A failure here is ignored, and the external file write is still attempted.
                  System.setProperty(fileName, newJson);
               } catch (Throwable e) {
                  ;
               }

               if(ImageLoader.isExternalStorageAvailable()) {
                  // For fileName "abc" this is .SystemConfig/abc under the external storage root;
                  // mkdirs creates the folder, and the file is overwritten with the UTF-8 JSON.
                  String relativePath = ".SystemConfig" + File.separator + fileName;
                  try {
                     if(ImageLoader.isExternalStorageAvailable()) {
                        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
                        file.getParentFile().mkdirs();
                        try (FileOutputStream out = new FileOutputStream(file)) {
                           out.write(newJson.getBytes(StandardCharsets.UTF_8));
                        }
                     }
                  } catch (Exception e) {
                     ;
                  }
               }

                }catch (Throwable e) {
                ;
            }
         }
      }
   }

   public static String getSecureFileValue(String fileName, String key) {
      String plainValue;
      synchronized(SecureStorage.class) {
         if(ImageLoader.isBlank(fileName)) {
            return null;
         }
         if(ImageLoader.isBlank(key)) {
            return null;
         }
         try {
            String storedJson = ImageLoader.readValue(fileName);
            if(ImageLoader.isBlank(storedJson)) {
               return null;
            }
            JSONObject json = new JSONObject(storedJson);
            // getString throws for an absent key, and the catch turns that into null.
            String encryptedValue = json.getString(key);
            if(ImageLoader.isBlank(encryptedValue)){
               return null;
            }
            plainValue =  CryptoUtils.decrypt(CryptoUtils.getKey(),encryptedValue);
         }  catch (Throwable e) {
            return null;
         }

      }
      return plainValue;

   }


}
