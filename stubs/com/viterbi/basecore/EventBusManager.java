/*
 * Stand-in for the ad SDK façade com.viterbi.basecore.EventBusManager, which no registry here
 * serves. It shows no ads: init completes, the splash ends at once, and the save gate lets the
 * action through straight away. The personalised-ads switch is kept in the app's preferences.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

public class EventBusManager {
    private static final String PREFS = "vtb_ads";
    private static final String KEY_PERSONALIZED = "personalized";
    private static EventBusManager instance;

    public static synchronized EventBusManager getInstance() {
        if (instance == null) {
            instance = new EventBusManager();
        }
        return instance;
    }

    public void init(Activity activity, String channel, OnInitListener listener) {
        listener.onComplete();
    }

    /**
     * No splash ad to show in the container: the splash is over at once.
     */
    public void showSplash(Activity activity, ViewGroup container, OnSplashListener listener) {
        listener.onFinish();
    }

    /**
     * The gate before a save: with no ad to watch, it lets the action run.
     */
    public void check(Activity activity, Callback callback) {
        callback.onSuccess();
    }

    /**
     * A screen that would receive ad events; with no ads there are none to deliver.
     */
    public void register(Object subscriber) {
    }

    public boolean isPersonalizedEnabled(Activity activity) {
        return prefs(activity).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Activity activity, boolean enabled) {
        prefs(activity).edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public interface OnInitListener {
        void onComplete();
    }

    public interface OnSplashListener {
        void onFinish();
    }

    public interface Callback {
        void onSuccess();
    }
}
