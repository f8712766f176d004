/*
 * Subclasses ProfileModelResponse without new members and has just an empty public no-argument
 * constructor.
 */
package com.lorberex.beyondteaching.activity.profile.model.experience;

import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;

public class UpdateExpResponseModel extends ProfileModelResponse {

    public UpdateExpResponseModel() {
    }

}
