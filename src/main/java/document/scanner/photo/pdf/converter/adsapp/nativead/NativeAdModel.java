/*
 * A Gson model for the ad-list response: a message, a status flag, and a data array of ad entries.
 * Each entry holds an id, name, icon, media, title, url and package name as strings. NativeService
 * returns it wrapped in a Retrofit Call, and HotAppsActivity keeps the entries in its ads list.
 */
package document.scanner.photo.pdf.converter.adsapp.nativead;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NativeAdModel {


    @SerializedName("message")
    private String message;
    /**
     * Stays null when the response has no data key, so callers of getDatass must handle null;
     * there is no setter for it.
     */
    @SerializedName("data")
    private ArrayList<Datass> datass = null;
    /**
     * Boxed, so a missing status reads as null rather than false.
     */
    @SerializedName("status")
    private Boolean status;

    public ArrayList<Datass> getDatass() {
        return datass;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * These fields have no annotations, so their JSON keys must match the field names exactly,
     * ads_package_name for example.
     */
    public class Datass {

        private String id;
        private String ads_name;
        private String ads_icon;
        private String ads_media;
        private String ads_title;
        private String ads_url;
        private String ads_package_name;

        public String getId() {
            return id;
        }

        public String getAds_icon() {
            return ads_icon;
        }

        public String getAds_media() {
            return ads_media;
        }

        public String getAds_name() {
            return ads_name;
        }

        public String getAds_package_name() {
            return ads_package_name;
        }

        public String getAds_title() {
            return ads_title;
        }

        public String getAds_url() {
            return ads_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAds_icon(String ads_icon) {
            this.ads_icon = ads_icon;
        }

        public void setAds_media(String ads_media) {
            this.ads_media = ads_media;
        }

        public void setAds_name(String ads_name) {
            this.ads_name = ads_name;
        }

        public void setAds_package_name(String ads_package_name) {
            this.ads_package_name = ads_package_name;
        }

        public void setAds_title(String ads_title) {
            this.ads_title = ads_title;
        }

        public void setAds_url(String ads_url) {
            this.ads_url = ads_url;
        }

    }
}
