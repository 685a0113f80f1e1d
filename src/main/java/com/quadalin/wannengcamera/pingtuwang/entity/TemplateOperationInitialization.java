/*
 * Builds a shorter operation list of seven icon and label pairs, numbering them 0 to 6 by
 * position. Ids belong to each list, so the same action can have different ids in
 * OperationInitialization: 裁剪 is 1 here but 3 there.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

import com.quadalin.wannengcamera.R;

import java.util.ArrayList;
import java.util.List;

public class TemplateOperationInitialization {
    private static OperationEntity operationEntity;
    private static List<OperationEntity> operationEntityList = new ArrayList<>();
    private static int[] imgPath = {
        R.mipmap.ic_replace,
        R.mipmap.ic_tailoring,
        R.mipmap.ic_left_handed,
        R.mipmap.ic_right_handed,
        R.mipmap.ic_horizontal_mirror,
        R.mipmap.ic_mirror_vertically,
        R.mipmap.ic_mosaic_normal,
    };
    private static String [] text={
            "替换",
            "裁剪",
            "左旋",
            "右旋",
            "水平",
            "垂直",
            "打码",
    };
    /**
     * Clears and refills one shared static list, so a list returned earlier changes in place.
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
