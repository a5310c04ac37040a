/*
 * Holds a response whose Info is a single InfoBean object, not a list. That object carries a mix
 * of double-valued rates, int times and counts, an int flag and one boolean. All methods are plain
 * field accessors with no conversion, so values come back in exactly the type and form stored.
 */
package com.zalvetra.classroom.bean;

public class LiveOnlineNumber extends BaseResult {


    /**
     * Info : {"LiveId":0,"acceSpeed":0,"speed":0,"curTime":0,"curNumber":0,"isAcceSpeed":0,"maxSpeed":0,"moderSpeed":0,"totalTime":0,"person":0,"topTime":0,"isShowPerson":true}
     */

    private InfoBean Info;



    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {
        /**
         * LiveId : 0
         * acceSpeed : 0
         * speed : 0
         * curTime : 0
         * curNumber : 0
         * isAcceSpeed : 0
         * maxSpeed : 0
         * moderSpeed : 0
         * totalTime : 0
         * person : 0
         * topTime : 0
         * isShowPerson : true
         */

        private int LiveId;
        /**
         * acceSpeed, speed, curNumber, maxSpeed and moderSpeed are doubles although the sample
         * shows 0; a whole number such as 3 is held as 3.0, so a caller that shows one as a count
         * must round or cast it.
         */
        private double acceSpeed;
        private double speed;
        /**
         * curTime, totalTime and topTime are ints, so any fractional value would not fit these
         * fields.
         */
        private int curTime;
        private double curNumber;
        /**
         * An int, not a boolean, so it holds whatever integer is given; only isShowPerson is a
         * true boolean here.
         */
        private int isAcceSpeed;
        private double maxSpeed;
        private double moderSpeed;
        private int totalTime;
        /**
         * person is an int count, separate from the double curNumber; nothing keeps the two equal.
         */
        private int person;
        private int topTime;
        /**
         * With the accessors isShowPerson and setShowPerson, the JavaBeans property name is
         * showPerson while the field keeps the is prefix.
         */
        private boolean isShowPerson;

        public int getLiveId() {
            return LiveId;
        }

        public void setLiveId(int LiveId) {
            this.LiveId = LiveId;
        }

        public double getAcceSpeed() {
            return acceSpeed;
        }

        public void setAcceSpeed(double acceSpeed) {
            this.acceSpeed = acceSpeed;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public int getCurTime() {
            return curTime;
        }

        public void setCurTime(int curTime) {
            this.curTime = curTime;
        }

        public double getCurNumber() {
            return curNumber;
        }

        public void setCurNumber(double curNumber) {
            this.curNumber = curNumber;
        }

        public int getIsAcceSpeed() {
            return isAcceSpeed;
        }

        public void setIsAcceSpeed(int isAcceSpeed) {
            this.isAcceSpeed = isAcceSpeed;
        }

        public double getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(double maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public double getModerSpeed() {
            return moderSpeed;
        }

        public void setModerSpeed(double moderSpeed) {
            this.moderSpeed = moderSpeed;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public int getPerson() {
            return person;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        public int getTopTime() {
            return topTime;
        }

        public void setTopTime(int topTime) {
            this.topTime = topTime;
        }

        public boolean isShowPerson() {
            return isShowPerson;
        }

        public void setShowPerson(boolean showPerson) {
            isShowPerson = showPerson;
        }
    }
}
