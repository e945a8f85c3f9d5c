/*
 * Keeps a RedyIoT connection subscribed to a list of DeviceInfo topics, applies the state changes
 * that arrive on it to an in-memory list of Device modules, and derives energy figures from the
 * smart meters among them. Callers set the token, devices, state-variable catalogue and listeners
 * before connecting. subscribeToAll either builds a connection through connectIot, subscribes at
 * once, or reconnects, and the connectionHasBeenEstablished callback completes any subscription
 * left pending. A 57-second timer held in disposables calls wakeIot to keep the link up. Incoming
 * JSON becomes StateVariable pairs in parseModuleStates, is merged into modules by updateModule
 * and is passed to the RedyIoTNavigator, while commands leave through updateModuleRequest.
 */
package pt.com.calrozo.redyaws.iot

import android.annotation.SuppressLint
import android.content.Context

import com.amazonaws.AmazonClientException
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Pair

import org.json.JSONObject

import pt.com.calrozo.redyaws.util.UnsupportedDataFormatRedyAWSException
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType as ModuleType
import pt.com.calrozo.redydata.constants.StateVarName
import pt.com.calrozo.redydata.pubsub.RefreshTokenPubSub
import pt.com.calrozo.redydata.model.DeviceInfo
import pt.com.calrozo.redydata.model.Device
import pt.com.calrozo.redydata.model.ModuleVariableInfo
import pt.com.calrozo.redydata.model.StateVariable
import pt.com.calrozo.redydata.model.StatsVars

/**
 * Manages the IoT connection and the device subscriptions, based on the DeviceInfo list.
 *
 */

class IoTDeviceManager(val context: Context) : RedyIoTManagerListener{

    /**
     * Live module list: incoming messages and updateModule(Device) find modules here by
     * moduleLocalId or by equality and write them back in place, and updateModules replaces it
     * wholesale.
     */
    private var modules = mutableListOf<Device>()
    /**
     * Topics to subscribe. It is lateinit, so it must be set before subscribeToAll runs with an
     * existing connection; wakeIot checks isInitialized before using it.
     */
    private lateinit var devices: List<DeviceInfo>
    /**
     * Must be set before connectIot, which does nothing without it; disconnect empties it and
     * onNewToken replaces it.
     */
    private lateinit var token: String
    private var houseId: String? = null
    private var connection: RedyIoT? = null

    /**
     * Every module with the smart-energy-meter capability, rebuilt on each updateModules; their A+
     * and A- powers are summed for grid consumption and injection.
     */
    private val smartMeters: MutableList<Device> = ArrayList()
    /**
     * Modules that are production meters but not consumption meters; their A- powers feed
     * getSelfConsumption.
     */
    private val productionModules: MutableList<Device> = ArrayList()

    /**
     * Set by pauseIOT and cleared by resumeIOT; while it is set, connectionHasBeenEstablished does
     * not subscribe.
     */
    private val hasBeenPaused = AtomicBoolean(false)
    /**
     * Period of the wake timer; the first tick comes one full period after startWakeTimer, not at
     * once.
     */
    private val timerSeconds: Int = 57
    /**
     * Holds the wake timer; null means no timer is running, which updateIotDevices uses to decide
     * whether to start one.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * True once subscribe has been called on the current connection. It is cleared on unsubscribe,
     * lost connection, start errors, disconnect and token change, so that
     * connectionHasBeenEstablished subscribes again.
     */
    private val hasSubscribed = AtomicBoolean(false)
    private var moduleListener: RedyIoTNavigator? = null
    private var stateListener: RedyIoTConnectionListener? = null
    private var updateListener: RedyIoTUpdateModuleListener? = null

    /**
     * lateinit: listenToTokenRefresh only registers when this is set before the connection is
     * built.
     */
    private lateinit var tokenRefreshPubSub: RefreshTokenPubSub
    /**
     * Catalogue linking platform names, hardware names and actions. While it is empty,
     * updateModules carries no live values, updateModule(Device) does nothing, parseModuleStates
     * returns null and updateModuleRequest sends nothing.
     */
    private var stateVariables: List<ModuleVariableInfo> = emptyList()

    fun setModuleListener(value: RedyIoTNavigator?) {
        this.moduleListener = value;
    }
    fun setIoTNavigator(value: RedyIoTNavigator?) = setModuleListener(value)
    fun setStateVariables(list: List<ModuleVariableInfo>?) {
        stateVariables = list ?: emptyList()
    }
    fun setToken(value: String) {
        this.token = value;
    }
    /**
     * The house the screens show (BaseActivity.configureSurvey); the device topics don't need it.
     */
    fun setHouseId(value: String?) {
        this.houseId = value
    }
    fun setIotDevices(value: List<DeviceInfo>) {
        this.devices = value;
    }
    fun setUpdateModuleListener(listener: RedyIoTUpdateModuleListener?) {
        this.updateListener = listener;
    }
    fun setRefreshTokenPubSubImpl(pubSubImpl: RefreshTokenPubSub) {
        this.tokenRefreshPubSub = pubSubImpl
    }
    fun setStateListener(value: RedyIoTConnectionListener) {
        this.stateListener = value
    }


    /**
     * Replaces the module list with the given modules. Before the swap, each new module takes the
     * chosen variables from its counterpart in the current list, found by findStateVar through
     * moduleLocalId, so live values received over IoT survive a refresh of the module list.
     */
    fun updateModules(modules: List<Device>) {
        val allModules: MutableList<Device> = ArrayList()
        var testState_list: List<String> = emptyList()
        // Cleared because the loop below re-adds every matching module.
        smartMeters.clear()
        productionModules.clear()


        if (this.stateVariables.isNotEmpty()) {
            // Only variables flagged realtime, plus processTemp, are carried over; an empty
            // catalogue leaves the name list empty and nothing is carried.
            val realTime_launch_list = stateVariables.filter {
                it.isRealtime or (it.platformName == "processTemp")
            }
            testState_list = realTime_launch_list.map { it.platformName }
        }

        for (module in modules) {
            val stats: StatsVars = module.getStatsVars()
            testState_list.map {
                // A value is copied only when the new module's stats declare the variable and the
                // current list holds a matching module with that attribute.
                if (stats.statVars.containsKey(it)) {
                    val state = findStateVar(module, it)
                    if (state != null)
                    module.updateStateVariable(state)
                }
            }

            // Each check overwrites its meter field when the module matches, so the last matching
            // module in the list wins.
            checkSmartMeter(module)
            checkProductionMeter(module)
            checkSelfConsumptionMeter(module)

            if (module.hasCapability(ModuleType.SMART_ENERGY_METER.value)) {
                smartMeters.add(module)
            }
            // A module that meters both production and consumption is left out, so only pure
            // production meters feed getSelfConsumption.
            if (module.hasCapability(ModuleType.PRODUCTION_METER.value) && module.hasCapability(ModuleType.CONSUMPTION_METER.value).not()) {
                productionModules.add(module)
            }
            allModules.add(module)
        }
        // The old list is cleared before being replaced, so a reference returned earlier by
        // getModules ends up empty rather than updated.
        this.modules.clear()
        this.modules = allModules.toMutableList()
    }

    @SuppressLint("CheckResult")
    fun updateModule(module: Device) {
        io.reactivex.Observable
                .fromCallable {
                    // Matched by Device equality, not by moduleLocalId as in findStateVar.
                    val idx = modules.indexOf(module)
                    if (idx != -1 && stateVariables.isNotEmpty()) {
                        val realTime_launch_list = this.stateVariables.filter { it.isRealtime }
                        val testState_list = realTime_launch_list.map { it.platformName }
                        val stats: StatsVars = module.getStatsVars()
                        testState_list.map {
                            if (stats.statVars.containsKey(it)) {
                                val state = findStateVar(module, it)
                                if (state != null)
                                    module.updateStateVariable(state)
                            }
                        }

                        checkSmartMeter(module)
                        checkProductionMeter(module)
                        checkSelfConsumptionMeter(module)
                        // Points the meter lists at the new instance; a module that newly gains a
                        // meter capability is not added to them here.
                        updateMeterLists(module)
                        modules[idx] = module
                    }
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe()
    }
    /**
     * Swaps the module into productionModules and smartMeters only where an equal module already
     * sits; it never adds or removes entries.
     */
    private fun updateMeterLists(module: Device) {
        var idx = productionModules.indexOf(module)
        if (idx != -1) {
            productionModules[idx] = module
        }
        idx = smartMeters.indexOf(module)
        if (idx != -1) {
            smartMeters[idx] = module
        }
    }

    /**
     * Returns the stored instance equal to the argument, which may hold newer state values, or the
     * argument itself when none is stored.
     */
    fun findLiveModule(module: Device): Device {
        val idx = modules.indexOf(module)
        return if (idx != -1) modules[idx] else module
    }
    /**
     * Looks up by moduleId; null when no module has it.
     */
    fun getModule(id: String): Device? {
        return modules.firstOrNull { it.moduleId == id }
    }


     /**
      * Decides whether a new device list needs a full resubscribe. With a connection, it
      * resubscribes when the current list is empty or the new list has a device not in it;
      * otherwise it only starts the timer and wakes the connection when no timer is running.
      * Example: current [A,B] and new [A] keep [A,B] and its subscriptions, while new [A,C] drops
      * A and B and subscribes A and C.
      */
     fun updateIotDevices(devices: List<DeviceInfo>) {
        if(connection != null) {
            if (::devices.isInitialized && this.devices.isEmpty()) {
                // The current list is empty, so there are no old topics to drop and the new list
                // can be stored first.
                this.devices = devices;
                unsubscribeToAll()
                subscribeToAll()
                return
            }
            if (!this.devices.containsAll(devices)) {
                // Unsubscribe before assigning, because unsubscribeToAll works on this.devices and
                // must drop the old topics.
                unsubscribeToAll()
                this.devices = devices
                subscribeToAll()
                return
            }
            if (disposables==null) {
                startWakeTimer()
                wakeIot();
            }
        } else  {
            // With no connection, isConnected is false, so unsubscribeToAll only releases any
            // timer and subscribeToAll then builds the connection.
            this.devices = devices;
            unsubscribeToAll()
            subscribeToAll()
        }

    }
    /**
     * The connection is closed and cleared, so the next subscribeToAll builds a new RedyIoT through
     * connectIot.
     */
    fun pauseIOT() {
        println("pauseIOT")
        // Set first so that connectionHasBeenEstablished will not subscribe until resumeIOT clears
        // it.
        hasBeenPaused.set(true)
        unsubscribeToAll()
        connection?.disconnect()
        connection = null
    }

    /**
     * The flag is cleared before subscribeToAll because, with the connection cleared by pauseIOT,
     * the subscription happens in connectionHasBeenEstablished, which checks the flag.
     */
    fun resumeIOT() {
        hasBeenPaused.set(false)
        println("resumeIOT: hasSubscribe: ${hasSubscribed.get()}")
        println("resumeIOT: isConnected: ${isConnected()}")
        subscribeToAll()

    }


    /**
     * Returns the internal list itself, so callers see in-place updates made by incoming messages.
     */
    fun getModules() : List<Device> {
        return modules;
    }

    /**
     * Adds a repeating timer that calls wakeIot every timerSeconds on an io thread; retry
     * resubscribes to the interval if the chain errors. The container is only created when null,
     * so each call adds one more timer to it.
     */
    private fun startWakeTimer() {
        val release  =
        io.reactivex.Observable.interval(timerSeconds.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())//do the work on an io thread
                .observeOn(Schedulers.io())//listen for results on an io thread
                .retry()
                .subscribe { aLong ->
                    wakeIot()
                }
        if (disposables == null)
            disposables = CompositeDisposable()
        disposables!!.add(release)
    }


    /**
     * Subscribed with a device list, it asks the connection to wake those devices. With no device
     * list yet, connectIot builds a connection. With a list but no subscription, it reconnects the
     * existing connection, or does nothing when there is none.
     */
    private fun wakeIot() {
        println("wakeIot")
            if (::devices.isInitialized && hasSubscribed.get()) {
                connection?.wakeIot(devices)
            } else if (!::devices.isInitialized) {
                connectIot()
            } else {
                connection?.connect()
            }
    }
    /**
     * Disposes every timer and nulls the container, which tells updateIotDevices that no timer is
     * running.
     */
    private fun releaseObserves() {
        disposables?.let {
            it.clear()
            it.dispose()
            disposables = null
        }
    }


    /**
     * Builds a new RedyIoT with this manager as its listener and starts it; the subscription
     * itself happens later, in connectionHasBeenEstablished.
     */
    private fun connectIot() {
        if (::token.isInitialized) {
            connection = RedyIoT(context, token, this)
            connection?.setUpIoT();
            // Registered again for each connection built here.
            listenToTokenRefresh()
        }
    }
    /**
     * False when no connection exists.
     */
    fun isConnected(): Boolean {
        if(connection != null) {
            if (connection!!.isConnected()) return true
        }
        return false
    }
    fun hasProductionModules():Boolean {
        return connection != null && hasSubscribed.get()
    }
    /**
     * Tears down the connection, token, subscription flag, module list and wake timer; a no-op
     * when there is no connection.
     */
    fun disconnect() {
        if(connection != null) {
            connection?.disconnect()
            token = ""
            hasSubscribed.set(false)
            modules.clear()
            connection = null
            releaseObserves()
        }
    }


    /**
     * Resets the subscription flag and starts a wake timer, then subscribes at once if connected.
     * Otherwise it builds or reconnects the connection and leaves the subscription to
     * connectionHasBeenEstablished. On AmazonClientException it reconnects, so that callback can
     * subscribe.
     */
    private fun subscribeToAll() {
        println("subscribeToAll")
        hasSubscribed.set(false);
        startWakeTimer()
        try{
            if(connection == null) {
                connectIot()
            } else if (isConnected()) {
                connection?.subscribe(devices)
                hasSubscribed.set(true)
            } else {
                connection?.connect()
            }
        } catch (e: AmazonClientException) {
            hasSubscribed.set(false)
            println("subscribeToAll error: ${e.localizedMessage}")
            connection?.connect()
        }

    }
    /**
     * Drops topics only while connected but always releases the wake timer; any exception is
     * logged and swallowed, so callers go on to resubscribe.
     */
    private fun unsubscribeToAll() {
        try {
            if(isConnected()){
                hasSubscribed.set(false)
                connection?.unSubscribe(devices)
            }
            releaseObserves()
        }catch (e: Exception) {
            println("unsubscribeToAll error: ${e.localizedMessage}")
        }

    }
    /**
     * Maps true to "ON" and false to "OFF" for the relay state variable.
     */
    fun updateRelayState(moduleLocalId: String, isOn: Boolean) {
        val state = if(isOn) "ON" else "OFF"
        updateModuleRequest(moduleLocalId, StateVarName.RELAY_STATE.value, state)
    }

    fun updateAcOperationMode(moduleLocalId: String, operationMode: String) {
        updateModuleRequest(moduleLocalId, StateVarName.OPERATION_MODE.value, operationMode)
    }

    /**
     * Sends a state change for one module. The catalogue entry with the given platform name
     * supplies the action, whose name becomes the key in the request body. The module found by
     * moduleLocalId gives a deviceId, which picks the DeviceInfo the request goes to. Nothing is
     * sent when disconnected, with an empty catalogue, a missing variable or action, or no
     * matching module or device.
     */
    fun updateModuleRequest(moduleLocalId: String, stateVarToFind: String, finalState: String) {
        if(isConnected() && stateVariables.isNotEmpty()) {
            val stateVar = stateVariables.firstOrNull { it.platformName == stateVarToFind }
            // Both returns leave the whole function, so a missing action and a missing variable
            // each end it without a request.
            val action = stateVar?.let {
                it.action ?: return

            } ?: return@updateModuleRequest

            val operation = action.name
            val requestBody = buildRequestBody(moduleLocalId, operation, finalState)
            val iotDeviceId = modules.firstOrNull{ it.moduleLocalId == moduleLocalId }?.deviceId
            val iotDevice = devices.firstOrNull{it.deviceId == iotDeviceId}
            iotDevice?.let { iot ->
                connection?.updateModuleState(requestBody, iot)
            }
        }
    }


    /**
     * Each token published on the pub-sub goes to onNewToken; nothing is registered if the pub-sub
     * was never set.
     */
    private fun listenToTokenRefresh() {
        if (::tokenRefreshPubSub.isInitialized) {
            tokenRefreshPubSub.subscribeToAnyRefresh(Consumer<String> { newToken ->



                onNewToken(newToken)

            })
        }
    }
    /**
     * Rebuilds the connection when the new token is not contained in the current one. disconnect
     * runs first and empties the module list and timer. The fresh connection subscribes through
     * connectionHasBeenEstablished because hasSubscribed is false, and no wake timer is started
     * here.
     */
    private fun onNewToken (newToken: String) {
        if(token.contains(newToken).not()) {

            disconnect() // disconnect
            token = newToken
            connection = RedyIoT(context, token, this) // recreate connection
            hasSubscribed.set(false)
            connection?.setUpIoT() // reconnect
        }
    }
    /**
     * Subscribes the devices once per connection unless paused or already subscribed;
     * subscriptions started by connectIot and connect are completed here.
     */
    override fun connectionHasBeenEstablished() {
        if(hasBeenPaused.get() == false) {
            if(hasSubscribed.get() == false) {
                connection?.subscribe(devices)
                hasSubscribed.set(true)
            }
        }
    }
    /**
     * With the flag cleared, wakeIot reconnects and the next connectionHasBeenEstablished
     * subscribes again.
     */
    override fun  connectionHasBeenLost() {
        hasSubscribed.set(false);
    }
    override fun errorOnStartRequest(error: Exception) {
        error.printStackTrace()
        hasSubscribed.set(false);
    }
    /**
     * Forwarded to the state listener as a lost connection; ignored when none is set.
     */
    override fun notifyStateChanged() {
        if(stateListener != null)
        stateListener?.connectionHasBeenLost()
    }
    override fun errorOnMessageDataReceived(ex: UnsupportedDataFormatRedyAWSException) {
        ex.printStackTrace()
    }
    /**
     * Passed on to the update listener when one is set.
     */
    override fun errorOnChangeModuleRequest(error:Exception) {
        error.printStackTrace()
        updateListener?.let { it.errorOnChangeModuleRequest(error) }
    }
    /**
     * Handles messages whose operationType is moduleChanged and whose data is an array of modules,
     * each with localId and a stateVariables object. Entries missing either key are skipped, and a
     * parse error abandons the rest of the message and is only logged. Example:
     * {"operationType":"moduleChanged","data":[{"localId":"7","stateVariables":{"switch:0":"on"}}]}
     * updates the module with localId 7.
     */
    override fun onMessageReceived(message: String) {
        Thread(Runnable {
            try {
                val jsonString = JSONObject(message)

                if (jsonString.has("operationType") && jsonString.getString("operationType") == "moduleChanged" && jsonString.has("data")) {
                    val jsonArray = jsonString.getJSONArray("data")
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (jsonObject.has("localId") && jsonObject.has("stateVariables")) {
                            val localId = jsonObject.getString("localId")

                            val stateVariables = jsonObject.getJSONObject("stateVariables")

                            val stateVarls = parseModuleStates(localId, stateVariables)
                            if(stateVarls != null) {
                                updateModule(stateVarls)
                            }

                        }
                    }
                }


            } catch (ex: Exception) {
                println("onMessageReceived: ${ex.message}")
            }
        }).run()

    }

    /**
     * Same path as onMessageReceived, but data holds a single module object and operationType is
     * not checked.
     */
    override fun onMessageReceivedFromModule(message: String) {
        Thread(Runnable {
            try {
                val jsonObject = JSONObject(message)

                if (jsonObject.has("data")) {
                    // Accessing the "data" object
                    val jsonObjectData = jsonObject.getJSONObject("data")

                    // Extracting "localId" and "stateVariables" keys
                    if (jsonObjectData.has("localId") && jsonObjectData.has("stateVariables")) {
                        val localId = jsonObjectData.getString("localId")
                        val stateVariables = jsonObjectData.getJSONObject("stateVariables")

                        val stateVarls = parseModuleStates(localId, stateVariables)

                        if (stateVarls != null) {
                            updateModule(stateVarls)
                        }
                    }
                }

            } catch (ex: Exception) {
                println("onMessageReceivedFromModule: ${ex.message}")
            }
        }).run()
    }

    /**
     * Turns an incoming stateVariables object into StateVariable entries keyed by platform name
     * and pairs them with the localId. Each JSON key is matched to a catalogue entry by
     * hardwareName, and unmatched keys are dropped. Example: key "switch:0" with value true and a
     * catalogue entry with that hardwareName and platformName relayState give key relayState, unit
     * "switch:!action" and value {"relayState":"true","value":"true"}.
     */
    private fun parseModuleStates(localId: String, stateVariables: JSONObject): Pair<String, ArrayList<StateVariable>>? {


        // Without a catalogue no key can be mapped, and null keeps updateModule from running.
        if(this.stateVariables.isEmpty()) return null

        val array = ArrayList<StateVariable>()
        // org.json returns null names for an empty object, so an empty stateVariables gives null
        // rather than an empty list.
        val keys = stateVariables.names() ?: return null

        for (x in 0 until keys.length()) {
            val key = keys[x] as String
            val hardwareNameOnThisState = stateVariables.get(key)

            this.stateVariables.firstOrNull { it.hardwareName == key }?.let {
                val hardwarePrefix = getHardwarePrefix(it)
                val jsonValue = JsonObject()
                // The value is stored under both the platform name and "value", each in string
                // form, so a JSON true becomes "true".
                jsonValue.addProperty(it.platformName, hardwareNameOnThisState.toString())
                jsonValue.addProperty("value", hardwareNameOnThisState.toString())

                array.add(StateVariable().apply {
                    this.unit = "$hardwarePrefix:!action"
                    this.setValue(jsonValue)
                    this.key = it.platformName
                })
            }
        }
        return Pair(localId, array)
    }
    /**
     * Returns the part of hardwareName before the first colon, so "switch:0" gives "switch".
     * Without a colon, indexOf gives -1 and substring throws; the fallback then gives "on_off"
     * when the platform name contains it, or an empty string otherwise.
     */
    private fun getHardwarePrefix(variable: ModuleVariableInfo): String {
        return try {
            val first = variable.hardwareName
            val second = variable.hardwareName.indexOf(":")
            first.substring(0, second)
        } catch (e: Exception) {
            if(variable.platformName.isNotEmpty()) {
                if(variable.platformName.contains("on_off")) "on_off"
                else ""
            } else ""
        }

    }

    /**
     * Example: localId "7", key "setRelay" and value "ON" give {"id":<random
     * UUID>,"operationType":"updateModule","messageType":"request","data":{"localId":"7","stateVariables":{"setRelay":"ON"}}}.
     */
    private fun buildRequestBody(localId: String, stateVar: String, value: String): String {
        val id = UUID.randomUUID().toString()
        val operation = "updateModule"
        val messageType = "request"

        val requestBody = JsonObject().apply {
            addProperty("id", id)
            addProperty("operationType", operation)
            addProperty("messageType", messageType)

            val data = JsonObject().apply {
                addProperty("localId", localId)
                val stateVariables = JsonObject()
                stateVariables.addProperty(stateVar,value)
                add("stateVariables", stateVariables)
            }
            add("data", data)
        }

        return requestBody.toString()
    }


    /**
     * Applies parsed states to the module with the given localId and notifies the module listener
     * after each one, so a message with three variables makes three moduleUpdated calls.
     * connectivityState goes through setConnectivityState and every other variable through
     * updateStateVariable. An unknown localId does nothing, and exceptions are logged.
     */
    private fun updateModule(dataTupple: Pair<String, ArrayList<StateVariable>>) {
        try {
            var module = modules.firstOrNull { module -> module.moduleLocalId == dataTupple.first }
            if (module != null) {
                dataTupple.second.forEach { state ->
                    module = if (state.key != null && state.key == "connectivityState") {
                        applyStateVarToModule(module!!, state)
                    } else {
                        module!!.updateStateVariable(state)
                        module
                    }
                    // The module is changed in place, so this writes the same instance back;
                    // indexOf finds it by equality.
                    val idxLst = modules.indexOf(module)
                    if (idxLst != -1) {
                        modules[idxLst] = module!!
                        moduleListener?.let { it.moduleUpdated(modules[idxLst]!!)  }
                    }
                }
            }
        } catch (ex: Exception) {
            println("error on findModule: ${ex.message}")
        }
    }

    /**
     * A null string value leaves connectivity unchanged.
     */
    private fun applyStateVarToModule(module: Device, state: StateVariable): Device {
        val value = state.getValueAsString()
        value?.let { module.setConnectivityState(it) }
        return module
    }

    /**
     * Reads the attribute from the stored module with the same moduleLocalId, not from the
     * argument; this is how updateModules and updateModule(Device) carry live values onto a fresh
     * module. Returns null when the list is empty or no module matches.
     */
    private fun findStateVar(module: Device, statevar: String): StateVariable? {
        if(modules.isEmpty()) return null
        val module = modules.firstOrNull { it.moduleLocalId == module.moduleLocalId }
        return module?.getAttribute(statevar)
    }



    /**
     * Set by the check functions below; once set, each is only replaced by a later matching
     * module.
     */
    private var consumptionMeter: Device? = null
    private var selfConsumptionMeter: Device ? = null
    private var productionMeter: Device ? = null

    private fun checkSmartMeter(module: Device) {
        if (module.hasCapability(ModuleType.SMART_ENERGY_METER.value) && module.hasCapability(ModuleType.CONSUMPTION_METER.value)) {
            println("checkSmartMeter: id: ${module.deviceId}")
            consumptionMeter = module
        }
    }

    /**
     * A smart energy meter with injection capability becomes productionMeter, whose A- power
     * getProductionPowerProduced reports.
     */
    private fun checkProductionMeter(module: Device) {
        if (module.hasCapability(ModuleType.SMART_ENERGY_METER.value) && module.hasCapability(ModuleType.INJECTION_METER.value)) {
            println("checkProductionMeter: id: ${module.deviceId}")
            productionMeter = module
        }
    }

    private fun checkSelfConsumptionMeter(module: Device) {
        if (module.hasCapability(ModuleType.SMART_ENERGY_METER.value) && module.hasCapability(ModuleType.CONSUMPTION_METER.value)) {
            println("checkSelfConsumptionMeter: id: ${module.deviceId}")
            selfConsumptionMeter = module
        }
    }

    /**
     * 0 when no consumption meter has been found.
     */
    fun getConsumptionActivePower(): Float {
        val value = consumptionMeter?.getActivePowerAPlus() ?: 0.0f
        println("getConsumptionActivePower: $value")
        return value
    }

    /**
     * First pure production module, or null when there is none.
     */
    fun getProductionModule(): Device? {
        return if(productionModules.isNotEmpty()) return productionModules.first() else null
    }

    fun getProductionPowerProduced(): Float {
        return productionMeter?.getActivePowerAMinus() ?: 0.0f
    }

    fun hasConsumptionSmartMeter(): Boolean {
        return consumptionMeter != null
    }

    fun hasProductionSmartMeter(): Boolean {
        return productionMeter != null
    }

    fun hasSelfConsumptionSmartMeter(): Boolean {
        return selfConsumptionMeter != null
    }


    /**
     * Sum of A+ active power over every smart meter: 0 for no meters, null if reading any meter
     * throws.
     */
    fun getGridConsumption(): Float? {
        try {
            this.smartMeters.map { it.getActivePowerAPlus() }.let { values ->
                return values.sum()
            }

        } catch (ex: Exception) {
            return null
        }
    }

    /**
     * Sum of A- active power over every smart meter: 0 for no meters, and also 0 when a read
     * throws.
     */
    fun getGridInjection(): Float? {
        return try {
            this.smartMeters.map { it.getActivePowerAMinus() }.let { values ->
                return values.sum()
            }

        } catch (ex: Exception) {
            return 0.0f
        }
    }

    /**
     * Output of the pure production modules minus what the smart meters inject into the grid,
     * floored at 0. Example: production 3.0 and injection 1.2 give 1.8, and production 1.0 with
     * injection 1.5 gives 0.
     */
    fun getSelfConsumption(): Float? {
        return try {
            val gridInjection = getGridInjection()!!
            val productionSum = this.productionModules.map { it.getActivePowerAMinus() }.sum()

            val value = (productionSum - gridInjection)
            if (value < 0) 0.0f else value
        } catch (ex: Exception) {
            0.0f
        }
    }

    /**
     * Example: self-consumption 1.8 plus grid consumption 0.5 gives 2.3. Any failure gives 0.
     */
    fun totalConsumption(): Float? {
        return try {
            val selfConsumption = getSelfConsumption()!!
            // The !! turns a null from getGridConsumption into an exception, which the catch maps
            // to 0.
            val gridConsumption = getGridConsumption()!!
            val total = selfConsumption + gridConsumption
            if (total < 0) 0.0f else total
        } catch (ex: Exception) {
            0.0f
        }
    }

    /**
     * Example: self-consumption 1.8 plus grid injection 1.2 gives 3.0. Any failure gives 0.
     */
    fun totalProduction(): Float? {
        return try {
            val selfConsumption = getSelfConsumption()!!
            val gridInjection = getGridInjection()!!
            val total = selfConsumption + gridInjection
            if (total < 0) 0.0f else total
        } catch (ex: Exception) {
            0.0f
        }
    }

    /**
     * False both when no consumption meter exists and when it reports unavailable.
     */
    fun isConsumptionSmartMeterOnline(): Boolean {
        return consumptionMeter?.isUnavailable()?.not() ?: false
    }

    /**
     * Delegates to isAllProductionModuleOnline, which checks the pure production modules, not
     * productionMeter.
     */
    fun isProductionAndInjectSmartMeterOnline(): Boolean {
        return isAllProductionModuleOnline()
    }

    fun isProductionSmartMeterOnline(): Boolean {
        return productionMeter?.isUnavailable()?.not() ?: false
    }

    fun isSelfConsumptionSmartMeterOnline(): Boolean {
        return selfConsumptionMeter?.isUnavailable()?.not() ?: false
    }

    /**
     * Returns true as soon as one pure production module is online; false when there are none or
     * none is online.
     */
    fun isAllProductionModuleOnline(): Boolean{
        if(hasProductionModulesCheck()) {
            for (module in productionModules) {
                if (module.isOnline()) return true
            }
        }
        return false
    }

    private fun hasProductionModulesCheck(): Boolean {
        return productionModules.size > 0
    }


}
