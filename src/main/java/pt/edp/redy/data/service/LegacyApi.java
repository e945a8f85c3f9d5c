/*
 * Declares callback-based legacy fetches keyed by a user. The settings and list calls also take a
 * post code and a time zone; clearCache takes only the user.
 */
package pt.edp.redy.data.service;

import pt.com.calrozo.redydata.d.api.LoginResult;
import pt.com.calrozo.redydata.d.api.ReportList;
import pt.com.calrozo.redydata.d.api.UserInfo;
import pt.edp.redy.data.base.ResultCallback;

public interface LegacyApi {

    void clearCache(String user);

    void fetchLegacySettings(String user, String postCode, String time_zone, ResultCallback<LoginResult> callback);

    void fetchLegacyInfo(String user, ResultCallback<ReportList> callback);

    void fetchLegacyList(String user, String postCode, String time_zone, ResultCallback<UserInfo> callback);
}
