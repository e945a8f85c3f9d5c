/*
 * Holds two ordered module-id arrays, priorityReconnect and priorityDisconnect, mapped by Gson,
 * and writes JSON for the disconnect array only. The constructor fills priorityDisconnect from a
 * list; priorityReconnect is set only through its setter or by Gson.
 */
package pt.com.calrozo.redydata.d.a.l.powerlimit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PriorityModules {

	@SerializedName("priorityReconnect")
	@Expose
	private String[] priorityReconnect;
	@SerializedName("priorityDisconnect")
	@Expose
	private String[] priorityDisconnect;

	
	public PriorityModules(ArrayList<String> priorityDisconnect) {
		// Copies the list into a new array in the same order, e.g. [m2, m1] gives {m2, m1}, so
		// later changes to the list do not reach the array; a null list throws
		// NullPointerException.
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
		JsonObject jObj = new JsonObject();
		Gson gson = new GsonBuilder().create();

		// Gson writes the array as JSON text and JsonParser reads it back as a tree; a null array
		// becomes JSON null, and priorityReconnect is not written.
		jObj.add("priorityDisconnect", new JsonParser().parse(gson.toJson(priorityDisconnect)));
		
		return jObj;
	}

}
