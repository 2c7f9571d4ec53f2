/*
 * Registers the module_user group's routes whose classes are in the build (the user provider,
 * the mine tab, the wallet, settings and certification pages, and the profile, report, edit and
 * photo wall pages) by putting one RouteMeta per path into the atlas map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.module.user.UserProviderImpl;
import com.mm.module.user.view.UserFragment;
import com.mm.module.user.view.AboutActivity;
import com.mm.module.user.view.AccountActivity;
import com.mm.module.user.view.AuthCenterActivity;
import com.mm.module.user.view.BindPhoneCheckActivity;
import com.mm.module.user.view.BindRecordActivity;
import com.mm.module.user.view.BlackListActivity;
import com.mm.module.user.view.CameraActivity;
import com.mm.module.user.view.CancellationActivity;
import com.mm.module.user.view.CoinRechargeActivity;
import com.mm.module.user.view.EarningsActivity;
import com.mm.module.user.view.ExchangeActivity;
import com.mm.module.user.view.FaceUploadAvatarActivity;
import com.mm.module.user.view.FaceVerifyActivity;
import com.mm.module.user.view.FaceVerifyAvatarActivity;
import com.mm.module.user.view.FeedbackActivity;
import com.mm.module.user.view.PersonBindInviteActivity;
import com.mm.module.user.view.NoticeSetActivity;
import com.mm.module.user.view.PermissionActivity;
import com.mm.module.user.view.AuthAvatarActivity;
import com.mm.module.user.view.AuthPersonInActivity;
import com.mm.module.user.view.AuthUploadActivity;
import com.mm.module.user.view.PrivacySetActivity;
import com.mm.module.user.view.PrivacyListActivity;
import com.mm.module.user.view.PrivacySetTaActivity;
import com.mm.module.user.view.RealNameActivity;
import com.mm.module.user.view.RealNameResultActivity;
import com.mm.module.user.view.SettingActivity;
import com.mm.module.user.view.VipRechargeRecordActivity;
import com.mm.module.user.view.WebAgreeActivity;
import com.mm.module.user.view.WebEventsActivity;
import com.mm.module.user.view.UserMainActivity;
import com.mm.module.user.view.UserInfoFragment;
import com.mm.module.user.view.ReportActivity;
import com.mm.module.user.view.EditDataActivity;
import com.mm.module.user.view.RecordVoiceActivity;
import com.mm.module.user.view.PersonPhotoActivity;

import java.util.Map;
import com.mm.module.user.view.SetGreetActivity;
import com.mm.module.user.view.TaskCenterActivity;
import com.mm.module.user.view.LevelActivity;
import com.mm.module.user.view.LevelExplainActivity;
import com.mm.module.user.view.CostSetActivity;
import com.mm.module.user.view.CostExplainActivity;
import com.mm.module.user.view.FriendActivity;
import com.mm.module.user.view.WhoSeeActivity;
import com.mm.module.user.view.BillActivity;
import com.mm.module.user.view.BillFragment;
import com.mm.module.user.view.MyMovingActivity;

/**
 * Every entry passes group "module_user", which is also the first segment of each key and path, so
 * moving a route to another group means editing its key, its path argument and this string
 * together.
 */
public class ARouter$$Group$$module_user implements IRouteGroup {
  /**
   * loadInto only adds entries to the map the caller passes in and never reads or clears it; as
   * Map.put does, a key already present is replaced rather than kept.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path is the one the user module's provider index pairs with IUserProvider, so changing
    // it here means changing that index too; like every PROVIDER route shown, it has no params
    // map.
    atlas.put("/module_user/provider", RouteMeta.build(RouteType.PROVIDER, UserProviderImpl.class, "/module_user/provider", "module_user", null, -1, -2147483648));
    // Null params means the route declares no extras to inject. All 49 entries pass priority -1
    // and extra -2147483648, which is Integer.MIN_VALUE.
    atlas.put("/module_user/user/fragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/module_user/user/fragment", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/about/activity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/module_user/about/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/account/activity", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/module_user/account/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/authCenter/activity", RouteMeta.build(RouteType.ACTIVITY, AuthCenterActivity.class, "/module_user/authCenter/activity", "module_user", null, -1, -2147483648));
    // The key ends in "check" instead of "activity", yet the type is still ACTIVITY: the route
    // type comes from the RouteType argument, never from the last segment of the path.
    atlas.put("/module_user/bindPhone/check", RouteMeta.build(RouteType.ACTIVITY, BindPhoneCheckActivity.class, "/module_user/bindPhone/check", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/bindRecord/activity", RouteMeta.build(RouteType.ACTIVITY, BindRecordActivity.class, "/module_user/bindRecord/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/blackList/activity", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/module_user/blackList/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/camera/activity", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/module_user/camera/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/cancellation/activity", RouteMeta.build(RouteType.ACTIVITY, CancellationActivity.class, "/module_user/cancellation/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/coinRecharge/activity", RouteMeta.build(RouteType.ACTIVITY, CoinRechargeActivity.class, "/module_user/coinRecharge/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/earnings/activity", RouteMeta.build(RouteType.ACTIVITY, EarningsActivity.class, "/module_user/earnings/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/exchange/activity", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/module_user/exchange/activity", "module_user", null, -1, -2147483648));
    // faceUploadAvatar, faceVerify and faceVerifyAvatar are three separate keys for three separate
    // classes; the shared prefix groups nothing, since the atlas matches each key as a whole
    // string.
    atlas.put("/module_user/faceUploadAvatar/activity", RouteMeta.build(RouteType.ACTIVITY, FaceUploadAvatarActivity.class, "/module_user/faceUploadAvatar/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/faceVerify/activity", RouteMeta.build(RouteType.ACTIVITY, FaceVerifyActivity.class, "/module_user/faceVerify/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/faceVerifyAvatar/activity", RouteMeta.build(RouteType.ACTIVITY, FaceVerifyAvatarActivity.class, "/module_user/faceVerifyAvatar/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/feedback/activity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/module_user/feedback/activity", "module_user", null, -1, -2147483648));
    // Key and class name differ here: inviteCodeUpload opens PersonBindInviteActivity. A lookup in
    // the atlas uses the key, so the class can be renamed without changing the key, as long as its
    // import and this line follow.
    atlas.put("/module_user/inviteCodeUpload/activity", RouteMeta.build(RouteType.ACTIVITY, PersonBindInviteActivity.class, "/module_user/inviteCodeUpload/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/noticeSet/activity", RouteMeta.build(RouteType.ACTIVITY, NoticeSetActivity.class, "/module_user/noticeSet/activity", "module_user", null, -1, -2147483648));
    // Likewise permissionSet opens PermissionActivity, not a class named after the key.
    atlas.put("/module_user/permissionSet/activity", RouteMeta.build(RouteType.ACTIVITY, PermissionActivity.class, "/module_user/permissionSet/activity", "module_user", null, -1, -2147483648));
    // The three personAuth keys open classes without the person prefix, and for personAuthIn the
    // words are also reordered to AuthPersonInActivity, so search by key rather than by class
    // name.
    atlas.put("/module_user/personAuthAvatar/activity", RouteMeta.build(RouteType.ACTIVITY, AuthAvatarActivity.class, "/module_user/personAuthAvatar/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/personAuthIn/activity", RouteMeta.build(RouteType.ACTIVITY, AuthPersonInActivity.class, "/module_user/personAuthIn/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/personAuthUpload/activity", RouteMeta.build(RouteType.ACTIVITY, AuthUploadActivity.class, "/module_user/personAuthUpload/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/privacySet/activity", RouteMeta.build(RouteType.ACTIVITY, PrivacySetActivity.class, "/module_user/privacySet/activity", "module_user", null, -1, -2147483648));
    // privacySetList opens PrivacyListActivity, dropping the Set from the class name.
    atlas.put("/module_user/privacySetList/activity", RouteMeta.build(RouteType.ACTIVITY, PrivacyListActivity.class, "/module_user/privacySetList/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/privacySetTa/activity", RouteMeta.build(RouteType.ACTIVITY, PrivacySetTaActivity.class, "/module_user/privacySetTa/activity", "module_user", null, -1, -2147483648));
    // realNameAuth and realNameAuthResult open RealNameActivity and RealNameResultActivity, again
    // without Auth in the class names.
    atlas.put("/module_user/realNameAuth/activity", RouteMeta.build(RouteType.ACTIVITY, RealNameActivity.class, "/module_user/realNameAuth/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/realNameAuthResult/activity", RouteMeta.build(RouteType.ACTIVITY, RealNameResultActivity.class, "/module_user/realNameAuthResult/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/setting/activity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/module_user/setting/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/vipRechargeRecord/activity", RouteMeta.build(RouteType.ACTIVITY, VipRechargeRecordActivity.class, "/module_user/vipRechargeRecord/activity", "module_user", null, -1, -2147483648));
    // The key "web" opens WebAgreeActivity; webEvents on the next line is a separate key for a
    // separate class, not a sub-route of this one.
    atlas.put("/module_user/web/activity", RouteMeta.build(RouteType.ACTIVITY, WebAgreeActivity.class, "/module_user/web/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/webEvents/activity", RouteMeta.build(RouteType.ACTIVITY, WebEventsActivity.class, "/module_user/webEvents/activity", "module_user", null, -1, -2147483648));
    // From this entry through myDynamic the map key keeps its capitals but the path argument is
    // all lower case, for example key "/module_user/setGreet/activity" with path
    // "/module_user/setgreet/activity". A lookup in the atlas matches the key, while the RouteMeta
    // records the lowercase path, so the two strings are not interchangeable. Above this line, and
    // from userMain on, key and path are the same string.
    atlas.put("/module_user/setGreet/activity", RouteMeta.build(RouteType.ACTIVITY, SetGreetActivity.class, "/module_user/setgreet/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/taskCenter/activity", RouteMeta.build(RouteType.ACTIVITY, TaskCenterActivity.class, "/module_user/taskcenter/activity", "module_user", null, -1, -2147483648));
    // The params map is a double-brace HashMap, an anonymous subclass whose initializer puts each
    // extra name with its type code: here index gets 3 and userId gets 8. The key richCharmLevel
    // opens LevelActivity.
    atlas.put("/module_user/richCharmLevel/activity", RouteMeta.build(RouteType.ACTIVITY, LevelActivity.class, "/module_user/richcharmlevel/activity", "module_user", new java.util.HashMap<String, Integer>(){{put("index", 3); put("userId", 8);}}, -1, -2147483648));
    // mType carries code 3 here, while bill/fragment below gives its own mType code 8; the codes
    // belong to each route, so one extra name can carry a different type on different screens.
    atlas.put("/module_user/levelExplain/activity", RouteMeta.build(RouteType.ACTIVITY, LevelExplainActivity.class, "/module_user/levelexplain/activity", "module_user", new java.util.HashMap<String, Integer>(){{put("mType", 3);}}, -1, -2147483648));
    atlas.put("/module_user/costSet/activity", RouteMeta.build(RouteType.ACTIVITY, CostSetActivity.class, "/module_user/costset/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/costExplain/activity", RouteMeta.build(RouteType.ACTIVITY, CostExplainActivity.class, "/module_user/costexplain/activity", "module_user", null, -1, -2147483648));
    // index and type both carry code 3, the same code index has on the richCharmLevel route and
    // type has on bill/activity.
    atlas.put("/module_user/friend/activity", RouteMeta.build(RouteType.ACTIVITY, FriendActivity.class, "/module_user/friend/activity", "module_user", new java.util.HashMap<String, Integer>(){{put("index", 3); put("type", 3);}}, -1, -2147483648));
    atlas.put("/module_user/whoSee/activity", RouteMeta.build(RouteType.ACTIVITY, WhoSeeActivity.class, "/module_user/whosee/activity", "module_user", null, -1, -2147483648));
    // bill/activity and bill/fragment are separate keys that differ only in the last segment; the
    // activity takes type with code 3, the fragment mType with code 8.
    atlas.put("/module_user/bill/activity", RouteMeta.build(RouteType.ACTIVITY, BillActivity.class, "/module_user/bill/activity", "module_user", new java.util.HashMap<String, Integer>(){{put("type", 3);}}, -1, -2147483648));
    // One of three FRAGMENT routes in this group, with user/fragment and userInfo/fragment, and
    // the only one of those three with a params map; apart from the provider, every other entry is
    // an activity.
    atlas.put("/module_user/bill/fragment", RouteMeta.build(RouteType.FRAGMENT, BillFragment.class, "/module_user/bill/fragment", "module_user", new java.util.HashMap<String, Integer>(){{put("mType", 8);}}, -1, -2147483648));
    // The key says myDynamic but the class is MyMovingActivity; this is the last entry whose path
    // argument is the lowercase form of its key.
    atlas.put("/module_user/myDynamic/activity", RouteMeta.build(RouteType.ACTIVITY, MyMovingActivity.class, "/module_user/mydynamic/activity", "module_user", null, -1, -2147483648));
    // From here to the end, key and path argument are again the same string, capitals included.
    atlas.put("/module_user/userMain/activity", RouteMeta.build(RouteType.ACTIVITY, UserMainActivity.class, "/module_user/userMain/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/userInfo/fragment", RouteMeta.build(RouteType.FRAGMENT, UserInfoFragment.class, "/module_user/userInfo/fragment", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/report/activity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/module_user/report/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/editData/activity", RouteMeta.build(RouteType.ACTIVITY, EditDataActivity.class, "/module_user/editData/activity", "module_user", null, -1, -2147483648));
    atlas.put("/module_user/recordVoice/activity", RouteMeta.build(RouteType.ACTIVITY, RecordVoiceActivity.class, "/module_user/recordVoice/activity", "module_user", null, -1, -2147483648));
    // Each destination is a class literal, so every route added here needs its import above or the
    // class fails to compile, while a mistyped key still compiles and only fails at lookup.
    atlas.put("/module_user/personPhoto/activity", RouteMeta.build(RouteType.ACTIVITY, PersonPhotoActivity.class, "/module_user/personPhoto/activity", "module_user", null, -1, -2147483648));
  }
}
