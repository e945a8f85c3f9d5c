package pt.edp.redy.data.remote;

import pt.edp.redy.network.api.EmptyApiB;
import pt.edp.redy.simulation.storage.DemoDataStorage;

/**
 * EmptyApiB backed by demo storage. It declares no operations of its own.
 */
class StorageApi implements EmptyApiB
{
    private DemoDataStorage storage;

    StorageApi(DemoDataStorage storage) {
        this.storage = storage;
    }
}
