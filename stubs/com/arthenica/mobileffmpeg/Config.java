// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (native library, not on Maven Central):
// return codes, the statistics callback and the output of the last command.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static StatisticsCallback statisticsCallback;
    static String lastCommandOutput = "";

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }
}
