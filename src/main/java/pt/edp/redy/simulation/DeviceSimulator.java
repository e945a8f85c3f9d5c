/*
 * Drives demo data by reading the stored device list and readings from a DemoDataStorage and
 * rewriting module state on the first device. It switches modules by weekly schedules, assigns
 * simulated power draw, totals the meter's consumption, splits production between self-consumption
 * and export, and moves thermostat temperatures. updateRelays saves its own result, while the
 * methods taking a DeviceListDTO change that list in place and return it for the caller to chain
 * and store. Modules are addressed by fixed slots: 0 is the meter and 10 the inverter, so
 * simulateSelfConsumption needs at least eleven modules. One Random supplies all noise.
 */
package pt.edp.redy.simulation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import pt.edp.redy.simulation.storage.DemoDataStorage;
import pt.edp.redy.model.FloatReadings;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.DeviceListDTO;
import pt.edp.redy.models.DTO.FunctionDTO;
import pt.edp.redy.models.DTO.ModuleDTO;
import pt.edp.redy.models.DTO.ProgramingMacroDTO;
import pt.edp.redy.models.DTO.ProgramingMacroScheduleDTO;
import pt.edp.redy.models.TimeParser;
import pt.edp.redy.utils.FormatUtils;
import timber.log.Timber;

public class DeviceSimulator {

    /**
     * Source of devices, macros and readings. Only updateRelays writes back to it.
     */
    DemoDataStorage repository;
    Random random;

    public DeviceSimulator(DemoDataStorage repository) {
        this.repository = repository;
        random = new Random();
    }

    /**
     * Sets RelayState to true on the module with the matching PKID when the local hour is 20 or
     * later, then saves. HOUR_OF_DAY runs 0 to 23, so the window is 20:00 to 23:59. Outside it the
     * relay is left as it was, and it is never set to false here.
     */
    public void updateRelays() {
        DeviceListDTO deviceList = repository.getDevices();
        DeviceDTO device = deviceList.getValue().get(0);
        Calendar now = Calendar.getInstance();

        for (ModuleDTO module : device.getModules()) {
            if (module.getPKID().equals("73b14e2f-17b6-4ac4-b72f-239c8da25a51")) {
                int hour = now.get(Calendar.HOUR_OF_DAY);
                if (hour >= 20 && hour <= 24) {
                    module.setStateVarString("RelayState", Boolean.TRUE.toString());
                }
            }
        }
        repository.saveDevices(deviceList);
    }

    /**
     * For enabled macros, a schedule whose start hour and minute equal the current local time
     * switches its module on (thermostats to HEAT), and a matching end time switches it off
     * (thermostats to OFF). A switch happens only when a call falls inside that exact minute. A
     * null macro list returns the list untouched.
     */
    public DeviceListDTO updateSchedules(DeviceListDTO deviceList) {
        DeviceDTO device = deviceList.getValue().get(0);
        ArrayList<ProgramingMacroDTO> macros = repository.getProgrammingList();

        if (macros == null) {
            return deviceList;
        }

        Calendar now = Calendar.getInstance();
        Calendar moduleUpdateTime = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat utcFormat = FormatUtils.isoUtcFormat();
        // Modules stamped during this call, so that a second macro for the same module still
        // passes the same-minute check.
        ArrayList<ModuleDTO> stamped = new ArrayList<>();
        for (ProgramingMacroDTO macro : macros) {
            if (!macro.getEnabled() || macro.getSchedules() == null || macro.getSchedules().size() <= 0) {
                continue;
            }

            ModuleDTO module = FormatUtils.findModule(macro.getModuleId(), device.getModules());
            if (module == null) {
                continue;
            }

            try {
                // moduleUpdateTime is reused for each macro. It is read in the default zone, like
                // now.
                moduleUpdateTime.setTime(utcFormat.parse(module.getLastUpdate()));
            } catch (ParseException e) {
                Timber.e(e, "error");
                continue;
            }

            // Together with the lastUpdate stamp below, this handles each module in at most one
            // pass per minute, so repeated ticks within one minute do not apply a schedule twice. A
            // module stamped earlier in this same pass still takes its other macros.
            if (module.isLocked() || (sameMinute(now, moduleUpdateTime) && !stamped.contains(module))) {
                continue;
            }

            for (ProgramingMacroScheduleDTO schedule : macro.getSchedules()) {
                if (!isScheduledOnDay(day, schedule)) {
                    continue;
                }

                int hour = now.get(Calendar.HOUR_OF_DAY);
                int minutes = now.get(Calendar.MINUTE);

                TimeParser from = schedule.getFromParts();
                if (from.getHours() == hour && from.getMinutes() == minutes) {
                    if (module.isThermostat()) {
                        module.setStateVarString("OperationMode", "HEAT");
                    } else {
                        module.setIsOn(true);
                    }
                }

                // The end time is checked after the start, so a schedule from 07:30 to 07:30 turns
                // the module on and then off within one pass.
                TimeParser to = schedule.getToParts();
                if (to.getHours() == hour && to.getMinutes() == minutes) {
                    if (module.isThermostat()) {
                        module.setStateVarString("OperationMode", "OFF");
                    } else {
                        module.setIsOn(false);
                    }
                }
            }
            // The stamp is written for every macro that got this far, even when no schedule
            // matched. The next call's same-minute check reads it.
            module.setLastUpdate(utcFormat.format(now.getTime()));
            stamped.add(module);
            int index = device.getModules().indexOf(module);
            device.getModules().set(index, module);
        }
        return deviceList;
    }

    /**
     * Compares fields down to the minute and ignores seconds. For example, 10:05:00 and 10:05:59
     * on the same date match, but 10:05:59 and 10:06:00 do not.
     */
    boolean sameMinute(Calendar c1, Calendar c2) {
        return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DATE) == c2.get(Calendar.DATE)
                && c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)
                && c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE));

    }

    /**
     * Maps a DAY_OF_WEEK value (SUNDAY 1 to SATURDAY 7) to the schedule's flag for that day. Any
     * other value gives false.
     */
    boolean isScheduledOnDay(int day, ProgramingMacroScheduleDTO schedule) {
        boolean isScheduled = false;
        switch (day) {
            case Calendar.SUNDAY: {
                isScheduled = schedule.getSun();
                break;
            }
            case Calendar.MONDAY: {
                isScheduled = schedule.getMon();
                break;
            }
            case Calendar.TUESDAY: {
                isScheduled = schedule.getTue();
                break;
            }
            case Calendar.WEDNESDAY: {
                isScheduled = schedule.getWed();
                break;
            }
            case Calendar.THURSDAY: {
                isScheduled = schedule.getThu();
                break;
            }
            case Calendar.FRIDAY: {
                isScheduled = schedule.getFri();
                break;
            }
            case Calendar.SATURDAY: {
                isScheduled = schedule.getSat();
                break;
            }
            default:
        }
        return isScheduled;
    }

    /**
     * Passes every module through simulateModulePower, the meter and inverter slots included. That
     * method returns the same object, so set puts it back in the same position.
     */
    public DeviceListDTO updateAllModules(DeviceListDTO deviceList) {
        DeviceDTO device = deviceList.getValue().get(0);
        for (int i = 0; i < device.getModules().size(); i++) {
            ModuleDTO module = device.getModules().get(i);
            device.getModules().set(i, simulateModulePower(module));
        }

        return deviceList;
    }

    /**
     * Uses the meter's current ActivePower as consumption. The meter gets total, self-consumed and
     * exported power, and the inverter gets the full noisy production.
     */
    public DeviceListDTO simulateSelfConsumption(DeviceListDTO deviceList) {
        DeviceDTO device = deviceList.getValue().get(0);
        ModuleDTO smartMeter = device.getModules().get(0);
        ModuleDTO inverter = device.getModules().get(10);
        FloatReadings readings = repository.getCurrentReading();
        // The function is added once. Later calls find it and skip this step.
        if (!smartMeter.hasFunction("EC_SELF_CONSUMPTION_METER")) {
            FunctionDTO function = new FunctionDTO();
            function.setFunction("EC_SELF_CONSUMPTION_METER");
            smartMeter.getFunctions().add(function);
        }

        float originalProduction = readings.getProduction();
        float productionWithNoise;

        if (originalProduction == 0) {
            productionWithNoise = 0.0f;
        } else {
            // A zero reading stays exactly zero. Otherwise nextInt(200) - 100 gives -100 to 99, so
            // the noise runs from -0.1 to 0.099. For example, 0.05 plus -0.08 is -0.03, which
            // clamps to 0.
            productionWithNoise = originalProduction + (random.nextInt(200) - 100) * 1.0f / 1000;
            if (!(productionWithNoise > 0)) {
                productionWithNoise = 0.0f;
            }
        }

        float smartMeterConsumption = smartMeter.getActivePower();
        // Production 1.2 against consumption 0.8 gives self 0.8 and export 0.4. Production 0.5
        // goes to the else branch, giving self 0.5 and export 0. Equal values take this branch
        // with 0 exported.
        if (productionWithNoise >= smartMeterConsumption) {
            //can supply entire house comsumption
            smartMeter.setStateVarString("TotalRealPowerConsumption", Float.toString(smartMeterConsumption));
            smartMeter.setStateVarString("TotalSelfPowerConsumption", Float.toString(smartMeterConsumption));
            smartMeter.setStateVarString("ActivePowerProduced", Float.toString(productionWithNoise - smartMeterConsumption));
            inverter.setStateVarString("ActivePowerProduced", Float.toString(productionWithNoise));
        } else {
            //need to get more power from the grid
            smartMeter.setStateVarString("TotalRealPowerConsumption", Float.toString(smartMeterConsumption));
            smartMeter.setStateVarString("TotalSelfPowerConsumption", Float.toString(productionWithNoise));
            smartMeter.setStateVarString("ActivePowerProduced", Float.toString(0.0f));
            inverter.setStateVarString("ActivePowerProduced", Float.toString(productionWithNoise));
        }
        device.getModules().set(10, inverter);
        device.getModules().set(0, smartMeter);

        return deviceList;
    }

    /**
     * Meter ActivePower is the noisy consumption reading, clamped at 0, plus the ActivePower of
     * slots 1 onward except slot 10.
     */
    public DeviceListDTO simulateActivePower(DeviceListDTO deviceList) {
        DeviceDTO device = deviceList.getValue().get(0);
        ModuleDTO smartMeter = device.getModules().get(0);
        FloatReadings readings = repository.getCurrentReading();

        float modulesConsumption = 0;
        for (int i = 1; i < device.getModules().size(); i++) {
            if (i != 10) {
                modulesConsumption += device.getModules().get(i).getActivePower();
            }
        }

        // Noise runs from -0.3 to 0.299. For example, a reading of 0.2 with noise -0.3 clamps to
        // 0, and modules summing 0.5 then give 0.5.
        float noiseFloat = (random.nextInt(600) - 300) * 1.0f / 1000;
        float repositoryConsumption = readings.getConsumption();
        float totalConsumption = repositoryConsumption + noiseFloat;
        if (!(totalConsumption > 0)) {
            totalConsumption = 0.0f;
        }
        totalConsumption += modulesConsumption;

        smartMeter.setStateVarString("ActivePower", Float.toString(totalConsumption));
        device.getModules().set(0, smartMeter);

        return deviceList;
    }

    /**
     * Moves each thermostat from slot 1 onward by 0.5 per call. Off or above preset, it cools
     * toward the floor from getSeasonalLoad, never below it. Heating and below preset, it warms.
     */
    public DeviceListDTO simulateThermostats(DeviceListDTO deviceList) {
        DeviceDTO device = deviceList.getValue().get(0);
        int thresholdTemp = getSeasonalLoad();
        for (int i = 1; i < device.getModules().size(); i++) {
            ModuleDTO module = device.getModules().get(i);
            if (!module.isThermostat()) {
                continue;
            }

            if (module.getHVACOperationMode().equals("OFF") || module.getTemperature() > module.getHVACPresetTemp()) {
                if (module.getTemperature() > (float) thresholdTemp) {
                    float newTemp = module.getTemperature() - 0.5f;
                    // For example, 17.3 with a floor of 17 would become 16.8 and is clamped to 17.
                    if (!(newTemp > thresholdTemp)) {
                        newTemp = thresholdTemp;
                    }
                    module.setStateVarFloat("Temperature", newTemp);
                }
            } else if (module.getHVACOperationMode().equals("HEAT") && module.getTemperature() < module.getHVACPresetTemp()) {
                // No cap applies at the preset. With preset 21 and temperature 20.8, the result is
                // 21.3, and then the first branch takes over.
                float newTemp = module.getTemperature() + 0.5f;
                module.setStateVarFloat("Temperature", newTemp);
            }
        }

        return deviceList;
    }

    /**
     * A module that is off gets "0". A module that is on gets a draw by PKID: random within a
     * range, for example nextInt(50) + 450 gives 450 to 499 W, stored as 0.45 to 0.499; fixed at
     * 15 or 90 W; or 0.0 for any other PKID. The same object is returned.
     */
    public ModuleDTO simulateModulePower(ModuleDTO module) {
        if (!module.isOn()) {
            module.setStateVarString("ActivePower", "0");
        } else {
            // simulated draw in watts per known module, stored in kW
            float power = 0.0f;
            if (module.getPKID().equals("c4e35fd0-5974-423a-8895-35d5d3233297")) {
                power = (((random.nextInt(40) + 20) * 1.0f));
            } else if (module.getPKID().equals("9e4c7963-eb68-4525-a0d8-77de1980d9a0")) {
                power = (random.nextInt(140) + 60) * 1.0f;
            } else if (module.getPKID().equals("4a0e8b0d-92ea-4f29-ab0b-5d3174ced787")) {
                power = (random.nextInt(2000) + 400) * 1.0f;
            } else if (module.getPKID().equals("73b14e2f-17b6-4ac4-b72f-239c8da25a51")) {
                power = 15;
            } else if (module.getPKID().equals("988d3c65-4469-457a-994b-5bb559a30639")) {
                power = 90;
            } else if (module.getPKID().equals("81d4e2d7-fa75-4c13-ad4a-11bb7be5b2f7")) {
                power = (random.nextInt(1300) + 100) * 1.0f;
            } else if (module.getPKID().equals("06544fa8-7c90-464d-949a-239ff559687e")) {
                power = (random.nextInt(50) + 50) * 1.0f;
            } else if (module.getPKID().equals("d2f891e1-3681-498e-a867-5f0cd5f0de47")) {
                power = (random.nextInt(50) + 450) * 1.0f;
            }
            module.setStateVarString("ActivePower", String.valueOf(power / 1000));
        }

        return module;
    }

    /**
     * Floor temperature chosen by local month (0-based) and hour. The month groups are
     * January–February, March–May, June–September and October–December, each with hour bands
     * 06–10, 11–19 and 20–05. The DATE checks hold for every date. For example, July at 14:00
     * gives 27.
     */
    private int getSeasonalLoad() {
        Calendar calendar = Calendar.getInstance();

        if (calendar.get(Calendar.MONTH) >= 0 &&
                calendar.get(Calendar.DATE) >= 1 &&
                calendar.get(Calendar.MONTH) <= 1 &&
                calendar.get(Calendar.DATE) <= 31) {
            //Winter
            // 6h-11h
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 6 && calendar.get(Calendar.HOUR_OF_DAY) <= 10) {
                return 12;
            }
            // 11h-20h
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 11 && calendar.get(Calendar.HOUR_OF_DAY) <= 19) {
                return 16;
            }
            // 20h-24h | 24h-6h
            if ((calendar.get(Calendar.HOUR_OF_DAY) >= 20 && calendar.get(Calendar.HOUR_OF_DAY) <= 24) || (calendar.get(Calendar.HOUR_OF_DAY) >= 0 && calendar.get(Calendar.HOUR_OF_DAY) <= 5)) {
                return 10;
            }

        } else if (calendar.get(Calendar.MONTH) >= 2 &&
                calendar.get(Calendar.DATE) >= 1 &&
                calendar.get(Calendar.MONTH) <= 4 &&
                calendar.get(Calendar.DATE) <= 31) {
            //Spring
            // 6h-11h
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 6 && calendar.get(Calendar.HOUR_OF_DAY) <= 10) {
                return 12;
            }
            // 11h-20h
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 11 && calendar.get(Calendar.HOUR_OF_DAY) <= 19) {
                return 20;
            }
            // 20h-24h | 24h-6h
            if ((calendar.get(Calendar.HOUR_OF_DAY) >= 20 && calendar.get(Calendar.HOUR_OF_DAY) <= 24) || (calendar.get(Calendar.HOUR_OF_DAY) >= 0 && calendar.get(Calendar.HOUR_OF_DAY) <= 5)) {
                return 16;
            }

        } else if (calendar.get(Calendar.MONTH) >= 5 &&
                calendar.get(Calendar.DATE) >= 1 &&
                calendar.get(Calendar.MONTH) <= 8 &&
                calendar.get(Calendar.DATE) <= 31) {
            //Summer
            // 6h-11h
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 6 && calendar.get(Calendar.HOUR_OF_DAY) <= 10) {
                return 17;
            }
            // 11h-20h
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 11 && calendar.get(Calendar.HOUR_OF_DAY) <= 19) {
                return 27;
            }
            // 20h-24h | 24h-6h
            if ((calendar.get(Calendar.HOUR_OF_DAY) >= 20 && calendar.get(Calendar.HOUR_OF_DAY) <= 24) || (calendar.get(Calendar.HOUR_OF_DAY) >= 0 && calendar.get(Calendar.HOUR_OF_DAY) <= 5)) {
                return 23;
            }

        } else if (calendar.get(Calendar.MONTH) >= 9 &&
                calendar.get(Calendar.DATE) >= 1 &&
                calendar.get(Calendar.MONTH) <= 11 &&
                calendar.get(Calendar.DATE) <= 31) {
            //Autumn
            // 6h-11h
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 6 && calendar.get(Calendar.HOUR_OF_DAY) <= 10) {
                return 12;
            }
            // 11h-20h
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 11 && calendar.get(Calendar.HOUR_OF_DAY) <= 19) {
                return 17;
            }
            // 20h-24h | 24h-6h
            if ((calendar.get(Calendar.HOUR_OF_DAY) >= 20 && calendar.get(Calendar.HOUR_OF_DAY) <= 24) || (calendar.get(Calendar.HOUR_OF_DAY) >= 0 && calendar.get(Calendar.HOUR_OF_DAY) <= 5)) {
                return 11;
            }
        }
        return 25;
    }
}
