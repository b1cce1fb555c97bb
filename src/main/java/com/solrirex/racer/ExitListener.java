/*
 * Alias of the ads-listener ExitListener in the top-level package, adding no methods.
 */
package com.solrirex.racer;

public interface ExitListener extends com.solrirex.racer.ads.listener.ExitListener {


}
