/*
 * The device's performance level that BeautyRenderer reads to choose the face-detection flags
 * and whether to adapt the render quality: 1 to 4 from the fastest to the slowest device, -1 while
 * the level is not known. Nothing in the app measures it, so it stays -1.
 */
package app.crypto.keys;

public abstract class DeviceLevel {
    public static int level = -1;
}
