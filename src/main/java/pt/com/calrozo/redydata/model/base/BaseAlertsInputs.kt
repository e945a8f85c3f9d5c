/*
 * Builds Gson request bodies for alert calls, each wrapped in an "alertParameters" object. String
 * pairs become JSON properties: values that parse as an Int or read "true" are stored as numbers
 * or booleans, and all others stay text. buildBody and the pair-plus-conditions builders nest
 * converted pairs under "conditions" through the private helpers.
 */
package pt.com.calrozo.redydata.model.base

import com.google.gson.JsonObject

open class BaseAlertsInputs : BaseRequestModel() {

    fun buildAlertsParams(pair: Pair<String, String>): JsonObject {
        val jsonObject = JsonObject()
        val jsonIdObject = JsonObject()
        // Boolean is tested before Int here, the reverse of the helpers; toBoolean is true only
        // for "true" in any case, so "false" is stored as the string "false".
        if (pair.second.toBoolean())
            jsonIdObject.addProperty(pair.first, true)
        else if (pair.second.toIntOrNull() != null)
            // Example: ("id","42") gives {"id":42}, while "3000000000" overflows Int, toIntOrNull
            // returns null, and it stays a string.
            jsonIdObject.addProperty(pair.first, pair.second.toInt())
        else
            jsonIdObject.addProperty(pair.first, pair.second)

        // Result shape is {"alertParameters":{"id":42}}, with no "conditions" object.
        jsonObject.add("alertParameters", jsonIdObject)
        return jsonObject
    }

    fun buildBody(conditions: List<Pair<String, String>>): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.add("alertParameters", buildConditionsBody(conditions))
        return jsonObject
    }

    fun buildBodyWithConditions(pair: Pair<String, String>, conditions: List<Pair<String, String>>): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.add("alertParameters", buildParams(listOf(pair), conditions))
        return jsonObject
    }

    fun buildUpdateBody(pair: Pair<String, String>, conditions: List<Pair<String, String>>): JsonObject {
        val jsonObject = JsonObject()
        // Same shape as buildBodyWithConditions:
        // {"alertParameters":{key:value,"conditions":{...}}}.
        jsonObject.add("alertParameters", buildParams(listOf(pair), conditions))
        return jsonObject
    }

    // Parameters go straight into the returned object, next to the "conditions" object
    private fun buildParams(parameters: List<Pair<String, String>>, conditions: List<Pair<String, String>>): JsonObject {
        val jsonObject = JsonObject()
        // Parameter values are added as raw strings, with no number or boolean conversion.
        parameters.forEach { param ->
            jsonObject.addProperty(param.first, param.second)
        }
        val conditionsObj = JsonObject()
        conditions.forEach {
            // Int is tested first, so "1" becomes 1, "True" becomes true and "no" stays text.
            if (it.second.toIntOrNull() != null)
                conditionsObj.addProperty(it.first, it.second.toInt())
            else if (it.second.toBoolean())
                conditionsObj.addProperty(it.first, true)
            else
                conditionsObj.addProperty(it.first, it.second)
        }
        jsonObject.add("conditions", conditionsObj)
        return jsonObject
    }

    private fun buildConditionsBody(conditions: List<Pair<String, String>>): JsonObject {
        val jsonObject = JsonObject()
        val conditionsObj = JsonObject()
        conditions.forEach {
            if (it.second.toIntOrNull() != null)
                conditionsObj.addProperty(it.first, it.second.toInt())
            else if (it.second.toBoolean())
                conditionsObj.addProperty(it.first, true)
            else
                conditionsObj.addProperty(it.first, it.second)
        }
        jsonObject.add("conditions", conditionsObj)
        return jsonObject
    }
}
