// Stand-in for a second analytics tracker: no network, it only logs each event to Logcat.
package b.f.a;

import android.util.Log;

import java.util.Map;

/** Event tracker that logs with tag "c_2". */
public class c_2 {

    private c_2() {
    }

    public static void t(String eventKey, Map<String, String> params) {
        Log.i("c_2", "t " + eventKey + " " + params);
    }
}
