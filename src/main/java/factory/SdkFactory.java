/*
 * Static access point returning SdkConfigImpl.getInstance() typed as the SdkConfig contract.
 */
package factory;

import contract.SdkConfig;

import provider.SdkConfigImpl;

public abstract class SdkFactory {

    public static SdkConfig getSdkConfig() {
        return SdkConfigImpl.getInstance();
    }

}
