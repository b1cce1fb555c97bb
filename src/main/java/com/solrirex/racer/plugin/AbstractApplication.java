/*
 * An Application whose onCreate passes itself to init, which gives the application to SDKAgent and
 * then initializes it; another Application class can call init directly.
 */
package com.solrirex.racer.plugin;

import android.app.Application;

import com.solrirex.racer.SDKAgent;

public class AbstractApplication extends Application {

    public static void init(Application application) {
        SDKAgent.applicationOnCreate(application);
        SDKAgent.init();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }
}
