// Stand-in for the Alibaba DTF face SDK's result callback (a private, native SDK); the app passes
// it as a lambda. The return value tells the SDK the result was handled.
package com.dtf.face.api;

public interface DTCallback {
    boolean response(DTResponse response);
}
