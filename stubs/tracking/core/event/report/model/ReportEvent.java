// Stand-in for the ByteDance ad conversion SDK's report event (analytics SDK, not available here).
// Its server cannot be reached here: send() keeps the event in the in-process list SENT.
package tracking.core.event.report.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReportEvent {
    public static final List<ReportEvent> SENT = new ArrayList<>();

    public final String name;
    public JSONObject extra;
    public JSONObject params;
    public String tag;

    public ReportEvent(String name) {
        this.name = name;
    }

    public void send(String tag) {
        this.tag = tag;
        SENT.add(this);
    }
}
