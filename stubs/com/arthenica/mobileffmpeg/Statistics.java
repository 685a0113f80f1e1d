// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Statistics: progress of a running command.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final long executionId;
    private final int time;

    public Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    public long getExecutionId() {
        return executionId;
    }

    /** Milliseconds of media processed so far. */
    public int getTime() {
        return time;
    }
}
