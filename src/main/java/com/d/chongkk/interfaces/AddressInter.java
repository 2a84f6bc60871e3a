/*
 * Declares two callbacks that each receive a list position as their only argument.
 */
package com.d.chongkk.interfaces;

public interface AddressInter {
    void Item(int position);

    void edit(int position);
}
