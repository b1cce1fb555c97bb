package com.solrirex.racer;

import static r.g.SdkLog.logDetail;

import android.app.Application;

import com.solrirex.racer.plugin.AbstractApplication;

import r.g.Networks;
import r.g.dc;
import r.g.ge;
import r.g.ii;

public class BaseApplication extends AbstractApplication {

    private static void initAds(Application application) {
        if (Networks.configured("applovin")) {
            logDetail("applovin init from application!!!");
            dc.a(application);
        }
        if(Networks.configured("mobvista")){
            logDetail("mobvista init from application!!!");
            ii.a();
        }
        if (Networks.configured("duapps")) {
            logDetail("duapps init from application!!!");
            ge.a();
        }
    }

    /**
     * For apps with their own Application class. Runs the base setup before the ads, in the same
     * order as onCreate.
     */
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
