/*
 * Holds a video's accumulated play time next to its total time, keyed by the video id string. It
 * is Serializable and has no no-argument constructor, so every instance is built with all three
 * values.
 */
package com.zalvetra.classroom.database.been;

import java.io.Serializable;

/**
 * 描述：单个视频播放时长存储数据实体类【该表为视频的积累播放时长】
 * SingleVedioBean implements Serializable
 */
public class SingleVedioBean implements Serializable{
    /**
     * 视频id
     */
    private String video_id;
    /**
     * 已播放时长
     */
    private int play_time;
    /**
     * 总时长
     */
    private int total_time;

    /**
     * Stores the three values as given, without comparing play time to total time.
     */
    public SingleVedioBean(String video_id, int play_time, int total_time) {
        this.video_id = video_id;
        this.play_time = play_time;
        this.total_time = total_time;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getPlay_time() {
        return play_time;
    }

    public void setPlay_time(int play_time) {
        this.play_time = play_time;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    @Override
    public String toString() {
        return "SingleVedioBean{" +
                "video_id='" + video_id + '\'' +
                ", play_time=" + play_time +
                ", total_time=" + total_time +
                '}';
    }
}
