// Stand-in for the Pangle download library's JumpKllkActivity (ad SDK activity, not available here).
package com.ss.android.downloadlib.activity;

public class JumpKllkActivity extends android.app.Activity {
}
