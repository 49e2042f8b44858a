package app.work.runtime;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import core.ProcessConfig;
import app.work.core.WorkLogger;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Helper methods to fetch process specific information.
 */
public abstract class ProcessUtils {
    public static final String TAG = WorkLogger.makeTag("ProcessUtils");

    // Use reflection to reach the hidden ActivityThread method.
    private static final String ACTIVITY_THREAD = "android.app.ActivityThread";
    private static final String METHOD_CURRENT_PROCESS_NAME = "currentProcessName";

    /**
     * Whether the current process is the default process for the app,
     * i.e. the one named in the application info.
     */
    public static boolean isDefaultProcess(Context context,
            ProcessConfig processConfig) {

        String processName = null;
        // From API 28 the platform returns the name directly. Older releases need the reflective
        // lookup and the pid fallback below.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                // Loading with initialize=false avoids running ActivityThread's static
                // initializers. Any failure in this block, including linkage errors, is caught as
                // Throwable.
                ClassLoader classLoader = ProcessUtils.class.getClassLoader();

                // Reflective call of ActivityThread.currentProcessName()
                Class<?> clazz = Class.forName(ACTIVITY_THREAD, false, classLoader);
                Method currentProcess = clazz.getDeclaredMethod(METHOD_CURRENT_PROCESS_NAME);
                currentProcess.setAccessible(true);
                Object currentProcessName = currentProcess.invoke(null);
                // A null or non-String result leaves processName null, so the pid lookup below
                // runs.
                if (currentProcessName instanceof String) {
                    processName = (String) currentProcessName;
                }
            } catch (Throwable throwable) {
                // Not fatal; the process name is looked up another way below.
                WorkLogger.getInstance()
                        .verbose(TAG, "Unable to check ActivityThread for processName", new Throwable[]{throwable});
            }
            // Fall back to matching the pid against the running app processes.
            if (processName == null) {
                // A null ActivityManager, or a null or empty process list, leaves processName
                // null.
                int pid = Process.myPid();
                ActivityManager activityManager =
                        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processes =
                            activityManager.getRunningAppProcesses();
                    if (processes != null && !processes.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo process : processes) {
                            if (process.pid == pid) {
                                processName = process.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }

        String expectedDefaultProcessName = null;
        if (!TextUtils.isEmpty(expectedDefaultProcessName)) {
            return TextUtils.equals(processName, expectedDefaultProcessName);
        } else {
            // If no name was found, processName is null and this returns true only when the
            // application info name is also null.
            return TextUtils.equals(processName, context.getApplicationInfo().processName);
        }
    }
}
