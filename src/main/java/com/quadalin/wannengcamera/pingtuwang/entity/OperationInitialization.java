/*
 * Builds the editing-operation menu as a list of OperationEntity items. Each icon resource in
 * imgPath is paired with the label at the same index in text, and that index becomes the item's
 * id. One loop walks both arrays, so they must stay in step and have the same length.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import com.quadalin.wannengcamera.R;

import java.util.ArrayList;
import java.util.List;

public class OperationInitialization {
    private static OperationEntity operationEntity;
    private static List<OperationEntity> operationEntityList = new ArrayList<>();
    private static int[] imgPath = {
        R.mipmap.ic_replace,
        R.mipmap.ic_move_up,
        R.mipmap.ic_move_down,
        R.mipmap.ic_tailoring,
        R.mipmap.ic_delete,
        R.mipmap.ic_insert,
        R.mipmap.ic_left_handed,
        R.mipmap.ic_right_handed,
        R.mipmap.ic_horizontal_mirror,
        R.mipmap.ic_mirror_vertically,
        R.mipmap.ic_mosaic_normal,
    };
    private static String [] text={
            "替换",
            "上移",
            "下移",
            "裁剪",
            "删除",
            "插入",
            "左旋",
            "右旋",
            "水平",
            "垂直",
            "打码",
    };
    /**
     * Clears and refills the same static list on every call, so a list returned earlier is rebuilt
     * in place by the next call.
     */
    public static List<OperationEntity> getOperationList(){
        operationEntityList.clear();
        for (int i = 0; i < imgPath.length; i++) {
            operationEntity = new OperationEntity(i,imgPath[i],text[i]);
            operationEntityList.add(operationEntity);
        }
        return operationEntityList;
    }
}
