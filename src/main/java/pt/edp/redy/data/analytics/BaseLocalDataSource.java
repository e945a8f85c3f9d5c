/*
 * Base for data sources that read bundled raw resources as text and parse them with one shared
 * Gson. Subclasses call readRawResource and getGson, and keep the UserSession passed at
 * construction.
 */
package pt.edp.redy.data.analytics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.protocols.UserSession;

public abstract class BaseLocalDataSource {


    private final UserSession source;
    private final Gson gson;

    BaseLocalDataSource(UserSession source) {
        this.source = source;

        // This Gson reads and writes only fields marked with @Expose.
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }



    Gson getGson() {
        return gson;
    }

    public UserSession getSource() {
        return source;
    }

    /**
     * Looks up the name folder_fileName as a raw resource of the application package and reads it
     * fully. Any failure, including a name that matches no resource, surfaces as a bare
     * IOException without its cause. The stream is closed in finally.
     */
    String readRawResource(String folder, String fileName) throws IOException {
        InputStream is = null;
        try {
            final int drawable = EdpRedyApplication.getInstance().getResources().getIdentifier(String.format("%s_%s", folder, fileName),
                    "raw",
                    EdpRedyApplication.getInstance().getPackageName());
            is = EdpRedyApplication.getInstance().getResources().openRawResource(drawable);
            return readStream(is);
        } catch (Exception e) {
            throw new IOException();
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }


    private String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder out = new StringBuilder();
        String thisLine;
        while ((thisLine = reader.readLine()) != null) {
            // A newline is appended after every line, so non-empty text always ends with a
            // newline, and CRLF line endings become LF.
            out.append(thisLine).append('\n');
        }
        return out.toString();
    }
}
