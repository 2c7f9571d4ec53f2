/*
 * Creates a new StoreImpl or CacheImpl on every call and exposes it only through the Store and
 * Cache interfaces.
 */
package factory;

import local.CacheImpl;
import local.StoreImpl;

import store.Cache;
import store.Store;

public abstract class StoreFactory {
    public static Store createStore() {
        return new StoreImpl();
    }

    public static Cache createCache() {
        return new CacheImpl();
    }
}
