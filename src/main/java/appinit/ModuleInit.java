/*
 * What a feature module does when the app starts: onInitAhead runs early in the Application's
 * onCreate, onInitLow after the user has agreed to the privacy policy (SDKs that collect data
 * start there). The Application calls both on each module it lists.
 */
package appinit;

import android.app.Application;

public interface ModuleInit {
    void onInitAhead(Application application);

    void onInitLow(Application application);
}
