/*
 * Holds the three texts of one profile-completion card: item_tell shown as the title, item_add as
 * the description and btn_add as the button label. It is Serializable so it can travel in a
 * fragment's argument bundle.
 */
package com.lorberex.beyondteaching.fragment.home.user_profile_scroller;

import java.io.Serializable;

public class UserScrollerModel implements Serializable {

    String item_add;
    String item_tell;
    String btn_add;

    public String getItem_add() {
        return item_add;
    }

    public void setItem_add(String item_add) {
        this.item_add = item_add;
    }

    public String getItem_tell() {
        return item_tell;
    }

    public void setItem_tell(String item_tell) {
        this.item_tell = item_tell;
    }

    public String getBtn_add() {
        return btn_add;
    }

    public void setBtn_add(String btn_add) {
        this.btn_add = btn_add;
    }
}
