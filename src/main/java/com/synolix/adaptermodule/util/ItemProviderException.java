/*
 * A NullPointerException subtype, so unchecked, built only from a message string.
 */
package com.synolix.adaptermodule.util;

public class ItemProviderException extends NullPointerException{
    public ItemProviderException(String s) {
        super(s);
    }
}
