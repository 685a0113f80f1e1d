// Stand-in for Pangle/CSJ's TTAdConstant (ad SDK, not available here).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES, HOME_OPEN_BONUS, GAME_GIFT_BONUS
    }
}
