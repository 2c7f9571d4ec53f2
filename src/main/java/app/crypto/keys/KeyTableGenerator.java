/*
 * Supplies the FaceUnity SDK's licence key to BeautyRenderer.initRenderKit. That key is a licence
 * check and this build holds none: buildKeyTable returns an empty key, so the SDK's registration
 * refuses, as the SDK stand-in in stubs/sdk always does.
 */
package app.crypto.keys;

public abstract class KeyTableGenerator {
    public static byte[] buildKeyTable() {
        return new byte[0];
    }
}
