/*
 * Supplies the Helper by returning HelperImpl.getInstance() typed as the Helper contract.
 */
package factory;

import contract.Helper;

import provider.HelperImpl;

public abstract class HelperFactory {
    public static Helper createHelper() {
        return HelperImpl.getInstance();
    }
}
