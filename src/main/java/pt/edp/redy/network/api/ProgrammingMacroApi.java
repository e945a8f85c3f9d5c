/*
 * Calls for a module's programming macro, two deprecated programming updates and the list of
 * profiles, each answered through a Retrofit Callback.
 */
package pt.edp.redy.network.api;

import pt.edp.redy.models.DTO.ACModuleUpdateDTO;
import pt.edp.redy.models.DTO.ModuleUpdateDTO;
import pt.edp.redy.models.DTO.ProfileListDTO;
import pt.edp.redy.models.DTO.ProgramingMacroDTO;

import retrofit.Callback;

public interface ProgrammingMacroApi {
    /**
     * Gets an existing Programming Macro
     */
    void getProgrammingMacro(String subscriberId,
                             String locationId,
                             String moduleId,
                             Callback<ProgramingMacroDTO> callback);

    /**
     * Same parameters as updateModuleProgramming except the AC-specific ACModuleUpdateDTO; no body
     * comes back, only success or failure.
     */
    @Deprecated
    void updateAcModuleProgramming(String subscriberId,
                                   String locationId,
                                   ACModuleUpdateDTO updateDto,
                                   Callback<Void> updateCallback);

    @Deprecated
    void updateModuleProgramming(String subscriberId,
                                 String locationId,
                                 ModuleUpdateDTO updateDto,
                                 Callback<Void> updateCallback);

    /**
     * Gets the list of Profile DTO.
     */
    void getProfiles(String subscriberId, Callback<ProfileListDTO> callback);
}
