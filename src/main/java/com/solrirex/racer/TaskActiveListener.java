/*
 * Alias of the listener-package TaskActiveListener in the top-level package, adding no methods.
 */
package com.solrirex.racer;

public interface TaskActiveListener extends com.solrirex.racer.listener.TaskActiveListener {}
