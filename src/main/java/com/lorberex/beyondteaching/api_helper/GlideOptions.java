package com.lorberex.beyondteaching.api_helper;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests keeps as its stored options; it adds nothing to the base.
 */
public final class GlideOptions extends RequestOptions {

    public GlideOptions() {
    }
}
