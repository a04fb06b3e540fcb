/*
 * Reads the APP_ID entry of this application's manifest meta-data and returns it as text.
 */
package cn.dalvotor.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneInfoUtil {
    /**
     * The application meta-data APP_ID as text, or "" when the package lookup fails.
     */
    public static String getAppId(Context context) {
        try {
            // String.valueOf turns a missing key into the text "null" instead of null, and turns a
            // numeric meta-data value into its decimal text.
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("APP_ID"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
