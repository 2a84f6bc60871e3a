/*
 * Factory contract through which a banner gets a holder for each of its pages.
 */
package com.d.chongkk.utils.banner;

/**
 * Makes a holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
