// Stand-in for Pangle/CSJ's Stub_Standard_Portrait_Activity (ad SDK activity, not available here).
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Standard_Portrait_Activity extends android.app.Activity {
}
