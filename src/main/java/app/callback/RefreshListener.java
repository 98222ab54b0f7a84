/*
 * Refresh hook; ListenerHub keeps at most one registered instance.
 */
package app.callback;

public interface RefreshListener {

    void onRefresh();
}
