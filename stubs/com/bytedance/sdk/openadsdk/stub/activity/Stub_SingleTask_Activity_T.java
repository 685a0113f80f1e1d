// Stand-in for Pangle/CSJ's Stub_SingleTask_Activity_T (ad SDK activity, not available here).
package com.bytedance.sdk.openadsdk.stub.activity;

public class Stub_SingleTask_Activity_T extends android.app.Activity {
}
