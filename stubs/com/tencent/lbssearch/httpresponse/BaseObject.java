// Stand-in for Tencent's com.tencent.lbssearch.httpresponse.BaseObject (Tencent's search SDK is not
// served): a result keeps the JSON it was built from.
package com.tencent.lbssearch.httpresponse;

import org.json.JSONObject;

public class BaseObject {
    public int status;
    public String message = "";
    protected JSONObject json = new JSONObject();

    public JSONObject toJson() { return json; }

    public boolean isStatusOk() { return status == 0; }
}
