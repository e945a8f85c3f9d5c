package pt.edp.redy.data.service;

import io.reactivex.ab;

/**
 * The result type is a bare String, so any parsing is left to the caller.
 */
@javax.b.f
public interface RawTextApi {

    ab<String> fetchProfile();
}
