/*
 * Declares the app's reactive domain calls for profile questions, house savings, device
 * assessments and their items, alerts, history, neighbour reports and a token. Many device writes
 * report success as a Boolean. saveDevices, updateDevice and addDevice return an Assessment, and
 * updateSettings pairs a Boolean with the TaskStatus.
 */
package pt.edp.redy.data.service;

import io.reactivex.Observable;

import java.util.List;

import pt.edp.redy.domain.chart.neighbours.RedyNeighbours;
import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Section;
import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.domain.chart.score.quiz.Question;
import pt.edp.redy.domain.chart.tuple.Pair;
import pt.edp.redy.domain.filter.RedyTip;
import pt.edp.redy.domain.filter.TaskStatus;
import pt.edp.redy.domain.savings.RedySavings;

/**
 * Every call returns an Observable of its result. Device calls address a device by houseId plus deviceId.
 */
@javax.inject.Singleton
public interface RedyApi {

    Observable<Question> fetchProfile();

    Observable<RedySavings> fetchHouseSummary(Integer yearID);

    Observable<List<Assessment>> fetchDevices(String houseId);
    Observable<Assessment> fetchDevice(String houseId, String deviceId);
    Observable<Assessment> saveDevices(String houseId, String deviceId, List<Item> items);
    Observable<Boolean> setDeviceEnabled(String houseId, String deviceId, boolean enabled);
    /**
     * Deprecated. It takes completed question ids as strings, while saveDevices takes Item objects
     * for the same house and device.
     */
    @Deprecated
    Observable<Assessment> updateDevice(String houseId, String deviceId, String... completedQuestionIdArray);
    Observable<Boolean> addDevices(String houseId, String deviceId, Item... completedSuppliers);
    Observable<Pair<Boolean, TaskStatus>> updateSettings(String houseId, TaskStatus data);

    /**
     * addDevice and removeDevice take only an Item, with no houseId or deviceId arguments.
     */
    Observable<Assessment> addDevice(Item item);

    Observable<Question> saveProfile(Question question);

    Observable<List<RedyTip>> fetchAlerts();
    Observable<Pair<Question, List<Section>>> fetchHistory();

    Observable<Boolean> deleteDevice(String code);

    Observable<List<Item>> fetchReadings(String houseId, String deviceId);

    Observable<Boolean> removeDevices(String houseId, String deviceId, Item... readDTOS);
    Observable<Boolean> removeDevice(Item item);

    Observable<List<Section>> fetchDeviceTypes();

    Observable<RedyNeighbours> fetchReport(String code);

    Observable<Boolean> disableDevice(String houseId, String deviceId);

    /**
     * Deprecated. Like removeDevice, it takes only an Item and reports a Boolean.
     */
    @Deprecated
    Observable<Boolean> retireDevice(Item item);
    Observable<Boolean> confirmDevice(String houseId, String deviceId);
    Observable<RedyNeighbours> fetchDetails(String provider, String lang);
    Observable<RedySavings> fetchStatus();

    Observable<String> fetchToken();
}
