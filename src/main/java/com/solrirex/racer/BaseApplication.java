/*
 * Application subclass that runs the parent setup and then starts each ad network that Networks
 * reports as configured, checking applovin, mobvista and duapps in that order. Apps that cannot
 * extend this class can call the static init with their own Application instead. That call runs
 * the same parent setup and the same network start-up.
 */
package com.solrirex.racer;

import static r.g.SdkLog.logDetail;

import android.app.Application;

import com.solrirex.racer.plugin.AbstractApplication;

import r.g.AppLovin;
import r.g.DuApps;
import r.g.Mobvista;
import r.g.Networks;

public class BaseApplication extends AbstractApplication {

    private static void initAds(Application application) {
        if (Networks.configured("applovin")) {
            logDetail("applovin init from application!!!");
            AppLovin.init(application);
        }
        if(Networks.configured("mobvista")){
            logDetail("mobvista init from application!!!");
            Mobvista.init();
        }
        if (Networks.configured("duapps")) {
            logDetail("duapps init from application!!!");
            DuApps.init();
        }
    }

    public static void init(Application application) {
        AbstractApplication.init(application);
        initAds(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAds(this);
    }

}
