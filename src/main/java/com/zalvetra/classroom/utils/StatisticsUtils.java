/*
 * Thin wrappers over the Umeng MobclickAgent analytics calls, each logging through DebugUtil
 * first. Each start call has an end counterpart taking the same name. The Activity pair records
 * both a named page and the session resume and pause, the FragmentActivity pair only the session,
 * and the Fragment pair only the named page.
 */
package com.zalvetra.classroom.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatisticsUtils {
    private static final String TAG = "StatisticsUtils";

    /**umeng统计数据器调试设置*/
    public static void initStatistics(boolean mode, Context context) {
        //设置是否开启日志,上架的时候一定要关掉日志
        MobclickAgent.setDebugMode(mode);
        //设置是否加密
        MobclickAgent.enableEncrypt(true);
        //自动捕获异常
        MobclickAgent.setCatchUncaughtExceptions(true);
        //设置场景
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    /**Fragment统计*/
    public static void startStatis4FragmentActivity(Activity activity){
        DebugUtil.i(TAG, "startStatis4FragmentActivity("+ activity.getPackageName() +");");
        // No page name is recorded for a FragmentActivity, only the session resume.
        MobclickAgent.onResume(activity);
    }

    public static void endStatis4FragmentActivity(Activity context){
        DebugUtil.i(TAG, "endStatis4FragmentActivity("+ context.getPackageName() + ");");
        MobclickAgent.onPause(context);
    }

    /**普通Activity统计*/
    public static void startStatis4Activity(String activityName, Activity context){
        DebugUtil.i(TAG, "startStatis4Activity("+ activityName +");");
        // The name given to onPageStart must be the one later passed to onPageEnd in
        // endStatis4Activity for the page to be closed.
        MobclickAgent.onPageStart(activityName);
        MobclickAgent.onResume(context);
    }

    public static void endStatis4Activity(String activityName, Activity context){
        DebugUtil.i(TAG, "endStatis4Activity("+ activityName +");");
        MobclickAgent.onPageEnd(activityName);
        MobclickAgent.onPause(context);
    }

    /**普通Fragment统计*/
    public static void startStatis4Fragment(String fragmentName){
        DebugUtil.i(TAG, "startStatis4Fragment("+ fragmentName +");");
        // Fragments record only page start and end; the session itself is resumed by the hosting
        // activity's call.
        MobclickAgent.onPageStart(fragmentName);
    }

    public static void endStatis4Fragment(String fragmentName){
        DebugUtil.i(TAG, "endStatis4Fragment("+ fragmentName +");");
        MobclickAgent.onPageEnd(fragmentName);
    }
}
