package com.prironor.jsjpcoach.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options, in the generated style; GlideRequests keeps its defaults as these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
