/*
 * Static wrapper over android.util.Log that prints only when debugging is on. The debug flag is
 * worked out once, when the class loads, from whether a config file exists under external storage.
 * Every public method goes through log, which builds the message with buildMessage, builds the tag
 * with buildTag and hands both to printLog. printLog checks the flag again for each level, so
 * nothing is printed at any level while the flag is off.
 */
package com.smart.app.jijia.weather;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class DebugLogUtil
{
    /**
     * Forms the tag together with versionName in buildTag, for example "SmartWeather --> 1.0.5.m".
     */
    private static String logTag = "SmartWeather";
    private static String versionName = "1.0.5.m";
    // 存在调试配置文件时才输出日志
    private static boolean sDebugEnabled = TextUtils.isEmpty("Smart_System_Environment_Config/Jijia_JJNovel_Debug") ||
            new File(Environment.getExternalStorageDirectory(), "Smart_System_Environment_Config/Jijia_JJNovel_Debug").exists();

    /**
     * Returns the same flag that gates every branch of printLog.
     */
    public static boolean isDebugEnabled()
    {
        return sDebugEnabled;
    }

    /**
     * Builds "tag --> info" and appends " --> throwableMessage" only when that part is non-empty;
     * for example tag "Net", info "fail" and throwable "timeout" give "Net --> fail --> timeout".
     */
    private static void log(String tag, String info, LOG_LEVEL logLevel, String throwableMessage)
    {
        String message = buildMessage(tag, info);
        if (!TextUtils.isEmpty(throwableMessage))
        {
            message = new StringBuilder(message).append(" --> ").append(throwableMessage).toString();
        }
        printLog(buildTag(), message, logLevel);
    }

    public static void logDebug(String tag, String info)
    {
        // Checking the flag here skips building the string when logging is off; printLog checks it
        // again.
        if (sDebugEnabled)
        {
            log(tag, info, LOG_LEVEL.DEBUG, "");
        }
    }

    private static String buildMessage(String tag, String message)
    {
        return new StringBuilder(tag).append(" --> ").append(message).toString();
    }

    private static String buildTag()
    {
        return new StringBuilder(logTag).append(" --> ").append(versionName).toString();
    }

    public static void logDebugFormat(String tag, String format, Object... args)
    {
        if (sDebugEnabled)
        {
            // String.format runs only when the flag is on, so a bad format string throws only in
            // debug runs.
            String info = String.format(format, args);
            log(tag, info, LOG_LEVEL.DEBUG, "");
        }
    }

    /**
     * Unlike the debug methods, this one always builds the strings and leaves the flag check to
     * printLog.
     */
    public static void logInfo(String tag, String info)
    {
        log(tag, info, LOG_LEVEL.INFO, "");
    }

    public static void logWarn(String tag, String info)
    {
        log(tag, info, LOG_LEVEL.WARN, "");
    }

    public static void logError(String tag, String info)
    {
        // Passes an empty throwable message, so no trailing " --> " part is added.
        logErrorDetail(tag, info, "");
    }

    public static void logErrorDetail(String tag, String info, String throwableMessage)
    {
        log(tag, info, LOG_LEVEL.ERROR, throwableMessage);
    }

    /**
     * Maps each level to the matching Log call; each branch is gated on the flag.
     */
    private static void printLog(String tag, String message, LOG_LEVEL logLevel)
    {
        switch (logLevel)
        {
        case ERROR:
            if (sDebugEnabled)
            {
                Log.e(tag, message);
            }
            break;
        case WARN:
            if (sDebugEnabled)
            {
                Log.w(tag, message);
            }
            break;
        case INFO:
            if (sDebugEnabled)
            {
                Log.i(tag, message);
            }
            break;
        case DEBUG:
            if (sDebugEnabled)
            {
                Log.d(tag, message);
            }
            break;
        }
    }

    private enum LOG_LEVEL
    {
        ERROR, WARN, INFO, DEBUG, VERBOSE,
    }


}
