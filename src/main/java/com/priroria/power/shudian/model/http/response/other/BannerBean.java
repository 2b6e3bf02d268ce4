/*
 * Carries a banner's address and pic strings so Android can pass them between components in a
 * Parcel: writeToParcel writes both strings, and CREATOR rebuilds an instance through the
 * protected constructor, which reads them back.
 */
package com.priroria.power.shudian.model.http.response.other;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBean implements Parcelable {

    String address;
    String pic;

    /**
     * Reads address before pic, the same order writeToParcel writes them; changing one order
     * without the other swaps the two values.
     */
    protected BannerBean(Parcel in) {
        address = in.readString();
        pic = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getPic() {
        return pic;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
}
