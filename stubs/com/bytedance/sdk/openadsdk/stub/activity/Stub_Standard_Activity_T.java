// Stand-in for Pangle/CSJ's Stub_Standard_Activity_T (ad SDK activity, not available here).
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_Standard_Activity_T extends android.app.Activity {
}
