package pt.edp.redy.network.api;

import pt.edp.redy.models.DTO.AsyncOperationContextDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;
import pt.edp.redy.models.DTO.macrosgroup.CreateMacrosGroupDTO;
import pt.edp.redy.models.DTO.macrosgroup.MacrosGroupDTO;
import pt.edp.redy.models.DTO.macrosgroup.UpdateMacrosGroupDTO;

import retrofit.Callback;

/**
 * Remote operations on macros groups, all reported through Retrofit callbacks. Create, update,
 * enable and delete return an AsyncOperationContextDTO rather than the group itself. That is the
 * result type AsyncOperationPoller expects, so such a callback can be a poller that polls the
 * operation state until it completes or fails.
 */
public interface MacrosGroupApi {

    /**
     * Returns a list with all the macros groups of a specific device.
     */
    void listMacrosGroupsOfDevice(String subscriberId,
                                  String moduleId,
                                  Callback<ODataListResponse<MacrosGroupDTO>> callback);

    /**
     * Returns a list with all the macros groups of a specific site
     */
    void listMacrosGroupsOfSite(String subscriberId,
                                String siteId,
                                Callback<ODataListResponse<MacrosGroupDTO>> callback);

    /**
     * Returns a list with all the macros groups of a specific user.
     */
    void listMacrosGroupsOfUser(String subscriberId,
                                String userId,
                                Callback<ODataListResponse<MacrosGroupDTO>> callback);


    /**
     * Returns a list with all the macros groups of a specific group.
     */
    void listMacrosGroupsOfGroup(String subscriberId,
                                 String groupId,
                                 Callback<ODataListResponse<MacrosGroupDTO>> callback);

    /**
     * Gets the Macros Group user interface settings
     */
    void getMacrosGroupSettings(String subscriberId, Callback<CreateMacrosGroupDTO> callback);


    /**
     * Returns the same ODataListResponse of MacrosGroupDTO as the listMacrosGroupsOf calls, here
     * selected by a location id.
     */
    void getMacrosGroups(String subscriberId, String locationId,
                         Callback<ODataListResponse<MacrosGroupDTO>> callback);



    /**
     * Delivers a CreateMacrosGroupDTO, the same type as the settings, schedule, status and
     * single-group getters.
     */
    void getMacrosGroupSummary(String subscriberId, Callback<CreateMacrosGroupDTO> callback);


    /**
     * Get Macros Group Schedule
     */
    void getMacrosGroupSchedule(String statusId, Callback<CreateMacrosGroupDTO> callback);


    /**
     * Get Macros Group Status
     */
    void getMacrosGroupStatus(String modeId, Callback<CreateMacrosGroupDTO> callback);


    /**
     * Get Macros Group
     */
    void getMacrosGroup(String modeId, Callback<CreateMacrosGroupDTO> callback);


    /**
     * Creates a new Macros Group
     */
    void createMacrosGroup(String subscriberId,
                           CreateMacrosGroupDTO macrosGroup,
                           Callback<AsyncOperationContextDTO> createCallback);


    /**
     * Update an existing Macros Group
     */
    void updateMacrosGroup(String subscriberId,
                           String macrosgroupId,
                           UpdateMacrosGroupDTO macrosgroup,
                           Callback<AsyncOperationContextDTO> updateCallback);

    /**
     * Enable/Disable an existing Macros Group
     */
    void setMacrosGroupEnabled(String subscriberId,
                               String macrosgroupId, boolean enable,
                               Callback<AsyncOperationContextDTO> enableCallback);

    /**
     * Delete an existing Macros Group
     */
    void deleteMacrosGroup(String subscriberId,
                           String macrosgroupId,
                           Callback<AsyncOperationContextDTO> deleteCallback);
}
