/*
 * Has the same shape as PriorityModules, but for rule entries: it holds ordered priorityReconnect
 * and priorityDisconnect id arrays mapped by Gson, and writes JSON for the disconnect array only.
 * RuleEntry holds one under moduleIds.
 */
package pt.com.calrozo.redydata.d.a.l.rules.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModulePriority {

	@SerializedName("priorityReconnect")
	@Expose
	private String[] priorityReconnect;
	@SerializedName("priorityDisconnect")
	@Expose
	private String[] priorityDisconnect;

	
	public ModulePriority(ArrayList<String> priorityDisconnect) {
		// Copies the list into a new array in the same order, e.g. [a, b] gives {a, b};
		// priorityReconnect stays null, and a null list throws NullPointerException.
		String[] array = new String[priorityDisconnect.size()];
		for(int i = 0; i < priorityDisconnect.size(); i++) {
			array[i] = priorityDisconnect.get(i);
		}
		setPriorityDisconnect(array);
	}

	/**
	 * 
	 * @return The priorityReconnect
	 */
	public String[] getPriorityReconnect() {
		return priorityReconnect;
	}

	/**
	 * 
	 * @param priorityReconnect
	 *            The priorityReconnect
	 */
	public void setPriorityReconnect(String[] priorityReconnect) {
		this.priorityReconnect = priorityReconnect;
	}

	/**
	 * 
	 * @return The priorityDisconnect
	 */
	public String[] getPriorityDisconnect() {
		return priorityDisconnect;
	}

	/**
	 * 
	 * @param priorityDisconnect
	 *            The priorityDisconnect
	 */
	public void setPriorityDisconnect(String[] priorityDisconnect) {
		this.priorityDisconnect = priorityDisconnect;
	}
	
	public JsonObject toJsonObject() {
		final JsonObject jObj = new JsonObject();
		final Gson gson = new GsonBuilder().create();
		// The array goes through Gson as JSON text and is parsed back as a tree; a null array
		// becomes JSON null, and priorityReconnect is not written.
		jObj.add("priorityDisconnect", new JsonParser().parse(gson.toJson(priorityDisconnect)));
		return jObj;
	}

}
