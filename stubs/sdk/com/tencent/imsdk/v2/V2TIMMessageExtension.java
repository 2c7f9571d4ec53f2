// Stand-in for the Tencent IM SDK's V2TIMMessageExtension (the real SDK is native): a message
// extension, used here only as a listener parameter type.
package com.tencent.imsdk.v2;

public class V2TIMMessageExtension {
}
