// Stand-in for Tencent COS's com.tencent.cos.xml.model.CosXmlResult.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode = 200;
    public String accessUrl = "";
}
