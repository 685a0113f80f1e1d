// Stand-in for AutoSize's AutoSizeConfig (screen adaptation library, not served): keeps the settings
// and the activities excluded from adaptation; no density is rewritten here.
package me.jessyan.autosize;

import java.util.LinkedHashSet;
import java.util.Set;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        this.excludeFontScale = exclude;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    public static class ExternalAdaptManager {
        private final Set<Class<?>> cancelled = new LinkedHashSet<>();

        public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
            cancelled.add(activityClass);
            return this;
        }

        public boolean isCancelAdapt(Class<?> activityClass) {
            return cancelled.contains(activityClass);
        }
    }
}
