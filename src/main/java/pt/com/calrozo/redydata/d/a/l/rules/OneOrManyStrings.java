package pt.com.calrozo.redydata.d.a.l.rules;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts a JSON value that is either a string or an array of strings. In both cases it keeps
 * at most one value.
 */
public class OneOrManyStrings {
	
	// Holds at most one string, whether the JSON value was a string or an array
	public List<String> values;
	
	/**
	 * Throws if values was never set or is empty.
	 */
	public String getFirst() {
		return this.values.get(0);
	}
	
	/**
	 * Must be registered with Gson for this type. Otherwise Gson maps the public values field
	 * directly and a plain string fails to parse.
	 */
	public static class OneOrManyStringsDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(final JsonElement json,
        		final Type typeOfT,
        		final JsonDeserializationContext context) throws JsonParseException {
            return parse(json, typeOfT, context);
        }

        // Keeps a plain string, or only the first element of an array
        public OneOrManyStrings parse(
        		final JsonElement json,
                final Type type,
                final JsonDeserializationContext jdc) throws JsonParseException {
            final OneOrManyStrings result = new OneOrManyStrings();
            final List<String> list = new ArrayList<String>();
            if (!json.isJsonArray()) {
            	list.add(json.getAsString());
            } else {
            	// An empty array gives empty values. Extra elements are dropped,
            	// e.g. ["m1","m2"] gives values ["m1"].
            	if (json.getAsJsonArray().size() > 0) {
            		list.add(json.getAsJsonArray().get(0).getAsString());
            	}
            }
            result.setValues(list);
            return result;
        }
    }
	
	private void setValues(final List<String> values) {
		this.values = values;
	}
	
}
