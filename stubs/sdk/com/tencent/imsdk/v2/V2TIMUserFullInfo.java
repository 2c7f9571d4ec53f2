// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (the real SDK is native): a user's profile,
// used here only as a listener parameter type.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}
