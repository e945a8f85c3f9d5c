/*
 * Checks that the model classes read and write the JSON the app relies on. A plug module from
 * stubs/backend/house.json is parsed through a Gson built like the UI-API client's, then wrapped
 * in a Device. A Schedule is turned into the JSON sent as a rule. OneOrManyStrings is read from
 * either a lone string or an array. These are plain JUnit tests with no Android runtime, and the
 * only state they share is the Gson instance and the file on disk.
 */
package pt.com.calrozo.redydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import pt.com.calrozo.redydata.d.a.l.rules.OneOrManyStrings;
import pt.com.calrozo.redydata.d.schedule.Schedule;
import pt.com.calrozo.redydata.model.Device;
import pt.com.calrozo.redydata.model.DeviceModule;

/** The data classes as the UI-API client parses them (the same Gson settings) and as rules are sent. */
public class RedyDataModelsTest {

    private static final Gson UIAPI_GSON = new GsonBuilder()
            .registerTypeAdapter(OneOrManyStrings.class, new OneOrManyStrings.OneOrManyStringsDeserializer())
            .excludeFieldsWithoutExposeAnnotation()
            .serializeNulls()
            .create();

    private static JsonObject module(String localId) throws Exception {
        // The file is read afresh on each call, relative to the working directory, and only the
        // first entry of "houses" is searched.
        JsonObject house = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/house.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("houses").get(0).getAsJsonObject();
        for (com.google.gson.JsonElement m : house.getAsJsonArray("modules")) {
            if (localId.equals(m.getAsJsonObject().get("moduleLocalId").getAsString())) {
                return m.getAsJsonObject();
            }
        }
        // When no module has that moduleLocalId, the test fails with the id as its message instead
        // of getting a null.
        throw new AssertionError(localId);
    }

    @Test
    public void plugFromTheBackEndKeepsItsStateAndValues() throws Exception {
        Device plug = Device.from(UIAPI_GSON.fromJson(module("tv"), DeviceModule.class));
        assertTrue(plug.isOnline());
        assertTrue(plug.hasSwitchCapability());
        assertTrue(plug.isRelayOn());
        // The power value is a float, so it is compared to 85 within 0.001.
        assertEquals(85f, plug.getActivePowerAPlus(), 0.001f);

        // The relay state can be set on the Device itself, and isRelayOn then reads the new value
        // back.
        plug.setRelayOn(false);
        assertFalse(plug.isRelayOn());
    }

    @Test
    public void scheduleCarriesItsDaysAndTimes() {
        // This asks for 22:30 to 06:00 on days 1, 2 and 5. Only the start time, the end hour, the
        // days and the start command are read back from the JSON.
        JsonObject json = new Schedule(22, 30, 6, 0, new int[] {1, 2, 5}, 21).toJson();
        assertEquals(22, json.getAsJsonObject("start").get("hour").getAsInt());
        assertEquals(30, json.getAsJsonObject("start").get("minute").getAsInt());
        assertEquals(6, json.getAsJsonObject("end").get("hour").getAsInt());
        JsonArray days = json.getAsJsonObject("startRepeat").getAsJsonArray("daysOfWeek");
        // The days are compared as serialised text, so both their order and the compact "[1,2,5]"
        // form matter.
        assertEquals("[1,2,5]", days.toString());
        assertEquals("ON", json.getAsJsonObject("startAction").get("command").getAsString());
    }

    @Test
    public void oneOrManyStringsTakesAStringOrTheFirstOfAnArray() {
        assertEquals("m1", UIAPI_GSON.fromJson("\"m1\"", OneOrManyStrings.class).getFirst());
        OneOrManyStrings many = UIAPI_GSON.fromJson("[\"m2\",\"m3\"]", OneOrManyStrings.class);
        assertEquals("m2", many.getFirst());
        // From an array, only the first element is kept, so two strings come out as a single
        // value.
        assertEquals(1, many.values.size());
    }
}
