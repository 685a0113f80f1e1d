/*
 * A data class for an image search response whose public fields are filled by Gson from JSON keys
 * of the same names. The top level holds paging and count fields plus a list of DataDTO entries,
 * each describing one image result with several URL variants, size fields and source fields.
 * Fields typed Object accept any JSON value. Fields declared as Integer instead of int stay null
 * when their key is absent.
 */
package com.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 打开百度图片返回体
 */

public class BaiDuPicBean {
    public Integer isNeedAsyncRequest;
    public String bdFmtDispNum;
    public String bdIsClustered;
    public Integer displayNum;
    public String bdSearchTime;
    public String gsm;
    public String queryEnc;
    public String queryExt;
    public Integer listNum;
    /**
     * Stays null when the JSON has no data key.
     */
    public List<DataDTO> data;

    /**
     * One result entry; it is static, so Gson can construct it without an outer instance.
     */
    public static class DataDTO {
        public Object face_info;
        public Object resourceInfo;
        public String bdSourceName;
        public Object simid_info;
        public Integer isCopyright;
        public Object xiangshi_info;
        public Integer is_gif;
        public String bdImgnewsDate;
        public String fromJumpUrl;
        public String bdSrcType;
        public String hoverURL;
        public Integer partnerId;
        public String middleURL;
        public Object commodityInfo;
        public String personalized;
        public Integer isAspDianjing;
        public String hasThumbData;
        public String filesize;
        public String adType;
        public String strategyAssessment;
        public String currentIndex;
        /**
         * Alternate URL sets, each read through ReplaceUrlDTO's explicit key names.
         */
        public List<ReplaceUrlDTO> replaceUrl;
        public String type;
        public String is;
        public String bdFromPageTitlePrefix;
        public Integer width;
        public String hasAspData;
        public String simid;
        public String objURL;
        public String os;
        public Integer isCommodity;
        public String adPicId;
        public String thumbURL;
        public String cs;
        public String fromURL;
        public String source_type;
        public String fromPageTitle;
        public String fromPageTitleEnc;
        public String shituToken;
        public Integer spn;
        public String pi;
        public String fromURLHost;
        public Integer hasLarge;
        public Integer bdSetImgNum;
        public Integer height;
        public String imgType;
        public String di;
        public String largeTnImageUrl;
        public String imgCollectionWord;
        public Integer pageNum;
        public String token;

        /**
         * The only class in this file that uses SerializedName; every other field depends on its
         * name matching its JSON key exactly.
         */
        public static class ReplaceUrlDTO {
            /**
             * These four fields differ only in the case of Url and URL. Each SerializedName value repeats its
             * field's spelling with a capital first letter, so keep each pair matched when
             * renaming.
             */
            @SerializedName("ObjUrl")
            public String objUrl;
            @SerializedName("FromUrl")
            public String fromUrl;
            @SerializedName("ObjURL")
            public String objURL;
            @SerializedName("FromURL")
            public String fromURL;
        }
    }
}
