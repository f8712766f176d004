/*
 * Callback interface that passes a list position and its Datum to an implementer.
 */
package com.lorberex.beyondteaching.listener;

import com.lorberex.beyondteaching.model.home.Datum;

public interface ItemListener {
public void scrollLastItem(int position, Datum datum);
}
