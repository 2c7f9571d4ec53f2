// Stand-in for the FaceUnity render kit's AI controller (its real name is not visible in the
// app's calls): loads tracking models and reports how many faces, hands or bodies are tracked.
// No tracker runs here, so every count is 0.
package com.faceunity.core.beautycore;

import com.faceunity.core.enumeration.FUAITypeEnum;

import java.util.HashMap;
import java.util.Map;

public class AiController {
    final Map<FUAITypeEnum, String> loadedModels = new HashMap<>();

    public void loadAiModel(String path, FUAITypeEnum type) {
        loadedModels.put(type, path);
    }

    public int getFaceTrackCount() {
        return 0;
    }

    public int getHandTrackCount() {
        return 0;
    }

    public int getHumanTrackCount() {
        return 0;
    }
}
