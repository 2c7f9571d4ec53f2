// Stand-in for the Tencent IM SDK's V2TIMMessageReceipt (the real SDK is native): a read receipt,
// used here only as a listener parameter type.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
