package pt.edp.redy.data.service;

import io.reactivex.ab;

import java.util.List;

import pt.edp.redy.domain.chart.neighbours.RedyNeighbours;
import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Group2;
import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.domain.chart.score.quiz.Question;
import pt.edp.redy.domain.chart.tuple.Pair;
import pt.edp.redy.domain.filter.RedyTip;
import pt.edp.redy.domain.filter.TaskStatus;
import pt.edp.redy.domain.savings.RedySavings;

/**
 * Every call returns an ab of its result. Device calls address a device by houseId plus deviceId.
 */
@javax.b.f
public interface RedyApi {

    ab<Question> fetchProfile();

    /**
     * yearID is boxed, so null can be passed.
     */
    ab<RedySavings> fetchHouseSummary(Integer yearID);

    ab<List<Assessment>> fetchDevices(String houseId);
    ab<Assessment> fetchDevice(String houseId, String deviceId);
    ab<Assessment> saveDevices(String houseId, String deviceId, List<Item> items);
    ab<Boolean> setDeviceEnabled(String houseId, String deviceId, boolean enabled);
    /**
     * Deprecated. With no ids given, Java passes an empty array here, not null.
     */
    @Deprecated
    ab<Assessment> updateDevice(String houseId, String deviceId, String... completedQuestionIdArray);
    /**
     * Varargs, so calling with no suppliers passes an empty Item array.
     */
    ab<Boolean> addDevices(String houseId, String deviceId, Item... completedSuppliers);
    ab<Pair<Boolean, TaskStatus>> updateSettings(String houseId, TaskStatus data);

    ab<Assessment> addDevice(Item item);

    ab<Question> saveProfile(Question question);

    ab<List<RedyTip>> fetchAlerts();
    ab<Pair<Question, List<Group2>>> fetchHistory();

    ab<Boolean> deleteDevice(String code);

    ab<List<Item>> fetchReadings(String houseId, String deviceId);

    ab<Boolean> removeDevices(String houseId, String deviceId, Item... readDTOS);
    ab<Boolean> removeDevice(Item item);

    ab<List<Group2>> fetchDeviceTypes();

    ab<RedyNeighbours> fetchReport(String code);

    ab<Boolean> disableDevice(String houseId, String deviceId);

    /**
     * Deprecated. It takes a whole Item rather than the house and device ids.
     */
    @Deprecated
    ab<Boolean> retireDevice(Item item);
    ab<Boolean> confirmDevice(String houseId, String deviceId);
    ab<RedyNeighbours> fetchDetails(String provider, String lang);
    ab<RedySavings> fetchStatus();

    ab<String> fetchToken();
}
