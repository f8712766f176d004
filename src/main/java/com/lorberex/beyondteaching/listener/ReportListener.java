/*
 * Single-method callback that hands one Datum to whoever implements reportContent.
 */
package com.lorberex.beyondteaching.listener;

import com.lorberex.beyondteaching.model.home.Datum;

public interface ReportListener {
    public void reportContent(Datum datum);
}
