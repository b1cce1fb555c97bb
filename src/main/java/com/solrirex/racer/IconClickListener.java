/*
 * Alias of the self-package IconClickListener in the top-level package, adding no methods.
 */
package com.solrirex.racer;

public interface IconClickListener extends com.solrirex.racer.self.IconClickListener {


}
