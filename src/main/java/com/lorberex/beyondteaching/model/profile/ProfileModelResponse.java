package com.lorberex.beyondteaching.model.profile;

import java.io.Serializable;

/**
 * Reply of the profile calls. Serializable because the loaded profile travels to the edit
 * screens and the followers list in intents.
 */
public class ProfileModelResponse implements Serializable {

    /**
     * "200" done, "402" no (more) data, "403" unknown or expired session, "405" not
     * verified yet; compared as text by the screens.
     */
    private String responseCode;

    /**
     * Shown to the user as it is.
     */
    private String message;

    private Data data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
