// Stand-in for the NetEase one-tap login SDK's UI config (com.netease.nis.quicklogin), which
// needs the carriers' services. It keeps what it is given; the login itself is not rebuilt.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnifyUiConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;

    private UnifyUiConfig(Map<String, Object> values, List<View> customViews) {
        this.values = values;
        this.customViews = customViews;
    }

    /**
     * Settings are read back under the setter's name without "set", so setLoginBtnText gives
     * get("LoginBtnText"); the SDK's config has a typed getter for each setting instead.
     */
    public Object get(String name) {
        return values.get(name);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setBackgroundImage(String value) {
            return put("BackgroundImage", value);
        }

        public Builder setNavigationTitle(String value) {
            return put("NavigationTitle", value);
        }

        public Builder setNavigationTitleColor(int value) {
            return put("NavigationTitleColor", value);
        }

        public Builder setProtocolPageNavBackIconDrawable(Drawable value) {
            return put("ProtocolPageNavBackIconDrawable", value);
        }

        public Builder setNavigationIcon(String value) {
            return put("NavigationIcon", value);
        }

        public Builder setHideNavigation(boolean value) {
            return put("HideNavigation", value);
        }

        public Builder setHideNavigationBackIcon(boolean value) {
            return put("HideNavigationBackIcon", value);
        }

        public Builder setMaskNumberColor(int value) {
            return put("MaskNumberColor", value);
        }

        public Builder setMaskNumberSize(int value) {
            return put("MaskNumberSize", value);
        }

        public Builder setMaskNumberTopYOffset(int value) {
            return put("MaskNumberTopYOffset", value);
        }

        public Builder setMaskNumberXOffset(int value) {
            return put("MaskNumberXOffset", value);
        }

        public Builder setSloganSize(int value) {
            return put("SloganSize", value);
        }

        public Builder setSloganColor(int value) {
            return put("SloganColor", value);
        }

        public Builder setSloganTopYOffset(int value) {
            return put("SloganTopYOffset", value);
        }

        public Builder setSloganXOffset(int value) {
            return put("SloganXOffset", value);
        }

        public Builder setLoginBtnText(String value) {
            return put("LoginBtnText", value);
        }

        public Builder setLoginBtnTextColor(int value) {
            return put("LoginBtnTextColor", value);
        }

        public Builder setLoginBtnBackgroundRes(String value) {
            return put("LoginBtnBackgroundRes", value);
        }

        public Builder setLoginBtnWidth(int value) {
            return put("LoginBtnWidth", value);
        }

        public Builder setLoginBtnHeight(int value) {
            return put("LoginBtnHeight", value);
        }

        public Builder setLoginBtnTextSize(int value) {
            return put("LoginBtnTextSize", value);
        }

        public Builder setLoginBtnXOffset(int value) {
            return put("LoginBtnXOffset", value);
        }

        public Builder setLoginBtnTopYOffset(int value) {
            return put("LoginBtnTopYOffset", value);
        }

        public Builder setPrivacyTextStart(String value) {
            return put("PrivacyTextStart", value);
        }

        public Builder setPrivacyTextColor(int value) {
            return put("PrivacyTextColor", value);
        }

        public Builder setPrivacyProtocolColor(int value) {
            return put("PrivacyProtocolColor", value);
        }

        public Builder setHidePrivacyCheckBox(boolean value) {
            return put("HidePrivacyCheckBox", value);
        }

        public Builder setPrivacyMarginLeft(int value) {
            return put("PrivacyMarginLeft", value);
        }

        public Builder setPrivacyMarginRight(int value) {
            return put("PrivacyMarginRight", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("PrivacyState", value);
        }

        public Builder setPrivacySize(int value) {
            return put("PrivacySize", value);
        }

        public Builder setPrivacyBottomYOffset(int value) {
            return put("PrivacyBottomYOffset", value);
        }

        public Builder setPrivacyTextGravityCenter(boolean value) {
            return put("PrivacyTextGravityCenter", value);
        }

        public Builder setCheckedImageName(String value) {
            return put("CheckedImageName", value);
        }

        public Builder setUnCheckedImageName(String value) {
            return put("UnCheckedImageName", value);
        }

        /**
         * Position is ignored and the view only joins getCustomViews(); the SDK uses position to
         * place the view in the title bar or the body of its login page.
         */
        public Builder addCustomView(View view, String name, int position, LoginUiHelper.CustomViewListener listener) {
            view.setTag(name);
            view.setOnClickListener(v -> listener.onClick(v.getContext(), v));
            customViews.add(view);
            return this;
        }

        public Builder setDialogMode(boolean dialogMode, int width, int height, int x, int y, boolean bottom) {
            put("DialogMode", dialogMode);
            put("DialogWidth", width);
            put("DialogHeight", height);
            put("DialogX", x);
            put("DialogY", y);
            return put("DialogBottom", bottom);
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(new HashMap<>(values), new ArrayList<>(customViews));
        }
    }
}
