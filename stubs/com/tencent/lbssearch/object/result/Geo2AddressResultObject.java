// Stand-in for Tencent's com.tencent.lbssearch.object.result.Geo2AddressResultObject: toJson() gives
// {"status":0,"result":{"address":..,"ad_info":{"nation","province","city","district","adcode"},..}}.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

import org.json.JSONObject;

public class Geo2AddressResultObject extends BaseObject {
    /**
     * Only keeps the JSON; parses no result fields.
     */
    public Geo2AddressResultObject(JSONObject json) { this.json = json; }
}
