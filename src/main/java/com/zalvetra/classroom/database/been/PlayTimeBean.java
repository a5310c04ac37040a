/*
 * Carries a play-time record for one video: its id, the time played, the total time, a video type
 * and the time the record was taken. Unlike the other beans here, it does not implement
 * Serializable, and it has no setter-free way to build a full record except the five-argument
 * constructor.
 */
package com.zalvetra.classroom.database.been;

/**
 * 描述：播放时长
 */
public class PlayTimeBean {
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
     * 视频类型
     */
    private int video_type;
    /**
     * 播放记录时间
     */
    private long record_time;

    /**
     * Sets only the id, so play time, total time and type start at 0 and record_time starts at 0L.
     */
    public PlayTimeBean(String video_id) {
        this.video_id = video_id;
    }

    /**
     * record_time is a long, while the two durations and the type are ints.
     */
    public PlayTimeBean(String video_id, int play_time, int total_time, int video_type, long record_time) {
        this.video_id = video_id;
        this.play_time = play_time;
        this.total_time = total_time;
        this.video_type = video_type;
        this.record_time = record_time;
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

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public long getRecord_time() {
        return record_time;
    }

    public void setRecord_time(long record_time) {
        this.record_time = record_time;
    }

    @Override
    public String toString() {
        // Lists every field, with the id in quotes.
        return "PlayTimeBean{" +
                "video_id='" + video_id + '\'' +
                ", play_time=" + play_time +
                ", total_time=" + total_time +
                ", video_type=" + video_type +
                ", record_time=" + record_time +
                '}';
    }
}
