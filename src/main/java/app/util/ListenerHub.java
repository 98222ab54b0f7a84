/*
 * Holds app-wide callback registrations in a lazily created singleton: any number of
 * TwoBeanListeners in a list, plus one LoadListener slot and one RefreshListener slot.
 */
package app.util;

import app.callback.LoadListener;
import app.callback.RefreshListener;
import app.callback.TwoBeanListener;

import java.util.ArrayList;
import java.util.List;

public class ListenerHub {
    private static ListenerHub instance;
    /**
     * Allows duplicates, and removeListener drops only the first equal entry. getListeners hands
     * out this list itself, so changes made through it change the hub.
     */
    private final List<TwoBeanListener> listeners = new ArrayList<>();
    private LoadListener loadListener;
    private RefreshListener refreshListener;

    public static ListenerHub getInstance() {
        if (instance == null) {
            synchronized (ListenerHub.class) {
                if (instance == null) {
                    instance = new ListenerHub();
                }
            }
        }
        return instance;
    }

    public void addListener(TwoBeanListener twoBeanListener) {
        listeners.add(twoBeanListener);
    }

    public RefreshListener getRefreshListener() {
        return refreshListener;
    }

    public List<TwoBeanListener> getListeners() {
        return listeners;
    }

    public LoadListener getLoadListener() {
        return loadListener;
    }

    public void removeListener(TwoBeanListener twoBeanListener) {
        listeners.remove(twoBeanListener);
    }

    /**
     * Setting replaces the previous listener; null clears the slot.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
