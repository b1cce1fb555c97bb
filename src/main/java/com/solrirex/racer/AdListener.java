/*
 * Abstract alias of the ads-package AdListener in the top-level package, adding nothing.
 */
package com.solrirex.racer;

public abstract class AdListener extends com.solrirex.racer.ads.AdListener {

    
}
