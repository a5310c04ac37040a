/*
 * Simulates an audience count that rises and then falls. Once startTimerTask is called, a Timer
 * fires once per second on its own thread. For the first 15 ticks each tick raises a per-second
 * rate, and after that each tick lowers it. Each tick adds the rate to a running total, which is
 * logged until the rate drops to zero or below.
 */
package com.zalvetra.classroom.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

//设定直播开始为0时0分0秒，主播的阈值设定为100，则最大值S_max=200，
// 增长分析时前15秒为增长阶段，此阶段a1=S_max/15=13.3，
// a2=a1/3=4.4为下降斜率，15秒后开始按照a2下降，递减至0

public class LiveNumUtils {
    private static String TAG = LiveNumUtils.class.getSimpleName();

    /**
     * With these defaults the rate peaks at about 200 after 15 rises of about 13.33 each, then
     * falls about 4.44 per tick, so it returns to zero roughly 45 ticks later.
     */
    private double averageValue = 100;
    private double maxValue = 2 * averageValue;
    private double riseStep = maxValue / 15;
    private double fallStep = riseStep / 3;
    private double currentRate = 0;
    private double totalNum = 0;
    private int elapsedSeconds = 0;
    TimerTask timerTask;
    Timer timer = new Timer();

    private static final int MAX_SECONDS = 60;
    private static final int LIMIT = 3 * 2000;

    Handler handler = new Handler(Looper.getMainLooper());

    public LiveNumUtils() {
        DebugUtil.i(TAG, "初始值s_avg=" + averageValue);
        DebugUtil.i(TAG, "初始值s_max=" + maxValue);
        DebugUtil.i(TAG, "初始值a1=" + riseStep);
        DebugUtil.i(TAG, "初始值a2=" + fallStep);
    }

    public void startTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {

                if (elapsedSeconds < 15) {
                    if (elapsedSeconds >= MAX_SECONDS) {
                        stopTimerTask();
                        return;
                    }
                    currentRate += riseStep;
                } else {
                    currentRate -= fallStep;
                }

                // The check comes after the rate update, so the final non-positive rate is never
                // added to totalNum.
                if (currentRate <= 0) {
                    //当斜率小于等于0时停止计时器
                    stopTimerTask();
                    return;
                }

                totalNum += currentRate;

                DebugUtil.i(TAG, "当前人数" + totalNum + "当前时间" + elapsedSeconds);

                // The counter only advances on ticks that added to the total, and it alone decides
                // which phase the next tick is in.
                elapsedSeconds++;
            }
        };
        //延时0S后每隔1秒执行一次run线程
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Only the task is cancelled, not the Timer, so a later startTimerTask can schedule again on
     * the same Timer.
     */
    private void stopTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }
}
