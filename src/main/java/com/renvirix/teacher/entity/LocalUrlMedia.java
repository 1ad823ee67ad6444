/*
 * Describes one locally attached image or voice item by wrapping a picture-selector LocalMedia
 * with an id, name, mode, hide flag, upload position and sort order. The class implements both
 * Serializable and Parcelable. For Parcelable, the Parcel constructor must read values in exactly
 * the order writeToParcel writes them: picMode, picId, mMedia, assessMode, isHide, picName.
 */
package com.renvirix.teacher.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;

public class LocalUrlMedia implements Serializable, Parcelable {
    private int picMode;//1 图片 2 语音
    private String picId;////id
    private LocalMedia mMedia;//图片实体
    private String assessMode;//评价方式
    private String picName;//pic名称
    private int isHide;//是否需要隐藏
    private int loadPosition;//正在上传的位置
    private int sort;//那一段音频或多张图片的加入顺序

    public LocalUrlMedia() {
    }
    public int getSort() {
        return sort;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
    public String getPicId() {
        return picId;
    }
    public void setPicId(String picId) {
        this.picId = picId;
    }
    public int getLoadPosition() {
        return loadPosition;
    }
    public void setLoadPosition(int loadPosition) {
        this.loadPosition = loadPosition;
    }
    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getAssessMode() {
        return assessMode;
    }

    public void setAssessMode(String assessMode) {
        this.assessMode = assessMode;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public int getPicMode() {
        return picMode;
    }

    public void setPicMode(int picMode) {
        this.picMode = picMode;
    }

    public LocalMedia getMedia() {
        return mMedia;
    }

    public void setMedia(LocalMedia media) {
        mMedia = media;
    }

    /**
     * Reads in the same order that writeToParcel writes. Adding or reordering a value on one side
     * without the other shifts every later read. The media is unparcelled with LocalMedia's class
     * loader so its class can be found.
     */
    protected LocalUrlMedia(Parcel in) {
        picMode = in.readInt();
        picId = in.readString();
        mMedia = in.readParcelable(LocalMedia.class.getClassLoader());
        assessMode = in.readString();
        isHide = in.readInt();
        picName=in.readString();
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild one item and newArray to
     * allocate typed arrays of a given size.
     */
    public static final Creator<LocalUrlMedia> CREATOR = new Creator<LocalUrlMedia>() {
        @Override
        public LocalUrlMedia createFromParcel(Parcel in) {
            return new LocalUrlMedia(in);
        }

        @Override
        public LocalUrlMedia[] newArray(int size) {
            return new LocalUrlMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(picMode);
        dest.writeString(picId);
        // Passes the caller's flags through so LocalMedia writes itself under the same parcelling
        // context.
        dest.writeParcelable(mMedia, flags);
        dest.writeString(assessMode);
        dest.writeInt(isHide);
        dest.writeString(picName);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
