/*
 * Extends ProfileModelResponse unchanged, adding only an empty public constructor that takes no
 * arguments.
 */
package com.lorberex.beyondteaching.activity.profile.model.update_contact;

import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;

public class UpdateContactResponseModel extends ProfileModelResponse {

    public UpdateContactResponseModel() {
    }

}
