/*
 * Carries a list of classes together with string counts, a type string, and result and error
 * strings. The outer object is not Parcelable, but each ClassList entry is, so single entries can
 * be passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel move the same
 * fourteen string fields in the same order, and that shared order is what makes the round trip
 * work. currentTimeMillis is left out of both, so an entry read back from a parcel has it at 0.
 */
package com.zalvetra.classroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LuBoAndHuiFangListBean {

    public String TotalCount;
    public String RecordCount;
    public String PageCount;
    /**
     * Result, errMsg and errCode are private and have getters only; no method of this class
     * assigns them.
     */
    private String Result;
    public String Type;
    private String errMsg;
    private String errCode;
    public List<ClassList> ClassList;

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public static class ClassList implements Parcelable {

        public String TeacherName;
        public String TSTopUrl;
        public String Statue;
        public String StatueText;
        public String ClassId;
        public String MidPath;
        public String HighPath;
        public String OnePointHalfPath;
        public String TwoPath;
        public String ClassName;
        /**
         * Not part of the parcel format, so it does not survive writeToParcel followed by
         * createFromParcel; the copy that is read back holds 0.
         */
        public long currentTimeMillis;
        public String JiangYiUrl;

        public String TeacherImg;

        public String PlayTime;

        /**
         * PlayPosition has no getter or setter; it is reached through the public field and is
         * carried through the parcel as the last string written.
         */
        public String PlayPosition;

        public String getPlayTime() {
            return PlayTime;
        }

        public void setPlayTime(String PlayTime) {
            this.PlayTime = PlayTime;
        }
        public String getTeacherImg() {
            return TeacherImg;
        }
        public String getJiangYiUrl() {
            return JiangYiUrl;
        }
        public String getStatueText() {
            return StatueText;
        }
        public String getStatue() {
            return Statue;
        }
        public String getClassName() {
            return ClassName;
        }
        public String getClassId() {
            return ClassId;
        }
        public String getTeacherName() {
            return TeacherName;
        }
        public String getTSTopUrl() {
            return TSTopUrl;
        }
        public String getMidPath() {
            return MidPath;
        }
        public String getHighPath() {
            return HighPath;
        }
        public String getOnePointHalfPath() {
            return OnePointHalfPath;
        }
        public String getTwoPath() {
            return TwoPath;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Every value is a string
         * read by position, so adding, removing or reordering a field on only one side shifts
         * every later value into the wrong field.
         */
        public static final Creator<ClassList> CREATOR = new Creator<ClassList>() {
            @Override
            public ClassList createFromParcel(Parcel in) {
                ClassList classList = new ClassList();
                classList.TeacherImg = in.readString();
                classList.JiangYiUrl = in.readString();
                classList.StatueText = in.readString();
                classList.Statue =in.readString();
                classList.ClassName = in.readString();
                classList.ClassId = in.readString();
                classList.TeacherName = in.readString();
                classList.TSTopUrl = in.readString();
                classList.MidPath = in.readString();
                classList.HighPath = in.readString();
                classList.OnePointHalfPath = in.readString();
                classList.TwoPath = in.readString();
                classList.PlayTime =in.readString();
                classList.PlayPosition = in.readString();
                return classList;
            }

            @Override
            public ClassList[] newArray(int size) {
                return new ClassList[size];
            }
        };
        /**
         * Returns 0 because the entry writes only strings and no special objects such as file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(TeacherImg);
            parcel.writeString(JiangYiUrl);
            parcel.writeString(StatueText);
            parcel.writeString(Statue);
            parcel.writeString(ClassName);
            parcel.writeString(ClassId);
            parcel.writeString(TeacherName);
            parcel.writeString(TSTopUrl);
            parcel.writeString(MidPath);
            parcel.writeString(HighPath);
            parcel.writeString(OnePointHalfPath);
            parcel.writeString(TwoPath);
            parcel.writeString(PlayTime);
            parcel.writeString(PlayPosition);
        }
    }
}
