/*
 * Callbacks for parsed M3U data: one for the header, one per entry.
 */
package com.pelnovel.iptvapp_mobile.parser;

public interface M3UHandler {
    public void onReadEXTM3U(M3UHead head);
    public void onReadEXTINF(M3UItem item);

}
