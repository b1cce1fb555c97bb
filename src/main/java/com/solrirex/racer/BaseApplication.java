package com.solrirex.racer;

import android.app.Application;

import com.solrirex.racer.plugin.AbstractApplication;

import r.g.dc;
import r.g.ge;
import r.g.ii;
import r.g.ka;
import r.g.mc;

public class BaseApplication extends AbstractApplication {

    private static void initAds(Application application) {
        if (ka.a("applovin")) {
            mc.b("applovin init from application!!!");
            dc.a(application);
        }
        if(ka.a("mobvista")){
            mc.b("mobvista init from application!!!");
            ii.a();
        }
        if (ka.a("duapps")) {
            mc.b("duapps init from application!!!");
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
