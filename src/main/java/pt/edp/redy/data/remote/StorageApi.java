/*
 * Implements ReservedApi with no methods of its own, holding only the storage passed in.
 */
package pt.edp.redy.data.remote;

import pt.edp.redy.network.api.ReservedApi;
import pt.edp.redy.simulation.storage.DemoDataStorage;

class StorageApi implements ReservedApi
{
    private DemoDataStorage storage;

    StorageApi(DemoDataStorage storage) {
        this.storage = storage;
    }
}
