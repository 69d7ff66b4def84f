/*
 * Reads device facts: the current locale as a language_country string, and whether the device
 * counts as something other than a TV box. isNotTvBox first checks the ro.istb property, which
 * BuildPropReader loads from build.prop under the system root directory. Without a usable value it
 * falls back to the telephony phone type.
 */
package app.util.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

import app.dns.AppConfig;

public class DeviceInfo {
    //获取当前的语言信息
    public static String getLanguage(Context context) {
        String languageResult = "";
        //获取手机默认语言
        try {
            Configuration config = context.getResources().getConfiguration();
            // Uses the first configured locale, so a US English setting gives en_US. Any failure
            // leaves the empty string.
            Locale locale=config.getLocales().get(0);
            languageResult=locale.getLanguage()+"_"+locale.getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConfig.logStep("step:laung="+languageResult);
        return languageResult;
    }


    public static boolean isNotTvBox(Context context) {
        //大部分盒子直接读取build.prop就可以判断
        try {
            BuildPropReader bp = new BuildPropReader();
            String istb = bp.getProperty("ro.istb", "");
            System.out.println("istb = " + istb);
            // Only the exact strings true and false decide here. A missing or other value, or a
            // read failure, falls through to the phone type check, where any type other than none
            // counts as not a TV box.
            if(istb.equals("true")){
                return false;
            }else if(istb.equals("false")){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //读取失败或无该属性时按电话类型判断
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = tm.getPhoneType();
        return phoneType != TelephonyManager.PHONE_TYPE_NONE;
    }

    static class BuildPropReader {
        public final Properties  properties = new Properties();

        /**
         * Loads the whole file in the constructor, so an unreadable file throws IOException before
         * any property is read.
         */
        public BuildPropReader() throws IOException {
            File propFile = new File(Environment.getRootDirectory(), "build.prop");
            FileInputStream stream = new FileInputStream(propFile);
            properties.load(stream);
            stream.close();
        }

        public String getProperty(String key, String dft){
            return properties.getProperty(key,dft);
        }
    }
}
