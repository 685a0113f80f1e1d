// Stand-in for Pangle/CSJ's TTDelegateActivity (ad SDK activity, not available here).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTDelegateActivity extends android.app.Activity {
}
