/*
 * Answers macro, profile and module-programming requests from the shared DemoDataStorage instead
 * of a server. Each method runs its storage read or write in an AsyncTask's background step. It
 * then reports success on the UI thread through the Retrofit callback, with a built 200 Response
 * that has empty url, reason and headers. No path in this class calls failure. The access token is
 * accepted but never used.
 */
package pt.edp.redy.data.remote;

import android.os.AsyncTask;

import java.util.Collections;

import pt.edp.redy.models.DTO.ACModuleUpdateDTO;
import pt.edp.redy.models.DTO.ModuleDTO;
import pt.edp.redy.models.DTO.ModuleUpdateDTO;
import pt.edp.redy.models.DTO.ProfileListDTO;
import pt.edp.redy.models.DTO.ProgramingMacroDTO;
import pt.edp.redy.network.api.ProgrammingMacroApi;
import pt.edp.redy.simulation.storage.DemoDataStorage;

import retrofit.Callback;
import retrofit.client.Response;

public class ProgramApi implements ProgrammingMacroApi {


    DemoDataStorage storage;

    public ProgramApi(DemoDataStorage storage)
    {
        this.storage = storage;
    }


    /**
     * The macro type is fixed, so this only ever finds "StandByKill" macros for the given device
     * and module.
     */
    @Override
    public void getProgrammingMacro(String accessToken, String deviceId, String moduleId, Callback<ProgramingMacroDTO> callback) {
        findMacro(accessToken, deviceId, moduleId, "StandByKill", callback);
    }

    /**
     * Returns the first stored macro, in storage list order, whose type, device id and module id
     * all equal the arguments. If none matches it yields null.
     */
    void findMacro(String accessToken, final String deviceId, final String moduleId, final String macroType, final Callback<ProgramingMacroDTO> callback) {

        new AsyncTask<Void, Void, ProgramingMacroDTO>() {

            @Override
            protected ProgramingMacroDTO doInBackground(Void... params) {

                for (ProgramingMacroDTO dto : storage.getProgrammingList()) {

                    if (dto.getType().equals(macroType) &&
                            dto.getDeviceId().equals(deviceId) && dto.getModuleId().equals(moduleId))
                        return dto;
                }

                return null;
            }

            @Override
            protected void onPostExecute(ProgramingMacroDTO programingMacroDTO) {
                super.onPostExecute(programingMacroDTO);

                // A missing macro still arrives as success with status 200 and a null body, so
                // callers must check the body rather than rely on failure.
                callback.success(programingMacroDTO, new Response("", 200, "", Collections.EMPTY_LIST, null));

            }

        }.execute();
    }

    @Override
    public void getProfiles(String accessToken, final Callback<ProfileListDTO> callback) {
        new AsyncTask<Void, Void, ProfileListDTO>()
        {

            @Override
            protected ProfileListDTO doInBackground(Void... params) {

                // Profiles come straight from storage with no filtering.
                return storage.getProfiles();
            }

            @Override
            protected void onPostExecute(ProfileListDTO listDTO) {
                super.onPostExecute(listDTO);

                callback.success(listDTO, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }

    /**
     * Only name, category and subcategory are copied from the update onto the stored module. Every
     * other module field keeps its stored value.
     */
    @Override
    public void updateModuleProgramming(String accessToken, final String moduleId, final ModuleUpdateDTO moduleParameters, final Callback<Void> callback) {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params) {

                // updates module name, category and subcategory

                ModuleDTO module = storage.getModule(moduleId);
                module.setName(moduleParameters.getName());
                module.setCategory(moduleParameters.getCategory());
                module.setSubCategory(moduleParameters.getSubCategory());

                // The edited module is written back through the storage so later reads see the new
                // values.
                storage.saveModule(module);

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // The body is null because the result type is Void; only the status carries
                // meaning.
                callback.success(null, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }

    /**
     * Only the name is taken from the AC update. Any other settings it carries are not applied.
     */
    @Override
    public void updateAcModuleProgramming(String accessToken, final String moduleId, final ACModuleUpdateDTO acModuleUpdateDTO, final Callback<Void> callback) {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params) {

                // will just update module name

                ModuleDTO module = storage.getModule(moduleId);
                module.setName(acModuleUpdateDTO.getName());

                // Persists the renamed module through the same storage path as the non-AC update.
                storage.saveModule(module);

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                callback.success(null, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }
}
