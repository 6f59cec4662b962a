/*
 * Static helpers for device, network and app-identity values, using either the application context
 * from BaseContext or a Context the caller passes in. Several results are cached: MCC and MNC in
 * static fields filled lazily by initMCC_MNC, the ROM type read once from a system setting, and
 * the device id and phone model stored in default SharedPreferences. The three click-debounce
 * checks share one last-click time and view id, so a click accepted by one of them restarts the
 * window for the other two. Most lookups swallow failures and return a fixed default.
 */
package com.gartelin.library_base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gartelin.library_base.BaseContext;
import com.gartelin.library_base.PreferenceKey;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Locale;
import java.util.UUID;

public class CommonUtil {
    /**
     * Debounce windows in milliseconds, compared against SystemClock.uptimeMillis: 300 for
     * isQuickClick, 800 for isCompleteClick and 550 for isAnimaQuickClick.
     */
    private static final int CLICKED_INTERVAL = 300;
    private static final int CLICKED_INTERVAL_ISCOMPLETE = 800;
    private static final int CLICKED_INTERVAL_ISANIMACOMPLETE = 550;
    /**
     * Five-slot timestamp buffer; initHitsCount replaces it with a new all-zero array.
     */
    private static long mHits[] = new long[5];
    /**
     * Time and view id of the last accepted click, shared by all three debounce methods under the
     * class lock.
     */
    private static long sLastClickTime;
    private static int sClickViewId;
    /**
     * Both stay null until initMCC_MNC finds a SIM operator string long enough to fill them.
     */
    private static String MNC;
    private static String MCC;
    /**
     * -1 means the setting has not been read yet; once it is read, the value is kept for the life
     * of the process.
     */
    private static int mRomType = -1;//0为ColorOS

    public static boolean checkNetState() {
        boolean netstate = false;
        ConnectivityManager manager = (ConnectivityManager) BaseContext
                .getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            // Looks at every network rather than only the active one, and returns true at the
            // first non-Ethernet network in the CONNECTED state.
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Ethernet entries are skipped, so a wired connection on its own gives false.
                    if (info[i].getType() == ConnectivityManager.TYPE_ETHERNET) {
                        continue;
                    }

                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        netstate = true;
                        break;
                    }
                }
            }
        }
        return netstate;
    }

    /**
     * 判断当前是否有已连接的网络
     *
     * @return 是否存在可用的网络状态
     */
    public static boolean checkNetWorkConnect() {
        boolean result = false;
        // Only the active network counts; the method gives false when no application context has
        // been set.
        if (BaseContext.getAppContext() != null) {
            ConnectivityManager cm = (ConnectivityManager) BaseContext
                    .getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                // 当前连接的网络可用
                result = true;
            }
        }

        return result;
    }

    //判断OPPO是否是预装渠道包
    public static String checkOppoPreinstallAppStr() {
        // Returns the fixed preload marker when the channel file exists and an empty string
        // otherwise, so callers can append the result either way.
        StringBuilder CHANNEL_ID_FILE_PATH = new StringBuilder();
        CHANNEL_ID_FILE_PATH.append("/data/etc/appchannel/");
        CHANNEL_ID_FILE_PATH.append("gartelinChannelFile.txt");

        File channelIdFile = new File(CHANNEL_ID_FILE_PATH.toString());
        boolean isPreinstallApp = channelIdFile.exists();
        if (isPreinstallApp)
            return "OPPO-Preload";
        else
            return "";
    }

    public static boolean checkPhoneNum(String phone) {
        // Checks only for a non-null string with at least one non-whitespace character, with no
        // format check: " 12 " passes, "   " fails.
        if (phone != null && phone.trim().length() != 0) {
            return true;
        }

        return false;
    }

    public static boolean checkXiaoMiPreinstallApp(String packageName) {
        return false;
    }

    public static void exit(Context context) {
        // Brings the home screen forward first, then kills the process; FLAG_ACTIVITY_NEW_TASK
        // lets this work from a context that is not an Activity.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getAppVersionCode(Context context) {
        // Returns -1 when the package lookup fails, while getLocalVersionCode returns 1 in the
        // same case.
        int code = -1;

        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return code;
    }

    private static Object getBuildConfigValue(Context context, String fieldName) {
        // Reads a public static field of <packageName>.BuildConfig by reflection, and returns null
        // on any failure, such as a missing class or field.
        try {
            Class<?> clazz = Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            return field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCid(Context context) {
        return "21";
    }

    //第一个值为国家代码；第二个为语言
    public static String[] getCountryAndLanguageCode(Context context) {
        String[] regions = new String[2];
        // Uses the configuration's primary locale; either entry may be an empty string when the
        // locale has no country or language.
        Locale locale = context.getResources().getConfiguration().locale;
        regions[0] = locale.getCountry();
        regions[1] = locale.getLanguage();
        return regions;
    }

    /**
     * 依次从系统属性 persist.sys.oem.region、persist.sys.oppo.region 读取国家代码，都为空时取当前语言环境的国家
     */
    public static String getCountryCode(Context context) {
        String c = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored; any
            // reflection failure is swallowed and leaves c empty.
            c = (String) method.invoke(clz, "persist.sys.oem.region");
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(c)) {
            try {
                Class<?> clz = Class.forName("android.os.SystemProperties");
                Method method = clz.getMethod("get", String.class);
                c = (String) method.invoke(clz, "persist.sys.oppo.region");
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(c)) {
            try {
                Locale currentLocale;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 on, the first entry of the locale list is the primary locale.
                    currentLocale = context.getResources().getConfiguration().getLocales().get(0);
                } else {
                    currentLocale = context.getResources().getConfiguration().locale;
                }
                c = currentLocale != null ? currentLocale.getCountry() : "";
            } catch (Throwable e) {
            }
        }
        return c;
    }

    public static String getDid(Context context) {
        // Looks in three places: the did key in default preferences, then the "uuid" entry in
        // pictorial.prefs, then a new random UUID, which is saved to default preferences.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String key = PreferenceKey.INSTANCE.getDidKey();
        String did = sharedPreferences.getString(key, "");
        if (TextUtils.isEmpty(did)) {
            SharedPreferences prefs = context.getSharedPreferences("pictorial.prefs", Context.MODE_PRIVATE);
            // A value found here is not copied into default preferences, so this second store is
            // read again on every call.
            did = prefs.getString("uuid", "");
        }

        if (TextUtils.isEmpty(did)) {
            did = UUID.randomUUID().toString();
            // apply writes asynchronously; later calls in the same process already see the value
            // through the in-memory preferences.
            sharedPreferences.edit().putString(key, did).apply();
        }

        return did;
    }

    public static String getFcmToken(Context context, String defValue) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns defValue when the key is missing, and also when reading throws, e.g. if the
            // key holds a value of another type.
            String fcmToken = sharedPreferences.getString("fcm_token", defValue);
            return fcmToken;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defValue;
    }

    public static int getLocalVersionCode(Context context) {
        int versionCode = 1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getMCC(Context context) {
        // Tries again on each call while the cache is empty, and may still return null when the
        // device reports no SIM operator.
        if (TextUtils.isEmpty(MCC)) {
            initMCC_MNC(context);
        }
        return MCC;
    }

    public static String getMNC(Context context) {
        if (TextUtils.isEmpty(MNC)) {
            initMCC_MNC(context);
        }
        return MNC;
    }


    public static String getMimeType(File targetFile) {
        String fileName = targetFile.getName();
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // The guess is based on the file name extension only, using the JDK's file-name map; the
        // result is null for unknown extensions.
        String mimeType = fileNameMap.getContentTypeFor(fileName);
        return mimeType;
    }


    /**
     * 0无网络或未知 1 wifi 2 2g 3 3g 4 4g
     */
    public static int getNetworkType() {
        // Any other subtype, or a network type other than Wi-Fi or mobile, leaves 0; an exception
        // such as a missing application context also gives 0.
        int netType = 0;
        try {
            NetworkInfo info = ((ConnectivityManager) BaseContext.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = 1;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int nSubType = info.getSubtype();
                    if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                            || nSubType == TelephonyManager.NETWORK_TYPE_GSM
                            || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                            || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                            || nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
                            || nSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
                        netType = 2;
                    } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                            || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                            || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                            || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                            || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA
                            || nSubType == TelephonyManager.NETWORK_TYPE_HSPA
                            || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B
                            || nSubType == TelephonyManager.NETWORK_TYPE_EHRPD
                            || nSubType == TelephonyManager.NETWORK_TYPE_HSPAP
                            || nSubType == TelephonyManager.NETWORK_TYPE_TD_SCDMA) {
                        netType = 3;
                    } else if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                            || nSubType == TelephonyManager.NETWORK_TYPE_IWLAN) {
                        netType = 4;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return netType;
    }


    public static String getPackageName(Context context) {
        // Looks up the app's own package, so it normally matches context.getPackageName(); the
        // literal is returned only if the lookup throws.
        String packageName = "com.garritia.gartelin";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    public static String getPhoneModel(Context context) {
        String phone = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = PreferenceKey.INSTANCE.getPhoneModelKey();
        // The first model stored is returned on later calls without Build.MODEL being read again;
        // "defaultPhone" is returned when no model can be found.
        phone = prefs.getString(key, "");
        if (TextUtils.isEmpty(phone)) {
            try {
                phone = Build.MODEL;
                if (!TextUtils.isEmpty(phone)) {
                    prefs.edit().putString(key, phone).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return TextUtils.isEmpty(phone) ? "defaultPhone" : phone;

    }

    public static String getPid(Context context) {
        return "369";
    }

    private static int getRomType(Context context) {
        // The default of 0 applies when the setting is absent, and isColorOsRom treats 0 as a
        // match.
        return Settings.System.getInt(context.getContentResolver(),
                "pictorial_hk_update_source", 0);
    }

    public static String getRomTypeStr(Context context) {
        if (mRomType == -1) {
            mRomType = getRomType(context);
        }
        return String.valueOf(mRomType);
    }

    public static String getUSER_PSEUDO_ID(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = PreferenceKey.INSTANCE.getUserPseudoIdKey();
        // Only reads the value; it returns an empty string if nothing was ever stored under the
        // key.
        String USER_PSEUDO_ID = prefs.getString(key, "");
        return USER_PSEUDO_ID;
    }

    public static void hiddenInputSoftKeyword(View vFocus) {
        InputMethodManager imm = (InputMethodManager) BaseContext.getAppContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the view is null; hiding uses the view's window token, so the view
        // should be attached to a window.
        if (imm != null && vFocus != null)
            imm.hideSoftInputFromWindow(vFocus.getWindowToken(), 0);
    }

    /**
     * 重置点击计数
     */
    public static void initHitsCount() {
        mHits = new long[5];
    }

    public static void initMCC_MNC(Context context) {
        if (context == null) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator string is the MCC followed by the MNC, e.g. "46001" gives MCC "460" and MNC
        // "01".
        String operator = telephonyManager.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return;
        }
        // A 3- or 4-character operator sets only MCC; an empty operator returns early and leaves
        // earlier cached values unchanged.
        if (operator.length() >= 3) {
            MCC = operator.substring(0, 3);
        }
        if (operator.length() >= 5) {
            MNC = operator.substring(3);
        }
    }

    /**
     * 判断动画是否是快速点击
     */
    public static synchronized boolean isAnimaQuickClick(View view) {
        boolean ret;
        long currentTime = SystemClock.uptimeMillis();
        int viewId = view.getId();
        // The time is not updated for a rejected click, so the window runs from the last accepted
        // one: clicks at 0, 400 and 600 ms give false, true, false. A click on a different view is
        // always accepted and takes over the shared slot.
        if (sClickViewId == viewId && currentTime - sLastClickTime < CLICKED_INTERVAL_ISANIMACOMPLETE) {
            ret = true;
        } else {
            sLastClickTime = currentTime;
            sClickViewId = viewId;
            ret = false;
        }
        return ret;
    }

    public static boolean isColorOsRom(Context context) {
        if (mRomType == -1) {
            mRomType = getRomType(context);
        }
        return mRomType == 0;
    }

    /**
     * 判断控件是否被连续点击
     *
     * @return true为，不允许相应事件
     */
    public static synchronized boolean isCompleteClick(View view) {
        boolean ret;
        long currentTime = SystemClock.uptimeMillis();
        int viewId = view.getId();
        // Same rule as isAnimaQuickClick with an 800 ms window, sharing the same last-click state.
        if (sClickViewId == viewId && currentTime - sLastClickTime < CLICKED_INTERVAL_ISCOMPLETE) {
            ret = true;
        } else {
            sLastClickTime = currentTime;
            sClickViewId = viewId;
            ret = false;
        }
        return ret;
    }

    /**
     * 判断控件是否是快速点击控件
     */
    public static synchronized boolean isQuickClick(View view) {
        boolean ret;
        long currentTime = SystemClock.uptimeMillis();
        int viewId = view.getId();
        // Same rule with a 300 ms window; an accepted click here also restarts the window for the
        // other two checks.
        if (sClickViewId == viewId && currentTime - sLastClickTime < CLICKED_INTERVAL) {
            ret = true;
        } else {
            sLastClickTime = currentTime;
            sClickViewId = viewId;
            ret = false;
        }
        return ret;
    }

    /**
     * 应用支持 RTL 且当前语言为从右到左时返回 true
     */
    public static boolean isRtl() {
        // Both conditions are required: the manifest must declare RTL support and the default
        // locale must lay out right to left.
        boolean endApplicationFlagsEnable = (BaseContext.getAppContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
        boolean endApplicationLocalEnable = (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL);

        return endApplicationFlagsEnable && endApplicationLocalEnable;
    }



    public static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) BaseContext.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network's type is checked; the method returns false when no network is
        // active.
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            int netType = activeNetInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    // 调转应用市场，设置好评
    public static void openAppMark(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + CommonUtil.getAppPackageName(context)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
        }
    }

    public static void changeUrlEnvironment() {}
}
