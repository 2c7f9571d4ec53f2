/*
 * Immutable pair of a control code and the URL that ControlUrlParser joins from base and relative
 * paths.
 */
package stream;

import metadata.ControlList;

/**
 * 控制状态项
 */
public final class ControlEntry implements ControlList.Entry {

    public final int controlCode;
    /** 在线地址 */
    public final String url;

    public ControlEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public String toString() {
        return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
    }
}
