/*
 * Finds the running process whose pid matches this one, then compares its name with the package
 * name to tell whether the code runs in the app's default process.
 */
package app.util.common;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {



    /**
     * 根据Pid获取当前进程的名字，一般就是当前app的包名
     * @param context 上下文
     * @return 返回包名
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        // Returns null when the list is missing or empty, or has no entry for this pid.
        // isMainProcess then returns false, since equals(null) is false.
        if (runningAppProcesses == null || runningAppProcesses.size() == 0) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }



}
