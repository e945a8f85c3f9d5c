/*
 * Fixed catalogue of appliance categories: eleven CategoryGroup constants with ids 0 to 10, and
 * ProductType constants whose ids are numbered within each group. The static block attaches each
 * group's type list once all constants exist, and findGroup, findType and findTypeInGroup turn
 * numeric ids back into these shared instances. Unknown ids fall back to GROUP_OTHER and
 * TYPE_OTHER. A product is identified by a pair of group id and type id, since a type id alone
 * repeats across groups.
 */
package pt.edp.redy.models.category;

import pt.edp.edpc.redy.R;

public class Categories {

    /**
     * Arguments are the group id, a display string resource, an invariant string resource and a
     * key. The key need not echo the constant name: GROUP_MULTIMEDIA uses ENTERTAINMENT and
     * GROUP_HEATING uses HEATING_COOLING.
     */
    public static final CategoryGroup GROUP_OTHER = new CategoryGroup(0, R.string.category_other, R.string.category_other_invariant, "OTHER");
    public static final CategoryGroup GROUP_COOKING = new CategoryGroup(1, R.string.category_cooking, R.string.category_cooking_invariant, "COOKING");
    public static final CategoryGroup GROUP_REFRIGERATION = new CategoryGroup(2, R.string.category_refrigeration, R.string.category_refrigeration_invariant, "REFRIGERATION");
    public static final CategoryGroup GROUP_WASHERS_DRYERS = new CategoryGroup(3, R.string.category_washers_dryers, R.string.category_washers_dryers_invariant, "WASHERS_DRYERS");
    public static final CategoryGroup GROUP_MULTIMEDIA = new CategoryGroup(4, R.string.category_multimedia, R.string.category_multimedia_invariant, "ENTERTAINMENT");
    public static final CategoryGroup GROUP_COMPUTING = new CategoryGroup(5, R.string.category_computing, R.string.category_computing_invariant, "COMPUTING");
    public static final CategoryGroup GROUP_LIGHTING = new CategoryGroup(6, R.string.category_lighting, R.string.category_lighting_invariant, "LIGHTING");
    public static final CategoryGroup GROUP_HEATING = new CategoryGroup(7, R.string.category_heating, R.string.category_heating_invariant, "HEATING_COOLING");
    public static final CategoryGroup GROUP_AQS = new CategoryGroup(8, R.string.category_aqs, R.string.category_aqs_invariant, "AQS");
    public static final CategoryGroup GROUP_GARDEN = new CategoryGroup(9, R.string.category_garden, R.string.category_garden, "GARDEN");
    public static final CategoryGroup GROUP_MOBILITY = new CategoryGroup(10, R.string.category_mobility, R.string.category_mobility, "MOBILITY");

    /**
     * The only collection findGroup searches, so a new group constant must also be listed here or
     * its id resolves to GROUP_OTHER. It holds the same instances the static block later fills
     * with types.
     */
    public static final CategoryGroup[] GROUP_ALL = new CategoryGroup[]{

            GROUP_OTHER,
            GROUP_COOKING,
            GROUP_REFRIGERATION,
            GROUP_WASHERS_DRYERS,
            GROUP_MULTIMEDIA,
            GROUP_COMPUTING,
            GROUP_LIGHTING,
            GROUP_HEATING,
            GROUP_AQS,
            GROUP_GARDEN,
            GROUP_MOBILITY,
    };

    /**
     * Placed first in every group's list, so every group resolves type id 0 to this one shared
     * instance, and an identity check against TYPE_OTHER works whichever group an item belongs to.
     */
    public static final ProductType TYPE_OTHER = new ProductType(0, R.string.category_other, R.string.category_other_invariant, "OTHER");

    /**
     * Type ids restart at 1 in each group: OVEN, REFRIGERATOR, DISHWASHER, TV, PC and INCANDESCENT
     * all pass 1. A type id therefore only has meaning together with the group it is looked up in.
     */
    public static final ProductType TYPE_OVEN = new ProductType(1, R.string.category_oven, R.string.category_oven_invariant, "OVEN");
    public static final ProductType TYPE_MICROWAVE = new ProductType(2, R.string.category_microwave, R.string.category_microwave_invariant, "MICROWAVE");
    public static final ProductType TYPE_INDUCTION_PLATE = new ProductType(3, R.string.category_induction_plate, R.string.category_induction_plate_invariant, "INDUCTION_PLATE");

    public static final ProductType TYPE_REFRIGERATOR = new ProductType(1, R.string.category_refrigerator, R.string.category_refrigerator_invariant, "REFRIGERATOR");
    public static final ProductType TYPE_COMBO = new ProductType(2, R.string.category_combo, R.string.category_combo_invariant, "COMBO");
    public static final ProductType TYPE_CHEST = new ProductType(3, R.string.category_chest, R.string.category_chest_invariant, "CHEST");

    public static final ProductType TYPE_DISHWASHER = new ProductType(1, R.string.category_dishwasher, R.string.category_dishwasher_invariant, "DISHWASHER");
    public static final ProductType TYPE_WASHER = new ProductType(2, R.string.category_washer, R.string.category_washer_invariant, "WASHER");
    public static final ProductType TYPE_DRYER = new ProductType(3, R.string.category_dryer, R.string.category_dryer_invariant, "DRYER");

    public static final ProductType TYPE_TV = new ProductType(1, R.string.category_tv, R.string.category_tv_invariant, "TV");
    public static final ProductType TYPE_DVD = new ProductType(2, R.string.category_dvd, R.string.category_dvd_invariant, "DVD");
    public static final ProductType TYPE_BOX = new ProductType(3, R.string.category_box, R.string.category_box_invariant, "BOX");
    public static final ProductType TYPE_GAME_CONSOLE = new ProductType(4, R.string.category_game_console, R.string.category_game_console_invariant, "GAME_CONSOLE");

    public static final ProductType TYPE_PC = new ProductType(1, R.string.category_pc, R.string.category_pc_invariant, "PC");
    public static final ProductType TYPE_SCREEN = new ProductType(2, R.string.category_screen, R.string.category_screen_invariant, "SCREEN");
    public static final ProductType TYPE_PRINTER = new ProductType(3, R.string.category_printer, R.string.category_printer_invariant, "PRINTER");
    public static final ProductType TYPE_LAPTOP = new ProductType(4, R.string.category_labtop, R.string.category_labtop_invariant, "LAPTOP");
    public static final ProductType TYPE_INCANDESCENT = new ProductType(1, R.string.category_incadescent, R.string.category_incadescent_invariant, "INCANDESCENT");
    public static final ProductType TYPE_HALOGEN = new ProductType(2, R.string.category_halogen, R.string.category_halogen_invariant, "HALOGEN");
    public static final ProductType TYPE_FLUORESCENT = new ProductType(3, R.string.category_fluorescent, R.string.category_fluorescent_invariant, "FLUORESCENT");
    public static final ProductType TYPE_LED = new ProductType(4, R.string.category_led, R.string.category_led_invariant, "LED");

    public static final ProductType TYPE_HEAT_ACCUMULATOR = new ProductType(1, R.string.category_accumulator, R.string.category_accumulator_invariant, "HEAT_ACCUMULATOR");
    public static final ProductType TYPE_OIL = new ProductType(2, R.string.category_oil, R.string.category_oil_invariant, "OIL");
    public static final ProductType TYPE_FAN = new ProductType(3, R.string.category_fan, R.string.category_fan_invariant, "FAN");
    public static final ProductType TYPE_AIR_CONDITIONER = new ProductType(4, R.string.category_ac, R.string.category_fan_invariant, "AIR_CONDITIONER");
    public static final ProductType TYPE_DEHUMIDIFIER = new ProductType(5, R.string.category_dehumidifier, R.string.category_fan_invariant, "DEHUMIDIFIER");
    public static final ProductType TYPE_BOILER = new ProductType(6, R.string.category_boiler, R.string.category_fan_invariant, "BOILER");
    public static final ProductType TYPE_HEAT_PUMP = new ProductType(7, R.string.category_heat_pump, R.string.category_fan_invariant, "HEAT_PUMP");

    public static final ProductType TYPE_THERMOACCUMULATOR = new ProductType(1, R.string.category_aqs_accumulator, R.string.category_aqs_accumulator_invariant, "THERMOACUMULATOR");
    public static final ProductType TYPE_SOLAR_WATER_HEATING_SYSTEM = new ProductType(2, R.string.category_solar_water_heating_system, R.string.category_solar_water_heating_system_invariant, "SOLAR_WATER_HEATING_SYSTEM");
    public static final ProductType TYPE_HEAT_PUMP_HOT_WATER = new ProductType(3, R.string.category_heat_pump_hot_water, R.string.category_heat_pump_hot_water_invariant, "HEAT_PUMP_HOT_WATER");

    public static final ProductType TYPE_IRRIGATION_PUMP = new ProductType(1, R.string.category_irrigation_pump, R.string.category_irrigation_pump, "IRRIGATION_PUMP");
    public static final ProductType TYPE_POOL_PUMP = new ProductType(2, R.string.category_pool_pump, R.string.category_pool_pump, "POOL_PUMP");
    public static final ProductType TYPE_BOREHOLE_PUMP = new ProductType(3, R.string.category_borehole_pump, R.string.category_borehole_pump, "BOREHOLE_PUMP");

    public static final ProductType TYPE_ELECTRIC_VEHICLE = new ProductType(1, R.string.category_electric_vehicle, R.string.category_electric_vehicle, "ELECTRIC_VEHICLE");

    static {

        // Static initializers run in textual order, so every constant above already exists here.
        // Setting types on a group also shows through GROUP_ALL, which holds the same objects.
        // Before this block runs, a group's types is null. Each list starts with TYPE_OTHER,
        // followed by that group's own types in ascending id order.
        GROUP_OTHER.types = new ProductType[]{
                TYPE_OTHER,
        };

        GROUP_COOKING.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_OVEN,
                TYPE_MICROWAVE,
                TYPE_INDUCTION_PLATE,
        };

        GROUP_REFRIGERATION.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_REFRIGERATOR,
                TYPE_COMBO,
                TYPE_CHEST,
        };

        GROUP_WASHERS_DRYERS.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_DISHWASHER,
                TYPE_WASHER,
                TYPE_DRYER,
        };


        GROUP_MULTIMEDIA.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_TV,
                TYPE_DVD,
                TYPE_BOX,
                TYPE_GAME_CONSOLE,
        };

        GROUP_COMPUTING.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_PC,
                TYPE_SCREEN,
                TYPE_PRINTER,
                TYPE_LAPTOP,
        };

        GROUP_LIGHTING.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_INCANDESCENT,
                TYPE_HALOGEN,
                TYPE_FLUORESCENT,
                TYPE_LED,
        };

        GROUP_HEATING.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_HEAT_ACCUMULATOR,
                TYPE_OIL,
                TYPE_FAN,
                TYPE_AIR_CONDITIONER,
                TYPE_DEHUMIDIFIER,
                TYPE_BOILER,
                TYPE_HEAT_PUMP,
        };

        GROUP_AQS.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_THERMOACCUMULATOR,
                TYPE_SOLAR_WATER_HEATING_SYSTEM,
                TYPE_HEAT_PUMP_HOT_WATER,
        };

        GROUP_GARDEN.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_IRRIGATION_PUMP,
                TYPE_POOL_PUMP,
                TYPE_BOREHOLE_PUMP,
        };

        GROUP_MOBILITY.types = new ProductType[]{
                TYPE_OTHER,
                TYPE_ELECTRIC_VEHICLE,

        };
    }

    /**
     * Linear search of GROUP_ALL by id. Any id not listed, such as -1 or 11, yields GROUP_OTHER
     * instead of null, so the result is never null, but callers cannot tell a bad id from a real
     * 0.
     */
    public static CategoryGroup findGroup(int groupId) {
        for (CategoryGroup group : GROUP_ALL) {
            if (groupId == group.getGroupId()) {
                return group;
            }
        }
        return GROUP_OTHER;
    }

    /**
     * Resolves both ids with the same fallbacks. For example, findType(3, 2) picks
     * GROUP_WASHERS_DRYERS, then the entry in its list whose getTypeId() is 2. findType(99, 2)
     * falls back to GROUP_OTHER, whose only entry is TYPE_OTHER, so it returns TYPE_OTHER unless
     * that entry reports 2.
     */
    public static ProductType findType(int groupId, int typeId) {
        return findTypeInGroup(findGroup(groupId), typeId);
    }

    /**
     * Scans only the given group's list, returns the first entry in list order whose id matches,
     * and returns TYPE_OTHER when nothing matches. The group must have its types set: for a group
     * built outside this class without them, the loop throws NullPointerException.
     */
    public static ProductType findTypeInGroup(CategoryGroup group, int typeId) {
        for (ProductType type : group.types) {
            if (typeId == type.getTypeId()) {
                return type;
            }
        }
        return TYPE_OTHER;
    }
}
