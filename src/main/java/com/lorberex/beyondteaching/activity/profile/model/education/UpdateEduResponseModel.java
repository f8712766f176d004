/*
 * Adds no fields or behaviour to ProfileModelResponse and declares only a public no-argument
 * constructor.
 */
package com.lorberex.beyondteaching.activity.profile.model.education;

import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;

public class UpdateEduResponseModel extends ProfileModelResponse {

    public UpdateEduResponseModel() {
    }

}
