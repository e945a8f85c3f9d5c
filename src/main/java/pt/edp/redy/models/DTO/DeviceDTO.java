package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Base device class
 * Devices can also contains modules which will be part of this class fields
 * Access to the device modules can be done by getModules() function
 */
public class DeviceDTO implements Parcelable {



    /**
     * Boxed types keep a key missing from the JSON as null instead of defaulting to 0 or false.
     * Callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("PKID")
    private String PKID;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("Driver")
    private String Driver;

    @Expose
    @SerializedName("DriverCodeName")
    private String DriverCodeName;

    @Expose
    @SerializedName("Model")
    private String Model;

    @Expose
    @SerializedName("Type")
    private Integer Type;

    @Expose
    @SerializedName("SubType")
    private Integer SubType;

    @Expose
    @SerializedName("SubscriberId")
    private String SubscriberId;

    @Expose
    @SerializedName("MacAddress")
    private String MacAddress;

    @Expose
    @SerializedName("CarrierId")
    private String CarrierId;

    @Expose
    @SerializedName("Connected")
    private Boolean Connected;

    @Expose
    @SerializedName("Connecting")
    private Boolean Connecting;

    @Expose
    @SerializedName("ActivationState")
    private Integer ActivationState;

    @Expose
    @SerializedName("FirmwareVersionName")
    private String FirmwareVersionName;

    @Expose
    @SerializedName("AuthenticationFail")
    private Boolean AuthenticationFail;

    @Expose
    @SerializedName("ConnectionRefused")
    private Boolean ConnectionRefused;

    /**
     * Starts empty, so a response without a Modules key still gives a non-null list. An explicit
     * JSON null or a null passed to setModules replaces it with null.
     */
    @Expose
    @SerializedName("Modules")
    private List<ModuleDTO> Modules = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     */
    public DeviceDTO() {
    }

    /**
     * Detach a device class from its parcel
     *
     * @param in parcel
     */
    protected DeviceDTO(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Adding, removing or
        // reordering a field on one side only shifts every later read and corrupts the object.
        PKID = in.readString();
        Name = in.readString();
        Driver = in.readString();
        DriverCodeName = in.readString();
        Model = in.readString();
        // readValue with a class loader restores a boxed value or null, matching writeValue. A
        // plain readInt would lose the null.
        Type = (Integer) in.readValue(Integer.class.getClassLoader());
        SubType = (Integer) in.readValue(Integer.class.getClassLoader());
        SubscriberId = in.readString();
        MacAddress = in.readString();
        CarrierId = in.readString();
        Connected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Connecting = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ActivationState = (Integer) in.readValue(Integer.class.getClassLoader());
        FirmwareVersionName = in.readString();
        AuthenticationFail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ConnectionRefused = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each ModuleDTO is rebuilt through its CREATOR. A null list written by writeTypedList
        // comes back as null, not empty.
        Modules = in.createTypedArrayList(ModuleDTO.CREATOR);
    }

    /**
     * @return the device PK ID
     */
    public String getPKID() {
        return PKID;
    }

    /**
     * @param PKID device PK id
     */
    public void setPKID(String PKID) {
        this.PKID = PKID;
    }

    /**
     * @return device name
     */
    public String getName() {
        return Name;
    }

    /**
     * @param name device name
     */
    public void setName(String name) {
        Name = name;
    }

    /**
     * @return driver name from device
     */
    public String getDriver() {
        return Driver;
    }

    /**
     * @param driver device driver
     */
    public void setDriver(String driver) {
        Driver = driver;
    }

    /**
     * @return driver code name from device
     */
    public String getDriverCodeName() {
        return DriverCodeName;
    }

    /**
     * @param driverCodeName device driver code name
     */
    public void setDriverCodeName(String driverCodeName) {
        DriverCodeName = driverCodeName;
    }

    /**
     * @return device model
     */
    public String getModel() {
        return Model;
    }

    /**
     * @param model device model
     */
    public void setModel(String model) {
        Model = model;
    }

    /**
     * @return device type
     */
    public Integer getType() {
        return Type;
    }

    /**
     * @param type device type
     */
    public void setType(Integer type) {
        Type = type;
    }

    /**
     * @return device subtype
     */
    public Integer getSubType() {
        return SubType;
    }

    /**
     * @param subType device subtype
     */
    public void setSubType(Integer subType) {
        SubType = subType;
    }

    /**
     * @return device subscriber id
     */
    public String getSubscriberId() {
        return SubscriberId;
    }

    /**
     * @param subscriberId device subscriber id
     */
    public void setSubscriberId(String subscriberId) {
        SubscriberId = subscriberId;
    }

    /**
     * @return device MAC address
     */
    public String getMacAddress() {
        return MacAddress;
    }

    /**
     * @param macAddress device MAC address
     */
    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    /**
     * @return device carrier ID
     */
    public String getCarrierId() {
        return CarrierId;
    }

    /**
     * @param carrierId device carrier ID
     */
    public void setCarrierId(String carrierId) {
        CarrierId = carrierId;
    }

    /**
     * @return if the device is connected or not
     */
    public Boolean isConnected() {
        // May return null when the server omitted the value, and unboxing it in a condition would
        // then throw.
        return Connected;
    }

    /**
     * @param connected define if the device is connected or not
     */
    public void setConnected(Boolean connected) {
        Connected = connected;
    }

    /**
     * @return if the device is connecting or not
     */
    public Boolean getConnecting() {
        return Connecting;
    }

    /**
     * @param connecting define if the device is connecting or not
     */
    public void setConnecting(Boolean connecting) {
        Connecting = connecting;
    }

    /**
     * @return device activation state
     */
    public Integer getActivationState() {
        return ActivationState;
    }

    /**
     * @param activationState the device activation state
     */
    public void setActivationState(Integer activationState) {
        ActivationState = activationState;
    }

    /**
     * @return device firmware version name
     */
    public String getFirmwareVersionName() {
        return FirmwareVersionName;
    }

    /**
     * @param firmwareVersionName device firmware version name
     */
    public void setFirmwareVersionName(String firmwareVersionName) {
        FirmwareVersionName = firmwareVersionName;
    }

    /**
     * @return if device authentication failed or not
     */
    public Boolean getAuthenticationFail() {
        return AuthenticationFail;
    }

    /**
     * @param authenticationFail if the device authentication failed or not
     */
    public void setAuthenticationFail(Boolean authenticationFail) {
        AuthenticationFail = authenticationFail;
    }

    /**
     * @return if device his connection was refused or not
     */
    public Boolean getConnectionRefused() {
        return ConnectionRefused;
    }

    /**
     * @param connectionRefused if the device his connection was refused or not
     */
    public void setConnectionRefused(Boolean connectionRefused) {
        ConnectionRefused = connectionRefused;
    }

    /**
     * @return device list of modules
     */
    public List<ModuleDTO> getModules() {
        // Returns the held list itself, so changes made by the caller alter this device.
        return Modules;
    }

    /**
     * @param modules device list of modules
     */
    public void setModules(List<ModuleDTO> modules) {
        Modules = modules;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order of DeviceDTO(Parcel), so keep both lists in step.
        dest.writeString(PKID);
        dest.writeString(Name);
        dest.writeString(Driver);
        dest.writeString(DriverCodeName);
        dest.writeString(Model);
        dest.writeValue(Type);
        dest.writeValue(SubType);
        dest.writeString(SubscriberId);
        dest.writeString(MacAddress);
        dest.writeString(CarrierId);
        dest.writeValue(Connected);
        dest.writeValue(Connecting);
        dest.writeValue(ActivationState);
        dest.writeString(FirmwareVersionName);
        dest.writeValue(AuthenticationFail);
        dest.writeValue(ConnectionRefused);
        // Only the module contents are written. The reader supplies ModuleDTO.CREATOR, so the
        // element type is not stored.
        dest.writeTypedList(Modules);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Device class creator function
     */
    public static final Parcelable.Creator<DeviceDTO> CREATOR = new Parcelable.Creator<DeviceDTO>() {
        // The Android parcel framework looks this field up by the exact name CREATOR, so renaming
        // it breaks unparcelling.
        @Override
        public DeviceDTO createFromParcel(Parcel in) {
            return new DeviceDTO(in);
        }

        @Override
        public DeviceDTO[] newArray(int size) {
            // Used by the framework to size arrays of devices read from a parcel.
            return new DeviceDTO[size];
        }
    };
}
