/*
 * Called after Promotion's icon view has opened the first promotion on a click.
 */
package com.solrirex.racer.self;

public interface IconClickListener {
    void onIconClick();
}
