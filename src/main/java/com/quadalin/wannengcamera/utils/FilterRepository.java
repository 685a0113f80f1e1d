/*
 * Builds filter lists from fixed name arrays, with each id equal to the array index. getFilters
 * and getStyleFilters return the same eight entries (ids 0–7). The video list has five (ids 0–4).
 */
package com.quadalin.wannengcamera.utils;

import com.quadalin.wannengcamera.info.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜列表。滤镜 id 即列表中的序号，0 为原图；照片（风格）滤镜和视频滤镜各一组。
 */
public class FilterRepository {
    private static final String[] STYLE_NAMES = {"原图", "黑白", "怀旧", "暖色", "冷色", "高对比", "反色", "柔和"};
    private static final String[] VIDEO_NAMES = {"原片", "黑白", "怀旧", "暖色", "冷色"};

    /**
     * Returns a new list on each call, so a caller that edits its list does not affect other
     * callers.
     */
    private static List<FilterEntity> build(String[] names) {
        List<FilterEntity> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new FilterEntity(i, names[i]));
        }
        return list;
    }

    public static List<FilterEntity> getFilters() {
        return build(STYLE_NAMES);
    }

    public static List<FilterEntity> getStyleFilters() {
        return build(STYLE_NAMES);
    }

    public static List<FilterEntity> getVideoFilters() {
        return build(VIDEO_NAMES);
    }
}
